/*
 * Holds one bargain order, read-only. Every field is a private String with only a getter,
 * including the flags, counts, money and expiry time.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A bargain order of the user.
 */
public class MyHaggleBean {
    /**
     * activityGoodsId is kept apart from goodsId, so a lookup must pick the right one.
     */
    private String activityGoodsId;
    private String buyNum;
    private String expiredTime;
    private String goodsId;
    private String goodsName;
    private String id;
    private String money;
    private String shopName;
    private String skuName;
    private String skuPicture;
    /**
     * Both flags are strings, not booleans, so callers test them by comparing text. A missing flag
     * reads as null.
     */
    private String whetherComplete;
    private String whetherExpired;

    public String getActivityGoodsId() {
        return activityGoodsId;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuPicture() {
        return skuPicture;
    }

    public String getWhetherComplete() {
        return whetherComplete;
    }

    public String getWhetherExpired() {
        return whetherExpired;
    }
}
