/*
 * Money already withdrawn and money still being withdrawn, both strings read only through getters.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * The shop's withdrawn and withdrawing money.
 */
public class ShopWithdrawalBean {

    private String withdrawnMoney;
    private String withdrawnProcessMoney;

    public String getWithdrawnMoney() {
        return withdrawnMoney;
    }

    public String getWithdrawnProcessMoney() {
        return withdrawnProcessMoney;
    }
}
