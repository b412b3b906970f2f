/*
 * Gson model of account binding data, holding boxed integer flags for wx, password and zfb.
 */
package com.ixvera.jingjiu.ui.message.bean;

import com.google.gson.annotations.SerializedName;

/**
 * describe:绑定信息
 */

public class BindDataBean {

    @SerializedName("wx")
    public Integer wx;
    @SerializedName("password")
    public Integer password;
    @SerializedName("zfb")
    public Integer zfb;
}
