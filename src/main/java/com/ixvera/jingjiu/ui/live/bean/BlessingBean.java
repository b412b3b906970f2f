/*
 * Carries one red-packet message: a cmd string, the packet's id, name and count, and its begin and
 * expiry times. The count is held as text, while both times are longs. Every field is read and
 * written only through plain getters and setters.
 */
package com.ixvera.jingjiu.ui.live.bean;

public class BlessingBean {

    private String cmd;
    private String redPacketId;
    private String redPacketName;
    private String redPacketNum;
    /**
     * The begin and expiry times are the only numeric fields; they default to 0 when never set.
     */
    private long redPacketBeginTime;
    private long redPacketExpiredTime;
    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public long getRedPacketExpiredTime() {
        return redPacketExpiredTime;
    }

    public void setRedPacketExpiredTime(long redPacketExpiredTime) {
        this.redPacketExpiredTime = redPacketExpiredTime;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getRedPacketName() {
        return redPacketName;
    }

    public void setRedPacketName(String redPacketName) {
        this.redPacketName = redPacketName;
    }

    public String getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(String redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public long getRedPacketBeginTime() {
        return redPacketBeginTime;
    }

    public void setRedPacketBeginTime(long redPacketBeginTime) {
        this.redPacketBeginTime = redPacketBeginTime;
    }
}
