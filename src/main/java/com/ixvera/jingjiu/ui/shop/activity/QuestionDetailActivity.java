/*
 * Shows one question, loaded by the id from the intent, with its goods, its answers, and either a
 * delete or a follow control depending on whether the current user wrote it.
 * QuestionDetailPresenter delivers the question to questionDetail and reports both follow toggles
 * and answer likes through the single success callback. For that reason the click handlers record
 * in isQuestion and tag which action is pending before calling doLike. success then flips the
 * flags on the cached QuestionsBean locally instead of loading it again. Deleting goes through a
 * confirm dialog, after which removeSuccess broadcasts ask_question and closes the screen; the
 * same event received here fetches the question again.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityQuestionDetailBinding;
import com.ixvera.jingjiu.ui.presenter.QuestionDetailPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.AnswersAdapter;
import com.ixvera.jingjiu.ui.shop.bean.QuestionsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.EventBus;

public class QuestionDetailActivity extends BindingBaseActivity<ActivityQuestionDetailBinding> implements View.OnClickListener, QuestionDetailPresenter.QuestionView {

    /**
     * Bounds are set once in initViewsAndEvents because setCompoundDrawables draws a drawable only
     * at bounds it has already been given.
     */
    private Drawable followedDrawable, unfollowedDrawable;
    private AnswersAdapter answersAdapter;
    private QuestionDetailPresenter questionDetailPresenter;
    private String questionId = "";
    // true: follow/unfollow the question, false: like/unlike an answer
    private boolean isQuestion = true;
    /**
     * Holds the last question from the presenter and is null until questionDetail runs; success
     * edits it so the next toggle reads the current state.
     */
    private QuestionsBean questions;
    // position of the answer being liked
    private int tag = 0;

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("问答详情");
        questionId = getIntent().getStringExtra("questionId");


        followedDrawable = mActivity.getDrawable(R.mipmap.ic_square_like_select);
        followedDrawable.setBounds(0, 0, followedDrawable.getMinimumWidth(), followedDrawable.getMinimumHeight());
        unfollowedDrawable = mActivity.getDrawable(R.mipmap.ic_square_like);
        unfollowedDrawable.setBounds(0, 0, unfollowedDrawable.getMinimumWidth(), unfollowedDrawable.getMinimumHeight());

        mBinding.rvAnswers.setLayoutManager(new LinearLayoutManager(mActivity));
        answersAdapter = new AnswersAdapter();
        mBinding.rvAnswers.setAdapter(answersAdapter);

        questionDetailPresenter = new QuestionDetailPresenter();
        // The question is fetched once here; after a follow or like, success updates the screen
        // without fetching again.
        questionDetailPresenter.getQuestion(mActivity, questionId, this);

        mBinding.linAsk.setOnClickListener(this);

        answersAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.tv_like) {
                    // Both fields must be set before doLike, because the shared success callback
                    // reads them to know which item to update.
                    isQuestion = false;
                    tag = position;
                    doLike(answersAdapter.getItem(position).getId());
                }
            }
        });
        mBinding.tvFollow.setOnClickListener(this);
        mBinding.tvDelete.setOnClickListener(this);
    }

    public void doLike(String id) {
        questionDetailPresenter.doLike(mActivity, id, this);
    }

    public void remove(String id) {
        questionDetailPresenter.removeQuestion(mActivity, id, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_ask) {
            // The reply screen needs only the question id; when a reply succeeds, it posts
            // ask_question, which makes this screen fetch the question again.
            bundle.putString("questionId", questionId);
            openActivity(ReplyActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_delete) {
            // Deletion runs only from the right-hand confirm button; the left one just closes the
            // dialog.
            showTwoBtnDialog("提示", "确定要删除这条问答吗?", "取消", "确认", new BindingQuickActivity.IDialogListener() {

                @Override
                public void rightClick() {
                    remove(questionId);
                }

                @Override
                public void leftClick() {

                }
            });
        }
        if (v.getId() == R.id.tv_follow) {
            // Following reuses doLike with the question id, and isQuestion set to true tells
            // success to toggle attentionFlag.
            isQuestion = true;
            doLike(questionId);
        }
    }

    @Override
    public void questionDetail(QuestionsBean bean) {
        questions = bean;
        mBinding.tvGoods.setText(questions.getGoodsName());
        Glide.with(mActivity).load(questions.getPicture()).into(mBinding.ivGoods);
        mBinding.tvQuestions.setText(questions.getContent());

        // A null answer list counts as zero answers; with three answers, for example, the label
        // reads 共3条用户回答.
        if (questions.getAnswerVos() == null || questions.getAnswerVos().size() == 0) {
            mBinding.tvAnswers.setText("共0条用户回答");
        } else {
            mBinding.tvAnswers.setText("共" + questions.getAnswerVos().size() + "条用户回答");
        }
        // The author can delete the question, others can follow it
        if (AccountManger.getInstance().getUserId().equals(questions.getUserId())) {
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            mBinding.tvFollow.setVisibility(View.GONE);
        } else {
            mBinding.tvDelete.setVisibility(View.GONE);
            mBinding.tvFollow.setVisibility(View.VISIBLE);

            // Only an attentionFlag of 1 counts as followed; any other value gets the unfollowed
            // text, color and icon.
            if (questions.getAttentionFlag() == 1) {
                mBinding.tvFollow.setText("已关注");
                mBinding.tvFollow.setTextColor(getColor(R.color.color_FF6464));
                mBinding.tvFollow.setCompoundDrawables(followedDrawable, null, null, null);
            } else {
                mBinding.tvFollow.setText("关注");
                mBinding.tvFollow.setTextColor(getColor(R.color.color_999999));
                mBinding.tvFollow.setCompoundDrawables(unfollowedDrawable, null, null, null);
            }
        }
        if (questions.getAnswerVos() == null || questions.getAnswerVos().size() == 0) {
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
        } else {
            mBinding.noData.linNothing.setVisibility(View.GONE);
            // setNewInstance keeps the bean's own answer list, so success can change an answer in
            // place and only notify that row.
            answersAdapter.setNewInstance(questions.getAnswerVos());
        }
    }

    @Override
    public void success() {
        // A successful follow request is taken as a toggle: attentionFlag 0 becomes 1 with the
        // followed style, and any other value becomes 0 with the unfollowed style.
        if (isQuestion) {
            if (questions.getAttentionFlag() == 0) {
                questions.setAttentionFlag(1);
                mBinding.tvFollow.setText("已关注");
                mBinding.tvFollow.setTextColor(getColor(R.color.color_FF6464));
                mBinding.tvFollow.setCompoundDrawables(followedDrawable, null, null, null);
            } else {
                questions.setAttentionFlag(0);
                mBinding.tvFollow.setText("关注");
                mBinding.tvFollow.setTextColor(getColor(R.color.color_999999));
                mBinding.tvFollow.setCompoundDrawables(unfollowedDrawable, null, null, null);

            }
        } else {
            // For the answer at position tag, likeFlag 0 with likeSum 5 becomes likeFlag 1 and
            // likeSum 6; an answer with any other likeFlag goes back to 0 and loses one like.
            if (questions.getAnswerVos().get(tag).getLikeFlag() == 0) {
                questions.getAnswerVos().get(tag).setLikeFlag(1);
                questions.getAnswerVos().get(tag).setLikeSum(questions.getAnswerVos().get(tag).getLikeSum() + 1);
            } else {
                questions.getAnswerVos().get(tag).setLikeFlag(0);
                questions.getAnswerVos().get(tag).setLikeSum(questions.getAnswerVos().get(tag).getLikeSum() - 1);
            }
            answersAdapter.notifyItemChanged(tag);
        }
    }

    @Override
    public void removeSuccess() {
        // Posting ask_question lets the question list reload before this screen closes.
        EventBus.getDefault().post("ask_question");
        finish();
    }

    @Override
    public void onEventMainThread(String tag) {
        super.onEventMainThread(tag);
        if ("ask_question".equals(tag)) {
            // The null check stops an event delivered before initViewsAndEvents from dereferencing
            // the presenter.
            if(questionDetailPresenter!=null){
                questionDetailPresenter.getQuestion(mActivity, questionId, QuestionDetailActivity.this);
            }

        }
    }
}
