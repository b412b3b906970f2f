/*
 * Gathers a group-buying order's detail as read-only data. It holds a nested AddressBean and
 * ShopBean, two lists (team members and goods lines) and money amounts as strings. The getters
 * return the stored objects and lists themselves, not copies, so a change made through them alters
 * this bean. This class computes no totals.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import com.ixvera.jingjiu.ui.main.bean.ShopBean;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;

import java.util.List;

/**
 * The detail of a group-buying order: address, goods, team members and payment.
 */
public class CollateOrderDetailBean {
    private String activityId;
    private AddressBean address;
    private String buyerMessage;
    /**
     * The coupon, point-deduction, score and shipping amounts are stored as they are, and payMoney
     * is not derived from them here.
     */
    private String couponMoney;
    private String createTime;
    private String goodsId;
    private String goodsMoney;
    /**
     * The members are GroupUserBean objects whose select flag is mutable, and because the list
     * comes back uncopied, toggling a member changes this order's data.
     */
    private List<GroupUserBean> groupUserList;
    /**
     * leftNum is the only primitive field, so a missing value reads as 0 rather than null, and it
     * cannot be told apart from a real 0.
     */
    private int leftNum;
    private List<OrderGoodsBean> orderGoodsDetailsVOList;
    private String orderNo;
    private String orderStatus;
    private String payMoney;
    private String payTime;
    private String paymentType;
    private String pointDeductionMoney;
    private String scoreMoney;
    private String shippingMoney;
    private ShopBean shopBean;
    private String teamEndTime;
    /**
     * teamStatus and teamEndTime are separate strings, and this class does not check one against
     * the other.
     */
    private String teamStatus;

    public String getActivityId() {
        return activityId;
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

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public List<GroupUserBean> getGroupUserList() {
        return groupUserList;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public List<OrderGoodsBean> getOrderGoodsDetailsVOList() {
        return orderGoodsDetailsVOList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPaymentType() {
        return paymentType;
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

    public ShopBean getShopBean() {
        return shopBean;
    }

    public String getTeamEndTime() {
        return teamEndTime;
    }

    public String getTeamStatus() {
        return teamStatus;
    }
}
