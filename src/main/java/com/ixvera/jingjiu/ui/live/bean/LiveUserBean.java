/*
 * Describes one viewer in a live room: identity, avatar, sex, gift total, admin and ban flags, and
 * speaking and buying permissions. Each public field is bound to its JSON key by Gson's
 * SerializedName. The boxed types let an absent key stay null rather than becoming 0 or false.
 */
package com.ixvera.jingjiu.ui.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveUserBean implements Serializable {
   
    @SerializedName("userId")
    public Integer userId;
    
    @SerializedName("noSpeakTime")
    public Integer noSpeakTime;
    
    @SerializedName("isCanBuy")
    public Boolean isCanBuy;
    
    @SerializedName("avatar")
    public String avatar;
    
    @SerializedName("liveId")
    public Integer liveId;
    
    @SerializedName("isCanSpeak")
    public Boolean isCanSpeak;
    
    @SerializedName("giftTotal")
    public Integer giftTotal;
    
    @SerializedName("sex")
    public  Integer sex;
    
    @SerializedName("nickName")
    public  String nickName;
    
    @SerializedName("isAdmin")
    public Boolean isAdmin;
    
    @SerializedName("isBan")
    public  Boolean isBan;
    
}
