/*
 * Gson model of one friend entry: remark, nickname, user id, mobile, avatar, an integer status and
 * a record id, each mapped by its serialized key.
 */
package com.ixvera.jingjiu.ui.message.bean;

import com.google.gson.annotations.SerializedName;

public class FriendBean {

    @SerializedName("remark")
    public String remark;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("userId")
    public String userId;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("status")
    public int status;
    @SerializedName("id")
    public String id;
}
