package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A study tour application of the user and its payment.
 */
public class YanxueBean {
    public String address;
    public String createTime;
    public String endTime;
    public String mobile;
    public String money;
    public String payTime;
    public Integer payType;
    public String picture;
    public String price;
    public String startTime;
    public String studyName;
    public String type;
    public String userName;
}
