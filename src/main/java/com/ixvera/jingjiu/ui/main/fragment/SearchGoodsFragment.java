/*
 * Shows goods matching a search keyword in a two-column grid, with paging and four sort tabs, and
 * opens the goods detail screen for a tapped item. getList sends page, sortType and keyword to
 * GoodsPresenter. The reply comes back through getGoodsList, which replaces the grid on page 1 and
 * appends on later pages. On repeated taps, the sales and price tabs switch between two sort codes
 * each and show a down or up arrow to match. Every tab tap resets page to 1 before requesting.
 */
package com.ixvera.jingjiu.ui.main.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentSearchGoodsBinding;
import com.ixvera.jingjiu.ui.presenter.GoodsPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsFragment extends BindingBaseFragment<FragmentSearchGoodsBinding> implements GoodsPresenter.GoodsView, View.OnClickListener {

    private List<GoodsBean> goodsList = new ArrayList<>();

    /**
     * Arrow icons for the sales and price tabs; initView loads them with bounds, and they must
     * exist before any tab click.
     */
    private Drawable normalDrawable, upDrawable, downDrawable;

    private GoodsPresenter goodsPresenter;
    private GoodsAdapter goodsAdapter;

    private Bundle bundle;

    private int page = 1;
    /**
     * Sort code sent with each request: "1" from the comprehensive tab, "2"/"3" from price,
     * "4"/"5" from sales, "6" from new.
     */
    private String sortType = "1";
    private String name = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_goods;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle bundle) {
        initView();
    }

    @Override
    public void lazyInit(View view, Bundle bundle) {
    }

    public void initView() {
        bundle = new Bundle();
        // Requires arguments holding "keyword", as getArguments() is null without them and this
        // call would throw.
        name = getArguments().getString("keyword");
        goodsPresenter = new GoodsPresenter();
        mBinding.rvGoods.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsAdapter = new GoodsAdapter();
        mBinding.rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the item id is put; the shared bundle keeps it, and each later tap
                // overwrites it.
                bundle.putString("id", goodsAdapter.getItem(position).getId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });

        mBinding.srGoods.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short page means no more data. For example, with a page size of 10 on page 3,
                // 25 items is below 30, so loading stops, while 30 items asks for page 4.
                if (goodsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srGoods.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getList();
                    // The indicator is closed right after the request is sent, before its reply
                    // arrives.
                    mBinding.srGoods.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                mBinding.srGoods.finishRefresh();
            }
        });
        // Page 1 is requested before the arrow drawables are loaded; the reply path never touches
        // them, so loading them afterwards does not affect it.
        getList();

        normalDrawable = mActivity.getDrawable(R.mipmap.ic_select_no);
        // setCompoundDrawables draws with the bounds already set on the drawable, so each icon is
        // sized here to its minimum width and height; with empty bounds it would not show.
        normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());

        upDrawable = mActivity.getDrawable(R.mipmap.ic_select_for_up);
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());

        downDrawable = mActivity.getDrawable(R.mipmap.ic_select_for_down);
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());

        mBinding.tvComprehensive.setOnClickListener(this);
        mBinding.tvSale.setOnClickListener(this);
        mBinding.tvPrice.setOnClickListener(this);
        mBinding.tvNew.setOnClickListener(this);


    }

    public void getList() {
        // Creates the presenter if getList runs before initView has built it.
        if (goodsPresenter == null) {
            goodsPresenter = new GoodsPresenter();
        }
        goodsPresenter.getGoodsList(mActivity, "", "", page, "0",
                "", "", "", sortType, name, "", "", this);
    }

    @Override
    public void getGoodsList(List<GoodsBean> list) {
        // Builds the grid and adapter if a reply arrives with none in place, so both branches
        // below always have an adapter.
        if (goodsAdapter == null) {
            mBinding.rvGoods.setLayoutManager(new GridLayoutManager(mActivity, 2));
            goodsAdapter = new GoodsAdapter();
            mBinding.rvGoods.setAdapter(goodsAdapter);
        }

        // Page 1 replaces the grid and toggles between the empty view and the grid; later pages
        // only append and leave visibility alone.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvGoods.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvGoods.setVisibility(View.VISIBLE);
            }
            goodsAdapter.setNewInstance(list);
        } else {
            goodsAdapter.addData(list);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_comprehensive) {
            sortType = "1";
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setCompoundDrawables(null, null, normalDrawable, null);
            mBinding.tvPrice.setCompoundDrawables(null, null, normalDrawable, null);
            page = 1;
            getList();


        }
        if (v.getId() == R.id.tv_sale) {
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_666666));
            // Only the price arrow is reset here; the sales arrow is set by the toggle below.
            mBinding.tvPrice.setCompoundDrawables(null, null, normalDrawable, null);
            // Tapping sales from any other sort gives "4" with the down arrow, a second tap gives
            // "5" with the up arrow, and a third tap returns to "4".
            if (!"4".equals(sortType)) {
                sortType = "4";
                mBinding.tvSale.setCompoundDrawables(null, null, downDrawable, null);
            } else {
                sortType = "5";
                mBinding.tvSale.setCompoundDrawables(null, null, upDrawable, null);
            }
            page = 1;
            getList();
        }
        if (v.getId() == R.id.tv_price) {
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setCompoundDrawables(null, null, normalDrawable, null);
            // Same toggle for price: the first tap gives "2" and the down arrow, the next gives
            // "3" and the up arrow. Coming from sales, with "4" or "5", it restarts at "2".
            if (!"2".equals(sortType)) {
                sortType = "2";
                mBinding.tvPrice.setCompoundDrawables(null, null, downDrawable, null);
            } else {
                sortType = "3";
                mBinding.tvPrice.setCompoundDrawables(null, null, upDrawable, null);
            }
            page = 1;
            getList();
        }

        if (v.getId() == R.id.tv_new) {
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.theme));
            // The new tab has a single code and clears both arrows, so a later sales or price tap
            // starts its toggle from the down arrow.
            sortType = "6";
            mBinding.tvSale.setCompoundDrawables(null, null, normalDrawable, null);
            mBinding.tvPrice.setCompoundDrawables(null, null, normalDrawable, null);
            page = 1;
            getList();
        }
    }

}
