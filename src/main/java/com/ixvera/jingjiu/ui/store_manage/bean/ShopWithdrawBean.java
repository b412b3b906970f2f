package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * What the shop may withdraw: its account, the least amount and the service charge ratio.
 */
public class ShopWithdrawBean {

    private String shopAccount;
    private String shopwithdrawMinMoney;
    private String businessServiceChargeRatio;

    public String getShopAccount() {
        return shopAccount;
    }

    public String getShopwithdrawMinMoney() {
        return shopwithdrawMinMoney;
    }

    public String getBusinessServiceChargeRatio() {
        return businessServiceChargeRatio;
    }
}
