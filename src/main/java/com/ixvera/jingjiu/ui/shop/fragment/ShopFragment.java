/*
 * Hosts the shop's tabbed home. It sizes a status-bar spacer, wires the classify, search and cart
 * buttons, and asks ShopTopPresenter for the top categories. When they arrive in topList, a fixed
 * "精选" tab holding ShopHomeFragment comes first, followed by one ShopItemFragment per category,
 * and the tab layout is bound to the pager. The cart opens only when AccountManger's checkLogin
 * returns true.
 */
package com.ixvera.jingjiu.ui.shop.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.FragmentShopBinding;
import com.ixvera.jingjiu.ui.main.SearchActivity;
import com.ixvera.jingjiu.ui.presenter.ShopTopPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsClassifyActivity;
import com.ixvera.jingjiu.ui.shop.activity.ShoppingCartActivity;
import com.ixvera.jingjiu.ui.shop.bean.HomeTopClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BindingBaseFragment<FragmentShopBinding> implements View.OnClickListener, ShopTopPresenter.ShopTopView {
    private int mStatusBarHeight;

    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    private ShopTopPresenter shopTopPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop;
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);

        // The spacer's height is set to the measured status bar height so the content below starts
        // under the status bar.
        mBinding.statusBarView.getLayoutParams().height = mStatusBarHeight;
        mBinding.tvClassify.setOnClickListener(this);
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.ivShopCar.setOnClickListener(this);
        getTopList();
    }


    /**
     * Each call creates a new presenter and requests the list again, and the reply comes back
     * through topList.
     */
    public void getTopList() {

        shopTopPresenter = new ShopTopPresenter();
        shopTopPresenter.getShopMain(mActivity, ShopFragment.this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_classify) {
            openActivity(GoodsClassifyActivity.class);//全部分类
        }
        if (view.getId() == R.id.tv_search) {
            openActivity(SearchActivity.class);//搜索
        }
        if (view.getId() == R.id.iv_shop_car) {
            // The cart needs a logged-in account. When checkLogin returns false, nothing opens
            // here.
            if (AccountManger.getInstance().checkLogin(mActivity)){
                openActivity(ShoppingCartActivity.class);//购物车
            }
        }
    }

    @Override
    public void topList(List<HomeTopClassifyBean> classifyBeans) {
        ShopHomeFragment shopHomeFragment = new ShopHomeFragment();
        // Both lists are cleared first, so another topList call rebuilds the tabs from scratch.
        mTabNames.clear();
        fragmentList.clear();
        mTabNames.add("精选");
        fragmentList.add(shopHomeFragment);
        // The tab count is the number of categories plus one. For example, three categories give
        // four tabs: index 0 is the home fragment and index 1 is the first category.
        for (int i = 0; i < classifyBeans.size(); i++) {
            Bundle bundle = new Bundle();
            mTabNames.add(classifyBeans.get(i).getCategoryName());
            // Appending "" turns the id into a string whatever its type, which is the form
            // ShopItemFragment receives under "id".
            bundle.putString("id", classifyBeans.get(i).getId() + "");
            ShopItemFragment shopItemFragment = new ShopItemFragment();
            shopItemFragment.setArguments(bundle);
            fragmentList.add(shopItemFragment);
        }
        // Each call replaces the previous adapter with a new one on the child fragment manager,
        // and setupWithViewPager rebuilds the tabs from that adapter's page titles.
        TabViewPagerAdapter tabLayoutAdapter = new TabViewPagerAdapter(getChildFragmentManager(), mTabNames, fragmentList);
        mBinding.shopPage.setAdapter(tabLayoutAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.shopPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountManger.getInstance().isLogin();
    }
}
