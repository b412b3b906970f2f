/*
 * Gathers an order's detail as data. It holds a nested AddressBean and ShopBean, a list of goods
 * lines and many amounts, times and flags as strings. Every field has a getter, and only invoice
 * also has a setter, so it is the one value a caller can change after loading. Getters hand back
 * the stored objects and list, not copies. This class computes nothing, so totals, stage amounts
 * and countdowns are taken as they were set.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import com.ixvera.jingjiu.ui.main.bean.ShopBean;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;

import java.util.List;

/**
 * The detail of an order: address, shop, goods lines, amounts, payment and shipping.
 */
public class OrderDetailBean {
    /**
     * The presale window's start and end times are strings, so a check of whether now falls inside
     * the window must parse them.
     */
    private String acEndPriceTime;
    private String acStartPriceTime;
    private AddressBean address;
    private String buyerMessage;
    private String couponMoney;
    private String createTime;
    /**
     * endMoney and preMoney (the two presale stages) are stored apart from payMoney, and nothing
     * here checks their sum.
     */
    private String endMoney;
    private String goodsMoney;
    private String id;
    private String incomeGold;
    /**
     * These payment flags are strings, not booleans, so callers compare text, and a missing flag
     * reads as null.
     */
    private String isBalance;
    private String isByAliPay;
    private String isByWeChatPay;
    private String isPayByOther;
    /**
     * Returns the stored list itself, not a copy. It is null when no list was set.
     */
    private List<OrderGoodsBean> orderGoodsDetailsVOList;
    private String orderNo;
    private String orderProcess;
    private String orderStatus;
    /**
     * orderStatusName is kept beside orderStatus, and nothing here keeps the two in step.
     */
    private String orderStatusName;
    private String payByOtherInfo;
    private String payMoney;
    private String payTime;
    private String payTypeName;
    /**
     * paymentType and payTypeName are separate strings, with no mapping between them here.
     */
    private String paymentType;
    private String pointDeductionMoney;
    private String preMoney;
    private String scoreMoney;
    private String shippingCompanyName;
    private String shippingMoney;
    private String shippingNumber;
    /**
     * shopBean, shopId and shopName are kept side by side, and nothing here makes shopId match the
     * nested bean.
     */
    private ShopBean shopBean;
    private String shopId;
    private String shopName;
    /**
     * waitPayTime is a string, so a countdown built from it needs parsing.
     */
    private String waitPayTime;
    /**
     * invoice is a primitive boolean, so it reads false until set. setInvoice is the only way this
     * class changes it.
     */
    private boolean invoice;

    public String getAcEndPriceTime() {
        return acEndPriceTime;
    }

    public String getAcStartPriceTime() {
        return acStartPriceTime;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndMoney() {
        return endMoney;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public String getId() {
        return id;
    }

    public String getIncomeGold() {
        return incomeGold;
    }

    public String getIsBalance() {
        return isBalance;
    }

    public String getIsByAliPay() {
        return isByAliPay;
    }

    public String getIsByWeChatPay() {
        return isByWeChatPay;
    }

    public String getIsPayByOther() {
        return isPayByOther;
    }

    public List<OrderGoodsBean> getOrderGoodsDetailsVOList() {
        return orderGoodsDetailsVOList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderProcess() {
        return orderProcess;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getPayByOtherInfo() {
        return payByOtherInfo;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPointDeductionMoney() {
        return pointDeductionMoney;
    }

    public String getPreMoney() {
        return preMoney;
    }

    public String getScoreMoney() {
        return scoreMoney;
    }

    public String getShippingCompanyName() {
        return shippingCompanyName;
    }

    public String getShippingMoney() {
        return shippingMoney;
    }

    public String getShippingNumber() {
        return shippingNumber;
    }

    public ShopBean getShopBean() {
        return shopBean;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getWaitPayTime() {
        return waitPayTime;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }
}
