/*
 * Holds one invoice title as a Serializable object. select is the only writable field, so it can
 * mark a chosen title in place.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import java.io.Serializable;

/**
 * An invoice title of the user (titleType 1: person), defaultFlag 1 for the default.
 */
public class InvoiceBean implements Serializable {
    private String contactPhone;
    /**
     * defaultFlag is a primitive int, so a missing value reads as 0, which is not the default mark
     * 1.
     */
    private int defaultFlag;
    private String id;
    private String mail;
    private String taxNumber;
    private String titleName;
    private int titleType;
    /**
     * select starts as false and is not part of defaultFlag, so picking a title does not make it
     * the default.
     */
    private boolean select;

    public String getContactPhone() {
        return contactPhone;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getId() {
        return id;
    }

    public String getMail() {
        return mail;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getTitleType() {
        return titleType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
