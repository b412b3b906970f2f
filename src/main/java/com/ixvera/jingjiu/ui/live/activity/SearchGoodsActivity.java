/*
 * Loads one category's goods page by page into a grid and passes the add-to-live flags it was
 * given, unchanged, to the goods detail. page is shared state: refresh sets it to 1, load-more
 * raises it, and getGoodsList uses it to choose between replacing the rows and appending. Results
 * from the detail screen are passed straight up, so the screen that opened this one sees the same
 * 888 or 999 result.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySearchGoodsBinding;
import com.ixvera.jingjiu.ui.presenter.GoodsPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The goods of the category in the "categoryId" extra, in a two-column grid paged by
 * pull-to-refresh and load-more. A tap opens the goods detail with the isAdd, isLive, liveId and
 * jsonData extras passed on. Request 666 unwinds the add-to-live chain: result 888 hands the
 * "goods" extra back to the caller, result 999 closes with 999.
 */
public class SearchGoodsActivity extends BindingBaseActivity<ActivitySearchGoodsBinding> implements GoodsPresenter.GoodsView {

    private GoodsPresenter goodsPresenter;
    private GoodsAdapter goodsAdapter;
    /**
     * 1-based number of the page last asked for; getGoodsList treats page 1 as a fresh list.
     */
    private int page = 1;
    private String categoryId = "";
    private boolean isAdd, isLive;
    private String liveId = "";
    /**
     * The caller's chosen goods as JSON, passed on to the detail untouched.
     */
    private String jsonData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void initViewsAndEvents() {
        // One Bundle serves every detail opened; each tap overwrites the same keys.
        bundle = new Bundle();
        initTitle("商品列表");
        categoryId = getIntent().getStringExtra("categoryId");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        isLive = getIntent().getBooleanExtra("isLive", false);
        liveId = getIntent().getStringExtra("liveId");
        jsonData = getIntent().getStringExtra("jsonData");
        goodsPresenter = new GoodsPresenter();
        mBinding.rvGoods.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsAdapter = new GoodsAdapter();
        mBinding.rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped goods' id and the flags from this screen's intent go to the detail.
                bundle.putString("id", goodsAdapter.getItem(position).getId());
                bundle.putBoolean("isAdd", isAdd);
                bundle.putBoolean("isLive", isLive);
                bundle.putString("liveId", liveId);
                bundle.putString("jsonData", jsonData);
                openActivityForResult(GoodsDetailActivity.class, bundle, 666);
            }
        });
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A full page holds SIZE goods, so fewer than page × SIZE rows means the last page
                // came back short. Example: on page 2 a full second page gives 2 × SIZE rows and
                // page 3 is asked for; fewer rows end loading with no more data.
                if (goodsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getList();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, whose answer replaces the rows.
                page = 1;
                getList();
                mBinding.srLayout.finishRefresh();
            }
        });
        getList();
    }

    public void getList() {
        // Only the category and the page vary; the other arguments are passed empty, with "0" in
        // fifth place.
        goodsPresenter.getGoodsList(mActivity, categoryId, "", page, "0",
                "", "", "", "", "", "", "", this);
    }

    @Override
    public void getGoodsList(List<GoodsBean> list) {
        // Page 1 chooses between the no-data view and the grid and replaces the rows; later pages
        // only append.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 888 from the detail: the goods JSON is passed on under the same key and this screen
        // closes, so the chain unwinds one step.
        if (requestCode == 666 && resultCode == 888 && data != null) {
            Intent intent = new Intent();
            intent.putExtra("goods", data.getStringExtra("goods"));
            setResult(888, intent);
            finish();
        }
        // 999: the goods was added during the live; closing with 999 lets the caller reload.
        if (requestCode == 666 && resultCode == 999) {
            setResult(999);
            finish();
        }
    }
}
