/*
 * Shows a paged list of InviteOrderBean orders for one status, filtered by a start and end time.
 * The times come from the arguments or, later, from changeData. DealerOrderPresenter performs each
 * request and answers through orderList, where page 1 replaces the adapter contents and any later
 * page is appended. Refresh and changeData restart at page 1, and load-more advances only after a
 * full page.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentIntegralBinding;
import com.ixvera.jingjiu.ui.mine.adapter.InviteOrderAdapter;
import com.ixvera.jingjiu.ui.mine.bean.InviteOrderBean;
import com.ixvera.jingjiu.ui.presenter.DealerOrderPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class InviteOrderFragment  extends BindingBaseFragment<FragmentIntegralBinding> implements DealerOrderPresenter.DealerOrderView {
    private DealerOrderPresenter dealerOrderPresenter;
    private InviteOrderAdapter inviteOrderAdapter;
    private int page = 1;
    private String status = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Set once changeData has run, so initView keeps those dates instead of overwriting them with
     * the ones in the arguments.
     */
    private boolean rangeChanged = false;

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
        // Arguments must hold "type", used as the order status, plus "startTime" and "endTime"
        // unless changeData already set a range.
        status = getArguments().getString("type");
        if (!rangeChanged) {
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
        }
        // Presenter and adapter are made before getData, which needs the presenter and whose
        // answer fills the adapter.
        dealerOrderPresenter = new DealerOrderPresenter();
        inviteOrderAdapter = new InviteOrderAdapter();
        mBinding.rvRecords.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvRecords.setAdapter(inviteOrderAdapter);
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: on page 3, a total below 3 × SIZE means the last page was short, so no
                // further request is made.
                if (inviteOrderAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before getData so orderList sees page 1 and replaces rather than appends.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        dealerOrderPresenter.getOrder(mActivity, page, startTime, endTime, status, this);
    }

    /**
     * New date filters restart at page 1, so the result replaces the list. Before the view exists,
     * initView loads them.
     */
    public void changeData(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        rangeChanged = true;
        page = 1;
        // inviteOrderAdapter doubles as the sign that initView has run.
        if (inviteOrderAdapter != null) {
            getData();
        }
    }

    @Override
    public void orderList(List<InviteOrderBean> list) {
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvRecords.setVisibility(View.GONE);
                // A fresh empty list rather than the possibly null result, so the adapter never
                // holds null here and later load-more counts start at zero.
                inviteOrderAdapter.setNewInstance(new ArrayList<>());
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvRecords.setVisibility(View.VISIBLE);
                // A non-empty first page replaces the adapter data. An empty one clears it and
                // swaps in the no-data view.
                inviteOrderAdapter.setNewInstance(list);
            }
        } else {
            // Appended whatever its size; the next load-more check compares the new total against
            // page × SIZE.
            inviteOrderAdapter.addData(list);
        }
    }

}
