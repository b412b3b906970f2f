/*
 * Shows each price option as a text chip, styled by whether the item is selected.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.PriceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PriceAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {
    public PriceAdapter() {
        super(R.layout.item_price);
    }

    @Override
    protected void convert(BaseViewHolder holder, PriceBean item) {
        TextView tv_price = holder.findView(R.id.tv_price);

        tv_price.setText(item.getText());
        // Both branches set the background and the text color because a recycled row keeps the
        // previous item's styling, so setting only the selected case would leave stale highlights
        // on unselected chips.
        if (item.isSelect()){
            tv_price.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_4radius_6bcb8f));
            tv_price.setTextColor(getContext().getColor(R.color.theme));
        }else {
            tv_price.setBackground(getContext().getDrawable(R.drawable.shape_round_4radius_f6f6f6));
            tv_price.setTextColor(getContext().getColor(R.color.color_333333));
        }
    }
}
