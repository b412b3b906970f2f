/*
 * Holds one address as returned, and select is the only field the app can change after the object
 * is filled. It implements Serializable, so it can travel as an Intent or Bundle extra.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import java.io.Serializable;

/**
 * A delivery address: province areap, city areac, district areax; isDefault marks the default one.
 */
public class AddressBean implements Serializable {

    private String id;
    private String reciverName;
    private String reciverTelephone;
    private String sex;
    private String areap;
    private String areac;
    private String areax;
    private String detailedAddress;
    private String addressLabel;
    /**
     * Public and with no accessor, so callers read the field directly.
     */
    public boolean isDefault;
    /**
     * Has a setter, unlike the address fields, so a list screen can toggle it on the same object.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getReciverName() {
        return reciverName;
    }

    public String getReciverTelephone() {
        return reciverTelephone;
    }

    public String getSex() {
        return sex;
    }

    public String getAreap() {
        return areap;
    }

    public String getAreac() {
        return areac;
    }

    public String getAreax() {
        return areax;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getAddressLabel() {
        return addressLabel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
