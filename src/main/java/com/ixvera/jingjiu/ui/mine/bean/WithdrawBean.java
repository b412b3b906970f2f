/*
 * Holds the withdrawal terms as Strings: the lowest amount in two fields, lowestWithdrawalAmount
 * and lowestWithdrawalAmountNum, and the service charge with its ratio. They need parsing before
 * an entered amount can be checked against them.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The withdrawal terms: lowest amount and service charge.
 */
public class WithdrawBean {
    private String lowestWithdrawalAmount;
    private String lowestWithdrawalAmountNum;
    private String serviceCharge;
    private String serviceChargeRatio;

    public String getLowestWithdrawalAmount() {
        return lowestWithdrawalAmount;
    }

    public String getLowestWithdrawalAmountNum() {
        return lowestWithdrawalAmountNum;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getServiceChargeRatio() {
        return serviceChargeRatio;
    }
}
