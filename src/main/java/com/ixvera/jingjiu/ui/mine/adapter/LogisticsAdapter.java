/*
 * Renders a list of logistics trace entries as a timeline. The first row is styled as the current
 * point in theme colour, and the rest are grey. Each row shows the entry text and a shortened
 * timestamp cut from the entry's time string.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.LogisticsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {
    public LogisticsAdapter() {
        super(R.layout.item_logistics);
    }

    /**
     * Only the value "1" picks the signed-for title for the first row. Any other value, including
     * the default empty string, picks the in-transit title.
     */
    private String mIsCheck = "";

    public void setIsCheck(String isCheck) {
        this.mIsCheck = isCheck;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LogisticsBean item) {
        TextView tvStatusTitle = baseViewHolder.findView(R.id.tv_status_title);
        ImageView ivStatus = baseViewHolder.findView(R.id.iv_status);
        TextView tvDetail = baseViewHolder.findView(R.id.tv_detail);
        TextView tvTime = baseViewHolder.findView(R.id.tv_time);
        // Position 0 gets the highlighted dot and theme colour, and every other row gets the plain
        // dot and grey. Both branches set the icon and both colours, so recycled holders are fully
        // restyled.
        if (getItemPosition(item) == 0) {
            if ("1".equals(mIsCheck)) {
                tvStatusTitle.setText("已签收");
            } else {
                tvStatusTitle.setText("运输中");
            }
            tvStatusTitle.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.dot_logistics_status);
            tvDetail.setTextColor(getContext().getColor(R.color.theme));
            tvTime.setTextColor(getContext().getColor(R.color.theme));
        } else {
            tvStatusTitle.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.dot_logistics);
            tvDetail.setTextColor(getContext().getColor(R.color.color_999999));
            tvTime.setTextColor(getContext().getColor(R.color.color_999999));
        }
        // Concatenating with "" makes a null entry text show as the word "null" instead of
        // throwing.
        tvDetail.setText("" + item.getContext());
        try {
            if (!StringUtils.isEmpty(item.getFtime())) {
                // A time string like "Y-M-D h:m:s" is cut between the first '-' and the first
                // space, then between that space and the last ':', giving "M-D h:m".
                if (item.getFtime().indexOf(" ") != -1) {
                    // shows month-day and hour:minute only
                    tvTime.setText(item.getFtime().substring(item.getFtime().indexOf("-") + 1, item.getFtime().indexOf(" "))
                            + " " + item.getFtime().substring(item.getFtime().indexOf(" ") + 1,
                            item.getFtime().lastIndexOf(":")));
                }
            }
        } catch (Exception e) {
            // Malformed time text makes substring throw an index error. It is caught here, so the
            // row still binds and the time view keeps whatever text it had.
            e.printStackTrace();
        }
    }
}
