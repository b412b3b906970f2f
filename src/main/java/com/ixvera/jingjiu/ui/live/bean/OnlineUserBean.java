package com.ixvera.jingjiu.ui.live.bean;

/**
 * An online user of a live room with the anchor's rights over them: admin, canBuy, canSpeak and the
 * mute end time noSpeakTime; fold marks an opened row.
 */
public class OnlineUserBean {

    private String userId;
    private String nickName;
    private String avatar;
    private String giftTotal;
    private long noSpeakTime;
    private boolean admin;
    private boolean canBuy;
    private boolean canSpeak;
    private boolean fold;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGiftTotal() {
        return giftTotal;
    }

    public long getNoSpeakTime() {
        return noSpeakTime;
    }

    public void setNoSpeakTime(long noSpeakTime) {
        this.noSpeakTime = noSpeakTime;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public boolean isCanSpeak() {
        return canSpeak;
    }

    public void setCanSpeak(boolean canSpeak) {
        this.canSpeak = canSpeak;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }
}
