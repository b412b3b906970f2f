package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A reason to return goods.
 */
public class ReturnReasonBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
