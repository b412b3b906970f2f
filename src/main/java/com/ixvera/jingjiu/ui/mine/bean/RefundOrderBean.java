/*
 * Holds one refund for a list: id, status code and status name, refund type, shop, and its goods
 * lines as the nested OrderItemListDTO. All fields are read-only to outside code. RefundDetailBean
 * reuses OrderGoodsBean for its lines, but this class uses its own small line type.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import java.util.List;

/**
 * A refund of the user, with its goods lines.
 */
public class RefundOrderBean {
    private String id;
    private List<OrderItemListDTO> orderItemList;
    /**
     * refundStatus and refundStatusName are both Strings: the first for comparing, the second for
     * showing.
     */
    private String refundStatus;
    private String refundStatusName;
    private String refundType;
    private String shopId;
    private String shopName;

    public String getId() {
        return id;
    }

    public List<OrderItemListDTO> getOrderItemList() {
        return orderItemList;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusName() {
        return refundStatusName;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Holds only display fields. refundApplyCount is a String, so it must be parsed before any
     * arithmetic.
     */
    public static class OrderItemListDTO {
        private String goodsName;
        private String picture;
        private String price;
        private String refundApplyCount;
        private String skuName;

        public String getGoodsName() {
            return goodsName;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrice() {
            return price;
        }

        public String getRefundApplyCount() {
            return refundApplyCount;
        }

        public String getSkuName() {
            return skuName;
        }
    }
}
