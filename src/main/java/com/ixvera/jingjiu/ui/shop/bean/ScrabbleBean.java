/*
 * Carries one group-buy list entry as read-only text. The entry's own id is separate from goodsId.
 * The prices, completeRate and completeTotal are all Strings, so any sum or comparison needs them
 * parsed first.
 */
package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A goods of the group buy list.
 */
public class ScrabbleBean {

    private String id;
    private String goodsId;
    private String goodsName;
    private String goodsPicture;
    private String goodsPrice;
    private String acPrice;
    private String completeRate;
    private String completeTotal;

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

    public String getCompleteRate() {
        return completeRate;
    }

    public String getCompleteTotal() {
        return completeTotal;
    }
}
