/*
 * Loads the refund cases of one status for one shop and pages through them, in the same way as the
 * order list. initViewsAndEvents reads the arguments, wires the adapter, refresh and load-more,
 * and asks for page 1. getData sends each request, and the presenter answers in serviceList. The
 * shared page field decides both which page is requested and whether the reply replaces or extends
 * the rows. An event-bus message can also force a reload from page 1.
 */
package com.ixvera.jingjiu.ui.store_manage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentShopServiceItemBinding;
import com.ixvera.jingjiu.presenter.ShopServicePresenter;
import com.ixvera.jingjiu.ui.store_manage.activity.ShopServiceDetailActivity;
import com.ixvera.jingjiu.ui.store_manage.adapter.ShopServiceAdapter;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopServiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * One page of the shop's refund cases: those of the "status" argument ("" for all) of the
 * "shopId" shop, paged with refresh and load-more. A row, or any of its buttons, opens the case,
 * where the shop approves or refuses it.
 */
public class ShopServiceItemFragment extends BindingBaseFragment<FragmentShopServiceItemBinding> implements ShopServicePresenter.ShopServiceView {
    private int page = 1;
    private String shopId = "";
    private String status = "";
    private ShopServiceAdapter shopServiceAdapter;
    private ShopServicePresenter shopServicePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_service_item;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The creator, such as ShopServiceFragment, must set both arguments; a fragment without
        // arguments throws here.
        shopId = getArguments().getString("shopId");
        status = getArguments().getString("status");
        shopServicePresenter = new ShopServicePresenter();
        mBinding.rvService.setLayoutManager(new LinearLayoutManager(mActivity));
        shopServiceAdapter = new ShopServiceAdapter();
        mBinding.rvService.setAdapter(shopServiceAdapter);
        shopServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickList(position);
            }
        });
        // A tap on any child view the adapter registers for clicks goes the same way as a tap on
        // the row, so every button on a case opens that case.
        shopServiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickList(position);
            }
        });
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The list is taken as exhausted when it holds fewer rows than page full pages of
                // BaseRequestApi.SIZE each, meaning the last reply was short.
                if (shopServiceAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Raised before the request, since serviceList reads page when the reply comes
                    // to decide between append and replace.
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the reply replace all rows and restarts the load-more count.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        getData();
    }

    public void getData() {
        // Only status, shopId and page vary; the other filters are sent blank.
        shopServicePresenter.getServiceList(mActivity, "", "", status, "", "", shopId, page, this);
    }

    /**
     * The case screen reads the refund case's id from "goodsId".
     */
    public void clickList(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", shopServiceAdapter.getItem(position).getId());
        openActivity(ShopServiceDetailActivity.class, bundle);
    }

    @Override
    public void serviceList(List<ShopServiceBean> records) {
        // Page 1 replaces the rows and toggles the empty view; later pages append.
        if (page == 1) {
            // Only a page-1 reply can show or hide the empty view.
            mBinding.noData.linNothing.setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
            shopServiceAdapter.setNewInstance(records);
        } else {
            shopServiceAdapter.addData(records);
        }
    }

    @Override
    public void onEventMainThread(String msg) {
        // The base class handles the message first; this fragment only adds its own reaction.
        super.onEventMainThread(msg);
        // A decision on a case (ShopServiceDetailActivity) reloads the list from page 1.
        if ("service_change".equals(msg)) {
            // Resetting page here matters: a reply received while page is above 1 would be
            // appended after the stale rows.
            page = 1;
            getData();
        }
    }
}
