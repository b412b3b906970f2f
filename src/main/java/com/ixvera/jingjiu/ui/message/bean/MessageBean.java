/*
 * Read-only holder of one message-centre entry: the sender, the kind of message in type, mold and
 * msgType, and the related post and reply content. Every field is a string exactly as received,
 * including createTime, which this class never parses or formats.
 */
package com.ixvera.jingjiu.ui.message.bean;

/**
 * A message of the message centre (likes, comments, at-mentions on posts).
 */
public class MessageBean {

    private String userId;
    private String nickName;
    private String avatar;
    /**
     * type, mold and msgType are raw strings; this class defines no values for them.
     */
    private String type;
    private String mold;
    private String msgType;
    private String url;
    /**
     * dynamicId is the related post's id; backContentId identifies the reply content, and both are
     * kept apart from the text fields.
     */
    private String dynamicId;
    private String videoContent;
    private String backContent;
    private String backContentId;
    private String createTime;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }

    public String getMold() {
        return mold;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getUrl() {
        return url;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public String getBackContent() {
        return backContent;
    }

    public String getBackContentId() {
        return backContentId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
