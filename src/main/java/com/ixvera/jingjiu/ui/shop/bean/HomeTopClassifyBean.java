package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A top category tab of the shop home (/api/v2/goods/category/home). The setters let the cached
 * JSON copy be parsed back.
 */
public class HomeTopClassifyBean {

    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
