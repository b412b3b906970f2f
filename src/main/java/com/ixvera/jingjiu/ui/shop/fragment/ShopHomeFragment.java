/*
 * Shows the shop home screen: a banner carousel, a category grid and a two-column, paged list of
 * recommended goods. initView builds the goods list and its tap handler, creates the presenter,
 * and requests both the main data and page 1 of recommendations. Because this fragment is passed
 * as the ShopMainView, results come back through getClassify, getBannerList and getRecommendList.
 * The page field is shared by the refresh and load-more listener, the event handler and
 * getRecommendList, which reads it to decide whether a reply replaces the list or is appended. So
 * page must be set before each request is sent.
 */
package com.ixvera.jingjiu.ui.shop.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentShopHomeBinding;
import com.ixvera.jingjiu.ui.presenter.ShopMainPresenter;
import com.ixvera.jingjiu.ui.shop.activity.CouponCenterActivity;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.activity.TaskActivity;
import com.ixvera.jingjiu.ui.shop.adapter.BannerHomeAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.ClassifyAdapter;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.ClassifyBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.shop.bean.HomeBannerBean;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeFragment extends BindingBaseFragment<FragmentShopHomeBinding> implements ShopMainPresenter.ShopMainView {
    private List<ClassifyBean> classifyList = new ArrayList<>();
    /**
     * One-based page number of the recommendation list, read both when a request is sent and when
     * its reply is handled.
     */
    private int page = 1;
    private BannerHomeAdapter bannerHomeAdapter;
    private ClassifyAdapter classifyAdapter;
    private GoodsAdapter goodsAdapter;
    private ShopMainPresenter shopMainPresenter;
    /**
     * Shared by goods taps, and replaced with a fresh Bundle on each goods or task banner tap, so
     * goods taps reuse whichever instance was set last.
     */
    private Bundle bundle;

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_home;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * 初始化
     */
    public void initView() {
        // Created here so the goods tap handler below never sees a null bundle.
        bundle = new Bundle();
        goodsAdapter = new GoodsAdapter();
        mBinding.rvHome.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mBinding.rvHome.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bundle is reused, so only "id" is overwritten and any key left by an earlier
                // banner tap, such as "promotionType", is still sent along.
                bundle.putString("id", goodsAdapter.getItem(position).getId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        shopMainPresenter = new ShopMainPresenter();
        // Passing this fragment as the view routes the category and banner results to getClassify
        // and getBannerList.
        shopMainPresenter.getShopMain(mActivity, this);
        getRecommend();
        mBinding.srHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If fewer items are loaded than full pages would hold, the last page came back
                // short. For example, with SIZE 10 on page 2, 15 items ends paging, while 20 items
                // moves to page 3.
                if (goodsAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srHome.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getRecommend();
                    // Called right after the request is issued rather than when the reply arrives,
                    // so the load-more indicator closes before new items are appended.
                    mBinding.srHome.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getRecommendList replace the list and re-evaluate the
                // empty state instead of appending.
                page = 1;
                getRecommend();
                mBinding.srHome.finishRefresh();
            }
        });
    }

    /**
     * 获取推荐商品
     */
    public void getRecommend() {
        shopMainPresenter.getRecommend(mActivity, page, this);
    }

    /**
     * 获取分类列表
     *
     * @param classify
     */
    @Override
    public void getClassify(List<ClassifyBean> classify) {
        classifyList = classify;

        // With five or fewer categories the grid height is fixed to 95 dp converted to pixels;
        // with more, the height from the layout is kept.
        if (classifyList.size() <= 5) {
            mBinding.homeGridView.getLayoutParams().height = SizeUtils.dp2px(95);
        }
        classifyAdapter = new ClassifyAdapter(mActivity, classifyList);
        mBinding.homeGridView.setAdapter(classifyAdapter);
    }

    /**
     * 轮播图
     *
     * @param list
     */
    @Override
    public void getBannerList(List<HomeBannerBean> list) {
        // A null list leaves the banner without an adapter or click handling.
        if (list != null) {
            bannerHomeAdapter = new BannerHomeAdapter(list, mActivity);
            mBinding.bannerHome.addBannerLifecycleObserver(mActivity)
                    .setAdapter(bannerHomeAdapter)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // The banner's link type picks the target. "1" opens goods detail with
                            // the link as the goods id, and "2" opens TaskActivity with the link
                            // as "promotionType". "4" opens the coupon center with no extras, and
                            // any other type does nothing.
                            if ("1".equals(list.get(position).getLinkType())) {
                                bundle = new Bundle();
                                bundle.putString("id", list.get(position).getLink());
                                openActivity(GoodsDetailActivity.class, bundle);
                            }
                            if ("2".equals(list.get(position).getLinkType())) {
                                bundle = new Bundle();
                                bundle.putString("promotionType", list.get(position).getLink());
                                openActivity(TaskActivity.class, bundle);
                            }
                            if ("4".equals(list.get(position).getLinkType())) {
                                openActivity(CouponCenterActivity.class);
                            }
                        }
                    }).setLoopTime(4000)
                    .setIndicator(new CircleIndicator(mActivity));
        }

    }

    /**
     * 推荐列表
     *
     * @param list
     */
    @Override
    public void getRecommendList(List<GoodsBean> list) {

        // Only the first page decides between the empty placeholder and the list, so an empty
        // later page simply appends nothing.
        if (page == 1) {
            if (list != null && list.size() != 0) {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvHome.setVisibility(View.VISIBLE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvHome.setVisibility(View.GONE);
            }
            goodsAdapter.setNewInstance(list);
        } else {
            goodsAdapter.addData(list);
        }
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // A "sale_change" event reloads recommendations from page 1, which replaces whatever pages
        // were shown.
        if ("sale_change".equals(msg)) {
            page = 1;
            getRecommend();
        }
    }

}
