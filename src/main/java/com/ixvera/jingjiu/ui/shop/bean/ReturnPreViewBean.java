package com.ixvera.jingjiu.ui.shop.bean;

/**
 * The refund an order would get (refundAmount).
 */
public class ReturnPreViewBean {

    public String refundAmount;
}
