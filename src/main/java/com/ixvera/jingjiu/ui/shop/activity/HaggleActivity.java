/*
 * Lists bargain goods in a two-column grid, loaded page by page from HagglePresenter into
 * HaggleAdapter. The page field drives both paths: pull-to-refresh and the "bargain" event reset
 * it to 1, and load-more increments it. haggleList then replaces the grid on page 1 and appends on
 * later pages. Tapping an item opens either the result screen or the goods detail screen,
 * depending on the item's join flag, and passes the item's ids and the activity type. The title's
 * right button shows the rules popup.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityHaggleBinding;
import com.ixvera.jingjiu.ui.mine.popup.RulePopup;
import com.ixvera.jingjiu.ui.presenter.HagglePresenter;
import com.ixvera.jingjiu.ui.shop.adapter.HaggleAdapter;
import com.ixvera.jingjiu.ui.shop.bean.HaggleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HaggleActivity extends BindingBaseActivity<ActivityHaggleBinding> implements HagglePresenter.HaggleView {
    private HagglePresenter hagglePresenter;
    private HaggleAdapter haggleAdapter;
    private RulePopup rulePopup;

    /**
     * Current page, starting at 1. haggleList reads it to choose between replacing and appending,
     * so it must be set before getData is called.
     */
    private int page = 1;

    /**
     * Overwritten from the intent in initViewsAndEvents and forwarded with every item tap.
     */
    private String activityType = "";


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_haggle;
    }



    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("砍价免费拿");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageDrawable(getDrawable(R.mipmap.ic_back_white));
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        activityType = getIntent().getStringExtra("activityType");
        mBinding.includeTitle.rightTitle.setText("规则");
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setTextColor(getColor(R.color.white));
        mBinding.includeTitle.rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is created on each tap of the rules button.
                rulePopup = new RulePopup(mActivity, 1);
                rulePopup.showCenter();
            }
        });

        mBinding.rvHaggle.setLayoutManager(new GridLayoutManager(mActivity, 2));
        haggleAdapter = new HaggleAdapter();
        mBinding.rvHaggle.setAdapter(haggleAdapter);
        haggleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The shared bundle gets the same four keys on every tap, so the previous tap's
                // values are overwritten.
                bundle.putString("id", haggleAdapter.getItem(position).getActivityGoodsId());
                bundle.putString("goodsId", haggleAdapter.getItem(position).getGoodsId());
                bundle.putString("zeroId", haggleAdapter.getItem(position).getZeroId());
                bundle.putString("activityType", activityType);
                if (haggleAdapter.getItem(position).isJoinFlag()) {//已经参与
                    openActivity(FriendHaggleResultActivity.class, bundle);
                } else {
                    openActivity(HaggleGoodsDetailActivity.class, bundle);
                }

            }
        });

        hagglePresenter = new HagglePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fewer loaded rows than page × SIZE means the last page came back short, so
                // loading stops. For example, on page 2 with fewer than 2 × SIZE rows no request
                // is made; otherwise the next page is requested.
                if (haggleAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The load-more indicator is closed right after the request is issued, not
                    // when haggleList receives the data.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes haggleList replace the adapter's data instead of appending
                // to it.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });

    }

    public void getData() {
        hagglePresenter.getHaggle(mActivity, page, this);

    }

    @Override
    public void haggleList(List<HaggleBean> list) {
        // Only the first page decides between the empty view and the grid. An empty later page is
        // appended and leaves the visibility unchanged.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvHaggle.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvHaggle.setVisibility(View.VISIBLE);
            }
            haggleAdapter.setNewInstance(list);
        } else {
            haggleAdapter.addData(list);
        }

    }


    @Override
    public void onEventMainThread(String tag) {
        super.onEventMainThread(tag);
        // A "bargain" event reloads from the first page and replaces the grid contents.
        if ("bargain".equals(tag)) {
            page = 1;
            getData();
        }


    }
}
