/*
 * Binds one time slot. The start time is bold, 20sp and price-colored when selected, and normal,
 * 15sp and dark when not. A status label takes its text from the state code.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.TimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {

    public TimeAdapter() {
        super(R.layout.item_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        TextView tvTime = helper.findView(R.id.tv_time);
        TextView tvStatue = helper.findView(R.id.tv_statue);
        tvTime.setText("" + item.getStartTime());
        // Both branches reset typeface, size, colors and background, since recycled views would
        // otherwise keep the selected look.
        if (item.isSelect()) {
            tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvTime.setTextColor(getContext().getColor(R.color.priceColor));
            tvStatue.setTextColor(getContext().getColor(R.color.white));
            tvStatue.setBackground(getContext().getDrawable(R.drawable.shape_round_8radius_fd4d39));
        } else {
            tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTime.setTextColor(getContext().getColor(R.color.color_333333));
            tvStatue.setTextColor(getContext().getColor(R.color.color_999999));
            tvStatue.setBackgroundColor(getContext().getColor(R.color.transparent));
        }

        // State "1" reads as about to start and "2" as on sale; any other value, including null,
        // falls back to ended.
        if ("1".equals(item.getState())) {
            tvStatue.setText("即将开始");
        } else if ("2".equals(item.getState())) {
            tvStatue.setText("抢购中");
        } else {
            tvStatue.setText("已结束");

        }

    }
}
