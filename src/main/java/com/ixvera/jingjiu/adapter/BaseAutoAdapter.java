/*
 * Abstract adapter contract in which subclasses supply the item count, the data object for each
 * position, and a view built against a parent ViewGroup.
 */
package com.ixvera.jingjiu.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseAutoAdapter {


    /**
     * 获取ItemView
     */
    public abstract View getItemView(int position, ViewGroup parent);

    /**
     * 获取Item
     */
    public abstract Object getItem(int position);

    /**
     * 获取数据总量
     */
    public abstract int getCounts();
}
