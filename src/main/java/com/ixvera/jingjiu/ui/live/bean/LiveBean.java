package com.ixvera.jingjiu.ui.live.bean;

/**
 * A live room in the list of /api/v2/live/liveList. liveType "1" is an audio room; status "1"
 * not started, "2" live, "3" not ended.
 */
public class LiveBean {

    private String id;
    private String avatar;
    private String thumb;
    private String theme;
    private String liveType;
    private String status;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTheme() {
        return theme;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getStatus() {
        return status;
    }
}
