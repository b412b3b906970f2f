package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A points or subsidy bill line: title, change amount and time.
 */
public class IntegralBean {
    private String billType;
    private String changeMoney;
    private String createTime;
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

    public String getTitle() {
        return title;
    }
}
