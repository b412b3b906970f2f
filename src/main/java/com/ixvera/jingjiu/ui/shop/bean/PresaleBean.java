/*
 * Holds one presale entry as read-only Strings, including its prices and join count.
 */
package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A goods of the presale list.
 */
public class PresaleBean {

    private String id;
    private String goodsId;
    private String goodsName;
    private String goodsPicture;
    private String goodsPrice;
    /**
     * The activity price shown next to the normal goodsPrice.
     */
    private String acPrice;
    /**
     * A String count, shown as received.
     */
    private String joinNumber;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getAcPrice() {
        return acPrice;
    }

    public String getJoinNumber() {
        return joinNumber;
    }
}
