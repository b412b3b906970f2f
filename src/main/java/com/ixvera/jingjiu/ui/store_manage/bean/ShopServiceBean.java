/*
 * A lighter row of the refund list: the goods line bought plus the two int refund codes.
 * ServiceDetailBean holds the fuller form with the same two codes.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * An after-sale case of the shop's list.
 */
public class ShopServiceBean {

    private String id;
    private String orderNo;
    private String goodsName;
    private String goodsPicture;
    private String skuName;
    private String price;
    private String num;
    private int refundApplyType;
    private int refundStatus;
    /**
     * Display text that goes with refundStatus, so a list can show the state without mapping the
     * code.
     */
    private String refundStatus_text;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public int getRefundApplyType() {
        return refundApplyType;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatus_text() {
        return refundStatus_text;
    }
}
