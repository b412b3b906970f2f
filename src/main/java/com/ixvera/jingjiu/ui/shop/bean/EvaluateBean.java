/*
 * Holds a read-only review, except for the reply count and the like state, which have setters.
 * These let a screen update one entry in place after a reply or a like, without reloading it.
 */
package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A goods evaluation with its reply count and the logged-in user's like.
 */
public class EvaluateBean {

    private String id;
    private String memberName;
    private String avatar;
    private String content;
    private String image;
    private String createTime;
    /**
     * A float, so the score can be fractional, unlike the String prices below.
     */
    private float evaluateScores;
    private String goodsName;
    private String goodsPrice;
    private String skuName;
    /**
     * Has a setter so a displayed entry's count can be adjusted locally.
     */
    private int evaluateReplySum;
    /**
     * Kept as a String, not a boolean, and its allowed values are not fixed by this class.
     */
    private String isLike;

    public String getId() {
        return id;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }

    public float getEvaluateScores() {
        return evaluateScores;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getEvaluateReplySum() {
        return evaluateReplySum;
    }

    public void setEvaluateReplySum(int evaluateReplySum) {
        this.evaluateReplySum = evaluateReplySum;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
