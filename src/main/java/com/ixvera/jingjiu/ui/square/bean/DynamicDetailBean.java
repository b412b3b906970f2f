package com.ixvera.jingjiu.ui.square.bean;

import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;

import java.util.List;

/**
 * A post's detail, as the video module reads it, and the post itself as the detail screen shows it: author, text,
 * pictures (videoUrl), goods and topic.
 */
public class DynamicDetailBean extends com.ixvera.lib_tiktok_1.bean.DynamicDetailBean {

    private String userId;
    private String nickName;
    private String avatar;
    private String videoContent;
    private List<String> videoUrl;
    private String topicId;
    private String topicName;
    private List<GoodsBean> goodsList;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public List<String> getVideoUrl() {
        return videoUrl;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }
}
