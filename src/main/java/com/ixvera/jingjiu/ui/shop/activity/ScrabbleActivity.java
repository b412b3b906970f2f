/*
 * Shows a paged list of group-buy items that ScrabblePresenter loads, delivering each page back
 * through scrabbleList. Page 1 replaces the adapter contents and switches between the list and the
 * empty view, while later pages are appended. Pull-to-refresh and the "sale_change" or
 * "scrabble_change" events reload from page 1. Load-more advances the page only after a full page.
 * Tapping an item opens ScrabbleGoodsDetailActivity with the item's id and goodsId and the
 * activityType this screen was launched with.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityScrabbleBinding;
import com.ixvera.jingjiu.ui.presenter.ScrabblePresenter;
import com.ixvera.jingjiu.ui.shop.adapter.ScrabbleAdapter;
import com.ixvera.jingjiu.ui.shop.bean.ScrabbleBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ScrabbleActivity extends BindingBaseActivity<ActivityScrabbleBinding> implements ScrabblePresenter.ScrabbleView {
    /**
     * One-based page number shared by the refresh listener, the event handler and scrabbleList,
     * which uses it to decide between replacing and appending.
     */
    private int page = 1;
    private ScrabbleAdapter scrabbleAdapter;
    private ScrabblePresenter scrabblePresenter;
    private String activityType = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("超值拼单");
        bundle = new Bundle();
        // getStringExtra returns null when the launching intent carries no "activityType" extra,
        // and that null is forwarded to the detail screen as is.
        activityType = getIntent().getStringExtra("activityType");
        mBinding.rvScrabble.setLayoutManager(new LinearLayoutManager(mActivity));
        scrabbleAdapter = new ScrabbleAdapter();
        mBinding.rvScrabble.setAdapter(scrabbleAdapter);
        //单项
        scrabbleAdapter.setOnItemClickListener((adapter, view, position) -> {
            bundle.putString("id", scrabbleAdapter.getItem(position).getId());
            bundle.putString("goodsId", scrabbleAdapter.getItem(position).getGoodsId());
            bundle.putString("activityType", activityType);
            openActivity(ScrabbleGoodsDetailActivity.class, bundle);

        });
        scrabblePresenter = new ScrabblePresenter();
        getData();

        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short last page means the server has run out, e.g. on page 2 fewer than 2 ×
                // SIZE items loaded ends loading with no more data instead of requesting page 3.
                if (scrabbleAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // Loading is marked finished as soon as the request is sent, not when the
                    // reply arrives.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        scrabblePresenter.getScrabble(mActivity, page, ScrabbleActivity.this);
    }

    @Override
    public void scrabbleList(List<ScrabbleBean> lists) {
        // Only the first page decides whether the empty view shows, so an empty later page leaves
        // the list visible.
        if (page == 1) {
            if (lists == null || lists.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvScrabble.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvScrabble.setVisibility(View.VISIBLE);
            }
            scrabbleAdapter.setNewInstance(lists);
        } else {
            scrabbleAdapter.addData(lists);
        }
    }

    @Override
    public void onEventMainThread(String messageEvent) {
        super.onEventMainThread(messageEvent);
        if ("sale_change".equals(messageEvent)) {
            page = 1;
            getData();
        }
        if ("scrabble_change".equals(messageEvent)) {
            page = 1;
            getData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scrabble;
    }

}
