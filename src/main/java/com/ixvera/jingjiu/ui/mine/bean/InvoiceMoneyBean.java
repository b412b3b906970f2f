package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The user's invoice totals; noPrice is the amount not yet invoiced.
 */
public class InvoiceMoneyBean {
    private String noPrice;

    public String getNoPrice() {
        return noPrice;
    }
}
