package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A banner of the shop home: imgUrl is shown; linkType says how link is opened. The setters let
 * the cached JSON copy be parsed back.
 */
public class HomeBannerBean {

    private String imgUrl;
    private String linkType;
    private String link;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
