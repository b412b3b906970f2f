package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A config entry (rules, agreements, service ids) by its configName: configValue is the text,
 * page or value; title its heading.
 */
public class RuleBean {

    private String configName;
    private String configValue;
    private String title;

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
