/*
 * Holds one goods entry for a list: ids, name, picture, prices, sales, sku name and status, all
 * Strings read-only to outside code. select is the only field with a setter, so it carries a
 * selection state that a list can toggle on each entry.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A goods entry the user wants or owns.
 */
public class OwnedBean {
    /**
     * id and goodsId are separate fields, so a caller must pick the one its request needs.
     */
    private String id;
    private String goodsId;
    private String goodsName;
    private String picture;
    private String price;
    private String promotionPrice;
    private String realSales;
    private String skuName;
    private String status;
    private boolean select;

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getRealSales() {
        return realSales;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelect() {
        return select;
    }

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
