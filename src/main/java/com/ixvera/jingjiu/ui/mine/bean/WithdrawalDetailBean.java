/*
 * Holds one withdrawal record: create time, money, status and user type, all Strings read-only to
 * outside code.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A withdrawal of the user and its state.
 */
public class WithdrawalDetailBean {
    private String createTime;
    private String money;
    private String status;
    private String withdrawUserType;

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getWithdrawUserType() {
        return withdrawUserType;
    }
}
