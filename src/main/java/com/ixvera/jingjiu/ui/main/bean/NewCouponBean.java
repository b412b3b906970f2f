package com.ixvera.jingjiu.ui.main.bean;

/**
 * The new-user coupon of /api/v2/coupon/coupon/type/popUp: its amount and how many days it stays
 * valid.
 */
public class NewCouponBean {

    private int money;
    private int validaTime;

    public int getMoney() {
        return money;
    }

    public int getValidaTime() {
        return validaTime;
    }
}
