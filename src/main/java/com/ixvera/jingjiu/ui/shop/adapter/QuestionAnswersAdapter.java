/*
 * Binds each question row to its text, a preview of the first answer and an answer count, and
 * hides the answer block when the question has no answers.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.QuestionsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class QuestionAnswersAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {
    public QuestionAnswersAdapter() {
        super(R.layout.item_question_answers);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean item) {
        TextView tv_questions = helper.getView(R.id.tv_questions);
        TextView tv_answer = helper.getView(R.id.tv_answer);
        TextView tv_amount = helper.getView(R.id.tv_amount);
        LinearLayout lin_answer = helper.getView(R.id.lin_answer);

        tv_questions.setText(item.getContent());

        // A null or empty answer list counts as unanswered; only entry 0 is previewed, and the
        // count comes from getSum, not the list size, so a row can show one answer and a total of
        // 5.
        if (item.getAnswerVos()!=null&&item.getAnswerVos().size()>0){
            tv_answer.setText(item.getAnswerVos().get(0).getContent());
            tv_amount.setText("全部"+item.getSum()+"人进行了回答");
            lin_answer.setVisibility(View.VISIBLE);
        }else {
            // Clearing the text and hiding the block matters because the holder may be reused from
            // a row that did show an answer.
            tv_answer.setText("");
            tv_amount.setText("暂无用户回答");
            lin_answer.setVisibility(View.GONE);
        }

    }

}
