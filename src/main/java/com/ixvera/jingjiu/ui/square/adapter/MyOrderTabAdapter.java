/*
 * Binds each TabInfo to a tab row from item_my_order_type, showing its name and marking the
 * selected tab with a darker title color and a visible indicator view.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.square.bean.TabInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyOrderTabAdapter extends BaseQuickAdapter<TabInfo, BaseViewHolder> {

    public MyOrderTabAdapter() {
        super(R.layout.item_my_order_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabInfo item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        View viewIndex = helper.getView(R.id.view_index);

        tvTitle.setText(item.getName());

        // Selection comes only from each TabInfo's own flag, so the caller updates the flags and
        // refreshes the rows. Both branches set the color and the indicator, so a recycled row
        // never keeps another tab's look.
        if (item.isSelect()) {
            tvTitle.setTextColor(getContext().getColor(R.color.color_333333));
            viewIndex.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(getContext().getColor(R.color.color_666666));
            viewIndex.setVisibility(View.GONE);
        }

    }
}
