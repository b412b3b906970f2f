package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A notice of the home page ticker.
 */
public class HomeNoticeBean {

    public String noticeTitle;
}
