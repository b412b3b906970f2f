package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A choice (id, text, value) of the shop entry form.
 */
public class TypeBean {
    private String id;
    private String text;
    private String value;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
