package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The detail of a help question: its title and its answer (rich text).
 */
public class HelpDetailBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
