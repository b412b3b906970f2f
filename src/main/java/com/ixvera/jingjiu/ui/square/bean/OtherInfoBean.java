/*
 * Holds the profile header of another user as plain strings, counts included, so callers must
 * convert counts before doing arithmetic. Only isFocus and isChatFriend have setters, so these two
 * flags can change on an existing instance while the other fields keep their first values.
 */
package com.ixvera.jingjiu.ui.square.bean;

/**
 * Another user's home page header: counts, bio, and whether the logged-in user follows them or has
 * them as chat friend.
 */
public class OtherInfoBean {

    private String nickName;
    private String avatar;
    private String sex;
    private String bio;
    /**
     * Counts are kept as text, not numbers.
     */
    private String fansNum;
    private String focusNum;
    private String likesAndCollectionsNum;
    private String commentNum;
    private String isFocus;
    private String isChatFriend;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBio() {
        return bio;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getFocusNum() {
        return focusNum;
    }

    public String getLikesAndCollectionsNum() {
        return likesAndCollectionsNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getIsChatFriend() {
        return isChatFriend;
    }

    public void setIsChatFriend(String isChatFriend) {
        this.isChatFriend = isChatFriend;
    }
}
