/*
 * Carries one post of the square feed together with the logged-in user's state toward it. Most
 * fields are read-only. The like, collection and follow flags, the like and collection counts, and
 * replyNum have setters. SquareRecommendFragment uses these setters to update a post in place
 * after a like or an event.
 */
package com.ixvera.jingjiu.ui.square.bean;

import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;

import java.util.List;

/**
 * A post of the square (picture or video, videoType "1" for pictures): its author, text, topic,
 * the goods and users it names, and the like/collection state of the logged-in user (collect:
 * follows the author).
 */
public class SquareBean {

    private String id;
    private String userId;
    private String nickName;
    private String avatar;
    private String address;
    private String createTime;
    /**
     * Compared as a string: SquareRecommendFragment opens the detail screen for "1" and requests
     * the video list for any other value.
     */
    private String videoType;
    private String videoContent;
    private String videoPic;
    private List<String> videoUrl;
    private String topicId;
    private String topicName;
    /**
     * These counts are boxed, and arithmetic such as likeNum + 1 unboxes them, so they must hold a
     * value before a screen adjusts them.
     */
    private Integer likeNum;
    private Integer collectionNum;
    /**
     * Reply and share counts are text, unlike the like and collection counts.
     */
    private String replyNum;
    private String shareNum;
    /**
     * like, collection and collect are independent flags, each with its own setter.
     */
    private boolean like;
    private boolean collection;
    private boolean collect;
    private List<GoodsBean> goodsList;
    /**
     * Users named with @ in the post, each with an id and a nickname.
     */
    private List<AtUserListBean> atUserList;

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

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public List<String> getVideoUrl() {
        return videoUrl;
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

    public String getShareNum() {
        return shareNum;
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

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<AtUserListBean> getAtUserList() {
        return atUserList;
    }

    /**
     * The first address of videoUrl (the video, or the first picture), null when there is none.
     */
    public String getVideoUrlString() {
        return videoUrl == null || videoUrl.isEmpty() ? null : videoUrl.get(0);
    }

    /**
     * A user named with @ in the post.
     */
    public static class AtUserListBean {

        private String userId;
        private String nickName;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
