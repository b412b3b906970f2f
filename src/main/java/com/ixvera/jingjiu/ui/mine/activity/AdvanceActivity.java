/*
 * Loads presale orders page by page through AdvancePresenter into AdvanceAdapter. Pull-to-refresh
 * resets to page 1, and load-more moves on to the next page. The page field is shared state:
 * advanceList reads it to choose between replacing and appending, so it must be set before getData
 * runs. The change events handled in onEventMainThread, such as the "order_change" posted when an
 * after-sale request is revoked, reset to page 1 and reload.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAdvanceBinding;
import com.ixvera.jingjiu.ui.mine.adapter.AdvanceAdapter;
import com.ixvera.jingjiu.ui.mine.bean.AdvanceBean;
import com.ixvera.jingjiu.ui.presenter.AdvancePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The user's presale orders, all statuses in one paged list. A row, or its deposit or final
 * payment button, opens the presale order detail, where the payment is made.
 */
public class AdvanceActivity extends BindingBaseActivity<ActivityAdvanceBinding> implements AdvancePresenter.AdvanceView {

    private AdvanceAdapter advanceAdapter;
    private AdvancePresenter advancePresenter;
    /**
     * One-based number of the last requested page.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_advance;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的预售");
        // The inherited bundle is replaced once and reused for every detail launch; openDetail
        // overwrites its "id" each time.
        bundle = new Bundle();
        mBinding.rvAdvance.setLayoutManager(new LinearLayoutManager(mActivity));
        advanceAdapter = new AdvanceAdapter();
        mBinding.rvAdvance.setAdapter(advanceAdapter);
        advanceAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(position));
        // A row and any of its buttons lead to the same detail screen.
        advanceAdapter.setOnItemChildClickListener((adapter, view, position) -> openDetail(position));
        advancePresenter = new AdvancePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page means the end: with 10 per page, 17 rows after page 2 is under
                // 20, so no further request is made.
                if (advanceAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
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

    private void openDetail(int position) {
        bundle.putString("id", advanceAdapter.getItem(position).getId());
        openActivity(AdvanceOrderDetailActivity.class, bundle);
    }

    public void getData() {
        // An empty status asks for the orders of every status.
        advancePresenter.getAdvance(mActivity, "", page, this);
    }

    @Override
    public void onEventMainThread(String event) {
        // A payment or a cancellation elsewhere changes the orders shown here.
        if ("order_change".equals(event) || "sale_change".equals(event) || "presale_change".equals(event)) {
            page = 1;
            getData();
        }
    }

    @Override
    public void advanceList(List<AdvanceBean> advanceBean) {
        // Page 1 replaces the list and toggles the empty view; later pages only append, and a null
        // later page adds nothing.
        if (page == 1) {
            boolean empty = advanceBean == null || advanceBean.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvAdvance.setVisibility(empty ? View.GONE : View.VISIBLE);
            advanceAdapter.setNewInstance(advanceBean);
        } else if (advanceBean != null) {
            advanceAdapter.addData(advanceBean);
        }
    }
}
