/*
 * Shows one page at a time of the shops in the category passed as categoryId, filtered by the text
 * in the search box. getData sends the current text, categoryId and page to SearchStorePresenter,
 * with this activity as the view. The result comes back through getList, which replaces the list
 * when page is 1 and appends to it on later pages. A search edit or a pull-to-refresh sets page
 * back to 1 before getData runs. Load-more advances page only when the adapter already holds full
 * pages.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityStoreListBinding;
import com.ixvera.jingjiu.ui.main.adapter.ShopListNewAdapter;
import com.ixvera.jingjiu.ui.main.bean.ShopBean;
import com.ixvera.jingjiu.ui.presenter.SearchStorePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The life-service shops of a store category ("categoryId", top-level or child), searchable by
 * the search box, with pull-to-refresh and load-more. A shop opens its life shop page.
 */
@Route(path = "/app/StoreClassifyActivity")
public class StoreClassifyActivity extends BindingBaseActivity<ActivityStoreListBinding> implements SearchStorePresenter.SearchShopView {
    /**
     * Stays "" when the bundle has no categoryId, and that empty value is still sent with every
     * request.
     */
    private String categoryId = "";
    /**
     * Page numbers start at 1. getList reads this field to decide whether to replace or append, so
     * it must be set before getData is called.
     */
    private int page = 1;
    private ShopListNewAdapter shopListAdapter;
    private SearchStorePresenter searchStorePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        // The "" default keeps categoryId non-null when the key is missing.
        categoryId = extras.getString("categoryId", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        mBinding.rvShop.setLayoutManager(new LinearLayoutManager(mActivity));
        shopListAdapter = new ShopListNewAdapter(false, false, "", "");
        mBinding.rvShop.setAdapter(shopListAdapter);
        // The id of the tapped item is the one passed on to the life shop page.
        shopListAdapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/app/LifeShopDetailActivity")
                        .withString("id", shopListAdapter.getItem(position).getId())
                        .navigation());
        // Must be created before the first getData call, which uses it straight away.
        searchStorePresenter = new SearchStorePresenter();
        getData();
        // Each text change sends a new page-1 request, so typing three letters sends three
        // requests.
        mBinding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getData();
            }
        });
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short last page means there is no more.
                if (shopListAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                getData();
                // Called right after the request is sent, not in getList, so the load-more
                // indicator does not wait for the data.
                mBinding.srLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset first, so that getList replaces the list instead of appending to the old
                // one.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    private void getData() {
        // Reads the search box on every call, so refresh and load-more keep the current filter.
        searchStorePresenter.getStore(mActivity, mBinding.edtSearch.getText().toString(), categoryId, page, this);
    }

    @Override
    public void getList(List<ShopBean> list) {
        // Page 1 replaces the list and toggles the empty view; later pages append.
        if (page == 1) {
            // A null list counts as empty, so the no-data view shows in place of the recycler.
            boolean empty = list == null || list.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvShop.setVisibility(empty ? View.GONE : View.VISIBLE);
            shopListAdapter.setNewInstance(list);
        } else {
            // Later pages never change the empty view; that is set only on page 1.
            shopListAdapter.addData(list);
        }
    }
}
