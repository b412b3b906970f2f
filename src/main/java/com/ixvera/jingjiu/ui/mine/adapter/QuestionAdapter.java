/*
 * Lists help questions by title, with a divider under every row except the last.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.HelpBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class QuestionAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {
    public QuestionAdapter() {
        super(R.layout.item_question);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HelpBean item) {
        baseViewHolder.setText(R.id.title, item.title);
        // The last index is itemCount minus one, and only that row hides its divider. Other rows
        // explicitly show it, so recycled holders are reset.
        if (getItemPosition(item) == getItemCount() - 1) {
            baseViewHolder.setGone(R.id.view_line, true);
        } else {
            baseViewHolder.setGone(R.id.view_line, false);
        }
    }
}
