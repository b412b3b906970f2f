/*
 * Holds one post of the video feed. Most fields are read only. The counts and the like, collection
 * and collect flags have setters, so a screen can change them after a tap without reloading. The
 * video address comes from the first entry of videoUrl through getVideoUrlString. The goods named
 * in the post are kept as GoodsListBean entries, each holding an id and a name.
 */
package com.ixvera.lib_tiktok_1.bean;

import java.util.List;

/**
 * A post of the video feed: author, text, topic, goods and the user's like, collection and follow
 * (collect); open and playing are screen state.
 */
public class DynamicVideo {

    private String id;
    private String userId;
    private String nickName;
    private String avatar;
    private String createTime;
    private String videoContent;
    /**
     * A list of addresses; only its first entry is read, through getVideoUrlString.
     */
    private List<String> videoUrl;
    private String topicId;
    private String topicName;
    /**
     * These are Integer, not int, so they can be null when absent, unlike the boolean flags, which
     * default to false.
     */
    private Integer likeNum;
    private Integer collectionNum;
    /**
     * The comment count is kept as a String and replaced whole through setReplyNum.
     */
    private String replyNum;
    private boolean like;
    private boolean collection;
    /**
     * A separate flag from `collection`; each has its own getter and setter.
     */
    private boolean collect;
    private boolean open;
    /**
     * There is a getter but no setter for this field.
     */
    private boolean playing;
    private List<GoodsListBean> goodsList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoContent() {
        return videoContent;
    }

    /**
     * The first address of videoUrl (the video), null when there is none.
     */
    public String getVideoUrlString() {
        // Returns null for a missing or empty list; for ["a.mp4", "b.jpg"] it returns "a.mp4".
        return videoUrl == null || videoUrl.isEmpty() ? null : videoUrl.get(0);
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(Integer collectionNum) {
        this.collectionNum = collectionNum;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isPlaying() {
        return playing;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * A goods named in the post.
     */
    public static class GoodsListBean {

        private String goodsId;
        private String goodsName;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
