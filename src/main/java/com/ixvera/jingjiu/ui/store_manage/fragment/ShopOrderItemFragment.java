/*
 * Loads the orders of one status for one shop and pages through them. initViewsAndEvents reads the
 * arguments, builds the presenter and adapter, wires refresh and load-more, and requests page 1.
 * Each request goes through getData, and the presenter answers in orderList. The page field is
 * shared by the request side and the reply side: it chooses which page is asked for, and whether
 * the reply replaces the rows or is appended to them.
 */
package com.ixvera.jingjiu.ui.store_manage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentShopOrderItemBinding;
import com.ixvera.jingjiu.ui.presenter.ShopOrderPresenter;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopOrderDetailActivity;
import com.ixvera.jingjiu.ui.store_manage.adapter.ShopOrderAdapter;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * One page of the shop's orders: those of the "status" argument ("" for all) of the "shopId"
 * shop, paged with refresh and load-more. A row opens the order's detail.
 */
public class ShopOrderItemFragment extends BindingBaseFragment<FragmentShopOrderItemBinding> implements ShopOrderPresenter.ShopOrderView, ShopOrderAdapter.ClickItem {
    private int page = 1;
    private String shopId = "";
    private String status = "";
    private ShopOrderAdapter shopOrderAdapter;
    private ShopOrderPresenter shopOrderPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_order_item;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Both arguments must be set by the creator; getArguments() returning null here would
        // throw.
        shopId = getArguments().getString("shopId");
        status = getArguments().getString("status");
        shopOrderPresenter = new ShopOrderPresenter();
        mBinding.rvOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        shopOrderAdapter = new ShopOrderAdapter(this);
        mBinding.rvOrder.setAdapter(shopOrderAdapter);
        shopOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickList(position);
            }
        });
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A full page holds BaseRequestApi.SIZE rows, so after page n a list with more
                // left holds n * SIZE rows; fewer means the last reply came back short and there
                // is nothing more to load.
                if (shopOrderAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // page is raised before the request because orderList reads it when the reply
                    // arrives; a reply seen with page still 1 would wipe the list instead of
                    // appending.
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply replace every row and restarts the
                // load-more count.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        getData();
    }

    public void getData() {
        // Only status, shopId and page vary; the other filters go out blank.
        shopOrderPresenter.getOrderList(mActivity, "", "", status, "", "", shopId, page, this);
    }

    @Override
    public void clickList(int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives the tapped order's id under "id".
        bundle.putString("id", shopOrderAdapter.getItem(position).getId());
        openActivity(ShopOrderDetailActivity.class, bundle);
    }

    @Override
    public void orderList(List<ShopOrderBean> orderBeans) {
        // Page 1 replaces the rows and toggles the empty view; later pages append.
        if (page == 1) {
            // The empty view is driven by page 1 alone; appended pages never hide or show it.
            mBinding.noData.linNothing.setVisibility(orderBeans == null || orderBeans.isEmpty() ? View.VISIBLE : View.GONE);
            shopOrderAdapter.setNewInstance(orderBeans);
        } else {
            shopOrderAdapter.addData(orderBeans);
        }
    }
}
