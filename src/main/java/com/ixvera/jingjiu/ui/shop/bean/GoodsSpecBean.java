package com.ixvera.jingjiu.ui.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A spec group of a goods (e.g. colour) with its values.
 */
public class GoodsSpecBean implements Serializable {

    private String spec_name;
    private List<SubClassSpecBean> value;

    public String getSpec_name() {
        return spec_name;
    }

    public List<SubClassSpecBean> getValue() {
        return value;
    }
}
