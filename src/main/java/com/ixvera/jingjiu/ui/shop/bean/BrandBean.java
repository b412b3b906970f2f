package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A brand of the goods filter; select marks the one picked.
 */
public class BrandBean {

    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
