/*
 * One finished order with its status text, finish time and four amounts: orderMoney,
 * platformMoney, refundMoney and realMoney. All are strings, so no sum between them is checked
 * here.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * A finished order of the shop's transactions.
 */
public class TransactionBean {

    private String orderNo;
    private String orderStatusText;
    private String finishTime;
    private String orderMoney;
    private String platformMoney;
    private String refundMoney;
    private String realMoney;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getPlatformMoney() {
        return platformMoney;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getRealMoney() {
        return realMoney;
    }
}
