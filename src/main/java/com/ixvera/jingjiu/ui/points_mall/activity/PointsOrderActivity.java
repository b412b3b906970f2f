/*
 * Shows the points-exchange record screen as five tabs, each backed by its own PointsOrderFragment
 * that receives its tab position as the "index" argument. The launching intent's "index" extra
 * picks the tab shown first, and activity results are forwarded to one of the fragments.
 */
package com.ixvera.jingjiu.ui.points_mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityMyPointsOrderBinding;
import com.ixvera.jingjiu.ui.points_mall.fragment.PointsOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class PointsOrderActivity extends BindingBaseActivity<ActivityMyPointsOrderBinding> {

    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    private PointsOrderFragment orderFragment;
    private int index;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_points_order;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("兑换记录");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Defaults to 0, the "全部" (all) tab; a value outside 0 to 4 matches no tab.
        index = intent.getIntExtra("index", 0);
        // Positions 0 to 4 give the tabs all, awaiting shipment, awaiting receipt, completed and
        // cancelled, and each fragment gets the same number as its "index" argument.
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                mTabNames.add("全部");
            }
            if (i == 1) {
                mTabNames.add("待发货");
            }
            if (i == 2) {
                mTabNames.add("待收货");
            }
            if (i == 3) {
                mTabNames.add("已完成");
            }
            if (i == 4) {
                mTabNames.add("已取消");
            }
            bundle = new Bundle();
            bundle.putInt("index", i);
            orderFragment = new PointsOrderFragment();
            orderFragment.setArguments(bundle);
            fragmentList.add(orderFragment);
            // The adapter and tab binding are rebuilt on every pass, so after the last pass they
            // hold all five names and fragments.
            mBinding.couponPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
            mBinding.tabLayout.setupWithViewPager(mBinding.couponPage);
            mBinding.couponPage.setCurrentItem(index);
            // Posted so the tab is selected after the TabLayout has been laid out.
            mBinding.tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.tabLayout.getTabAt(index).select();
                }
            });


        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // orderFragment still points at the last fragment made in the loop, the one with index 4,
        // so only that fragment gets the result.
        orderFragment.onActivityResult(requestCode, resultCode, data);
    }
}
