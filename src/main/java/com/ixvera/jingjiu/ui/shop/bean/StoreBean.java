package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A shop's detail: the store record with its phone and the number of its goods.
 */
public class StoreBean extends com.ixvera.jingjiu.ui.home.StoreBean.RecordsBean {

    private String shopPhone;
    private String goodsNum;

    public String getShopPhone() {
        return shopPhone;
    }

    public String getGoodsNum() {
        return goodsNum;
    }
}
