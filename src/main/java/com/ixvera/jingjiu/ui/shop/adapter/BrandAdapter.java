/*
 * Shows each brand as a text chip in item_brand, whose background and text color mark whether the
 * brand is selected.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.BrandBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BrandAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {

    public BrandAdapter() {
        super(R.layout.item_brand);
    }

    @Override
    protected void convert(BaseViewHolder holder, BrandBean bean) {
        TextView tvBrand = holder.findView(R.id.tv_brands);
        tvBrand.setText(bean.getName());

        // Both branches set the background and the color, because rows are reused and would
        // otherwise keep the other state's look.
        if (bean.isSelect()) {
            tvBrand.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_4radius_6bcb8f));
            tvBrand.setTextColor(getContext().getColor(R.color.theme));
        } else {
            tvBrand.setBackground(getContext().getDrawable(R.drawable.shape_round_4radius_f6f6f6));
            tvBrand.setTextColor(getContext().getColor(R.color.color_333333));
        }
    }
}
