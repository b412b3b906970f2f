/*
 * Binds each TabInfo to a tab row from item_my_tab_type. The selected tab gets a visible indicator
 * and a bold, darker title, and the others get a plain, lighter title; selection comes only from
 * the item's own flag.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.square.bean.TabInfo;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyTabAdapter extends BaseQuickAdapter<TabInfo, BaseViewHolder> {

    public MyTabAdapter() {
        super(R.layout.item_my_tab_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabInfo item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        View viewIndex = helper.getView(R.id.view_index);

        // SpanUtils.create() below writes its span onto tvTitle, so this plain text is replaced in
        // both branches.
        tvTitle.setText(item.getName());

        if (item.isSelect()) {
            viewIndex.setVisibility(View.VISIBLE);
            // The name is rebuilt as a span so color and bold can be set together. Bold is applied
            // only here, and each bind starts a fresh span, so bold from a recycled selected row
            // does not carry over to an unselected one.
            SpanUtils.with(tvTitle)
                    .append(item.getName())
                    .setForegroundColor(getContext().getColor(R.color.color_333333))
                    .setBold()
                    .create();
        } else {
            viewIndex.setVisibility(View.GONE);
            SpanUtils.with(tvTitle)
                    .append(item.getName())
                    .setForegroundColor(getContext().getColor(R.color.color_666666))
                    .create();
        }

    }
}
