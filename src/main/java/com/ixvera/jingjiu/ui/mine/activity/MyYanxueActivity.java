/*
 * Lists the user's activity sign-ups in three tabs, each a MyYanxueFragment that differs only in
 * the "type" string it gets as an argument. It reuses the coupon screen's layout and binding,
 * which supply the title bar, the tab layout and the couponPage pager used here; titles and
 * fragments are built in matching order and joined through one TabViewPagerAdapter.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityCouponBinding;
import com.ixvera.jingjiu.ui.mine.fragment.MyYanxueFragment;

import java.util.ArrayList;
import java.util.List;

public class MyYanxueActivity extends BindingBaseActivity<ActivityCouponBinding> {

    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的活动");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        // The tab titles are "all", "signed up" and "expired"; title i labels fragmentList entry
        // i.
        mTabNames.add("全部");
        mTabNames.add("已报名");
        mTabNames.add("已过期");
        MyYanxueFragment myYanxueFragment = new MyYanxueFragment();
        Bundle bundle = new Bundle();
        // The all tab sends an empty type; the signed-up and expired tabs send "1" and "3".
        bundle.putString("type", "");
        myYanxueFragment.setArguments(bundle);
        fragmentList.add(myYanxueFragment);

        MyYanxueFragment myYanxueFragment1 = new MyYanxueFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        myYanxueFragment1.setArguments(bundle1);
        fragmentList.add(myYanxueFragment1);

        MyYanxueFragment myYanxueFragment2 = new MyYanxueFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "3");
        myYanxueFragment2.setArguments(bundle2);
        fragmentList.add(myYanxueFragment2);

        mBinding.couponPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        mBinding.tabLayout.setupWithViewPager(mBinding.couponPage);
    }
}
