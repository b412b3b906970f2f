/*
 * Holds one order of an order list: its ids, status and status text, payment-way flags, money
 * amounts, refund state, shop and its goods lines as OrderGoodsBean. Only orderStatus and invoice
 * have setters, so a caller can change a loaded order's status or invoice flag in place. Every
 * other field is read-only to code outside the class.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import java.util.List;

/**
 * An order of the order list, with its goods lines and refund state.
 */
public class OrderListBean {
    private String endTime;
    private String id;
    private String isBalance;
    /**
     * The payment-way flags are Strings, not booleans, so callers must compare their text.
     */
    private String isByAliPay;
    private String isByWeChatPay;
    private String isPayByOther;
    /**
     * Returned as stored, with no copy, so changes made through the returned list change this
     * order's lines.
     */
    private List<OrderGoodsBean> orderGoodsDetailsVOList;
    private String orderNum;
    private String orderStatus;
    private String orderStatus_text;
    private String payByOtherInfo;
    private String payMoney;
    private String refundMoney;
    private String refundStatus;
    private String shopId;
    private String shopName;
    /**
     * The only boolean field; the others that look like flags are Strings.
     */
    private boolean invoice;

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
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

    public List<OrderGoodsBean> getOrderGoodsDetailsVOList() {
        return orderGoodsDetailsVOList;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus_text() {
        return orderStatus_text;
    }

    public String getPayByOtherInfo() {
        return payByOtherInfo;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }
}
