/*
 * Binds each spec option to one TextView. An out-of-stock option gets a grey background and white
 * text and is disabled. An in-stock option is enabled and switches between a gradient style when
 * selected and a light style with dark text when not.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.SubClassSpecBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SubclassSpecAdapter extends BaseQuickAdapter<SubClassSpecBean, BaseViewHolder> {

    public SubclassSpecAdapter() {
        super(R.layout.item_subclass_spec);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubClassSpecBean item) {
        TextView tvSpec = helper.findView(R.id.tv_spec);

        tvSpec.setText(item.getSpecValueName());
        // Every branch sets background, text color and enabled state, because a recycled view
        // would otherwise keep the look of the item it showed before.
        if (!item.isStock()) {
            tvSpec.setBackgroundResource(R.drawable.shape_round_6radius_666666);
            tvSpec.setTextColor(getContext().getColor(R.color.white));
            tvSpec.setEnabled(false);
        } else {
            tvSpec.setEnabled(true);
            if (item.isSelect()) {
                tvSpec.setBackgroundResource(R.drawable.shape_round_gradient_20radius_theme);
                tvSpec.setTextColor(getContext().getColor(R.color.white));
            } else {
                tvSpec.setBackgroundResource(R.drawable.shape_round_6radius_f6f7f9);
                tvSpec.setTextColor(getContext().getColor(R.color.color_333333));
            }
        }
    }
}
