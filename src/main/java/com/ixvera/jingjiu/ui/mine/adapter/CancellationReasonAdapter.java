/*
 * Shows the list of reasons to choose from, each with a check icon that reflects the bean's
 * isSelect flag. The adapter registers no click handling and only reads selection, so the code
 * that owns it must update the beans and rebind when the choice changes.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.CancellationReasonBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 原因选择列表
 */
public class CancellationReasonAdapter extends BaseQuickAdapter<CancellationReasonBean, BaseViewHolder> {

    public CancellationReasonAdapter() {
        super(R.layout.item_reason);
    }

    @Override
    protected void convert(BaseViewHolder holder, CancellationReasonBean bean) {
        // 选择框
        ImageView ivSelect = holder.findView(R.id.iv_select);
        TextView tvReason = holder.findView(R.id.tv_reason);


        // Both branches load an icon, so a recycled row never keeps the previous reason's check
        // state.
        if (bean.isSelect()) {
            Glide.with(getContext()).load(R.mipmap.ic_edit_select).into(ivSelect);
        } else {
            Glide.with(getContext()).load(R.mipmap.ic_edit_unselect).into(ivSelect);
        }

        tvReason.setText(bean.getName());
    }
}
