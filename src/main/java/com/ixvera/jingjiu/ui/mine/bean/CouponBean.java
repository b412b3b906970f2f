/*
 * Holds one coupon. State is the only field with a setter, so it can be changed in place after
 * loading while the other fields keep their values.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A coupon: its threshold (atLeast), money, range and state.
 */
public class CouponBean {
    private String atLeast;
    private String couponName;
    private String endTime;
    private String id;
    /**
     * isClecked is a string, not a boolean, so callers test it by comparing text.
     */
    private String isClecked;
    private String money;
    /**
     * rangeType is a primitive int, so a missing value reads as 0.
     */
    private int rangeType;
    private String state;

    public String getAtLeast() {
        return atLeast;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getIsClecked() {
        return isClecked;
    }

    public String getMoney() {
        return money;
    }

    public int getRangeType() {
        return rangeType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
