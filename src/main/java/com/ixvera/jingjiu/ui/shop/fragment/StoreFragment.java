/*
 * Shows a store's goods in a two-column, paged grid, filtered by values passed in the arguments
 * and sortable through four tabs. initView copies the arguments into fields, wires the grid, the
 * refresh listener and the tabs, and requests page 1. getList sends the current page, filters and
 * sortType to GoodsPresenter, whose results come back through getGoodsList. Tapping a goods opens
 * the detail screen for a result, and onActivityResult relays result code 888 (with its "goods"
 * extra) or 999 to the hosting activity and closes it.
 */
package com.ixvera.jingjiu.ui.shop.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentStoreBinding;
import com.ixvera.jingjiu.ui.presenter.GoodsPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.StoreActivity;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreFragment extends BindingBaseFragment<FragmentStoreBinding> implements View.OnClickListener, GoodsPresenter.GoodsView {
    private List<GoodsBean> goodsList = new ArrayList<>();
    private int page = 1;
    private Drawable drawableUp;
    private Drawable drawableDown;
    private Drawable drawableNo;
    private GoodsAdapter goodsAdapter;
    private GoodsPresenter goodsPresenter;
    private String categoryId = "";
    private String shopId = "";
    private String min = "";
    private String max = "";
    private String brandsId = "";
    /**
     * Sort code sent with each request. "1" is the default first tab, the sales tab toggles
     * between "4" and "5", the price tab between "2" and "3", and the last tab sets "6".
     */
    private String sortType = "1";
    /**
     * isAdd, isLive, liveId and jsonData are not used for loading here, only forwarded to the
     * goods detail screen.
     */
    private boolean isLive = false;
    private boolean isAdd = false;
    private String liveId = "";
    private String jsonData;

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_store;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    public void initView() {

        // The arguments must be set, since getArguments() would otherwise be null. A missing
        // string key yields null, which replaces the field's "" default and is passed on as-is to
        // the request.
        isAdd = getArguments().getBoolean("isAdd");
        isLive = getArguments().getBoolean("isLive");
        shopId = getArguments().getString("shopId");
        categoryId = getArguments().getString("categoryId");
        min = getArguments().getString("min");
        max = getArguments().getString("max");
        brandsId = getArguments().getString("brandsId");
        liveId = getArguments().getString("liveId");
        jsonData = getArguments().getString("jsonData");

        mBinding.linScreen.setOnClickListener(this);
        mBinding.rvGoods.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsAdapter = new GoodsAdapter();
        mBinding.rvGoods.setAdapter(goodsAdapter);
        goodsPresenter = new GoodsPresenter();
        // The first page is requested before the tab drawables exist, which is fine because only
        // the tab click handler uses them.
        getList();
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", goodsAdapter.getItem(position).getId());
                bundle.putBoolean("isAdd", isAdd);
                bundle.putBoolean("isLive", isLive);
                bundle.putString("liveId", liveId);
                bundle.putString("jsonData", jsonData);
                // Request code 666 is the one onActivityResult matches, and any change here must
                // be mirrored there.
                openActivityForResult(GoodsDetailActivity.class, bundle, 666);
            }
        });
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (goodsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getList();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh also posts a BenMessageEvent carrying 33 on the default EventBus before
                // reloading page 1.
                EventBus.getDefault().post(new BenMessageEvent<Integer>(33));
                page = 1;
                getList();
                mBinding.srLayout.finishRefresh();
            }
        });
        mBinding.tvComprehensive.setOnClickListener(this);
        mBinding.tvSale.setOnClickListener(this);
        mBinding.tvPrice.setOnClickListener(this);
        mBinding.tvNew.setOnClickListener(this);
        // setCompoundDrawables draws a drawable within its own bounds, so each arrow gets bounds
        // equal to its minimum size, or it would draw with zero size.
        drawableNo = mActivity.getDrawable(R.mipmap.ic_select_no);
        drawableNo.setBounds(0, 0, drawableNo.getMinimumWidth(), drawableNo.getMinimumHeight());
        drawableUp = mActivity.getDrawable(R.mipmap.ic_select_for_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableDown = mActivity.getDrawable(R.mipmap.ic_select_for_down);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
    }


    public void getList() {
        // The presenter is created on demand so getList also works if it is called before initView
        // has created one.
        if (goodsPresenter == null) {
            goodsPresenter = new GoodsPresenter();
        }
        goodsPresenter.getGoodsList(mActivity, "", shopId, page, "0", min, max, brandsId, sortType, "", categoryId, "", this);
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.lin_screen) {
            ((StoreActivity) getActivity()).showScreen();
        }
        if (view.getId() == R.id.tv_comprehensive) {
            sortType = "1";
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setCompoundDrawables(null, null, drawableNo, null);
            mBinding.tvPrice.setCompoundDrawables(null, null, drawableNo, null);
            // Each tab change restarts at page 1 so the new sort replaces the list instead of
            // being appended.
            page = 1;
            getList();
        }
        if (view.getId() == R.id.tv_sale) {
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setCompoundDrawables(null, null, drawableNo, null);
            // The first tap on sales from any other sort gives "4" with the down arrow, and a
            // second consecutive tap gives "5" with the up arrow. A third tap goes back to "4",
            // since only "4" leads to "5".
            if (!"4".equals(sortType)) {
                sortType = "4";
                mBinding.tvSale.setCompoundDrawables(null, null, drawableDown, null);
            } else {
                sortType = "5";
                mBinding.tvSale.setCompoundDrawables(null, null, drawableUp, null);
            }
            page = 1;
            getList();
        }
        if (view.getId() == R.id.tv_price) {
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setCompoundDrawables(null, null, drawableNo, null);
            // Same toggle for price: any sort other than "2" becomes "2" with the down arrow, and
            // "2" becomes "3" with the up arrow.
            if (!"2".equals(sortType)) {
                sortType = "2";
                mBinding.tvPrice.setCompoundDrawables(null, null, drawableDown, null);
            } else {
                sortType = "3";
                mBinding.tvPrice.setCompoundDrawables(null, null, drawableUp, null);
            }
            page = 1;
            getList();
        }
        if (view.getId() == R.id.tv_new) {
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.theme));
            sortType = "6";
            mBinding.tvSale.setCompoundDrawables(null, null, drawableNo, null);
            mBinding.tvPrice.setCompoundDrawables(null, null, drawableNo, null);
            page = 1;
            getList();
        }
    }

    @Override
    public void getGoodsList(List<GoodsBean> list) {
        // The first page toggles between the empty placeholder and the grid and replaces the
        // items, while later pages are appended.
        if (page == 1) {
            if (list != null && list.size() != 0) {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvGoods.setVisibility(View.VISIBLE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvGoods.setVisibility(View.GONE);
            }
            goodsAdapter.setNewInstance(list);
        } else {
            goodsAdapter.addData(list);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen returns 888, its "goods" string is passed up with the same code
        // and this screen closes. This branch relies on the detail screen always returning data
        // with that code.
        if (requestCode == 666 && resultCode == 888) {
            Intent intent = new Intent();
            intent.putExtra("goods", data.getStringExtra("goods"));
            mActivity.setResult(888, intent);
            mActivity.finish();
        }
        // A 999 result is forwarded without data, and this screen closes as well.
        if (requestCode == 666 && resultCode == 999) {
            mActivity.setResult(999);
            mActivity.finish();
        }
    }
}
