/*
 * Describes one coupon, and its state can be changed in place through the only setter. It is
 * Serializable, so it can be passed inside GoodsDetailBean.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import java.io.Serializable;

/**
 * A coupon offered on a goods: money off when the order reaches atLeast; state 1 once taken.
 */
public class GoodsDiscountBean implements Serializable {

    private String id;
    private String couponName;
    /**
     * The amounts are Strings, so they need parsing before comparing with an order total.
     */
    private String money;
    private String atLeast;
    private String endTime;
    /**
     * An int whose range values are not defined in this class.
     */
    private int rangeType;
    private int state;

    public String getId() {
        return id;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getMoney() {
        return money;
    }

    public String getAtLeast() {
        return atLeast;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRangeType() {
        return rangeType;
    }

    public int getState() {
        return state;
    }

    /**
     * Lets a coupon list mark an entry locally, with no reload needed.
     */
    public void setState(int state) {
        this.state = state;
    }
}
