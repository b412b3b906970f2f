/*
 * Shows one shop's settlement totals above a paged list of settled orders, both filtered by the
 * same shop and range. The bundle values are copied into fields first. initViewsAndEvents then
 * labels the range, asks the presenter for the totals and for page 1, and hooks up refresh and
 * load-more. The totals return through shopSet and the rows through balanceList, which reads the
 * shared page field to choose between replacing and appending.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityShopBalanceBinding;
import com.ixvera.jingjiu.ui.presenter.ShopBalancePresenter;
import com.ixvera.jingjiu.ui.store_manage.adapter.ShopBalanceAdapter;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopBalanceBean;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopSetBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The settlement detail of a shop ("shopId") for the range the settlement screen had chosen
 * ("startTime", "endTime"; both empty means no range): the totals, then the settled orders page by
 * page.
 */
public class ShopBalanceActivity extends BindingBaseActivity<ActivityShopBalanceBinding> implements ShopBalancePresenter.ShopBalanceView {

    private String shopId = "";
    private String startTime = "";
    private String endTime = "";
    private int page = 1;
    private ShopBalancePresenter balancePresenter;
    private ShopBalanceAdapter balanceAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_balance;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        // Each key falls back to "", so a missing range reads as no range.
        shopId = extras.getString("shopId", "");
        startTime = extras.getString("startTime", "");
        endTime = extras.getString("endTime", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("结算明细");
        // When both ends are empty, the all-time label shows. When only one end is set, the other
        // side of 至 is left blank.
        if (StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime)) {
            mBinding.tvTime.setText("全部时间");
        } else {
            mBinding.tvTime.setText(startTime + " 至 " + endTime);
        }
        mBinding.rvBalance.setLayoutManager(new LinearLayoutManager(mActivity));
        balanceAdapter = new ShopBalanceAdapter();
        mBinding.rvBalance.setAdapter(balanceAdapter);
        balancePresenter = new ShopBalancePresenter();
        // The totals and the list are two separate requests, and refresh repeats both.
        balancePresenter.getBalance(mActivity, shopId, startTime, endTime, this);
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fewer rows than page × SIZE means the last page came back short. For example, on
                // page 3, fewer than 3 × SIZE rows stops loading.
                if (balanceAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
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
                balancePresenter.getBalance(mActivity, shopId, startTime, endTime, ShopBalanceActivity.this);
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    /**
     * Requests the list page held in the page field; the initial load, refresh and load-more all
     * go through here.
     */
    public void getData() {
        balancePresenter.getList(mActivity, shopId, startTime, endTime, page, this);
    }

    @Override
    public void shopSet(ShopSetBean setBean) {
        // A null reply keeps the previous totals on screen.
        if (setBean == null) {
            return;
        }
        mBinding.tvTotal.setText("" + setBean.getOrderTotal());
        mBinding.tvRefund.setText("" + setBean.getRefundMoney());
        mBinding.tvIncome.setText("" + setBean.getShopRevenueMoney());
    }

    @Override
    public void balanceList(List<ShopBalanceBean> balanceBeans) {
        if (page == 1) {
            boolean empty = balanceBeans == null || balanceBeans.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            // The list is hidden when empty so that only the no-data view shows.
            mBinding.rvBalance.setVisibility(empty ? View.GONE : View.VISIBLE);
            balanceAdapter.setNewInstance(balanceBeans);
        } else if (balanceBeans != null) {
            balanceAdapter.addData(balanceBeans);
        }
    }
}
