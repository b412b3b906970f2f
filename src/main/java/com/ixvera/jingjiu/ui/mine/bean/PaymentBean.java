/*
 * Holds the payment data for a recharge: an aliMsg string and a nested WechatMsgBean with the
 * fields of a WeChat pay request. All fields are read-only to outside code.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A recharge payment: the Alipay string (aliMsg) or the WeChat pay request.
 */
public class PaymentBean {
    private String aliMsg;
    private WechatMsgBean wechatMsg;

    public String getAliMsg() {
        return aliMsg;
    }

    public WechatMsgBean getWechatMsg() {
        return wechatMsg;
    }

    /**
     * Has the same fields as PayBean.WechatMsgBean except timestamp in lower case, read by
     * getTimestamp. The two are distinct types, so neither can be passed where the other is
     * expected.
     */
    public static class WechatMsgBean {
        private String appId;
        private String nonceStr;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
