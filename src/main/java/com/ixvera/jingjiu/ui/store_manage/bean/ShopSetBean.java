package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * The shop's settlement settings.
 */
public class ShopSetBean {
}
