package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * A chart of the shop statistics.
 */
public class SaleDataBean {
}
