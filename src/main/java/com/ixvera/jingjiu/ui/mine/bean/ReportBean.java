package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A report reason.
 */
public class ReportBean {
    public String value;
}
