package com.ixvera.demo_login.login.bean;

/**
 * The login screen's name for com.ixvera.demo_base.bean.TreatyBean.
 */
public class TreatyBean extends com.ixvera.demo_base.bean.TreatyBean {
}
