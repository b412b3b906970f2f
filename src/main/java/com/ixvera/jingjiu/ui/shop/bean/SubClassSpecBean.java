package com.ixvera.jingjiu.ui.shop.bean;

import java.io.Serializable;

/**
 * A value of a spec group; stock false when no sku with it is left, select marks the chosen one.
 */
public class SubClassSpecBean implements Serializable {

    private String specValueId;
    private String specValueName;
    private boolean select;
    private boolean stock;
    private boolean change;

    public String getSpecValueId() {
        return specValueId;
    }

    public String getSpecValueName() {
        return specValueName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isStock() {
        return stock;
    }

    public void setStock(boolean stock) {
        this.stock = stock;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
