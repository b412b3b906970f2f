/*
 * Holds one points-mall order as parsed data: its ids, a status code next to its display name, and
 * a list of goods rows that each carry a name, picture, price, spec name and count. Every value is
 * kept as a string.
 */
package com.ixvera.jingjiu.ui.points_mall.bean;

import java.util.List;

/**
 * A points mall order with its goods rows.
 */
public class PointsOrderListBean {

    private String id;
    private String orderNo;
    private String orderStatus;
    private String orderStatusName;
    /**
     * Returned as held, with no copy and no default, so it is null if it was never set.
     */
    private List<OrderItemListBean> orderItemList;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * The only setter in the class, so a screen can change an order's status code in place.
     * orderStatusName is left as it was.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    /**
     * A goods row of the order.
     */
    public static class OrderItemListBean {

        private String goodsName;
        private String picture;
        private String price;
        private String skuName;
        private String goodsCount;

        public String getGoodsName() {
            return goodsName;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrice() {
            return price;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getGoodsCount() {
            return goodsCount;
        }
    }
}
