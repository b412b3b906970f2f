package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The user's level and experience towards the next one.
 */
public class LevelBean {
    private String exp;
    private String level;
    private String nextLevel;
    private String upgradeExp;

    public String getExp() {
        return exp;
    }

    public String getLevel() {
        return level;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public String getUpgradeExp() {
        return upgradeExp;
    }
}
