/*
 * Gathers into one object what a viewer needs on entering a room: anchor and shop, stream address,
 * IM group id, the goods on show, a red packet and the viewer's own rights. Only isFollowShop and
 * goodsData have setters, so following the shop or changing the shown goods can update the object
 * in place; the rest is read-only.
 */
package com.ixvera.jingjiu.ui.live.bean;

/**
 * The live room as a viewer enters it: anchor, stream, goods on show, red packet and the viewer's
 * own rights (currentUserInfo).
 */
public class RoomInfoBean {

    private String userId;
    private String nickname;
    private String avatar;
    private String theme;
    private String status;
    private String liveType;
    private String groupId;
    private String pullUrl;
    private String liveAddress;
    private String shopName;
    private String shopLogo;
    private String goodsNum;
    private boolean isFollowShop;
    /**
     * The viewer's own record, in the online-user shape with its admin, canBuy and canSpeak flags.
     */
    private OnlineUserBean currentUserInfo;
    /**
     * The goods on show, in the same shape as a row of the live goods list.
     */
    private LiveGoodsBean goodsData;
    private LiveRedPacketBean liveRedPacket;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTheme() {
        return theme;
    }

    public String getStatus() {
        return status;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public boolean isIsFollowShop() {
        return isFollowShop;
    }

    public void setIsFollowShop(boolean isFollowShop) {
        this.isFollowShop = isFollowShop;
    }

    public OnlineUserBean getCurrentUserInfo() {
        return currentUserInfo;
    }

    public LiveGoodsBean getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(LiveGoodsBean goodsData) {
        this.goodsData = goodsData;
    }

    public LiveRedPacketBean getLiveRedPacket() {
        return liveRedPacket;
    }

    /**
     * The room's red packet; redPacketBeginTime is when it opens, in ms.
     */
    public static class LiveRedPacketBean {

        private String redPacketId;
        /**
         * Kept as a long, so it can be compared with a clock in milliseconds without parsing.
         */
        private long redPacketBeginTime;

        public String getRedPacketId() {
            return redPacketId;
        }

        public long getRedPacketBeginTime() {
            return redPacketBeginTime;
        }
    }
}
