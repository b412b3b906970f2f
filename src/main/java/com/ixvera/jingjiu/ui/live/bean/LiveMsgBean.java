/*
 * Carries one live room message whose cmd says which of the other fields matter. Setters exist
 * only for the fields a sender fills in: cmd, nickName, msg, url, goodsNum and userAvatar.
 */
package com.ixvera.jingjiu.ui.live.bean;

import java.util.List;

/**
 * A live room message: cmd says its kind (chat, goods, gift, mute, online users).
 */
public class LiveMsgBean {

    private String cmd;
    private String userId;
    private String nickName;
    private String msg;
    private String url;
    private String goodsNum;
    private String userAvatar;
    /**
     * A long that defaults to 0 when the message does not carry it.
     */
    private long noSpeakTime;
    /**
     * The users listed with the message; null unless the message carries them.
     */
    private List<LiveRankBean> onlineUserList;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * userAvatar has a setter but no getter, so it is only written through this class.
     */
    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getNoSpeakTime() {
        return noSpeakTime;
    }

    public List<LiveRankBean> getOnlineUserList() {
        return onlineUserList;
    }
}
