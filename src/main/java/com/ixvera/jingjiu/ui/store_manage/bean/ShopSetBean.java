/*
 * Three totals as strings that ShopBalanceActivity.shopSet shows above its list, each turned into
 * text with "" + value.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * The shop's settlement totals over a date range.
 */
public class ShopSetBean {
    private String orderTotal;
    private String refundMoney;
    private String shopRevenueMoney;

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getShopRevenueMoney() {
        return shopRevenueMoney;
    }
}
