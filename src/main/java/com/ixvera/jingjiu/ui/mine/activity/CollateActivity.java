/*
 * Builds a three-tab group-buy list. Each tab is a CollateFragment that receives a "type"
 * argument: "" for the first tab, "1" for the second and "2" for the third. TabViewPagerAdapter
 * pairs the tab names and fragments by index, and the tab layout is then bound to the pager.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityCollateBinding;
import com.ixvera.jingjiu.ui.mine.fragment.CollateFragment;

import java.util.ArrayList;
import java.util.List;

public class CollateActivity extends BindingBaseActivity<ActivityCollateBinding> {

    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的拼团");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        // The names are added in the same order as the fragments below, because the adapter
        // matches them by index.
        mTabNames.add("全部");
        mTabNames.add("待成团");
        mTabNames.add("已成功");
        CollateFragment collateFragment = new CollateFragment();
        Bundle bundle = new Bundle();
        // The first tab gets an empty type, while the other two get "1" and "2".
        bundle.putString("type", "");
        collateFragment.setArguments(bundle);
        CollateFragment beToBeCollate = new CollateFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        beToBeCollate.setArguments(bundle1);
        CollateFragment collateSuccess = new CollateFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        collateSuccess.setArguments(bundle2);

        fragmentList.add(collateFragment);
        fragmentList.add(beToBeCollate);
        fragmentList.add(collateSuccess);
        // The adapter is given the activity's fragment manager, so the three fragments belong to
        // this activity.
        mBinding.collatePage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        // Links the tab strip to the pager so tapping a tab and swiping pages stay in step.
        mBinding.tabLayout.setupWithViewPager(mBinding.collatePage);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_collate;
    }
}
