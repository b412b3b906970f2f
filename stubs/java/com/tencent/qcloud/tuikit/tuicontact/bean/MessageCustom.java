// Stand-in for Tencent TUIKit (tuicontact): a custom tip message (JSON via Gson), e.g. "group created".
package com.tencent.qcloud.tuikit.tuicontact.bean;

import java.io.Serializable;

public class MessageCustom implements Serializable {
    public int version;
    public String businessID;
    public String opUser;
    public String content;
}
