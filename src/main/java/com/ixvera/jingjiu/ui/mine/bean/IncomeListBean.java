/*
 * Holds one team-promotion income line, read-only. Amounts are strings and the status is an int.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * An income line of the team promotion: order, amount and state (2: not settled).
 */
public class IncomeListBean {
    private String createTime;
    private String exchangeValue;
    /**
     * orderStatus is a primitive int, so a missing value reads as 0, not 2.
     */
    private int orderStatus;
    private String payAmount;
    private String payOrderId;
    private String warehouseShare;

    public String getCreateTime() {
        return createTime;
    }

    public String getExchangeValue() {
        return exchangeValue;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getWarehouseShare() {
        return warehouseShare;
    }
}
