/*
 * Lists help questions page by page and opens either a question's page or the feedback page.
 * getData asks HelpPresenter for page pageNum, and the presenter answers through getHelpList.
 * getHelpList replaces the list on page 1 and appends to it on later pages. Pull-to-refresh resets
 * to page 1, and load-more moves to the next page only while the pages so far came back full.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityHelpBinding;
import com.ixvera.jingjiu.ui.mine.adapter.QuestionAdapter;
import com.ixvera.jingjiu.ui.mine.bean.HelpBean;
import com.ixvera.jingjiu.ui.mine.bean.HelpDetailBean;
import com.ixvera.jingjiu.ui.presenter.HelpPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @desc 帮助与反馈
 */
public class HelpActivity extends BindingBaseActivity<ActivityHelpBinding> implements View.OnClickListener, HelpPresenter.HelpView {
    /**
     * This is a 1-based page index; onRefresh and onLoadMore set it before calling getData.
     */
    private int pageNum = 1;
    private String problemTypeId;
    private HelpPresenter helpPresenter;
    private QuestionAdapter questionAdapter;

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("帮助与反馈");

        mBinding.rvHelp.setLayoutManager(new LinearLayoutManager(mActivity));
        questionAdapter = new QuestionAdapter();
        mBinding.rvHelp.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the tapped question's title and id. The shared bundle is reused, so both
                // keys are overwritten on each tap.
                bundle.putString("title", questionAdapter.getItem(position).title);
                bundle.putString("id", questionAdapter.getItem(position).id);
                openActivity(QuestionActivity.class, bundle);
            }
        });
        mBinding.linFeedback.setOnClickListener(this);

        helpPresenter = new HelpPresenter();
        mBinding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fewer items than pageNum full pages means the last page came back short, so no
                // more data is requested. With a page size of 10 on page 2, 17 items stops
                // loading, while 20 items asks for page 3.
                if (questionAdapter.getItemCount() < pageNum * BaseRequestApi.SIZE) {
                    mBinding.srlRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++;
                    getData();
                    mBinding.srlRefresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that getHelpList replaces the list instead of
                // appending.
                pageNum = 1;
                getData();
                mBinding.srlRefresh.finishRefresh();
            }
        });
        getData();
    }

    private void getData() {
        helpPresenter.getHelp(mActivity, problemTypeId, pageNum, this);
    }

    @Override
    public void onClick(View v) {
        // Each click starts from a fresh Bundle; the feedback page opens without extras.
        bundle = new Bundle();
        if (v.getId() == R.id.lin_feedback) {
            openActivity(FeedBackActivity.class);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help;
    }

    @Override
    public void getHelpList(BasePageBean<List<HelpBean>> bean) {
        // A null bean or null records leave the list untouched.
        if (bean != null && bean.getRecords() != null) {
            List<HelpBean> list = bean.getRecords();
            // The empty-state view is decided only on page 1; a later empty page just appends
            // nothing.
            if (pageNum == 1) {
                if (list == null || list.size() == 0) {
                    mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                    mBinding.rvHelp.setVisibility(View.GONE);
                } else {
                    mBinding.noData.linNothing.setVisibility(View.GONE);
                    mBinding.rvHelp.setVisibility(View.VISIBLE);
                }
                questionAdapter.setNewInstance(list);
            } else {
                questionAdapter.addData(list);
            }
        }

    }

    @Override
    public void getHelpDetail(HelpDetailBean bean) {

    }

    /**
     * Opens QuestionActivity with the given text as its title. Because the bundle is shared, an
     * "id" left by an earlier item tap is passed along with it.
     */
    public void getContent(String deatails) {
        bundle.putString("title", deatails);
        openActivity(QuestionActivity.class, bundle);

    }
}
