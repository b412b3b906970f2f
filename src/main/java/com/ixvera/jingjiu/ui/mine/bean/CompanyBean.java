package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A logistics company to choose for a return shipment.
 */
public class CompanyBean {
    private String dvyId;
    private String dvyName;

    public String getDvyId() {
        return dvyId;
    }

    public String getDvyName() {
        return dvyName;
    }
}
