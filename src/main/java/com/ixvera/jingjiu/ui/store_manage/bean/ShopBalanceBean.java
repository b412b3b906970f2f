/*
 * One settled order row: its id and finish time, then the order total, the refund, the two
 * deduction amounts and the shop's revenue, all as strings. ShopSetBean carries the range totals
 * under the same names: orderTotal, refundMoney and shopRevenueMoney.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * A settled order of the shop balance.
 */
public class ShopBalanceBean {

    private String id;
    private String finishTime;
    private String orderTotal;
    private String refundMoney;
    private String pointDeductionMoney;
    private String scoreMoney;
    private String shopRevenueMoney;

    public String getId() {
        return id;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getPointDeductionMoney() {
        return pointDeductionMoney;
    }

    public String getScoreMoney() {
        return scoreMoney;
    }

    public String getShopRevenueMoney() {
        return shopRevenueMoney;
    }
}
