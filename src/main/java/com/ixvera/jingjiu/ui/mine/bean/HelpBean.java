package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A help question (id, title).
 */
public class HelpBean {
    public String id;
    public String title;
}
