/*
 * Gson model of a latest-notice summary, holding platCount and the newest notice in newPlat.
 * NewPlatBean and NoticeContentBean repeat the fields and keys of SystemBean and its nested class,
 * but they are separate types. A parsed value therefore cannot be passed where a SystemBean is
 * expected unless it is copied field by field.
 */
package com.ixvera.jingjiu.ui.message.bean;

import com.google.gson.annotations.SerializedName;

    public class NewMessageBean {
    @SerializedName("newPlat")
    public NewPlatBean newPlat;
    @SerializedName("platCount")
    public Integer platCount;

    public static class NewPlatBean {
        @SerializedName("receiveUserId")
        public String receiveUserId;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("noticeContent")
        public NoticeContentBean noticeContent;
        /**
         * This is a boxed Boolean, so it stays null when the JSON has no isRead key.
         */
        @SerializedName("isRead")
        public Boolean isRead;
        @SerializedName("content")
        public String content;
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public Integer type;

        public static class NoticeContentBean {
            @SerializedName("messageCode")
            public Object messageCode;
            @SerializedName("relationIdList")
            public Object relationIdList;
            @SerializedName("info")
            public String info;
            @SerializedName("img")
            public String img;
            @SerializedName("type")
            public Integer type;
            @SerializedName("title")
            public String title;
            @SerializedName("content")
            public String content;
        }
    }
}
