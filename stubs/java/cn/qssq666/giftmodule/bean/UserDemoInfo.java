// Stand-in for giftmodule's UserDemoInfo (cn.qssq666.giftmodule.bean): a plain gift sender record.
package cn.qssq666.giftmodule.bean;

import cn.qssq666.giftmodule.interfacei.UserInfoI;

public class UserDemoInfo implements UserInfoI {
    private String name;
    private String userId;
    private String portraitUri;

    @Override
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    @Override
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getPortraitUri() { return portraitUri; }
    public void setPortraitUri(String portraitUri) { this.portraitUri = portraitUri; }

    @Override
    public String getFace() {
        return portraitUri;
    }
}
