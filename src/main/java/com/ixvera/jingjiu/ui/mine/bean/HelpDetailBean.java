package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The detail of a help question; the page shows none of its fields.
 */
public class HelpDetailBean {
}
