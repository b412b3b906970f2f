/*
 * Holds one feedback the user sent, read-only. The getters return stored values as they are.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import java.util.List;

/**
 * A feedback the user sent, with its images and the reply.
 */
public class FeedBackRecordBean {
    private String content;
    private String createTime;
    private List<String> imgUrlList;
    private String processResult;
    private String typeName;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored list itself. It is null when no list was set, so check it before looping.
     */
    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public String getProcessResult() {
        return processResult;
    }

    public String getTypeName() {
        return typeName;
    }
}
