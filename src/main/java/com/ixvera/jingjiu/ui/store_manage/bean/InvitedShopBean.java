package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * A shop the user invited, with its level and stars.
 */
public class InvitedShopBean {

    private String shopName;
    private String shopLogo;
    private String shopLevel;
    private String shopStar;

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public String getShopStar() {
        return shopStar;
    }
}
