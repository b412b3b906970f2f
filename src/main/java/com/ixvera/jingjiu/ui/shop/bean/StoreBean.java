package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A shop's detail: the store record with its phone, the number of its goods and whether the user
 * follows it.
 */
public class StoreBean extends com.ixvera.jingjiu.ui.home.StoreBean.RecordsBean {

    private String shopPhone;
    private String goodsNum;
    private boolean isCollection;

    public String getShopPhone() {
        return shopPhone;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public boolean isCollection() {
        return isCollection;
    }
}
