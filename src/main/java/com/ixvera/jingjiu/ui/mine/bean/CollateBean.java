/*
 * Holds one group-buying order as read-only data. Every field is a private String with only a
 * getter, including the price, the count and the end time. A caller that sums prices or compares
 * times must parse them first, and any missing field reads as null.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A group-buying order of the user, with its goods and team state.
 */
public class CollateBean {
    private String activityId;
    private String activityProdPrice;
    private String goodsId;
    private String goodsName;
    private String goodsPicture;
    private String orderId;
    /**
     * prodCount is text, not a number, so multiplying it by activityProdPrice needs two parses.
     */
    private String prodCount;
    private String shopId;
    private String shopName;
    private String skuName;
    /**
     * status is text, so checks against it compare strings rather than numbers.
     */
    private String status;
    private String teamEndTime;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityProdPrice() {
        return activityProdPrice;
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

    public String getOrderId() {
        return orderId;
    }

    public String getProdCount() {
        return prodCount;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getStatus() {
        return status;
    }

    public String getTeamEndTime() {
        return teamEndTime;
    }
}
