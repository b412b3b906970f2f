package com.ixvera.demo_base.bean;

/**
 * A config entry of /api/v2/config/key: the agreement text or page address in configValue.
 */
public class TreatyBean {

    private String configValue;

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
