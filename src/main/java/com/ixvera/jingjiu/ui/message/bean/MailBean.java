/*
 * Address-book friend entry. It is Serializable, so whole entries can go into a Bundle. Besides
 * the data from the server it carries select, a local flag for picking friends, and setters that
 * let friendId and avatar be changed after loading.
 */
package com.ixvera.jingjiu.ui.message.bean;

import java.io.Serializable;

/**
 * A friend of the address book; select marks the ones picked.
 */
public class MailBean implements Serializable {

    private String friendId;
    private String userGroupId;
    private String nickName;
    private String avatar;
    private String sex;
    /**
     * Defaults to false, so every entry starts unpicked until setSelect is called.
     */
    private boolean select;

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
