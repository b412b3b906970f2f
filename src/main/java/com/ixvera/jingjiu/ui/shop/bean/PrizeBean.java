package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A prize of the lucky draw. prizeType: "0" points, "1" coupon, "3" goods, other no prize.
 */
public class PrizeBean {
    private String id;
    private String prizeType;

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

    public String getId() {
        return id;
    }

    public String getPrizeType() {
        return prizeType;
    }
}
