package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The result of a sign-in: the experience gained.
 */
public class SignBean {
    private String gainExp;

    public String getGainExp() {
        return gainExp;
    }
}
