/*
 * Shows the subsidy records in pages: getData asks ResidueSubsidyPresenter for the current page,
 * and the presenter answers through subsidyList. Pull-to-refresh resets page to 1 and load-more
 * increments it before fetching, so page must be set before each getData call. subsidyList
 * replaces the list on page 1 and appends on later pages.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityResidueSubsidyBinding;
import com.ixvera.jingjiu.ui.mine.adapter.ResidueAdapter;
import com.ixvera.jingjiu.ui.mine.bean.SubsidyRecordBean;
import com.ixvera.jingjiu.ui.presenter.ResidueSubsidyPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 剩余补贴明细
 *
 */
public class ResidueSubsidyActivity extends BindingBaseActivity<ActivityResidueSubsidyBinding> implements ResidueSubsidyPresenter.SubsidyView {
    private ResidueAdapter residueAdapter;
    /**
     * One-based page number that getData sends and subsidyList reads to decide between replacing
     * and appending.
     */
    private int page = 1;
    private ResidueSubsidyPresenter residueSubsidyPresenter;


    @Override
    protected void initViewsAndEvents() {
        initTitle("补贴明细");
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        residueAdapter = new ResidueAdapter();
        mBinding.rvRecord.setAdapter(residueAdapter);
        residueSubsidyPresenter = new ResidueSubsidyPresenter();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A count below page times SIZE means the last page was short. If SIZE were 10,
                // two loaded pages holding 17 items give 17 < 20, so loading stops.
                if (residueAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The spinner is stopped as soon as the request starts, not when its data
                    // arrives.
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
        getData();
    }

    public void getData() {
        residueSubsidyPresenter.getSubsidyList(mActivity, page, this);
    }


    @Override
    public void subsidyList(List<SubsidyRecordBean> subsidyRecordBean) {
        if (page == 1) {
            // An empty or null first page swaps the list for the no-data view.
            if (subsidyRecordBean == null || subsidyRecordBean.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvRecord.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvRecord.setVisibility(View.VISIBLE);
                residueAdapter.setNewInstance(subsidyRecordBean);
            }
        } else {
            // Later pages are appended without changing which view is visible.
            residueAdapter.addData(subsidyRecordBean);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_residue_subsidy;
    }
}
