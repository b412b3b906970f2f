/*
 * Holder for one row of the user search, read through getters. Only userFocus has a setter, so the
 * follow state can change in place on an already loaded user.
 */
package com.ixvera.jingjiu.ui.main.bean;

/**
 * A user of the user search; userFocus says whether the logged-in user follows them.
 */
public class UserBean {

    private String id;
    private String nickname;
    private String avatar;
    private String sex;
    /**
     * The counts are strings as received; this class never parses them.
     */
    private String fansNum;
    private String dongTaiNum;
    private String livingId;
    private String userFocus;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getDongTaiNum() {
        return dongTaiNum;
    }

    public String getLivingId() {
        return livingId;
    }

    public String getUserFocus() {
        return userFocus;
    }

    /**
     * Takes whatever string the caller sets; no values are checked here.
     */
    public void setUserFocus(String userFocus) {
        this.userFocus = userFocus;
    }
}
