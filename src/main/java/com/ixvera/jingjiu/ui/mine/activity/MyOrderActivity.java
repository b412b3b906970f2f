/*
 * Shows the user's orders in six tabs, each an OrderFragment told which tab it is through an
 * "index" argument from 0 to 5. The caller picks the tab to open with an "index" intent extra,
 * which defaults to 0, and setup moves both the pager and the tab strip to it. Activity results
 * are passed on to one order fragment.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityMyOrderBinding;
import com.ixvera.jingjiu.ui.mine.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BindingBaseActivity<ActivityMyOrderBinding> {

    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    private int index;
    private OrderFragment orderFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的订单");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        // This value has to be a tab position from 0 to 5, because it is used both as the pager
        // item and in getTabAt.
        index = getIntent().getIntExtra("index", 0);
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                mTabNames.add("全部");
            }
            if (i == 1) {
                mTabNames.add("待付款");
            }
            if (i == 2) {
                mTabNames.add("待发货");
            }
            if (i == 3) {
                mTabNames.add("待收货");
            }
            if (i == 4) {
                mTabNames.add("待评价");
            }
            if (i == 5) {
                mTabNames.add("退款/售后");
            }
            // Each pass builds the fragment for tab i right after its title, so titles and
            // fragments stay aligned by index.
            bundle = new Bundle();
            bundle.putInt("index", i);
            orderFragment = new OrderFragment();
            orderFragment.setArguments(bundle);
            fragmentList.add(orderFragment);
            mBinding.couponPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
            mBinding.tabLayout.setupWithViewPager(mBinding.couponPage);
            mBinding.couponPage.setCurrentItem(index);
            // Selecting the tab is posted so that it runs after the tab layout has handled the
            // setup calls made above it.
            mBinding.tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.tabLayout.getTabAt(index).select();
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // orderFragment holds whatever the loop assigned last, the fragment with index 5, so that
        // is the fragment that receives the result.
        orderFragment.onActivityResult(requestCode,resultCode,data);
    }
}
