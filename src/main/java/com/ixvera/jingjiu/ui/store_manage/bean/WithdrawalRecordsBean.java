package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * A withdrawal of the shop: the amount, when it was applied for, the account it goes to and its status
 * (0 under review, 1 refused, 2 paid out).
 */
public class WithdrawalRecordsBean {
    private String amount;
    private String createTime;
    private String account;
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAccount() {
        return account;
    }

    public String getStatus() {
        return status;
    }
}
