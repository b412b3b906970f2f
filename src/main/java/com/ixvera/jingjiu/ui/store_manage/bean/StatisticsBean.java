/*
 * One income bill with a title, a bill type, the changed amount, when it was made and the order it
 * belongs to. billType is a string code and changeMoney a string amount, both kept as given.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * A bill of the shop's income list.
 */
public class StatisticsBean {

    private String title;
    private String billType;
    private String changeMoney;
    private String createTime;
    private String orderNo;

    public String getTitle() {
        return title;
    }

    public String getBillType() {
        return billType;
    }

    public String getChangeMoney() {
        return changeMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
