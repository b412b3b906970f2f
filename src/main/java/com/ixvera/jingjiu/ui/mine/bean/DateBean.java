package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A choice (id, text) of the shop entry form.
 */
public class DateBean {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
