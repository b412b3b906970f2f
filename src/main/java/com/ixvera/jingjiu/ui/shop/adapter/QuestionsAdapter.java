/*
 * Binds each question row to its text and to an answer count taken from getSum, with no answer
 * preview.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.QuestionsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class QuestionsAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {
    public QuestionsAdapter() {
        super(R.layout.item_questions);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean item) {

        TextView tv_questions = helper.getView(R.id.tv_questions);
        TextView number = helper.getView(R.id.number);

        // Concatenating with an empty string makes a null content show as the text null rather
        // than passing null to setText.
        tv_questions.setText(""+item.getContent());
        number.setText(item.getSum()+"个回答");
    }

}
