package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A dictionary item (label, value, remark) from /api/v2/dict/queryListByCode.
 */
public class AiBean {
    public String dictLabel;
    public String dictValue;
    public String remark;
}
