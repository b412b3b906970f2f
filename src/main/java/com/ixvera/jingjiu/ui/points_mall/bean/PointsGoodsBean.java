package com.ixvera.jingjiu.ui.points_mall.bean;

/**
 * A goods of the points mall; price is in points.
 */
public class PointsGoodsBean {

    private String id;
    private String goodsName;
    private String picture;
    private String price;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }
}
