/*
 * Holds the detail of one refund: status, money, reason text, explanation, shop, create time,
 * original order id, shipping status, its goods lines as OrderGoodsBean, and a nested
 * RefundDeliveryBean with the receiver's name, mobile and address. The class and its nested class
 * are Serializable, so a detail can be passed between screens as an extra. That works only if
 * every non-transient field it holds is serializable as well.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a refund: the order it returns and its goods lines.
 */
public class RefundDetailBean implements Serializable {
    /**
     * An int here, while OrderListBean and RefundOrderBean hold refundStatus as a String, so
     * comparisons differ between these classes.
     */
    private int refundStatus;
    private String refundMoney;
    private String refundReason_dictText;
    private String refundExplain;
    private String shopName;
    private String createTime;
    /**
     * Returned as stored, null included, so a caller needs a null check before reading the
     * receiver fields.
     */
    private RefundDeliveryBean refundDelivery;
    private String id;
    private List<OrderGoodsBean> orderItemList;
    /**
     * oriOrderId and id are separate fields, so a caller must choose the one its request expects.
     */
    private String oriOrderId;
    private String shippingStatus;

    public String getId() {
        return id;
    }

    public List<OrderGoodsBean> getOrderItemList() {
        return orderItemList;
    }

    public String getOriOrderId() {
        return oriOrderId;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getRefundReason_dictText() {
        return refundReason_dictText;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public RefundDeliveryBean getRefundDelivery() {
        return refundDelivery;
    }

    /**
     * Where the buyer sends the goods back, set once the shop agrees.
     */
    public static class RefundDeliveryBean implements Serializable {
        private String receiverName;
        private String receiverMobile;
        private String receiverAddr;

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getReceiverAddr() {
            return receiverAddr;
        }
    }
}
