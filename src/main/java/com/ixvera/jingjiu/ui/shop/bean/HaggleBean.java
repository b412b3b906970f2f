package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A goods of the bargain list; joinFlag says the user already bargains on it.
 */
public class HaggleBean {

    private String zeroId;
    private String activityGoodsId;
    private String goodsId;
    private String goodsName;
    private String picture;
    private boolean joinFlag;

    public String getZeroId() {
        return zeroId;
    }

    public String getActivityGoodsId() {
        return activityGoodsId;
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

    public boolean isJoinFlag() {
        return joinFlag;
    }
}
