/*
 * Binds each label to a single text view, with orange filled styling for selected labels and grey
 * outlined styling otherwise.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.LabelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public LabelAdapter() {
        super(R.layout.item_label);
    }

    @Override
    protected void convert(BaseViewHolder holder, LabelBean item) {
        TextView tvTips = holder.findView(R.id.tv_tips);
        tvTips.setText(item.getLabelName());
        // Both branches set colour and background, so a recycled holder never keeps the previous
        // label's selected look.
        if(item.isSelect()){
            tvTips.setTextColor(getContext().getColor(R.color.white));
            tvTips.setBackground(getContext().getDrawable(R.drawable.shape_round_2radius_ff9d00));
        }else{
            tvTips.setTextColor(getContext().getColor(R.color.color_333333));
            tvTips.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_4radius_e5e5e5));
        }
    }
}
