/*
 * Holds a fan or followed user. isTo is the one field with a setter, so the follow state can be
 * switched in place while the other fields stay as they were set.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A fan or followed user, with the follow state (isTo).
 */
public class FansBean {
    private String avatar;
    private String dtNum;
    /**
     * Counts are held as strings, so a caller that increments one must parse and reformat it.
     */
    private String fanNum;
    private String isTo;
    private String livingId;
    private String nickName;
    private String sex;
    /**
     * userFocus is stored apart from isTo, and setIsTo does not update it.
     */
    private String userFocus;
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public String getDtNum() {
        return dtNum;
    }

    public String getFanNum() {
        return fanNum;
    }

    public String getIsTo() {
        return isTo;
    }

    public void setIsTo(String isTo) {
        this.isTo = isTo;
    }

    public String getLivingId() {
        return livingId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getUserFocus() {
        return userFocus;
    }

    public String getUserId() {
        return userId;
    }
}
