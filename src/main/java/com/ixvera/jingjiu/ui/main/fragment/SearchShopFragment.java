/*
 * Shows shop search results for a keyword from the fragment arguments as a paged list inside a
 * refresh layout. initView builds the list and presenter, then loads the first page. It also wires
 * pull-to-refresh and load-more, which both set page and call getData. The presenter answers
 * through getList, which reads the shared page field to decide between replacing the list, with an
 * empty-state check, and appending to it. Tapping a row opens the store screen for that shop's id.
 */
package com.ixvera.jingjiu.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentSearchShopBinding;
import com.ixvera.jingjiu.ui.main.adapter.ShopListAdapter;
import com.ixvera.jingjiu.ui.main.bean.ShopBean;
import com.ixvera.jingjiu.ui.presenter.SearchShopPresenter;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchShopFragment extends BindingBaseFragment<FragmentSearchShopBinding> implements SearchShopPresenter.SearchShopView {


    private List<ShopBean> shopList = new ArrayList<>();
    private ShopListAdapter shopListAdapter;
    /**
     * Search keyword read from the "keyword" argument and sent unchanged with every page request.
     */
    private String name = "";
    /**
     * One-based page number; getList compares it with 1 to tell a fresh load from an appended one,
     * so it must be set before getData runs.
     */
    private int page = 1;
    private SearchShopPresenter searchShopPresenter;
    /**
     * Created once and reused for every row tap; each tap overwrites "shopId" before opening
     * StoreActivity.
     */
    private Bundle bundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_shop;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        bundle = new Bundle();
        // getArguments returns null when the fragment was created without arguments, and this call
        // then throws, so callers must supply a bundle with "keyword".
        name = getArguments().getString("keyword");
        mBinding.rvShop.setLayoutManager(new LinearLayoutManager(mActivity));
        shopListAdapter = new ShopListAdapter();
        mBinding.rvShop.setAdapter(shopListAdapter);
        shopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                bundle.putString("shopId", shopListAdapter.getItem(position).getId());
                openActivity(StoreActivity.class, bundle);
            }
        });
        searchShopPresenter = new SearchShopPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A count below page times SIZE means the last page came back short, so no further
                // page is requested; for example, with SIZE 10 on page 2, 17 items stops paging,
                // while 20 items moves on to page 3.
                if (shopListAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getList replace the list and re-check the empty view
                // instead of appending.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        searchShopPresenter.getShop(mActivity, name, page, this);
    }

    @Override
    public void getList(List<ShopBean> list) {
        // Page 1 is a first load or a refresh, so the list is replaced and the empty view toggled;
        // later pages are appended without touching visibility.
        if (page == 1) {
            if (list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvShop.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvShop.setVisibility(View.VISIBLE);
            }
            shopListAdapter.setNewInstance(list);
        } else {
            shopListAdapter.addData(list);
        }
    }


    /**
     * Nothing is done here; all setup runs from initViewsAndEvents.
     */
    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
