/*
 * Shows a two-column, paged grid of goods for the id passed in the fragment arguments, with
 * pull-to-refresh and load-more. initView reads the id, sets up the grid, its tap-to-detail
 * handler and the refresh listener, then requests page 1. GoodsPresenter's results arrive in
 * getGoodsList, which reads the shared page field to either replace or append items.
 */
package com.ixvera.jingjiu.ui.shop.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentShopItemBinding;
import com.ixvera.jingjiu.ui.presenter.GoodsPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ShopItemFragment extends BindingBaseFragment<FragmentShopItemBinding> implements GoodsPresenter.GoodsView {

    private int page = 1;
    private GoodsAdapter goodsAdapter;
    private String id = "";
    private Bundle bundle;
    private GoodsPresenter goodsPresenter;

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_item;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    public void initView() {
        // Arguments carrying an "id" string are required, because getArguments() returns null for
        // a fragment created without any, and this line would then throw.
        id = getArguments().getString("id");
        bundle = new Bundle();
        goodsPresenter = new GoodsPresenter();
        mBinding.rvGoods.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsAdapter = new GoodsAdapter();
        mBinding.rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The same bundle is reused for every tap, and each tap overwrites its "id".
                bundle.putString("id", goodsAdapter.getItem(position).getId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        mBinding.srGoods.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short last page means no more data. For example, with SIZE 10 on page 1, 7
                // items stops paging, while 10 items requests page 2.
                if (goodsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srGoods.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srGoods.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes getGoodsList replace the list rather than append to
                // it.
                page = 1;
                getData();
                mBinding.srGoods.finishRefresh();
            }
        });
        getData();
    }


    public void getData() {
        // The fragment's id goes in the second argument and the current page in the fourth, while
        // every other argument is a fixed string.
        goodsPresenter.getGoodsList(mActivity, id, "", page, "0", "", "", "", "1", "", "", "", this);
    }

    @Override
    public void getGoodsList(List<GoodsBean> list) {
        // The first page toggles only the empty placeholder, and the grid stays visible either
        // way. Later pages are appended without touching the placeholder.
        if (page == 1) {
            if (list != null && list.size() != 0) {
                mBinding.linNothing.setVisibility(View.GONE);
            } else {
                mBinding.linNothing.setVisibility(View.VISIBLE);
            }
            goodsAdapter.setNewInstance(list);
        } else {
            goodsAdapter.addData(list);
        }
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // A "sale_change" event reloads the grid from page 1.
        if ("sale_change".equals(msg)) {
            page = 1;
            getData();
        }
    }
}
