package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A feedback type (name, type) offered on the feedback page.
 */
public class FeedBackConfigBean {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
