/*
 * Read-only holder of one group member's display data. Every field is a string as received,
 * including the isBlock and isCollect flags, which this class never parses.
 */
package com.ixvera.jingjiu.ui.message.bean;

/**
 * A chat group member as the member page shows them.
 */
public class GroupMemberBean {

    private String nickname;
    private String avatar;
    private String isBlock;
    private String isCollect;
    private String sex;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIsBlock() {
        return isBlock;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getSex() {
        return sex;
    }
}
