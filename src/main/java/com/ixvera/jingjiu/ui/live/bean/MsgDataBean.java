/*
 * A message envelope that pairs a cmd string with one LiveMsgBean payload, both read and written
 * through plain accessors.
 */
package com.ixvera.jingjiu.ui.live.bean;

public class MsgDataBean {
    private String cmd;
    private LiveMsgBean data;

    public LiveMsgBean getData() {
        return data;
    }

    public void setData(LiveMsgBean data) {
        this.data = data;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }
}
