package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A recharge amount choice: coins (num) for a price.
 */
public class RechargePriceBean {
    private String num;
    private String price;
    private boolean select;

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
