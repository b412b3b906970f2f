package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A bank card the user bound for withdrawals.
 */
public class BankBean {
    private String bankName;
    private String bankNo;
    private String id;

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getId() {
        return id;
    }
}
