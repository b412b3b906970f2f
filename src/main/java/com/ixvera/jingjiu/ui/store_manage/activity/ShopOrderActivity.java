/*
 * Hosts two tabs for one shop, its orders and its refund cases. Both fragments get the same
 * argument bundle carrying the shop id. The tab names and fragments are added in step, so index 0
 * is the orders tab and 1 the refund tab. The pager is bound to the tab strip before the starting
 * tab is chosen from the intent.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.os.Bundle;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityShopOrderBinding;
import com.ixvera.jingjiu.ui.store_manage.fragment.ShopOrderFragment;
import com.ixvera.jingjiu.ui.store_manage.fragment.ShopServiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's orders and its refund cases, one tab each. Extras: "shopId", and "index" (0 orders,
 * 1 refunds) for the tab shown first.
 */
public class ShopOrderActivity extends BindingBaseActivity<ActivityShopOrderBinding> {
    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("订单管理");
        // A single bundle is shared by both fragments and carries only the shop id.
        Bundle args = new Bundle();
        args.putString("shopId", getIntent().getStringExtra("shopId"));
        mTabNames.add("订单");
        ShopOrderFragment orderFragment = new ShopOrderFragment();
        orderFragment.setArguments(args);
        fragmentList.add(orderFragment);
        mTabNames.add("售后");
        ShopServiceFragment serviceFragment = new ShopServiceFragment();
        serviceFragment.setArguments(args);
        fragmentList.add(serviceFragment);
        mBinding.shopOrderPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        mBinding.tabLayout.setupWithViewPager(mBinding.shopOrderPage);
        // A missing "index" extra falls back to 0, the orders tab.
        mBinding.shopOrderPage.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
