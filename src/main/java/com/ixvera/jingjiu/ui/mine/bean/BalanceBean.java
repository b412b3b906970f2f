/*
 * Holds one balance bill line, read-only. Every field is a private String with only a getter.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A balance bill line: title, signed change amount and time.
 */
public class BalanceBean {
    private String billType;
    private String changeMoney;
    private String createTime;
    /**
     * The sign is kept apart from changeMoney, so the caller joins the two when it shows the
     * amount.
     */
    private String sign;
    private String title;

    public String getBillType() {
        return billType;
    }

    public String getChangeMoney() {
        return changeMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSign() {
        return sign;
    }

    public String getTitle() {
        return title;
    }
}
