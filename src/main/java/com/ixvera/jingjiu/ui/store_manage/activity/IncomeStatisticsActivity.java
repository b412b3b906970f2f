/*
 * Shows a shop's income and expense totals above a paged list of bill rows. Startup sends two
 * requests for the same shopId: getBasic once for the totals, answered in basic, and getList for
 * the rows, answered in incomeList. Pull-to-refresh and load-more only change page and call
 * getData, so the totals are fetched once per screen and a refresh does not reload them.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityIncomeStatisticsBinding;
import com.ixvera.jingjiu.ui.presenter.IncomeStatisticsPresenter;
import com.ixvera.jingjiu.ui.store_manage.adapter.StatisticsAdapter;
import com.ixvera.jingjiu.ui.store_manage.bean.IncomeBean;
import com.ixvera.jingjiu.ui.store_manage.bean.StatisticsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The shop's income and expense totals and its bill rows, one page at a time. Reads the "shopId"
 * extra.
 */
public class IncomeStatisticsActivity extends BindingBaseActivity<ActivityIncomeStatisticsBinding> implements IncomeStatisticsPresenter.IncomeStatisticsView {
    private IncomeStatisticsPresenter incomeStatisticsPresenter;
    private StatisticsAdapter statisticsAdapter;
    private String shopId = "";
    /**
     * Page sent with getList; incomeList reads it to choose between replacing and appending.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_income_statistics;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("收支统计");
        shopId = getIntent().getStringExtra("shopId");
        mBinding.rvIncome.setLayoutManager(new LinearLayoutManager(mActivity));
        statisticsAdapter = new StatisticsAdapter();
        mBinding.rvIncome.setAdapter(statisticsAdapter);
        incomeStatisticsPresenter = new IncomeStatisticsPresenter();
        // Totals are requested only here; onRefresh does not repeat this call.
        incomeStatisticsPresenter.getBasic(mActivity, shopId, this);
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A list shorter than page times SIZE means the last page was not full, so loading
                // stops; otherwise the next page is requested.
                if (statisticsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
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
        getData();
    }

    public void getData() {
        incomeStatisticsPresenter.getList(mActivity, shopId, "", "", "", page, this);
    }

    @Override
    public void basic(IncomeBean bean) {
        // The amounts are shown as returned, turned into text by string concatenation.
        mBinding.tvIncome.setText("" + bean.getIncomeMoney());
        mBinding.tvExpend.setText("" + bean.getExpendMoney());
    }

    @Override
    public void incomeList(List<StatisticsBean> list) {
        // Page 1 replaces the rows and toggles the empty view; later pages append.
        if (page == 1) {
            mBinding.noData.linNothing.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            statisticsAdapter.setNewInstance(list);
        } else {
            statisticsAdapter.addData(list);
        }
    }
}
