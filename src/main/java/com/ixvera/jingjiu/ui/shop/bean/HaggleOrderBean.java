/*
 * Holds one bargain with only getters. The receiver is stored flat, as separate province, city,
 * district and address Strings, rather than as an AddressBean. It is not Serializable, unlike
 * GoodsDetailBean.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import java.util.List;

/**
 * A bargain in progress: goods, receiver, progress and the cuts made so far (detailList).
 */
public class HaggleOrderBean {

    private String orderId;
    private String goodsId;
    private String goodsName;
    private String goodsPicture;
    private String skuName;
    private String shopName;
    /**
     * Money, reduced amount and the two rates are Strings, shown as received.
     */
    private String money;
    private String reduceMoney;
    private String processRate;
    private String leftRate;
    private String expiredTime;
    /**
     * Completion and expiry are String flags, not booleans.
     */
    private String whetherComplete;
    private String whetherExpired;
    /**
     * These receiver fields match AddressBean's reciver and area fields by role, but they have
     * different names.
     */
    private String receiverName;
    private String receiverMobile;
    private String receiverProvince;
    private String receiverCity;
    private String receiverDistrict;
    private String receiverAddress;
    private String addressLabel;
    /**
     * Null when nothing filled it; each RecordBean is one cut.
     */
    private List<RecordBean> detailList;

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsId() {
        return goodsId;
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

    public String getShopName() {
        return shopName;
    }

    public String getMoney() {
        return money;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public String getProcessRate() {
        return processRate;
    }

    public String getLeftRate() {
        return leftRate;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getWhetherComplete() {
        return whetherComplete;
    }

    public String getWhetherExpired() {
        return whetherExpired;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverDistrict() {
        return receiverDistrict;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getAddressLabel() {
        return addressLabel;
    }

    public List<RecordBean> getDetailList() {
        return detailList;
    }
}
