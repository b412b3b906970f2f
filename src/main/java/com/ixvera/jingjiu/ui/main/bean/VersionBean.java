/*
 * Carries one version record as public fields, each bound by @SerializedName to the JSON key of
 * the same name. modifier and updateTime are typed Object, so Gson fills them with whatever JSON
 * shape arrives: a string, number, map or null.
 */
package com.ixvera.jingjiu.ui.main.bean;

import com.google.gson.annotations.SerializedName;

public class VersionBean {

    @SerializedName("content")
    public String content;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("creator")
    public String creator;
    @SerializedName("id")
    public String id;
    @SerializedName("isDeleted")
    public Boolean isDeleted;
    @SerializedName("modifier")
    public Object modifier;
    @SerializedName("musted")
    public Integer musted;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public Integer type;
    @SerializedName("updateTime")
    public Object updateTime;
    @SerializedName("url")
    public String url;
    @SerializedName("version")
    public Integer version;
}
