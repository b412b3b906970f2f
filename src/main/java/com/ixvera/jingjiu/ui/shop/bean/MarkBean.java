/*
 * Carries one footprint entry; select is the only field the screen can change.
 */
package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A goods of the footprint list; select marks the ones picked for deleting.
 */
public class MarkBean {

    /**
     * id and goodsId are separate; the goods page uses goodsId, while id names the entry itself.
     */
    private String id;
    private String goodsId;
    private String goodsName;
    private String goodsPicture;
    private String goodsPrice;
    /**
     * A String whose values are not defined in this class.
     */
    private String state;
    private boolean select;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getState() {
        return state;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Toggled on the same object, so the adapter keeps the selection.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }
}
