package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A page of the goods banner: type 1 is a video (videoUrl), else an image.
 */
public class BannerVideoImageBean {

    private int type;
    private String imageUrl;
    private String videoUrl;

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
