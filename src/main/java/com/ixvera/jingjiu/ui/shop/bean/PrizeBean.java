package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A prize of the lucky draw.
 */
public class PrizeBean {

    private String prize;
    private String prizeName;
    private String picture;

    public String getPrize() {
        return prize;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getPicture() {
        return picture;
    }
}
