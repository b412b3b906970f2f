/*
 * Holds the real-name check as read back: its status and the opinion as strings, the name and id
 * card number, and the two id card images. Every field has only a getter, so nothing here can
 * change a value once it is filled.
 */
package com.ixvera.jingjiu.ui.live.bean;

import java.io.Serializable;

/**
 * The real-name check of the logged-in user (/api/v2/user/realNameAuthenticationDetails): its
 * status, the reviewer's opinion and the data sent.
 */
public class AttestationBean implements Serializable {

    private String certificationStatus;
    private String certificationOpinion;
    private String realName;
    private String idCard;
    private String idCardFront;
    private String idCardContrary;

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getCertificationOpinion() {
        return certificationOpinion;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardContrary() {
        return idCardContrary;
    }
}
