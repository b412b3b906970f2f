package com.ixvera.jingjiu.ui.main.bean;

/**
 * A hot search entry (a goods).
 */
public class SearchHotBean {

    private String goodsId;
    private String goodsName;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
