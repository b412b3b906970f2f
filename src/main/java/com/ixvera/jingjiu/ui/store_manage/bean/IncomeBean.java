/*
 * Holds two money figures as strings, income and expenditure, read through getters only.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * The shop's income summary.
 */
public class IncomeBean {

    private String incomeMoney;
    private String expendMoney;

    public String getIncomeMoney() {
        return incomeMoney;
    }

    public String getExpendMoney() {
        return expendMoney;
    }
}
