package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A member level: its image, name, description and usable flag.
 */
public class GradeBean {
    private String image;
    private String levelDesc;
    private String ruleName;
    private String useAbel;

    public String getImage() {
        return image;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getUseAbel() {
        return useAbel;
    }
}
