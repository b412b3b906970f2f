package com.ixvera.jingjiu.ui.message.bean;

import java.io.Serializable;

/**
 * A chat group's profile: name, owner and member limit.
 */
public class GroupInfoBean implements Serializable {

    private String name;
    private String Owner_Account;
    private int MaxMemberNum;

    public String getName() {
        return name;
    }

    public String getOwner_Account() {
        return Owner_Account;
    }

    public int getMaxMemberNum() {
        return MaxMemberNum;
    }
}
