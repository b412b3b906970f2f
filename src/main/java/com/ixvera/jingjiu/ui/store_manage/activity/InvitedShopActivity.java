/*
 * Shows a paged list of invited shops. initViewsAndEvents wires the list and the pull-to-refresh
 * layout and asks the presenter for page 1, and the presenter answers through invitedList. The
 * page field is state shared by all three paths: refresh resets it to 1, load-more raises it
 * before requesting, and invitedList reads it to choose between replacing and appending rows.
 * Load-more stops once the adapter holds fewer rows than full pages would give.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityInvitedShopBinding;
import com.ixvera.jingjiu.ui.presenter.InvitedShopPresenter;
import com.ixvera.jingjiu.ui.store_manage.adapter.InvitedShopAdapter;
import com.ixvera.jingjiu.ui.store_manage.bean.InvitedShopBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The shops the signed-in user invited, one page at a time.
 */
public class InvitedShopActivity extends BindingBaseActivity<ActivityInvitedShopBinding> implements InvitedShopPresenter.InvitedShopView {
    private InvitedShopPresenter invitedShopPresenter;
    private InvitedShopAdapter invitedShopAdapter;
    /**
     * The page number last requested, starting at 1; invitedList relies on it still matching the
     * page whose reply arrives.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invited_shop;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("邀请的店铺");
        mBinding.rvShop.setLayoutManager(new LinearLayoutManager(mActivity));
        invitedShopAdapter = new InvitedShopAdapter();
        mBinding.rvShop.setAdapter(invitedShopAdapter);
        invitedShopPresenter = new InvitedShopPresenter();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short page means the end. For example, on page 2, fewer than 2 × SIZE rows
                // means the last reply held less than a full page, so no further request is made.
                if (invitedShopAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Raised before the request so that invitedList sees a page other than 1 and
                    // appends.
                    page++;
                    invitedShopPresenter.getList(mActivity, page, InvitedShopActivity.this);
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the reply replaces the rows instead of adding to them.
                page = 1;
                invitedShopPresenter.getList(mActivity, page, InvitedShopActivity.this);
                mBinding.srLayout.finishRefresh();
            }
        });
        invitedShopPresenter.getList(mActivity, page, this);
    }

    @Override
    public void invitedList(List<InvitedShopBean> list) {
        // Page 1 replaces the rows and toggles the empty view; later pages append.
        if (page == 1) {
            mBinding.noData.linNothing.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            invitedShopAdapter.setNewInstance(list);
        } else {
            invitedShopAdapter.addData(list);
        }
    }
}
