/*
 * Holds a placed order's number, amount, deadline and the pay ways it allows. Each pay way is a
 * String flag, and all fields are read-only.
 */
package com.ixvera.jingjiu.ui.shop.bean;

/**
 * An order just placed, with the pay ways it allows.
 */
public class PayOrderBean {

    private String orderNo;
    private String payMoney;
    private String endTime;
    /**
     * The four is* values are Strings, not booleans, and are compared as text.
     */
    private String isBalance;
    private String isByAliPay;
    private String isByWeChatPay;
    private String isPayByOther;
    /**
     * Extra data for the pay-by-other way, kept as a String.
     */
    private String payByOtherInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsBalance() {
        return isBalance;
    }

    public String getIsByAliPay() {
        return isByAliPay;
    }

    public String getIsByWeChatPay() {
        return isByWeChatPay;
    }

    public String getIsPayByOther() {
        return isPayByOther;
    }

    public String getPayByOtherInfo() {
        return payByOtherInfo;
    }
}
