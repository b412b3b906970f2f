/*
 * Holds one comment as received, with mostly read-only fields. Only the like count, the like flag
 * and the reply list have setters, so a screen can update them in place after a like or a new
 * reply. Replies are the same type, nested through discussList.
 */
package com.ixvera.lib_tiktok_1.bean;

import java.util.List;

/**
 * A comment on a video with its replies (discussList); isLike says the user likes it.
 */
public class Comment {

    private String id;
    private String videoId;
    private String discussUserId;
    private String discussNickname;
    private String discussAvatar;
    private String discussContent;
    private String beDiscussNickname;
    private String createTime;
    /**
     * A primitive int, so it is 0 when the data leaves it out.
     */
    private int likeNum;
    /**
     * The getter is named getIsLike rather than isLike.
     */
    private boolean isLike;
    /**
     * Null when the data has no replies; setDiscussList replaces the whole list.
     */
    private List<Comment> discussList;

    public String getId() {
        return id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getDiscussUserId() {
        return discussUserId;
    }

    public String getDiscussNickname() {
        return discussNickname;
    }

    public String getDiscussAvatar() {
        return discussAvatar;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public String getBeDiscussNickname() {
        return beDiscussNickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public List<Comment> getDiscussList() {
        return discussList;
    }

    public void setDiscussList(List<Comment> discussList) {
        this.discussList = discussList;
    }
}
