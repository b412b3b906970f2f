package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A menu entry (shop home menus, the task tiles of "mine"): image and name; linkType says what a
 * tap opens. The setters let the cached JSON copy be parsed back.
 */
public class ClassifyBean {

    public String id;
    private String name;
    private String image;
    private String linkType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }
}
