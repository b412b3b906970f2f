/*
 * Holds a confirm-order result: overall amounts, the delivery address, a flat goods list, and a
 * per-shop list of SubmitBean, the type SubmitAdapter binds per row. Six fields carry Gson
 * SerializedName keys that differ from their Java names, so JSON binding follows the annotation
 * while code uses the field name; the rest bind by their own names. Every amount, count and flag
 * is a String, and no method computes or checks any total.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmBean {
    private String addressId;//地址id
    private String couponTotalMoney;//优惠后总金额
    /**
     * Filled from the JSON key shippingPayAmount. Renaming the field keeps parsing intact;
     * changing the annotation string does not.
     */
    @SerializedName("shippingPayAmount")
    private String freightTotal;//最后运费
    private String deductionTotal;//优惠金额
    /**
     * Bound from goodsAmount, so getGoodsTotal returns that value.
     */
    @SerializedName("goodsAmount")
    private String goodsTotal;
    private String shareUserId;//分享人id
    /**
     * Filled from payAmount. It is kept apart from needPayMoney, which has no annotation and binds
     * by its own name.
     */
    @SerializedName("payAmount")
    private String orderTotalMoney;
    private String needPayMoney;//需支付定金/全款
    private String prePayMoney;//预付款/定金

    public String getIncomeGold() {
        return incomeGold;
    }

    public void setIncomeGold(String incomeGold) {
        this.incomeGold = incomeGold;
    }

    /**
     * Declared after its accessors; its position changes neither binding nor access.
     */
    private String incomeGold;//可赚吉币
    private String endPayMoney;//尾款
    private String acStartPriceTime;
    private String acEndPriceTime;
    private String activityId;//活动id
    private String pointDeductionMoney;//积分抵扣总额；
    private String pointBalanceNum;//积分余额


    private String orderNo;//订单号

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<OrderGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Holds OrderGoodsBean items directly, alongside the per-shop goods inside shopList; nothing
     * here keeps the two in step.
     */
    private List<OrderGoodsBean> goodsList;

    /**
     * Arrives under isShipping and stays a String, so checks compare text rather than a boolean.
     */
    @SerializedName("isShipping")
    private String isSupportDeliverGoods;
    private String pointDeductionNum;//积分抵扣总数量

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * The full address comes from addressDetail, while addressId is bound separately; setting one
     * does not update the other.
     */
    @SerializedName("addressDetail")
     private AddressBean address;



    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public List<SubmitBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<SubmitBean> shopList) {
        this.shopList = shopList;
    }

    /**
     * Each SubmitBean here is one shop group, filled from orderSellShopGoodsResults.
     */
    @SerializedName("orderSellShopGoodsResults")
    private List<SubmitBean> shopList;

    public String getCouponTotalMoney() {
        return couponTotalMoney;
    }

    public void setCouponTotalMoney(String couponTotalMoney) {
        this.couponTotalMoney = couponTotalMoney;
    }

    public String getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(String goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public String getFreightTotal() {
        return freightTotal;
    }

    public void setFreightTotal(String freightTotal) {
        this.freightTotal = freightTotal;
    }

    public String getDeductionTotal() {
        return deductionTotal;
    }

    public void setDeductionTotal(String deductionTotal) {
        this.deductionTotal = deductionTotal;
    }

    public String getIsSupportDeliverGoods() {
        return isSupportDeliverGoods;
    }

    public void setIsSupportDeliverGoods(String isSupportDeliverGoods) {
        this.isSupportDeliverGoods = isSupportDeliverGoods;
    }

    public String getNeedPayMoney() {
        return needPayMoney;
    }

    public void setNeedPayMoney(String needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public String getPrePayMoney() {
        return prePayMoney;
    }

    public void setPrePayMoney(String prePayMoney) {
        this.prePayMoney = prePayMoney;
    }

    public String getEndPayMoney() {
        return endPayMoney;
    }

    public void setEndPayMoney(String endPayMoney) {
        this.endPayMoney = endPayMoney;
    }

    public String getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public void setOrderTotalMoney(String orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getPointDeductionNum() {
        return pointDeductionNum;
    }

    public void setPointDeductionNum(String pointDeductionNum) {
        this.pointDeductionNum = pointDeductionNum;
    }

    public String getPointDeductionMoney() {
        return pointDeductionMoney;
    }

    public void setPointDeductionMoney(String pointDeductionMoney) {
        this.pointDeductionMoney = pointDeductionMoney;
    }

    public String getPointBalanceNum() {
        return pointBalanceNum;
    }

    public void setPointBalanceNum(String pointBalanceNum) {
        this.pointBalanceNum = pointBalanceNum;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getAcStartPriceTime() {
        return acStartPriceTime;
    }

    public void setAcStartPriceTime(String acStartPriceTime) {
        this.acStartPriceTime = acStartPriceTime;
    }

    public String getAcEndPriceTime() {
        return acEndPriceTime;
    }

    public void setAcEndPriceTime(String acEndPriceTime) {
        this.acEndPriceTime = acEndPriceTime;
    }
}
