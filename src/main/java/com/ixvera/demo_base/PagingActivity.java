/*
 * Base activity for a paged list shown in a SmartRefreshLayout and held by a BaseQuickAdapter.
 * Pull-to-refresh asks the subclass for page 1, and load-more asks for page + 1; each records in
 * option which kind of request is pending. When the result arrives, the subclass passes it to
 * fillPagingData. That method compares the list size with pageSize to replace or append the
 * adapter data, update page, and set the layout's refresh, load-more and no-more-data states. The
 * subclass must assign adapter before calling fillPagingData.
 */
package com.ixvera.demo_base;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class PagingActivity<I, H extends BaseViewHolder, DB extends ViewDataBinding> extends BindingBaseActivity<DB> {

    public BaseQuickAdapter<I, H> adapter;
    /**
     * Number of pages now shown, where 0 means nothing is loaded; load-more asks for page + 1.
     */
    public int                    page         = 0;//请求页码
    public int                    pageSize     = 15;//每页几条数据
    /**
     * Set by the listeners before each request and read by fillPagingData to decide how to apply
     * the next result. It starts as the first load.
     */
    public int                    option       = OPTION_FIRST_LOADING;//当前加载方式
    public static final int       OPTION_FIRST_LOADING = 1;
    public static final int       OPTION_REFRESH       = 2;//刷新
    public static final int       OPTION_LOADING       = 3;//加载


    @Override
    protected void initViewsAndEvents() {
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Both gestures start switched off. fillPagingData turns refresh on after the first result
        // and turns load-more on once a non-empty page arrives.
        getRefreshLayout().setEnableLoadMore(false);//是否启用上拉加载功能
        getRefreshLayout().setEnableRefresh(false);//是否启用下拉刷新功能
        getRefreshLayout().setEnableAutoLoadMore(false);//是否在滚动到底部时自动加载更多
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
                // With page at 1 this asks for page 2. page itself is raised only in
                // fillPagingData, once that page returns items.
                getPagingData(page + 1);

            }
        });
    }

    /**
     * Example with pageSize 15: a first load of 15 items sets page to 1 and leaves more data
     * possible. A load-more of 7 items then appends them, raises page to 2 and marks no more data.
     * A first load with a null or empty list only sets page to 0 and enables refresh; the adapter
     * is left as it was.
     */
    public void fillPagingData(List<I> list) {

        switch (option) {
            case OPTION_FIRST_LOADING: // 第一次加载数据
                getRefreshLayout().setEnableRefresh(true);
                if (list == null || list.size() == 0) {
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
                // The refresh indicator is finished before the size checks, so it stops whatever
                // the list holds.
                getRefreshLayout().finishRefresh();
                if (list == null || list.size() == 0) {
                    page = 0;
                    getRefreshLayout().setEnableLoadMore(false);
                    // A null or empty result replaces the shown list, and load-more is turned off
                    // so only a refresh can fetch again.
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
                // A load-more result never resets page. A null or empty page only marks no more
                // data, leaving page and the adapter as they were.
                getRefreshLayout().finishLoadMore();
                if (list == null || list.size() == 0) {
                    getRefreshLayout().setNoMoreData(true);
                }
                if (list != null && list.size() > 0 && list.size() < pageSize) {
                    page++;
                    adapter.addData(list);
                    getRefreshLayout().setNoMoreData(true);
                }
                // A full page keeps no-more-data off, so the next pull up asks for page + 1.
                if (list != null && list.size() > 0 && list.size() >= pageSize) {
                    page++;
                    adapter.addData(list);
                    getRefreshLayout().setNoMoreData(false);
                }
                break;
        }

    }


    /**
     * Called at every state change, so it must return the same layout the listeners were set on.
     */
    public abstract SmartRefreshLayout getRefreshLayout();

    /**
     * Must fetch page pageNo and then pass the result to fillPagingData. pageNo is 1 for a refresh
     * and page + 1 for load-more.
     */
    public abstract void getPagingData(int pageNo);
}
