/*
 * Lists the questions asked about one goods item, which arrives through the intent as a serialized
 * GoodsDetailBean, and lets the user search them, open one, ask a new one or go to their own
 * questions. Every load goes through getQuestion, which sends the goods id, a search string, the
 * shared page counter and BaseRequestApi.SIZE to QuestionPresenter. The presenter answers through
 * questionList, which uses page to decide whether to replace or append. Each path that starts a
 * new query (the search action, emptying the box, the ask_question event) resets page to 1 before
 * calling getQuestion. One bundle field is reused for every screen opened from here.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityQuestionAnswersBinding;
import com.ixvera.jingjiu.ui.presenter.QuestionPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.QuestionAnswersAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.jingjiu.ui.shop.bean.QuestionsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class QuestionAnswersActivity extends BindingBaseActivity<ActivityQuestionAnswersBinding> implements View.OnClickListener, QuestionPresenter.QuestionView {

    private QuestionPresenter questionPresenter;
    private QuestionAnswersAdapter questionAnswersAdapter;
    private int page = 1;
    private String search = "";
    private GoodsDetailBean goodsDetail;


    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("问答");

        // goodsDetail must be in the intent, because its name, picture and id are read below and
        // in every request.
        goodsDetail = (GoodsDetailBean) getIntent().getSerializableExtra("goodsDetail");
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setText("我的问答");
        mBinding.includeTitle.rightTitle.setTextColor(getColor(R.color.theme));
        mBinding.includeTitle.rightTitle.setOnClickListener(this);

        mBinding.rvQuestion.setLayoutManager(new LinearLayoutManager(mActivity));
        questionAnswersAdapter = new QuestionAnswersAdapter();
        mBinding.rvQuestion.setAdapter(questionAnswersAdapter);
        questionPresenter = new QuestionPresenter();

        // The first load passes the empty search value, so it asks for all questions about this
        // goods item.
        getQuestion(search);

        mBinding.tvGoods.setText(goodsDetail.getGoodsName());
        Glide.with(mActivity).load(goodsDetail.getPicture()).into(mBinding.ivGoods);

        questionAnswersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bundle is shared, so a questionId put here stays in it when the ask button
                // later adds goodsDetail.
                bundle.putString("questionId", questionAnswersAdapter.getItem(position).getId());
                openActivity(QuestionDetailActivity.class, bundle);
            }
        });

        mBinding.linAsk.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input is refused with a toast but still returns true, so the keyboard
                    // action counts as handled and no request is sent.
                    if (StringUtils.isEmpty(mBinding.etSearch.getText().toString())) {
                        toast("请输入搜索内容");
                        return true;
                    }
                    hideSoftInput(v);
                    // A new search restarts at page 1 so questionList replaces the shown list
                    // rather than appending to it.
                    page = 1;
                    getQuestion(mBinding.etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text.
                if (s.length() > 0) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    // Search box cleared: reload the full list
                    mBinding.ivClear.setVisibility(View.GONE);
                    page = 1;
                    getQuestion("");
                }
            }
        });

    }

    /**
     * The argument, not the search field, is what gets sent; callers pass the current box text or
     * an empty string.
     */
    public void getQuestion(String search) {
        questionPresenter.getQuestion(mActivity, goodsDetail.getId(), search,
                page, BaseRequestApi.SIZE, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question_answers;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_ask) {
            bundle.putSerializable("goodsDetail", goodsDetail);
            openActivity(AskBusinessActivity.class, bundle);
        }
        if (v.getId() == R.id.right_title) {
            openActivity(MyQuestionActivity.class);
        }
        if (v.getId() == R.id.iv_clear) {
            // Emptying the box reloads the full list from page 1 in afterTextChanged
            mBinding.etSearch.setText("");
        }
    }

    @Override
    public void questionList(List<QuestionsBean> result) {
        // On page 1 a null or empty result only hides the list behind the no-data view, leaving
        // the adapter's earlier items in place; a non-empty result replaces them, and later pages
        // are appended.
        if (page == 1) {
            if (result == null || result.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvQuestion.setVisibility(View.GONE);
            } else {
                mBinding.rvQuestion.setVisibility(View.VISIBLE);
                mBinding.noData.linNothing.setVisibility(View.GONE);
                questionAnswersAdapter.setNewInstance(result);
            }
        } else {
            questionAnswersAdapter.addData(result);
        }
    }

    @Override
    public void onEventMainThread(String tag) {
        super.onEventMainThread(tag);
        // ReplyActivity and QuestionDetailActivity post this tag after a reply is sent or a
        // question is deleted; the reload drops any filter, although the text in the search box is
        // left as it is.
        if ("ask_question".equals(tag)) {
            page = 1;
            search = "";
            getQuestion("");
        }
    }
}
