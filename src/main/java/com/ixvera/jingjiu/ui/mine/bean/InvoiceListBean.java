/*
 * Holds one invoice application row, read-only.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * An invoice application of the user, by order.
 */
public class InvoiceListBean {
    private String amount;
    private String createTime;
    private String orderId;
    /**
     * status is an int kept beside statusName, and nothing here keeps the two in step.
     */
    private int status;
    private String statusName;
    private String titleName;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitleName() {
        return titleName;
    }
}
