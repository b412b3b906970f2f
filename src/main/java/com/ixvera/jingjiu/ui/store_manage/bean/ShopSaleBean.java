package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * The shop's sales summary.
 */
public class ShopSaleBean {
}
