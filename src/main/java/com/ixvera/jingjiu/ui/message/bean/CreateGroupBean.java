/*
 * Holds the id and name of a newly created chat group, read through getters only.
 */
package com.ixvera.jingjiu.ui.message.bean;

/**
 * The chat group just created.
 */
public class CreateGroupBean {

    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
