/*
 * Holds one comment on a video, read-only. It keeps the comment's own fields together with the
 * video's fields.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A comment on one of the user's videos.
 */
public class MyCommentBean {
    private String createTime;
    private String discussAvatar;
    private String discussContent;
    private String discussNickname;
    /**
     * id is the comment's id and videoId the video's, so a link to the video uses videoId.
     */
    private String id;
    private String videoContent;
    private String videoId;
    private String videoPic;
    /**
     * videoType is text, so a caller that branches on it compares strings.
     */
    private String videoType;

    public String getCreateTime() {
        return createTime;
    }

    public String getDiscussAvatar() {
        return discussAvatar;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public String getDiscussNickname() {
        return discussNickname;
    }

    public String getId() {
        return id;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getVideoType() {
        return videoType;
    }
}
