/*
 * Shows a two-column goods grid that can be filtered by brand and price in an end-side drawer,
 * sorted by tabs, and paged with pull-to-refresh and load-more. Every request goes through
 * getList, which reads the shared filter fields (page, promotionType, min, max, brandsId,
 * sortType). Presenter callbacks getGoodsList and brandList fill the adapters. Drawer choices are
 * only staged in brands, min and max until the confirm button validates and commits them and
 * reloads from page 1. initViewsAndEvents must create the adapters and goodsPresenter before the
 * first getList call.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityTaskBinding;
import com.ixvera.jingjiu.ui.presenter.BrandsPresenter;
import com.ixvera.jingjiu.ui.presenter.GoodsPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.BrandAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.PriceAdapter;
import com.ixvera.jingjiu.ui.shop.bean.BrandBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.shop.bean.PriceBean;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  任务活动
 */
public class TaskActivity extends BindingBaseActivity<ActivityTaskBinding> implements View.OnClickListener, GoodsPresenter.GoodsView, BrandsPresenter.BrandsView {

    private String title;
    private BrandAdapter brandAdapter;
    private PriceAdapter priceAdapter;
    private GoodsAdapter goodsAdapter;
    private List<BrandBean> brandList = new ArrayList<>();
    /**
     * Filled once by setPriceList and passed to priceAdapter as its data, so the click handlers
     * toggle the select flags on these same PriceBean objects.
     */
    private List<PriceBean> priceList = new ArrayList<>();
    private List<GoodsBean> goodsList = new ArrayList<>();

    /**
     * One-based page index sent with each request. Refresh, confirm, every sort tab and the
     * sale_change event reset it to 1, and only load-more increments it. getGoodsList reads it to
     * choose between replacing and appending.
     */
    private int page = 1;
    private GoodsPresenter goodsPresenter;
    private BrandsPresenter brandsPresenter;
    private String categoryId = "";
    private String promotionType = "0";
    /**
     * Price bounds sent as strings, where empty means no bound. A price chip writes them at once,
     * but confirm rewrites them from the text fields and turns a zero into empty.
     */
    private String min = "";
    private String max = "";

    /**
     * Set just before a price chip clears the text fields, so the watcher call caused by that
     * programmatic clear is skipped once and does not undo the chip selection.
     */
    private boolean isPressMin = false;
    private boolean isPressMax = false;

    /**
     * Parsed copies of min and max, used only by confirm for validation and normalisation.
     */
    private int minPrice = 0;
    private int maxPrice = 0;

    /**
     * brands holds the brand picked in the drawer. Only confirm copies it into brandsId, the value
     * getList actually sends, so picking a brand without confirming leaves the list unchanged.
     */
    private String brands = "";
    private String brandsId = "";
    /**
     * Current sort code sent to the server. The tabs keep it at 1, 2/3, 4/5 or 6, and it starts at
     * 1 to match the comprehensive tab.
     */
    private String sortType = "1";
    private Drawable drawableNone;
    private Drawable drawableUp;
    private Drawable drawableDown;


    @Override
    protected void initViewsAndEvents() {
        // One Bundle is reused for every goods click, and its "id" entry is overwritten each time.
        bundle = new Bundle();
        title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("categoryId");
        // getStringExtra returns null when the extra is absent, which replaces the "0" default,
        // and that value is passed on unchanged to the presenter.
        promotionType = getIntent().getStringExtra("promotionType");
        if ("gftj".equals(promotionType)) {
        }
        initTitle(title);

        //品牌
        mBinding.rvBrand.setLayoutManager(new GridLayoutManager(mActivity, 3));
        brandAdapter = new BrandAdapter();
        mBinding.rvBrand.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-select toggle: tapping the selected brand clears it and brands. Otherwise
                // every brand is cleared first, so at most one stays selected.
                if (brandAdapter.getItem(position).isSelect()) {
                    brandAdapter.getItem(position).setSelect(false);
                    brands = "";
                } else {
                    for (int i = 0; i < brandAdapter.getItemCount(); i++) {
                        brandAdapter.getItem(i).setSelect(false);
                    }
                    brandAdapter.getItem(position).setSelect(true);
                    brands = brandAdapter.getItem(position).getId();
                }
                // Needed because only the bean flags were changed, so the adapter is not told
                // about the change otherwise.
                brandAdapter.notifyDataSetChanged();
            }
        });

        //价格
        mBinding.rvPrice.setLayoutManager(new GridLayoutManager(mActivity, 3));
        priceAdapter = new PriceAdapter();
        mBinding.rvPrice.setAdapter(priceAdapter);
        // Must run before setNewInstance so the adapter starts with the five fixed ranges.
        setPriceList();
        priceAdapter.setNewInstance(priceList);
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (priceAdapter.getItem(position).isSelect()) {
                    priceAdapter.getItem(position).setSelect(false);
                    min = "";
                    max = "";
                } else {
                    for (int i = 0; i < priceAdapter.getItemCount(); i++) {
                        priceAdapter.getItem(i).setSelect(false);
                    }
                    priceAdapter.getItem(position).setSelect(true);
                    min = priceAdapter.getItem(position).getMin();
                    max = priceAdapter.getItem(position).getMax();
                }
                priceAdapter.notifyDataSetChanged();

                // Both flags must be set before the two setText calls below, because each call
                // fires its watcher's onTextChanged.
                isPressMin = true;
                isPressMax = true;
                mBinding.etMin.setText("");
                mBinding.etMax.setText("");

            }
        });

        //商品列表
        mBinding.rvGoods.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsAdapter = new GoodsAdapter();
        mBinding.rvGoods.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                bundle.putString("id", goodsAdapter.getItem(position).getId());
                // When categoryId is "16", the same id is opened in AgentGoodsDetailActivity
                // instead of GoodsDetailActivity.
                if ("16".equals(categoryId)) {
                    openActivity(AgentGoodsDetailActivity.class, bundle);
                } else {
                    openActivity(GoodsDetailActivity.class, bundle);
                }
            }
        });

        mBinding.linScreen.setOnClickListener(this);
        mBinding.tvReset.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        mBinding.tvComprehensive.setOnClickListener(this);
        mBinding.tvSale.setOnClickListener(this);
        mBinding.tvPrice.setOnClickListener(this);
        mBinding.tvNew.setOnClickListener(this);

        // Created before getList, which dereferences it.
        goodsPresenter = new GoodsPresenter();
        // First load uses page 1, the intent's promotionType, empty price and brand filters, and
        // sortType "1".
        getList();
        brandsPresenter = new BrandsPresenter();
        // Brands arrive asynchronously through brandList, so the brand grid is empty until then.
        brandsPresenter.getBrands(mActivity, "", this);

        mBinding.etMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A chip-triggered clear only consumes the flag. A real user edit deselects every
                // price chip, so typed bounds and a highlighted chip never show together.
                if (isPressMin) {
                    isPressMin = false;
                } else {
                    for (int i = 0; i < priceAdapter.getItemCount(); i++) {
                        priceAdapter.getItem(i).setSelect(false);
                    }
                    priceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirrors the min watcher with its own flag, because each chip tap clears both
                // fields and fires both watchers once.
                if (isPressMax) {
                    isPressMax = false;
                } else {

                    for (int i = 0; i < priceAdapter.getItemCount(); i++) {
                        priceAdapter.getItem(i).setSelect(false);
                    }
                    priceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If fewer items are loaded than page × SIZE, the last page came back short, so no
                // request is made. For example, on page 2 with 2×SIZE−3 items, loading stops here.
                if (goodsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getList();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads from the first page. getGoodsList then replaces the data instead of
                // appending to it.
                page = 1;
                getList();
                mBinding.srLayout.finishRefresh();
            }
        });

        drawableNone = mActivity.getDrawable(R.mipmap.ic_select_no);
        // setCompoundDrawables uses the drawable's own bounds, so without these calls the sort
        // arrows would be drawn at zero size.
        drawableNone.setBounds(0, 0, drawableNone.getMinimumWidth(), drawableNone.getMinimumHeight());
        drawableUp = mActivity.getDrawable(R.mipmap.ic_select_for_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableDown = mActivity.getDrawable(R.mipmap.ic_select_for_down);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());

        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Makes the open drawer take taps on its empty areas, so they do not reach the
                // goods grid underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }


    /**
     * Takes all its filter values from the fields at call time, so callers update page, sortType
     * and the others before calling it.
     */
    public void getList() {
        goodsPresenter.getGoodsList(mActivity, "", "", page, promotionType, min, max, brandsId, sortType, "", "", "", this);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but the view ids differ, so each click runs exactly one
        // branch.
        if (v.getId() == R.id.lin_screen) {
            mBinding.drawerLayout.openDrawer(Gravity.END);
        }
        // Clears both the staged and the committed brand and price values without reloading. The
        // list keeps its current filter until confirm is pressed.
        if (v.getId() == R.id.tv_reset) {//重置
            for (int i = 0; i < priceAdapter.getItemCount(); i++) {
                priceAdapter.getItem(i).setSelect(false);
            }
            priceAdapter.notifyDataSetChanged();
            for (int i = 0; i < brandAdapter.getItemCount(); i++) {
                brandAdapter.getItem(i).setSelect(false);
            }
            brandAdapter.notifyDataSetChanged();
            brands = "";
            brandsId = "";
            min = "";
            max = "";
            mBinding.etMin.setText("");
            mBinding.etMax.setText("");
        }
        if (v.getId() == R.id.tv_sure) {
            // Typed values replace a chip's values only when at least one field has text. Example:
            // chip 100-199, then typing only 150 in min gives min "150" and max "", so the upper
            // bound is dropped.
            if (!StringUtils.isEmpty(mBinding.etMax.getText().toString()) || !StringUtils.isEmpty(mBinding.etMin.getText().toString())) {
                min = mBinding.etMin.getText().toString();
                max = mBinding.etMax.getText().toString();
            }
            // Input that does not parse as an int, such as "12.5", shows a toast and returns
            // before any request, leaving the drawer open.
            try {
                if (!StringUtils.isEmpty(min)) {
                    minPrice = Integer.parseInt(min);
                } else {
                    minPrice = 0;
                }
                if (!StringUtils.isEmpty(max)) {
                    maxPrice = Integer.parseInt(max);
                } else {
                    maxPrice = 0;
                }
            } catch (NumberFormatException e) {
                toast("请输入正确的价格");
                return;
            }
            // The bounds are compared only when max is non-empty, so the 600+ chip (max "")
            // passes. Min 500 with max 100 gives 400 > 0 and is rejected.
            if ((minPrice - maxPrice > 0) && !StringUtils.isEmpty(max)) {
                toast("最低价不能高于最高价");
                return;
            }

            // This is the only place the staged brand becomes part of the request.
            brandsId = brands;
            // Zero means no bound. Chip 0-99 is sent as min "" and max "99", and a typed "007" is
            // sent back as "7".
            if (minPrice - 0 == 0) {
                min = "";
            } else {
                min = minPrice + "";
            }
            if (maxPrice - 0 == 0) {
                max = "";
            } else {
                max = maxPrice + "";
            }
            LogUtils.d(minPrice + "******" + maxPrice);
            page = 1;
            // Re-enables load-more, which an earlier short page may have turned off with
            // finishLoadMoreWithNoMoreData.
            mBinding.srLayout.setNoMoreData(false);
            getList();
            mBinding.drawerLayout.closeDrawers();
        }
        if (v.getId() == R.id.tv_comprehensive) {//综合
            // Comprehensive always sends "1" and resets both arrow icons to the neutral one.
            sortType = "1";
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setCompoundDrawables(null, null, drawableNone, null);
            mBinding.tvPrice.setCompoundDrawables(null, null, drawableNone, null);

            page = 1;
            mBinding.srLayout.setNoMoreData(false);
            getList();
        }
        if (v.getId() == R.id.tv_sale) {
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setCompoundDrawables(null, null, drawableNone, null);

            // Repeated taps alternate: the first gives "4" with the down arrow, the next "5" with
            // the up arrow, then "4" again. Coming from another tab always starts at "4".
            if (!"4".equals(sortType)) {
                sortType = "4";
                mBinding.tvSale.setCompoundDrawables(null, null, drawableDown, null);
            } else {
                sortType = "5";
                mBinding.tvSale.setCompoundDrawables(null, null, drawableUp, null);
            }
            page = 1;
            mBinding.srLayout.setNoMoreData(false);
            getList();
        }
        if (v.getId() == R.id.tv_price) {
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setCompoundDrawables(null, null, drawableNone, null);

            // Same toggle between "2" (down arrow) and "3" (up arrow), independent of the sales
            // tab's state.
            if (!"2".equals(sortType)) {
                sortType = "2";
                mBinding.tvPrice.setCompoundDrawables(null, null, drawableDown, null);
            } else {
                sortType = "3";
                mBinding.tvPrice.setCompoundDrawables(null, null, drawableUp, null);
            }
            page = 1;
            mBinding.srLayout.setNoMoreData(false);
            getList();
        }
        if (v.getId() == R.id.tv_new) {
            mBinding.tvComprehensive.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvSale.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvPrice.setTextColor(mActivity.getColor(R.color.color_666666));
            mBinding.tvNew.setTextColor(mActivity.getColor(R.color.theme));
            // Newest has a single code "6" and no arrow, so both arrow tabs are reset.
            sortType = "6";
            mBinding.tvSale.setCompoundDrawables(null, null, drawableNone, null);
            mBinding.tvPrice.setCompoundDrawables(null, null, drawableNone, null);
            page = 1;
            mBinding.srLayout.setNoMoreData(false);
            getList();
        }

    }


    @Override
    public void getGoodsList(List<GoodsBean> data) {
        // Only a first-page response updates the empty view. Later pages are appended and leave
        // visibility as it is.
        if (page == 1) {
            if (data == null || data.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvGoods.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvGoods.setVisibility(View.VISIBLE);
            }
            goodsAdapter.setNewInstance(data);
        } else {
            goodsAdapter.addData(data);
        }
    }

    @Override
    public void brandList(List<BrandBean> bean) {
        // Replaces the brand list, dropping any brand selection made before the response arrived.
        brandAdapter.setNewInstance(bean);
    }

    /**
     * Each call appends five more entries, so it runs only once, from initViewsAndEvents. The last
     * range has an empty max, which confirm treats as no upper bound.
     */
    public void setPriceList() {
        PriceBean price0To99 = new PriceBean();
        price0To99.setMin("0");
        price0To99.setMax("99");
        price0To99.setText("0-99元");
        price0To99.setSelect(false);
        priceList.add(price0To99);

        PriceBean price100To199 = new PriceBean();
        price100To199.setMin("100");
        price100To199.setMax("199");
        price100To199.setText("100-199元");
        price100To199.setSelect(false);
        priceList.add(price100To199);

        PriceBean price200To299 = new PriceBean();
        price200To299.setMin("200");
        price200To299.setMax("299");
        price200To299.setText("200-299元");
        price200To299.setSelect(false);
        priceList.add(price200To299);

        PriceBean price300To599 = new PriceBean();
        price300To599.setMin("300");
        price300To599.setMax("599");
        price300To599.setText("300-599元");
        price300To599.setSelect(false);
        priceList.add(price300To599);

        PriceBean price600Up = new PriceBean();
        price600Up.setMin("600");
        price600Up.setMax("");
        price600Up.setText("600元+");
        price600Up.setSelect(false);
        priceList.add(price600Up);
    }

    @Override
    public void onEventMainThread(String type) {
        super.onEventMainThread(type);
        // A "sale_change" event reloads the first page with the filters already committed.
        if ("sale_change".equals(type)) {
            page = 1;
            getList();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout inflated into mBinding, which provides every view used above.
        return R.layout.activity_task;
    }


}
