/*
 * Holds unread counters for three notification groups: likes and collections, new fans, and
 * comments with @-mentions, each reached through a plain getter and setter pair.
 */
package com.ixvera.jingjiu.ui.message.bean;

public class UnreadBean {

    private int likeAndColNum;//赞和收藏
    private int fansNum;//粉丝
    private int commAndAtNum;//评论和@


    public int getLikeAndColNum() {
        return likeAndColNum;
    }

    public void setLikeAndColNum(int likeAndColNum) {
        this.likeAndColNum = likeAndColNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getCommAndAtNum() {
        return commAndAtNum;
    }

    public void setCommAndAtNum(int commAndAtNum) {
        this.commAndAtNum = commAndAtNum;
    }
}
