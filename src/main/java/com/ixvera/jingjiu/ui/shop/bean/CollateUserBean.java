package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A user who opened a group buy, with the number of buyers still needed.
 */
public class CollateUserBean {

    private String shareUserId;
    private String nickName;
    private String avatar;
    private String needNumber;

    public String getShareUserId() {
        return shareUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNeedNumber() {
        return needNumber;
    }
}
