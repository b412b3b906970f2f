/*
 * Lists LiveTabBean sort options as single-select rows. The row at selectPos shows a selected
 * check icon and darker name text, and the others show an unselected icon and pale text.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import android.widget.ImageView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.LiveTabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SortAdapter extends BaseQuickAdapter<LiveTabBean, BaseViewHolder> {

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Index of the chosen option, the first by default. Setting it does not redraw rows, so the
     * caller refreshes the adapter afterwards.
     */
    private int selectPos = 0;

    public SortAdapter() {
        super(R.layout.item_classify);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTabBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivSelect = helper.findView(R.id.iv_select);
        // Both the icon and the text color are set in each branch, so a recycled row never keeps
        // the previous row's selected look.
        if (selectPos == getItemPosition(item)) {
            ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.ic_edit_select));
            helper.setTextColor(R.id.tv_name, getContext().getColor(R.color.color_333333));
        } else {
            ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.ic_edit_unselect));
            helper.setTextColor(R.id.tv_name, getContext().getColor(R.color.color_BFBFBF));
        }
    }
}
