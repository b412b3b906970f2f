/*
 * Holds one reply entry as public String fields; each SerializedName repeats its field name, so
 * renaming a field keeps its JSON key.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import com.google.gson.annotations.SerializedName;

public class EvaluateReplyListBean {

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("content")
    public String content;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("id")
    public String id;
    @SerializedName("memberName")
    public String memberName;
}
