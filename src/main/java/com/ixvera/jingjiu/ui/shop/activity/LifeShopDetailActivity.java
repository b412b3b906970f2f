/*
 * Shows one life-service shop and a two-column, paged grid of its goods. initViewsAndEvents starts
 * the shop request and the first goods page independently, so either response may arrive first.
 * storeDetail fills the header and the title, and getGoodsList fills the grid. page is shared by
 * the refresh listener and getGoodsList, which uses it to choose between replacing and appending.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityLifeShopDetailBinding;
import com.ixvera.jingjiu.ui.presenter.GoodsPresenter;
import com.ixvera.jingjiu.ui.presenter.StorePresenter;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.shop.bean.StoreBean;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * A life-service shop ("id"): its score, followers, distance, labels, hours and phone, and the
 * goods it offers, paged. Opened from shop lists and from the followed shops.
 */
@Route(path = "/app/LifeShopDetailActivity")
public class LifeShopDetailActivity extends BindingBaseActivity<ActivityLifeShopDetailBinding> implements StorePresenter.StoreView, GoodsPresenter.GoodsView {
    private String id = "";
    private int page = 1;
    private GoodsAdapter goodsAdapter;
    private GoodsPresenter goodsPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_life_shop_detail;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        id = extras.getString("id", "");
    }

    @Override
    protected void initViewsAndEvents() {
        // Left blank until storeDetail puts the shop name in the title.
        initTitle("");
        mBinding.rvGoods.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsAdapter = new GoodsAdapter();
        mBinding.rvGoods.setAdapter(goodsAdapter);
        new StorePresenter().getStore(mActivity, id, this);
        // Must be created before getGoods, which uses it directly.
        goodsPresenter = new GoodsPresenter();
        getGoods();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short last page means there is no more.
                if (goodsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // page is raised before the request, so getGoodsList sees a page above 1 and
                // appends.
                page++;
                getGoods();
                mBinding.srLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the response replaces the grid and updates the empty view.
                page = 1;
                getGoods();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    private void getGoods() {
        // Only the shop id and page are given. Every other filter argument is blank.
        goodsPresenter.getGoodsList(mActivity, "", id, page, "", "", "", "", "", "", "", "", this);
    }

    @Override
    public void storeDetail(StoreBean data) {
        if (data == null) {
            return;
        }
        initTitle("" + data.shopName);
        // The logo path goes through getImageUrl, and a failed load shows the default wide image.
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(data.shopLogo)).error(R.mipmap.ic_default_wide).into(mBinding.shopAvatar);
        mBinding.shopScoreText.setText(data.getRateStr());
        mBinding.tvSubscribe.setText(data.getAttentionNumStr());
        // The distance only means something when the user's position is known.
        if (data.getIsHasLat()) {
            mBinding.tvDistance.setText(data.getDistanceStr());
        } else {
            mBinding.tvDistance.setVisibility(View.GONE);
        }
        mBinding.tvLabel.setText(data.getLabelStr());
        // A null business time or phone becomes blank, because concatenation would show the text
        // "null".
        mBinding.tvTime.setText(data.businessTime == null ? "" : data.businessTime);
        mBinding.tvPhone.setText(data.getShopPhone() == null ? "" : data.getShopPhone());
    }

    @Override
    public void getGoodsList(List<GoodsBean> list) {
        // Page 1 replaces the list and toggles the empty view; later pages append.
        if (page == 1) {
            boolean empty = list == null || list.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvGoods.setVisibility(empty ? View.GONE : View.VISIBLE);
            goodsAdapter.setNewInstance(list);
        } else {
            goodsAdapter.addData(list);
        }
    }
}
