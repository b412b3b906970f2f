/*
 * Holds one row of the fan and follow lists. Its counts are strings, and only fanNum and isTo can
 * change after creation.
 */
package com.ixvera.jingjiu.ui.square.bean;

/**
 * A user of the fans and follow lists; isTo says whether the logged-in user follows them.
 */
public class UsedUserBean {

    private String userId;
    private String nickName;
    private String avatar;
    private String sex;
    private String dtNum;
    /**
     * UserFollowActivity parses this as an integer, treating empty as 0, and writes the new count
     * back as text.
     */
    private String fanNum;
    private String isTo;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getDtNum() {
        return dtNum;
    }

    public String getFanNum() {
        return fanNum;
    }

    public void setFanNum(String fanNum) {
        this.fanNum = fanNum;
    }

    public String getIsTo() {
        return isTo;
    }

    public void setIsTo(String isTo) {
        this.isTo = isTo;
    }
}
