/*
 * Holds one member. Every field has both a getter and a setter, so the object can be built in code
 * as well as filled from data.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A member of a chat group or a buying team.
 */
public class GroupUserBean {
    private String avatar;
    private String id;
    private String identityType;
    private String name;
    /**
     * select starts as false, and toggling it only changes this object.
     */
    private boolean select;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
