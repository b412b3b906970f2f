/*
 * Shows a paged list of IntegralBean records for one "type", narrowed by an optional start and end
 * time. IntegralPresenter runs each request and answers through balanceList. There the page field
 * decides what happens to the result: page 1 replaces the list and any later page is appended.
 * Pull-to-refresh and changeData go back to page 1, while load-more moves on only after a full
 * page.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentIntegralBinding;
import com.ixvera.jingjiu.ui.mine.adapter.IntegralListAdapter;
import com.ixvera.jingjiu.ui.mine.bean.IntegralBean;
import com.ixvera.jingjiu.ui.presenter.IntegralPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class IntegralFragment extends BindingBaseFragment<FragmentIntegralBinding> implements IntegralPresenter.IntegralView {
    private IntegralPresenter integralPresenter;
    private IntegralListAdapter integralAdapter;
    /**
     * Empty until changeData supplies a range; sent with every request as the time filter.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * One-based page of the latest request; balanceList reads it when the answer arrives to choose
     * between replace and append.
     */
    private int page = 1;
    private String type = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_integral;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    public void initView() {
        // Requires arguments holding "type"; that value is sent with every later request.
        type = getArguments().getString("type");
        integralAdapter = new IntegralListAdapter();
        mBinding.rvRecords.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvRecords.setAdapter(integralAdapter);
        integralPresenter = new IntegralPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short last page marks the end: on page 2, fewer than 2 × SIZE items shows
                // no-more-data instead of asking for page 3.
                if (integralAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        // Builds the presenter on first use if initView has not made it yet.
        if (integralPresenter == null) {
            integralPresenter = new IntegralPresenter();
        }
        integralPresenter.getIntegral(mActivity, page, startTime, endTime, type, "20", this);
    }

    public void changeData(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Back to page 1 so the filtered result replaces the list and load-more counts from the
        // start.
        page = 1;
        getData();
    }

    @Override
    public void balanceList(List<IntegralBean> list) {
        // Only the first page toggles the no-data view; later pages are appended even when empty.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvRecords.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvRecords.setVisibility(View.VISIBLE);
            }
            integralAdapter.setNewInstance(list);
        } else {
            integralAdapter.addData(list);
        }
    }


}
