/*
 * Holds one subsidised order: goods name, picture, sku, quantity, price, order number and the
 * subsidy figures in total, already paid back and not yet paid back, with two rate fields. All are
 * Strings and read-only to outside code, so any check that the paid and unpaid parts match the
 * total must parse them first.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A subsidised order: goods and how much of the subsidy is paid back.
 */
public class SubsidyRecordBean {
    private String alreadySubRate;
    private String backSubsidy;
    private String backSubsidyAlready;
    private String backSubsidyNotAlready;
    private String goodsName;
    private String goodsPicture;
    private String num;
    private String orderNo;
    private String price;
    private String skuName;
    private String surSubRate;

    public String getAlreadySubRate() {
        return alreadySubRate;
    }

    public String getBackSubsidy() {
        return backSubsidy;
    }

    public String getBackSubsidyAlready() {
        return backSubsidyAlready;
    }

    public String getBackSubsidyNotAlready() {
        return backSubsidyNotAlready;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public String getNum() {
        return num;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrice() {
        return price;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSurSubRate() {
        return surSubRate;
    }
}
