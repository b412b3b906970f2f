/*
 * Sets up the coupon list screen as three tabs, All, Unused and Expired, each backed by a
 * CouponFragment given a "type" argument of "", "1" or "3". TabViewPagerAdapter pairs the tab
 * titles with the fragments by position, and the TabLayout is then tied to the pager.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityCouponBinding;
import com.ixvera.jingjiu.ui.mine.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BindingBaseActivity<ActivityCouponBinding> {

    /**
     * Titles and fragments are matched by index, so both lists must be added to in the same order
     * and have the same length.
     */
    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList= new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的优惠券");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        mTabNames.add("全部");
        mTabNames.add("未使用");
        mTabNames.add("已过期");

        CouponFragment allCategory = new CouponFragment();
        Bundle bundle = new Bundle();
        // An empty type is passed for the All tab, while the other tabs pass a specific code.
        bundle.putString("type", "");
        allCategory.setArguments(bundle);
        fragmentList.add(allCategory);

        CouponFragment notUsedCategory = new CouponFragment();
        Bundle bundl1 = new Bundle();
        bundl1.putString("type", "1");
        notUsedCategory.setArguments(bundl1);
        fragmentList.add(notUsedCategory);

        CouponFragment expiredCategory = new CouponFragment();
        Bundle bundl2 = new Bundle();
        bundl2.putString("type", "3");
        expiredCategory.setArguments(bundl2);
        fragmentList.add(expiredCategory);

        mBinding.couponPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        // Must run after the adapter is set so the tabs take their titles from it.
        mBinding.tabLayout.setupWithViewPager(mBinding.couponPage);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon;
    }
}
