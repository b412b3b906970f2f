/*
 * Carries one goods of a live room's list and is Serializable so LiveGoodsActivity can pass lists
 * of it as an intent extra. The delete and explain calls send goodsId, not id.
 */
package com.ixvera.jingjiu.ui.live.bean;

import java.io.Serializable;

/**
 * A goods shown in a live room.
 */
public class LiveGoodsBean implements Serializable {

    private String id;
    private String goodsId;
    private String goodsName;
    private String picture;
    private String price;
    private String promotionPrice;
    private String recommend;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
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

    public String getRecommend() {
        return recommend;
    }
}
