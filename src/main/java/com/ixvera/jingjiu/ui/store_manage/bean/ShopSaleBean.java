/*
 * Order count and sales money as strings, which ShopActivity.shopSale puts straight into its text
 * views.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * The shop's sales summary.
 */
public class ShopSaleBean {

    private String orderNum;
    private String saleMoney;

    public String getOrderNum() {
        return orderNum;
    }

    public String getSaleMoney() {
        return saleMoney;
    }
}
