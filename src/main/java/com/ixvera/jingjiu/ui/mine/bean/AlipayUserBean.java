package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The Alipay user behind an auth code (/api/v2/withdraw/getAliUserInfo); openId binds the account.
 */
public class AlipayUserBean {
    private String openId;

    public String getOpenId() {
        return openId;
    }
}
