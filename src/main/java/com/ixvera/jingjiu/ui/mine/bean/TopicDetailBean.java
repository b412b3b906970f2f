package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The head of a topic page, with the user's follow flag.
 */
public class TopicDetailBean {
    private String focusFlag;
    private String imgUrl;
    private String topicTitle;
    private String useNum;

    public String getFocusFlag() {
        return focusFlag;
    }

    public void setFocusFlag(String focusFlag) {
        this.focusFlag = focusFlag;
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
}
