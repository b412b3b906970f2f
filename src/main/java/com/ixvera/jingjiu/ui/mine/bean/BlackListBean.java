/*
 * Holds one blocked user as private strings with getters only. Sex is a string too, so it holds
 * whatever coding its source uses.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A user on the blocked list.
 */
public class BlackListBean {
    private String avatar;
    private String nickName;
    private String sex;
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }
}
