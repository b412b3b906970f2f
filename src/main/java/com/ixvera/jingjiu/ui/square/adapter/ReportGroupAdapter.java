/*
 * Shows report categories as rounded chips. The chip at selectPos gets an outline and text in the
 * theme color, and every other chip gets a filled background and lighter text.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.ReportBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportGroupAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {
    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Index of the highlighted chip, the first by default. setSelectPos only stores it, so the
     * highlight moves after the caller refreshes the rows.
     */
    private int selectPos = 0;

    public ReportGroupAdapter() {
        super(R.layout.item_feedback_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        TextView tvTitle = helper.findView(R.id.tv_title);
        tvTitle.setText(item.value);
        // getItemPosition gives the item's index in the adapter data, so selection is tracked by
        // position and not by any field of ReportBean.
        if (selectPos == getItemPosition(item)) {
            tvTitle.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_6radius_theme));
            tvTitle.setTextColor(getContext().getColor(R.color.theme));
        } else {
            tvTitle.setBackground(getContext().getDrawable(R.drawable.shape_round_6radius_f6f7f9));
            tvTitle.setTextColor(getContext().getColor(R.color.color_666666));
        }
    }
}
