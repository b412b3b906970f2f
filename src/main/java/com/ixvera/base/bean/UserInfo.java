/*
 * Carries the user as a set of private fields with getters, and only the pay-password flag can be
 * changed through a method, by setIsSetPayPassword. Fields that are never filled keep Java
 * defaults: null for the strings and for sell, 0 for the counts and false for isHavePassword.
 */
package com.ixvera.base.bean;

/**
 * The signed-in user as the server sends it (login result and /api/v2/user/getUserInfo), kept by
 * AccountManger as the session user.
 */
public class UserInfo {

    private String id;
    private String mobile;
    private String nickName;
    private String avatar;
    private String sex;
    private String birthday;
    private String userSign;
    private String invitationCode;
    private String teenagersStatus;
    private String isSetPayPassword;
    /**
     * isHavePassword is a boolean while isSetPayPassword is a String, so the two password flags
     * are read and compared in different ways.
     */
    private boolean isHavePassword;
    private int isDirectedPush;
    private int wantNum;
    private int haveNum;
    private int footNum;
    private int subscribeNum;
    private SellBean sell;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getTeenagersStatus() {
        return teenagersStatus;
    }

    public String getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public void setIsSetPayPassword(String isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    public boolean getIsHavePassword() {
        return isHavePassword;
    }

    /**
     * Despite its name, isDirectedPush() returns the int field and not a boolean, so callers
     * compare it with a number instead of using it directly as a condition.
     */
    public int isDirectedPush() {
        return isDirectedPush;
    }

    public int getWantNum() {
        return wantNum;
    }

    public int getHaveNum() {
        return haveNum;
    }

    public int getFootNum() {
        return footNum;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    /**
     * sell stays null when the nested object was never filled, so callers check it before reading
     * the badge counts.
     */
    public SellBean getSell() {
        return sell;
    }

    /**
     * Order counts shown as badges on the mine page.
     */
    public static class SellBean {
        /**
         * Each count stays 0 unless it is filled in.
         */
        private int waitPay;
        private int waitDelivery;
        private int waitReceipt;
        private int needCommentNum;
        private int refund;

        public int getWaitPay() {
            return waitPay;
        }

        public int getWaitDelivery() {
            return waitDelivery;
        }

        public int getWaitReceipt() {
            return waitReceipt;
        }

        public int getNeedCommentNum() {
            return needCommentNum;
        }

        public int getRefund() {
            return refund;
        }
    }
}
