package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A frozen-money bill line.
 */
public class FreezingBean {
    public String changeMoney;
    public String createTime;
}
