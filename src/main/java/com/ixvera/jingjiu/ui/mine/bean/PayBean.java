/*
 * Holds the payment data returned for an order: a prePayUrl string and a nested WechatMsgBean with
 * app id, nonce, partner id, prepay id, sign and time. Both getters return what is stored, null
 * included.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A payment order: the Alipay string (prePayUrl) or the WeChat pay request.
 */
public class PayBean {
    private String prePayUrl;
    private WechatMsgBean wechatMsg;

    public String getPrePayUrl() {
        return prePayUrl;
    }

    public WechatMsgBean getWechatMsg() {
        return wechatMsg;
    }

    /**
     * This class spells its time field timeStamp, while PaymentBean.WechatMsgBean uses timestamp,
     * so the two nested types map differently named keys and can't stand in for each other.
     */
    public static class WechatMsgBean {
        private String appId;
        private String nonceStr;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timeStamp;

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

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
