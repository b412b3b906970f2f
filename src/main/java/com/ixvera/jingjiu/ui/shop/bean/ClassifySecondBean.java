/*
 * Holds the id, name and picture of a second-level category; it has no setters, so all three are
 * read-only.
 */
package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A second-level goods category.
 */
public class ClassifySecondBean {

    private String id;
    private String categoryName;
    private String categoryPic;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryPic() {
        return categoryPic;
    }
}
