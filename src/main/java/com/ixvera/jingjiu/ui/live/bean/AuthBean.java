package com.ixvera.jingjiu.ui.live.bean;

/**
 * The face check order the back end opens for a real-name check (faceId, orderNo, sign).
 */
public class AuthBean {

    private String faceId;
    private String orderNo;
    private String sign;

    public String getFaceId() {
        return faceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }
}
