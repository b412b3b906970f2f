/*
 * Carries one flash-sale goods item as Strings; isRemind is the only value that can change after
 * it is filled.
 */
package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A goods of a flash sale session; isRemind says a reminder is set.
 */
public class LimitBean {

    private String id;
    private String goodsId;
    private String goodsName;
    private String goodsPicture;
    private String goodsPrice;
    /**
     * The sale price and ratio are text, separate from the normal goodsPrice.
     */
    private String seckillPrice;
    private String seckillRatio;
    private String stock;
    /**
     * A String flag, not a boolean.
     */
    private String isRemind;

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

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public String getSeckillRatio() {
        return seckillRatio;
    }

    public String getStock() {
        return stock;
    }

    public String getIsRemind() {
        return isRemind;
    }

    /**
     * Lets a list change the reminder state of the same entry in place.
     */
    public void setIsRemind(String isRemind) {
        this.isRemind = isRemind;
    }
}
