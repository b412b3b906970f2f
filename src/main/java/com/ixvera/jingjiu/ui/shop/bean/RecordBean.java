package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A cut of a bargain: who cut and how much.
 */
public class RecordBean {

    private String nickName;
    private String avatar;
    private String changeMoney;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getChangeMoney() {
        return changeMoney;
    }
}
