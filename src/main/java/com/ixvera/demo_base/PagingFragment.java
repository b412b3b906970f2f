/*
 * Fragment version of the paged list base, working like the activity one. It drives a
 * SmartRefreshLayout and a BaseQuickAdapter through option, page and pageSize, which defaults to
 * 20 here. The refresh listener asks the subclass for page 1, and the load-more listener asks for
 * page + 1. fillPagingData then applies the returned list according to the pending option. Here
 * the layout's refresh and load-more switches are not reset at start; they keep whatever the
 * layout already has until the first result comes in.
 */
package com.ixvera.demo_base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class PagingFragment<I, H extends BaseViewHolder, DB extends ViewDataBinding>
        extends BindingBaseFragment<DB> {

    public BaseQuickAdapter<I, H>   adapter;
    /**
     * Number of pages now shown, where 0 means nothing is loaded.
     */
    public int                      page         = 0;//请求页码
    /**
     * A returned list shorter than this counts as the last page: for example, 12 of 20 sets no
     * more data.
     */
    public int                      pageSize     = 20;//每页几条数据
    /**
     * Written by the two listeners and read by fillPagingData, so each result is applied in the
     * mode of the request that produced it.
     */
    public int                      option       = OPTION_FIRST_LOADING;//当前加载方式
    public static final int         OPTION_FIRST_LOADING = 1;
    public static final int         OPTION_REFRESH       = 2;//刷新
    public static final int         OPTION_LOADING       = 3;//加载

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initRefreshLayout();
    }

    /**
     * Only the two listeners are attached here; the refresh and load-more enable flags are left
     * unchanged.
     */
    public void initRefreshLayout() {
        getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                option = OPTION_REFRESH;
                getPagingData(1);
            }
        });
        getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                option = OPTION_LOADING;
                // With page at 2 this asks for page 3; page only grows when fillPagingData
                // receives a non-empty list.
                getPagingData(page + 1);
            }
        });
    }

    /**
     * Example with pageSize 20: a refresh that returns 20 items sets page to 1, replaces the list
     * and allows more. A following load-more that returns 0 items only marks no more data, so page
     * stays 1.
     */
    public void fillPagingData(List<I> list) {
        switch (option) {
            case OPTION_FIRST_LOADING: // 第一次加载数据
                getRefreshLayout().setEnableRefresh(true);
                if(list == null || list.size() == 0){
                    page = 0;
                }
                if (list != null && list.size() > 0 && list.size() < pageSize) { // 不足每页显示数据
                    page = 1;
                    adapter.setNewInstance(list);
                    getRefreshLayout().setEnableLoadMore(true);
                    getRefreshLayout().setNoMoreData(true);
                }
                if (list != null && list.size() > 0 && list.size() >= pageSize) {
                    page = 1;
                    adapter.setNewInstance(list);
                    getRefreshLayout().setEnableLoadMore(true);
                    getRefreshLayout().setNoMoreData(false);
                }
                break;
            case OPTION_REFRESH: // 利用下拉刷新重新加载数据
                // The refresh indicator is stopped first, whatever the result holds.
                getRefreshLayout().finishRefresh();
                if (list == null || list.size() == 0) {
                    page = 0;
                    getRefreshLayout().setEnableLoadMore(false);
                    // A null or empty refresh result replaces the shown list, and load-more is
                    // disabled.
                    adapter.setNewInstance(list);
                }
                if (list != null && list.size() > 0 && list.size() < pageSize) {
                    page = 1;
                    adapter.setNewInstance(list);
                    getRefreshLayout().setEnableLoadMore(true);
                    getRefreshLayout().setNoMoreData(true);
                }
                if (list != null && list.size() > 0 && list.size() >= pageSize) {
                    page = 1;
                    adapter.setNewInstance(list);
                    getRefreshLayout().setEnableLoadMore(true);
                    getRefreshLayout().setNoMoreData(false);
                }
                break;
            case OPTION_LOADING: // 利用上拉加载更多加载数据
                // The load-more indicator is stopped before the result is checked.
                getRefreshLayout().finishLoadMore();
                if (list == null || list.size() == 0) {
                    getRefreshLayout().setNoMoreData(true);
                }
                if (list != null && list.size() > 0 && list.size() < pageSize) {
                    page++;
                    adapter.addData(list);
                    getRefreshLayout().setNoMoreData(true);
                }
                // A full page appends the items and leaves no-more-data off, so the next pull up
                // asks for the following page.
                if (list != null && list.size() > 0 && list.size() >= pageSize) {
                    page++;
                    adapter.addData(list);
                    getRefreshLayout().setNoMoreData(false);
                }
                break;
        }
    }

    /**
     * Called at every state change, so it must keep returning the layout the listeners were set
     * on.
     */
    public abstract SmartRefreshLayout getRefreshLayout();

    /**
     * Must fetch page pageNumber and then pass the list to fillPagingData. pageNumber is 1 for a
     * refresh and page + 1 for load-more.
     */
    public abstract void getPagingData(int pageNumber);
}
