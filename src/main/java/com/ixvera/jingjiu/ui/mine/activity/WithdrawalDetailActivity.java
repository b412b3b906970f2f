/*
 * Lists the user's withdrawal records page by page. Every fetch goes through getData, which sends
 * the current page and date range to WithdrawalPresenter. The presenter answers through getList,
 * which replaces the adapter's rows for page 1 and appends them for later pages. Pull-to-refresh,
 * the calendar filter and load-more only change page or the dates and then call getData, so those
 * three fields decide what is shown.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityWithdrawDetailBinding;
import com.ixvera.jingjiu.ui.mine.adapter.WithdrawalAdapter;
import com.ixvera.jingjiu.ui.mine.bean.WithdrawalDetailBean;
import com.ixvera.jingjiu.ui.presenter.WithdrawalPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 提现明细
 */
public class WithdrawalDetailActivity extends BindingBaseActivity<ActivityWithdrawDetailBinding> implements View.OnClickListener, WithdrawalPresenter.WithdrawalView {
    private CalendarScreenDialog calendarScreenDialog;
    /**
     * The page number starts at 1. getList reads it when results arrive to choose between
     * replacing and appending, so it must still hold the requested page at that point.
     */
    private int page = 1;
    private WithdrawalPresenter withdrawalPresenter;
    private WithdrawalAdapter withdrawalAdapter;
    /**
     * These hold the date range picked in the calendar dialog. They stay empty until a range is
     * chosen, and are then reused by every later refresh and load-more.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现明细");
        mBinding.includeTitle.ivRight.setImageResource(R.mipmap.ic_balance_date);
        mBinding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        mBinding.includeTitle.ivRight.setOnClickListener(this);
        //列表
        mBinding.rvWithdraw.setLayoutManager(new LinearLayoutManager(mActivity));
        withdrawalAdapter = new WithdrawalAdapter();
        mBinding.rvWithdraw.setAdapter(withdrawalAdapter);
        withdrawalPresenter = new WithdrawalPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A full page holds BaseRequestApi.SIZE rows, so fewer items than page times SIZE
                // means the last page came back short. With a size of 10 on page 2, 15 items gives
                // 15 < 20 and paging stops; 20 items fetches page 3.
                if (withdrawalAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The footer is closed as soon as the request is sent, not when getList
                    // receives the rows.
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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_right) {
            calendarScreenDialog = new CalendarScreenDialog(mActivity);
            calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String startTime, String endTime) {
                    WithdrawalDetailActivity.this.startTime = startTime;
                    WithdrawalDetailActivity.this.endTime = endTime;
                    // A new range restarts from page 1, so getList replaces the old rows instead
                    // of appending the filtered ones to them.
                    page = 1;
                    getData();
                }
            });
            calendarScreenDialog.show();
        }
    }

    /**
     * 列表
     */
    public void getData() {
        withdrawalPresenter.getWithdrawal(mActivity, page, startTime, endTime, this);
    }

    /**
     * 列表
     * @param list
     */
    @Override
    public void getList(List<WithdrawalDetailBean> list) {
        // The empty view is only switched on the first page; an empty later page just appends
        // nothing.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvWithdraw.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvWithdraw.setVisibility(View.VISIBLE);
            }
            withdrawalAdapter.setNewInstance(list);
        } else {
            withdrawalAdapter.addData(list);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw_detail;
    }
}
