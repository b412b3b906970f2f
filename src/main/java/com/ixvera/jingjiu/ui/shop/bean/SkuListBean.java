package com.ixvera.jingjiu.ui.shop.bean;

import java.io.Serializable;

/**
 * A sku (specification) of a goods: attrValueItems holds its spec value ids joined by ":";
 * teamPrice and seckillPrice are its group-buy and flash-sale prices.
 */
public class SkuListBean implements Serializable {

    private String id;
    private String skuName;
    private String attrValueItems;
    private String price;
    private String teamPrice;
    private String seckillPrice;
    private String picture;
    private int stock;

    public String getId() {
        return id;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getAttrValueItems() {
        return attrValueItems;
    }

    public String getPrice() {
        return price;
    }

    public String getTeamPrice() {
        return teamPrice;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public String getPicture() {
        return picture;
    }

    public int getStock() {
        return stock;
    }
}
