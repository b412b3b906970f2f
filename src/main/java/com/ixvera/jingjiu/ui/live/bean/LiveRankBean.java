package com.ixvera.jingjiu.ui.live.bean;

/**
 * A user of the live room's ranking (avatar row).
 */
public class LiveRankBean {

    private String userId;
    private String nickName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
