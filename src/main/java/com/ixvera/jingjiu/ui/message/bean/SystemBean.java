/*
 * Gson model of one system notice as bound by SystemAdapter. The nested NoticeContentBean holds
 * the title and the info or content text that are displayed.
 */
package com.ixvera.jingjiu.ui.message.bean;

import com.google.gson.annotations.SerializedName;

public class SystemBean    {

    @SerializedName("receiveUserId")
    public String receiveUserId;
    @SerializedName("createTime")
    public String createTime;
    /**
     * SystemAdapter reads title, info and content from this object on every bind.
     */
    @SerializedName("noticeContent")
    public NoticeContentBean noticeContent;
    @SerializedName("isRead")
    public Boolean isRead;
    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public Integer type;



    public static class NoticeContentBean  {
        /**
         * messageCode and relationIdList are typed Object, so Gson fills them with whatever JSON
         * arrives: maps for objects, lists for arrays, doubles for numbers, or strings.
         */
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
