/*
 * Renders the list of feedback types as selectable chips and keeps the index of the chosen one.
 * The host reads and writes that index; each bind compares a row's position with it to pick the
 * highlighted or plain style.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.FeedBackConfigBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FeedbackTypeAdapter extends BaseQuickAdapter<FeedBackConfigBean, BaseViewHolder> {
    public FeedbackTypeAdapter() {
        super(R.layout.item_feedback_type);
    }

    /**
     * Starts at 0, so the first type is highlighted before the user picks one; setting it redraws
     * nothing, and rows change style only when they are bound again.
     */
    private int selectPos = 0;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackConfigBean item) {
        TextView tv_title = helper.findView(R.id.tv_title);
        tv_title.setText(item.getName());

        // The row's position is looked up from the item itself and compared with selectPos to
        // choose the themed outline and text colour or the grey fill.
        int position = getItemPosition(item);
        //        设置背景
        if (selectPos == position) {//选中
            tv_title.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_6radius_theme));
            tv_title.setTextColor(getContext().getColor(R.color.theme));
        } else {
            tv_title.setBackground(getContext().getDrawable(R.drawable.shape_round_6radius_f6f7f9));
            tv_title.setTextColor(getContext().getColor(R.color.color_666666));
        }
    }
}
