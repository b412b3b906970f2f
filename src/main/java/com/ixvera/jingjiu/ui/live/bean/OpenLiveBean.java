package com.ixvera.jingjiu.ui.live.bean;

import java.io.Serializable;

/**
 * The user's live room (/api/v2/live/getLiveStatus, createLive): status "2" is live now;
 * chatNum is the number of viewers online.
 */
public class OpenLiveBean implements Serializable {

    private String id;
    private String status;
    private String chatNum;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getChatNum() {
        return chatNum;
    }
}
