/*
 * Builds one tab per order status inside the orders tab of the shop order screen. It walks the
 * status codes and the tab names in step. Each child list fragment gets its own bundle with the
 * shop id and one status code, and the pager is then bound to the tab strip.
 */
package com.ixvera.jingjiu.ui.store_manage.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.FragmentShopOrderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's orders, one page per order status. Needs the "shopId" argument.
 */
public class ShopOrderFragment extends BindingBaseFragment<FragmentShopOrderBinding> {
    // "" all, then the shop order statuses ShopOrderDetailActivity shows: 1 to pay, 2 to ship,
    // 3 to receive, 4 to review, 5 done.
    private static final String[] STATUS = {"", "1", "2", "3", "4", "5"};
    /**
     * Parallel to STATUS by index; for example, index 2 pairs "2" with 待发货. The loop runs over
     * STATUS.length, so this array must be at least as long.
     */
    private static final String[] NAMES = {"全部", "待付款", "待发货", "待收货", "待评价", "已完成"};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_order;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        List<String> mTabNames = new ArrayList<>();
        List<BindingBaseFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < STATUS.length; i++) {
            Bundle args = new Bundle();
            // Arguments must be set before the view is built, since they are read on every pass of
            // the loop.
            args.putString("shopId", getArguments().getString("shopId"));
            args.putString("status", STATUS[i]);
            ShopOrderItemFragment fragment = new ShopOrderItemFragment();
            fragment.setArguments(args);
            mTabNames.add(NAMES[i]);
            fragmentList.add(fragment);
        }
        // The child fragment manager is used because these pages live inside a fragment.
        mBinding.orderPage.setAdapter(new TabViewPagerAdapter(getChildFragmentManager(), mTabNames, fragmentList));
        mBinding.tabLayout.setupWithViewPager(mBinding.orderPage);
    }
}
