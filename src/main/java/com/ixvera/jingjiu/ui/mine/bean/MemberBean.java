/*
 * Holds one team member, read-only. Every field is a private String with only a getter.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A member of the user's team, with his orders and invited members.
 */
public class MemberBean {
    private String avatar;
    private String createTime;
    private String incomeGold;
    private String inviterType;
    private String mobile;
    private String nickname;
    /**
     * The totals and incomeGold are strings, so a caller that sums them over members must parse
     * each one.
     */
    private String totalMember;
    private String totalOrder;

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIncomeGold() {
        return incomeGold;
    }

    public String getInviterType() {
        return inviterType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTotalMember() {
        return totalMember;
    }

    public String getTotalOrder() {
        return totalOrder;
    }
}
