/*
 * Holds the summary returned when a live session ends. It carries the room id, host nickname and
 * avatar, several totals, and a duration. LiveFragment receives it in its finishLive callback. It
 * implements Serializable, so an instance can be written into an Android Bundle or Intent extra.
 */
package com.ixvera.jingjiu.ui.live.bean;

import java.io.Serializable;

public class FinishBean  implements Serializable {
    /**
     * Identifier of the ended session, exposed through getId and setId at the end of the class.
     */
    private String id;

    /**
     * All the counters, from chat count through like count, are kept as strings, so callers must
     * parse them before doing arithmetic.
     */
    private String chatNum;
    private String newFun;
    private String totalGiftNum;
    private String nickName;
    private String totalMoney;
    private String avatar;
    private String likeNum;
    /**
     * Duration is the only numeric field and reads as 0 if never set.
     */
    private long duration;

    public String getChatNum() {
        return chatNum;
    }

    public void setChatNum(String chatNum) {
        this.chatNum = chatNum;
    }

    public String getNewFun() {
        return newFun;
    }

    public void setNewFun(String newFun) {
        this.newFun = newFun;
    }

    public String getTotalGiftNum() {
        return totalGiftNum;
    }

    public void setTotalGiftNum(String totalGiftNum) {
        this.totalGiftNum = totalGiftNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
