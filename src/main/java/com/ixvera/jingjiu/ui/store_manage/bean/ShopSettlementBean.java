/*
 * One settlement period with its start and end bounds, the order total, the commission and the
 * shop's money, all held as strings.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * A settlement period of the shop.
 */
public class ShopSettlementBean {

    /**
     * Kept as strings, the same form in which ShopBalanceActivity takes its startTime and endTime
     * range.
     */
    private String startTime;
    private String endTime;
    private String orderTotal;
    private String commissionMoney;
    private String shopMoney;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public String getShopMoney() {
        return shopMoney;
    }
}
