package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The running lucky draw; its id asks for the prizes.
 */
public class LuckBean {
    private String id;

    public String getId() {
        return id;
    }
}
