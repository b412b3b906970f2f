/*
 * Holds one shop's summary and its list of goods. The shop's own fields are read and written
 * through getters and setters, while the nested goods type exposes public fields. The shop fields
 * carry no @SerializedName, so Gson matches their JSON keys to the field names. Each goods field
 * is mapped explicitly to a key of the same name. Counts and prices are kept as strings as
 * received. In goods, sales, stock, type and purchase limit are boxed Integers and stay null when
 * their key is absent.
 */
package com.ixvera.jingjiu.ui.main.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopBean {

    public int getSettleType() {
        return settleType;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    /**
     * settleType is a primitive int, so it reads 0 when no value was set, never null.
     */
    private int settleType;

    private String attentionNum;
    private String goodsNum;
    private String shopLogo;
    private String shopName;
    private String id;
    /**
     * Null until set or deserialized, with no default empty list, so readers must check for null
     * before iterating.
     */
    private List<goodsAppListResultBean> goodsAppListResult;

    public List<goodsAppListResultBean> getGoodsAppListResult() {
        return goodsAppListResult;
    }

    public void setGoodsAppListResult(List<goodsAppListResultBean> goodsAppListResult) {
        this.goodsAppListResult = goodsAppListResult;
    }

    public String getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * One goods entry; every field is public and may be null when the JSON omits its key.
     */
    public static class goodsAppListResultBean {
        @SerializedName("shopId")
        public String shopId;
        @SerializedName("id")
        public String id;
        @SerializedName("goodsName")
        public String goodsName;
        @SerializedName("picture")
        public String picture;
        @SerializedName("marketPrice")
        public String marketPrice;
        @SerializedName("price")
        public String price;
        @SerializedName("salesNum")
        public Integer salesNum;
        @SerializedName("goodsType")
        public Integer goodsType;
        @SerializedName("reservation")
        public String reservation;
        @SerializedName("packageId")
        public String packageId;

        @SerializedName("stock")
        public Integer stock;

        @SerializedName("labelList")
        public String labelList;

        @SerializedName("maxBuyNum")
        public Integer maxBuyNum;
    }
}
