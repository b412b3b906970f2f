/*
 * Holds one won prize: id, apply flag, create time, name, type and shipping number. All are
 * Strings and read-only to outside code.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A prize the user won, with its shipping state.
 */
public class RaffleBean {
    /**
     * RaffleFragment sends this id both when asking to mail the prize and when opening its
     * logistics.
     */
    private String id;
    private String applyFlag;
    private String createTime;
    private String prizeName;
    private String prizeType;
    private String shippingNo;

    public String getApplyFlag() {
        return applyFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public String getId() {
        return id;
    }
}
