/*
 * Holds one topic for a list: id, image, title, use count and a follow flag exposed only as a
 * boolean.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A topic of the square.
 */
public class TopicBean {
    private String id;
    private String imgUrl;
    private String topicTitle;
    private String useNum;
    private String focusFlag;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getUseNum() {
        return useNum;
    }

    /**
     * True only when focusFlag is exactly "1"; null, "0" or any other text gives false. Calling
     * equals on the literal means a null flag cannot throw.
     */
    public boolean isFollowed() {
        return "1".equals(focusFlag);
    }
}
