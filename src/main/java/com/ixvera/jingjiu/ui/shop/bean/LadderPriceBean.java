package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A step of tiered pricing: from number pieces on, price is the unit price.
 */
public class LadderPriceBean {

    private String number;
    private String price;

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }
}
