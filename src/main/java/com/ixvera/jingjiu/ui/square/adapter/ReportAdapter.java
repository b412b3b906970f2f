/*
 * Lists report reasons from ReportBean, each showing its text and a check icon that is selected
 * only for the row whose position equals selectPos.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import android.widget.ImageView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.ReportBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Defaults to 0, so the first row shows as selected until the caller picks another row.
     * setSelectPos only stores the index, so the caller must notify the adapter to redraw.
     */
    private int selectPos;


    public ReportAdapter() {
        super(R.layout.item_report);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        helper.setText(R.id.tv_title, item.value);

        ImageView ivSelect = helper.findView(R.id.iv_select);
        if (getItemPosition(item) == selectPos) {
            ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.ic_edit_select));
        } else {
            ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.ic_edit_unselect));
        }
    }
}
