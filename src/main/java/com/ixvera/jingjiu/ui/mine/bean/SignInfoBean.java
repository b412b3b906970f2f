package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The sign-in state: the signed days and whether today is signed.
 */
public class SignInfoBean {
    private int currentDayStatus;
    private String signDays;

    public int getCurrentDayStatus() {
        return currentDayStatus;
    }

    public String getSignDays() {
        return signDays;
    }
}
