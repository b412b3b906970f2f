package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * The shop's frozen money: already frozen, freezing and to be frozen.
 */
public class SettledMoneyBean {

    private String alreadyFreezeMoney;
    private String inFreezeMoney;
    private String stayFreezeMoney;

    public String getAlreadyFreezeMoney() {
        return alreadyFreezeMoney;
    }

    public String getInFreezeMoney() {
        return inFreezeMoney;
    }

    public String getStayFreezeMoney() {
        return stayFreezeMoney;
    }
}
