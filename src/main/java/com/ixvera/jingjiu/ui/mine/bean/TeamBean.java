/*
 * Holds a team promotion summary: avatar, nickname, rule name and score; member counts in total,
 * direct and indirect; order counts for the month and in total; income for today, the month and in
 * total; money and frozen money; and an upgrade rate. All fields are read-only to outside code.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The user's team promotion summary: members, orders, income and level progress.
 */
public class TeamBean {
    private String avatar;
    private String currentMonthOrder;
    private String directTotalMember;
    private String frozenMoney;
    private String indirectTotalMember;
    private String money;
    private String monthIncome;
    private String nickname;
    private String ruleName;
    private String score;
    private String todayIncome;
    private String totalIncome;
    private String totalMember;
    private String totalOrder;
    /**
     * The only numeric field, a float. Every other figure here is a String and must be parsed
     * before arithmetic.
     */
    private float upgradeRate;

    public String getAvatar() {
        return avatar;
    }

    public String getCurrentMonthOrder() {
        return currentMonthOrder;
    }

    public String getDirectTotalMember() {
        return directTotalMember;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public String getIndirectTotalMember() {
        return indirectTotalMember;
    }

    public String getMoney() {
        return money;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getScore() {
        return score;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getTotalMember() {
        return totalMember;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public float getUpgradeRate() {
        return upgradeRate;
    }
}
