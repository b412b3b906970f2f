package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A group-buy team waiting for buyers: its id, the user who opened it, and the number of buyers still needed.
 */
public class CollateUserBean {

    private String id;
    private String shareUserId;
    private String nickName;
    private String avatar;
    private String needNumber;

    public String getId() {
        return id;
    }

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
