/*
 * Holds the user's asset totals as a Serializable, read-only value. Each field is a private String
 * with only a getter, so this class does no arithmetic or rounding.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import java.io.Serializable;

/**
 * The user's assets: coins, money and subsidies, as the server formats them.
 */
public class AssetsBean implements Serializable {
    private String allGold;
    private String allMoney;
    private String allSubsidy;
    /**
     * alreadySubsidy and surSubsidy are stored apart from allSubsidy, and nothing here checks that
     * they add up to it.
     */
    private String alreadySubsidy;
    private String incomeGold;
    private String rechargeGold;
    private String rechargeMoney;
    private String score;
    private String surSubsidy;
    private String userMoney;

    public String getAllGold() {
        return allGold;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public String getAllSubsidy() {
        return allSubsidy;
    }

    public String getAlreadySubsidy() {
        return alreadySubsidy;
    }

    public String getIncomeGold() {
        return incomeGold;
    }

    public String getRechargeGold() {
        return rechargeGold;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public String getScore() {
        return score;
    }

    public String getSurSubsidy() {
        return surSubsidy;
    }

    public String getUserMoney() {
        return userMoney;
    }
}
