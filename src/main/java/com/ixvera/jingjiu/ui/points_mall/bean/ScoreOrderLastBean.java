package com.ixvera.jingjiu.ui.points_mall.bean;

/**
 * A recent points exchange shown in the mall's ticker.
 */
public class ScoreOrderLastBean {

    private String buyerName;
    private String avatar;
    private String goodsName;

    public String getBuyerName() {
        return buyerName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
