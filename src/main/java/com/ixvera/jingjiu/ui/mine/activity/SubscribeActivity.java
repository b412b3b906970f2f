/*
 * Lists the shops the user follows in pages, with pull-to-refresh and load-more. getData asks
 * SubscribePresenter for the current page, and subscribeList either replaces the list (page 1) or
 * appends to it. Tapping a shop opens one of two detail screens depending on its settle type. A
 * "subscribe" event from EventBus reloads from page 1.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySubscribeBinding;
import com.ixvera.jingjiu.ui.main.adapter.ShopListAdapter;
import com.ixvera.jingjiu.ui.main.bean.ShopBean;
import com.ixvera.jingjiu.ui.presenter.SubscribePresenter;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SubscribeActivity extends BindingBaseActivity<ActivitySubscribeBinding> implements SubscribePresenter.SubscribeView {
    private SubscribePresenter subscribePresenter;
    /**
     * 1-based page index shared by getData, the refresh and load-more handlers and subscribeList.
     * subscribeList reads it to choose between replacing and appending.
     */
    private int page = 1;
    private List<ShopBean> shopList = new ArrayList<>();
    private ShopListAdapter shopListAdapter;

    @Override
    protected void initViewsAndEvents() {
        // The bundle is created once and reused for every tap, so each click overwrites the
        // previous shopId.
        bundle = new Bundle();
        initTitle("我的关注");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        mBinding.rvShop.setLayoutManager(new LinearLayoutManager(mActivity));
        shopListAdapter = new ShopListAdapter();
        mBinding.rvShop.setAdapter(shopListAdapter);
        shopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Shops with settleType 1 open StoreActivity for a result with request code 666.
                // Every other type opens the life-shop detail route, passing the shop id as "id".
                if (shopListAdapter.getItem(position).getSettleType() == 1) {
                    bundle.putString("shopId", shopListAdapter.getItem(position).getId());
                    openActivityForResult(StoreActivity.class, bundle, 666);
                } else {
                    ARouter.getInstance().build("/app/LifeShopDetailActivity")
                            .withString("id", shopListAdapter.getItem(position).getId())
                            .navigation();
                }

            }
        });
        subscribePresenter = new SubscribePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the list holds fewer items than page × SIZE, the last page came back short,
                // so there is nothing left to load. For example, on page 2 fewer than 2 × SIZE
                // items means page 2 was partial.
                if (shopListAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                getData();
                mBinding.srLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1, so subscribeList replaces the list instead of
                // appending.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        subscribePresenter.getSubscribe(mActivity,page,"1",this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_subscribe;
    }

    @Override
    public void subscribeList(List<ShopBean> beanList) {
        // Only the first page decides whether the empty view shows. An empty later page just
        // appends nothing and leaves the current list visible.
        if (page == 1) {
            //展示空视图
            if (beanList == null || beanList.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvShop.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvShop.setVisibility(View.VISIBLE);
            }
            // setNewInstance is also called with a null or empty list, so the adapter is cleared
            // as well as hidden.
            shopListAdapter.setNewInstance(beanList);
        } else {
            shopListAdapter.addData(beanList);
        }

    }

    @Override
    public void onEventMainThread(String string) {
        super.onEventMainThread(string);
        // Reacts only to the exact string "subscribe", resetting to page 1 so the replaced list
        // reflects follow changes made elsewhere.
        if ("subscribe".equals(string)){
            //刷新数据
            page = 1;
            getData();
        }
    }
}
