/*
 * Pairs a category's id and name with its second-level children, plus two flags a category list
 * uses for display.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import java.util.List;

/**
 * A goods category with its sub-categories; isHeader marks a group heading.
 */
public class GoodsClassifyBean {

    private String id;
    private String name;
    /**
     * Public, with no accessor, and read directly.
     */
    public boolean isHeader;
    /**
     * The selected state is set through the setter to highlight the current category.
     */
    private boolean select;
    /**
     * Null when nothing filled it, so guard it before iterating.
     */
    private List<ClassifySecondBean> goodsCategoryList;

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

    public List<ClassifySecondBean> getGoodsCategoryList() {
        return goodsCategoryList;
    }
}
