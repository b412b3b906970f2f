package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The preview of a coin exchange: the money the given coins would give.
 */
public class ExchangePreviewBean {
    public String canExchangeMoney;
}
