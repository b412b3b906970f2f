package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A shop's detail: the store record with its phone.
 */
public class StoreBean extends com.ixvera.jingjiu.ui.home.StoreBean.RecordsBean {

    private String shopPhone;

    public String getShopPhone() {
        return shopPhone;
    }
}
