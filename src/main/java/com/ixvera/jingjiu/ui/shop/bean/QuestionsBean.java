/*
 * Holds a goods question and its answers as plain values with getters. Most fields have only
 * getters. attentionFlag on the question, and likeFlag and likeSum on each answer, also have
 * setters. These are the only values a screen can change in place after a follow or a like without
 * building new objects.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import java.util.List;

/**
 * A question on a goods with its answers; attentionFlag 1 when the user follows it.
 */
public class QuestionsBean {

    private String id;
    private String userId;
    private String content;
    private String createTime;
    private String goodsName;
    private String picture;
    /**
     * sum is text, not a number, so a caller that needs a count must parse it first.
     */
    private String sum;
    private int attentionFlag;
    /**
     * getAnswerVos returns this list itself, so changes made to it change this question's answers.
     */
    private List<AnswerVosBean> answerVos;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public String getSum() {
        return sum;
    }

    public int getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public List<AnswerVosBean> getAnswerVos() {
        return answerVos;
    }

    /**
     * An answer with its likes; likeFlag 1 when the user likes it.
     */
    public static class AnswerVosBean {

        private String id;
        private String nickname;
        private String avatar;
        private String content;
        private String createTime;
        /**
         * likeFlag and likeSum are set separately and neither setter touches the other, so a like
         * toggle must update both. For example, liking moves likeFlag from 0 to 1 and likeSum from
         * 4 to 5.
         */
        private int likeFlag;
        private int likeSum;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(int likeFlag) {
            this.likeFlag = likeFlag;
        }

        public int getLikeSum() {
            return likeSum;
        }

        public void setLikeSum(int likeSum) {
            this.likeSum = likeSum;
        }
    }
}
