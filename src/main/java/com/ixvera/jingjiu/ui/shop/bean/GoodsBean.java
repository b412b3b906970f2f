/*
 * Carries the fields shared by several goods lists, all of them Strings with getters only. It is
 * Serializable, so an entry can be passed as an Intent or Bundle extra.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import java.io.Serializable;

/**
 * A goods entry of the goods lists (recommendations, search, owned, square goods).
 */
public class GoodsBean implements Serializable {

    private String id;
    /**
     * Holds both id and goodsId, and the class does not say they are equal; use the one the
     * caller's API expects.
     */
    private String goodsId;
    private String goodsName;
    /**
     * goodsPic and picture are separate image fields; a given list may fill only one of them.
     */
    private String goodsPic;
    private String picture;
    /**
     * Prices and sales stay Strings, so any arithmetic needs parsing first.
     */
    private String price;
    private String promotionPrice;
    private String realSales;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getRealSales() {
        return realSales;
    }
}
