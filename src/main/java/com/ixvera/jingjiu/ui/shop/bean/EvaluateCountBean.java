/*
 * Holds review tallies for one goods item as String fields with plain accessors. The doc comment's
 * sample shows numeric values, so callers must parse them before any arithmetic or comparison.
 */
package com.ixvera.jingjiu.ui.shop.bean;

public class EvaluateCountBean {

    /**
     * badNumber : string
     * centreNumber : 0
     * goodNumber : 2
     * goodsId : string
     * likeNum : 0
     * picNum : 1
     * totalNum : 3
     */
    private String badNumber;
    private String centreNumber;
    private String likeNum;

    private String picNum;
    private String goodsId;
    private String goodNumber;
    private String totalNum;

    public String getCentreNumber() {
        return centreNumber;
    }

    public void setCentreNumber(String centreNumber) {
        this.centreNumber = centreNumber;
    }

    /**
     * The accessor pair is named likeNumber but reads and writes the likeNum field, so any mapping
     * by field name uses the key likeNum.
     */
    public String getLikeNumber() {
        return likeNum;
    }

    public void setLikeNumber(String likeNumber) {
        this.likeNum = likeNumber;
    }

    public String getPicNum() {
        return picNum;
    }

    public void setPicNum(String picNum) {
        this.picNum = picNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodNumber() {
        return goodNumber;
    }

    public void setGoodNumber(String goodNumber) {
        this.goodNumber = goodNumber;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getBadNumber() {
        return badNumber;
    }

    public void setBadNumber(String badNumber) {
        this.badNumber = badNumber;
    }
}
