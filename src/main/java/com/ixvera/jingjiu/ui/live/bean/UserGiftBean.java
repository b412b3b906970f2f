package com.ixvera.jingjiu.ui.live.bean;

/**
 * A user of the gift ranking with the gold given.
 */
public class UserGiftBean {

    private String nickname;
    private String avatar;
    private String giftGold;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGiftGold() {
        return giftGold;
    }
}
