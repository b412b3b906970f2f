/*
 * Read-only view of one refund case: the order and payment figures, the buyer's delivery address,
 * the refund request and the delivery details for sending goods back. Every field has a getter.
 * refundAddress is the only field with a setter, so it alone can change after the object is
 * filled. Money, counts and times are strings taken as given, while the two refund codes are ints.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * An after-sale case as the shop sees it: the order, the refund asked and its state (refundStatus),
 * and the return delivery.
 */
public class ServiceDetailBean {

    private String orderNo;
    private String createTime;
    private String payTime;
    private String shopName;
    private String goodsName;
    private String goodsPicture;
    private String skuName;
    private String price;
    private String num;
    /**
     * The fields from goodsMoney through payMoney form the payment breakdown as strings; no
     * arithmetic is done on them here.
     */
    private String goodsMoney;
    private String couponMoney;
    private String pointDeductionMoney;
    private String scoreMoney;
    private String shippingMoney;
    private String payMoney;
    private String memo;
    /**
     * The receiver fields are the order's delivery address, kept apart from RefundDeliveryBean,
     * which holds the details for the return.
     */
    private String receiverName;
    private String receiverMobile;
    private String receiverSex;
    private String receiverLabel;
    private String receiverProvinceName;
    private String receiverCityName;
    private String receiverDistrictName;
    private String receiverAddress;
    /**
     * refundStatus and refundApplyType are int codes, while refundType is a string.
     * ShopServiceBean carries the same two int codes for list rows.
     */
    private int refundStatus;
    private int refundApplyType;
    private String refundType;
    /**
     * The refund reason as text.
     */
    private String refundReason_dictText;
    private String refundExplain;
    private String refundVoucher;
    private String sellerMsg;
    /**
     * This is the only field with a setter, so it can be changed after the object has been filled.
     */
    private String refundAddress;
    private RefundDeliveryBean refundDelivery;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShopName() {
        return shopName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getPointDeductionMoney() {
        return pointDeductionMoney;
    }

    public String getScoreMoney() {
        return scoreMoney;
    }

    public String getShippingMoney() {
        return shippingMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getMemo() {
        return memo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverSex() {
        return receiverSex;
    }

    public String getReceiverLabel() {
        return receiverLabel;
    }

    public String getReceiverProvinceName() {
        return receiverProvinceName;
    }

    public String getReceiverCityName() {
        return receiverCityName;
    }

    public String getReceiverDistrictName() {
        return receiverDistrictName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public int getRefundApplyType() {
        return refundApplyType;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getRefundReason_dictText() {
        return refundReason_dictText;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public String getRefundVoucher() {
        return refundVoucher;
    }

    public String getSellerMsg() {
        return sellerMsg;
    }

    public String getRefundAddress() {
        return refundAddress;
    }

    /**
     * Overwrites only the return address text; no other field changes with it.
     */
    public void setRefundAddress(String refundAddress) {
        this.refundAddress = refundAddress;
    }

    public RefundDeliveryBean getRefundDelivery() {
        return refundDelivery;
    }

    /**
     * Where the goods go back to.
     */
    public static class RefundDeliveryBean {

        /**
         * Name, phone, address line and post code for sending the goods back, all strings with
         * getters only.
         */
        private String receiverName;
        private String receiverMobile;
        private String receiverAddr;
        private String receiverPostCode;

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getReceiverAddr() {
            return receiverAddr;
        }

        public String getReceiverPostCode() {
            return receiverPostCode;
        }
    }
}
