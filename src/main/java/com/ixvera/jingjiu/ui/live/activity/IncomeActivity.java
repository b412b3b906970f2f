/*
 * Keeps one page counter shared by the refresh handlers and the list callback: refresh resets it
 * to 1, load-more raises it, and giftUser reads it to choose between replacing and appending. Each
 * page is a GiftUserPresenter request for mLiveId. The refresh layout is finished right after a
 * request is sent, not when its answer arrives.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityIncomeBinding;
import com.ixvera.jingjiu.ui.live.adapter.SortAdapter;
import com.ixvera.jingjiu.ui.live.bean.UserGiftBean;
import com.ixvera.jingjiu.ui.presenter.GiftUserPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The income of one live session: the total from the "income" extra and the users who gave
 * gifts in the live room of the "mLiveId" extra, ranked, paged by pull-to-refresh and load-more.
 */
public class IncomeActivity extends BindingBaseActivity<ActivityIncomeBinding> implements GiftUserPresenter.GiftUserView {

    private String mLiveId = "";
    private int page = 1;
    private SortAdapter sortAdapter;
    private GiftUserPresenter giftUserPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_income;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("本场收益");
        // getStringExtra returns null when the extra is missing, replacing the empty default.
        mLiveId = getIntent().getStringExtra("mLiveId");
        String income = getIntent().getStringExtra("income");
        // An empty income string shows as 0.
        mBinding.tvIncome.setText(StringUtils.isEmpty(income) ? "0" : income);
        mBinding.rvUser.setLayoutManager(new LinearLayoutManager(mActivity));
        sortAdapter = new SortAdapter();
        mBinding.rvUser.setAdapter(sortAdapter);
        giftUserPresenter = new GiftUserPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page means the list is complete.
                if (sortAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    // e.g. with a SIZE of 10 on page 2, 17 items stop loading here, while 20 ask
                    // for page 3.
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // page rises before the request, so giftUser sees the new page and appends.
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to 1, so the answer replaces the list and resets the empty view.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        giftUserPresenter.getGiftUser(mActivity, mLiveId, page, this);
    }

    @Override
    public void giftUser(List<UserGiftBean> list) {
        // Page 1 replaces the list and switches between the empty view and the list. Later pages
        // only append.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvUser.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvUser.setVisibility(View.VISIBLE);
            }
            sortAdapter.setNewInstance(list);
        } else {
            // An empty later page adds nothing; the next load-more then finds the count short and
            // stops.
            sortAdapter.addData(list);
        }
    }
}
