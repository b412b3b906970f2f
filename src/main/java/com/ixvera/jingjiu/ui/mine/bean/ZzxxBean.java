package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A config entry of the "AboutUsCert" group; configValue is a licence image's path.
 */
public class ZzxxBean {
    public String configValue;
}
