/*
 * Renders each CancelCaseBean as a reason row with a selected or unselected check icon and the
 * reason name. Selection lives in the bean and is only read here, so the host flips the flags and
 * refreshes to move the check.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.CancelCaseBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReasonAdapter extends BaseQuickAdapter<CancelCaseBean, BaseViewHolder> {
    public ReasonAdapter() {
        super(R.layout.item_order_reason);
    }

    @Override
    protected void convert(BaseViewHolder holder, CancelCaseBean item) {
        ImageView ivSelect = holder.findView(R.id.iv_select);
        TextView tvReason = holder.findView(R.id.tv_reason);
        // Both branches load an icon, so a recycled ImageView always gets the icon for the current
        // state.
        if (item.isSelect()) {
            Glide.with(getContext()).load(R.mipmap.ic_edit_select).into(ivSelect);
        } else {
            Glide.with(getContext()).load(R.mipmap.ic_edit_unselect).into(ivSelect);
        }
        tvReason.setText(item.name);
    }
}
