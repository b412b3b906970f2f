/*
 * Lists the user's not-yet-credited amounts, fetched page by page through FreezingPresenter.
 * getData sends the current page and the presenter answers through freezeList, which for page 1
 * replaces the list and toggles the empty view, and for later pages appends. Pull-to-refresh
 * resets page to 1 before fetching; load-more advances the page only while the loaded rows show
 * the last page came back full.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityFreezingBinding;
import com.ixvera.jingjiu.ui.mine.adapter.FreezingAdapter;
import com.ixvera.jingjiu.ui.mine.bean.FreezingBean;
import com.ixvera.jingjiu.ui.presenter.FreezingPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FreezingActivity extends BindingBaseActivity<ActivityFreezingBinding> implements FreezingPresenter.FreezingView {


    private FreezingAdapter freezingAdapter;
    private FreezingPresenter freezingPresenter;
    /**
     * 1-based page sent to the presenter; freezeList reads it to choose between replacing and
     * appending.
     */
    private int page = 1;


    @Override
    protected void initViewsAndEvents() {
        initTitle("未到账金额");
        mBinding.rvFreezing.setLayoutManager(new LinearLayoutManager(mActivity));
        freezingAdapter = new FreezingAdapter();
        mBinding.rvFreezing.setAdapter(freezingAdapter);

        freezingPresenter = new FreezingPresenter();
        getData();


        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If SIZE were 10, on page 3 with 25 rows loaded, 25 < 30 shows the last page was
                // short, so loading stops.
                if (freezingAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        freezingPresenter.getFreeze(mActivity, page, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_freezing;
    }

    @Override
    public void freezeList(List<FreezingBean> list) {
        // later pages are appended instead of replacing the loaded list
        if (page > 1) {
            // A null later page is ignored, leaving the loaded rows as they are.
            if (list != null) {
                freezingAdapter.addData(list);
            }
            return;
        }
        // For page 1, an empty or null result shows the empty view and hides the list without
        // clearing the adapter; a non-empty result replaces its rows.
        if (list == null || list.size() == 0) {
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            mBinding.rvFreezing.setVisibility(View.GONE);
        } else {
            mBinding.noData.linNothing.setVisibility(View.GONE);
            mBinding.rvFreezing.setVisibility(View.VISIBLE);
            freezingAdapter.setNewInstance(list);
        }
    }
}
