package com.ixvera.jingjiu.ui.square.bean;

/**
 * A post's detail, as the video module reads it.
 */
public class DynamicDetailBean extends com.ixvera.lib_tiktok_1.bean.DynamicDetailBean {
}
