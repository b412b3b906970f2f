package com.ixvera.lib_tiktok_1.bean;

/**
 * A post's detail: its comment count.
 */
public class DynamicDetailBean {

    private String replyNum;

    public String getReplyNum() {
        return replyNum;
    }
}
