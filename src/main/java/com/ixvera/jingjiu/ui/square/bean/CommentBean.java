/*
 * Gson maps one discussion entry from JSON into these fields, and accessors read and write them.
 * Each entry can hold a list of further entries of the same type, so a single parse fills a nested
 * tree of entries. Fields marked with @SerializedName read the JSON key spelled in the annotation.
 * Counts and sex are boxed Integers, so any of them stays null when its key is absent.
 */
package com.ixvera.jingjiu.ui.square.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentBean {

    /**
     * This field has no annotation, so under Gson's default field naming it reads the key
     * "discussList". Each element is another CommentBean, so nesting goes as deep as the JSON
     * does. The field stays null when the key is missing.
     */
    private List<CommentBean> discussList;

    @SerializedName("id")
    private String id;
    /**
     * Two parallel groups of user fields follow: one prefixed beDiscuss and one prefixed discuss.
     * Each group carries a user id, nickname, avatar and sex.
     */
    @SerializedName("beDiscussNickname")
    private String beDiscussNickname;
    @SerializedName("beDiscussUserId")
    private String beDiscussUserId;
    @SerializedName("beDiscussAvatar")
    private String beDiscussAvatar;
    @SerializedName("beDiscussSex")
    private Integer beDiscussSex;
    @SerializedName("discussUserId")
    private String discussUserId;
    @SerializedName("discussNickname")
    private String discussNickname;
    @SerializedName("discussAvatar")
    private String discussAvatar;
    @SerializedName("discussSex")
    private Integer discussSex;
    @SerializedName("discussContent")
    private String discussContent;
    @SerializedName("videoId")
    private String videoId;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("replyNum")
    private Integer replyNum;
    @SerializedName("replyDiscussId")
    private String replyDiscussId;
    @SerializedName("likeNum")
    private Integer likeNum;
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("subDiscussNum")
    private String subDiscussNum;

    public List<CommentBean> getDiscussList() {
        return discussList;
    }

    public void setDiscussList(List<CommentBean> discussList) {
        this.discussList = discussList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeDiscussNickname() {
        return beDiscussNickname;
    }

    public void setBeDiscussNickname(String beDiscussNickname) {
        this.beDiscussNickname = beDiscussNickname;
    }

    public String getBeDiscussUserId() {
        return beDiscussUserId;
    }

    public void setBeDiscussUserId(String beDiscussUserId) {
        this.beDiscussUserId = beDiscussUserId;
    }

    public String getBeDiscussAvatar() {
        return beDiscussAvatar;
    }

    public void setBeDiscussAvatar(String beDiscussAvatar) {
        this.beDiscussAvatar = beDiscussAvatar;
    }

    public Integer getBeDiscussSex() {
        return beDiscussSex;
    }

    public void setBeDiscussSex(Integer beDiscussSex) {
        this.beDiscussSex = beDiscussSex;
    }

    public String getDiscussUserId() {
        return discussUserId;
    }

    public void setDiscussUserId(String discussUserId) {
        this.discussUserId = discussUserId;
    }

    public String getDiscussNickname() {
        return discussNickname;
    }

    public void setDiscussNickname(String discussNickname) {
        this.discussNickname = discussNickname;
    }

    public String getDiscussAvatar() {
        return discussAvatar;
    }

    public void setDiscussAvatar(String discussAvatar) {
        this.discussAvatar = discussAvatar;
    }

    public Integer getDiscussSex() {
        return discussSex;
    }

    public void setDiscussSex(Integer discussSex) {
        this.discussSex = discussSex;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public void setDiscussContent(String discussContent) {
        this.discussContent = discussContent;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(Integer replyNum) {
        this.replyNum = replyNum;
    }

    public String getReplyDiscussId() {
        return replyDiscussId;
    }

    public void setReplyDiscussId(String replyDiscussId) {
        this.replyDiscussId = replyDiscussId;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getSubDiscussNum() {
        return subDiscussNum;
    }

    public void setSubDiscussNum(String subDiscussNum) {
        this.subDiscussNum = subDiscussNum;
    }
}
