/*
 * Shows the user's bargaining list as three swipeable tabs, all backed by HaggleFragment and
 * differing only in the "type" argument each one receives. initViewsAndEvents fills the tab titles
 * and the fragment list in matching order, hands both to one TabViewPagerAdapter, then links the
 * TabLayout to the pager so each tab takes its title from that adapter.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityMyHaggleBinding;
import com.ixvera.jingjiu.ui.mine.fragment.HaggleFragment;

import java.util.ArrayList;
import java.util.List;

public class MyHaggleActivity extends BindingBaseActivity<ActivityMyHaggleBinding> {

    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_haggle;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的砍价");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        // Titles and fragments pair by position: title i labels fragmentList entry i, so adding or
        // reordering one list means changing the other the same way.
        mTabNames.add("全部");
        mTabNames.add("砍价中");
        mTabNames.add("砍价成功");
        HaggleFragment haggleFragment = new HaggleFragment();
        Bundle bundle = new Bundle();
        // The "all" tab sends an empty type; the in-progress and succeeded tabs send "0" and "1".
        bundle.putString("type", "");
        haggleFragment.setArguments(bundle);
        fragmentList.add(haggleFragment);

        HaggleFragment haggleFragment1 = new HaggleFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "0");
        haggleFragment1.setArguments(bundle1);
        fragmentList.add(haggleFragment1);

        HaggleFragment haggleFragment2 = new HaggleFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "1");
        haggleFragment2.setArguments(bundle2);
        fragmentList.add(haggleFragment2);

        mBinding.hagglePage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        mBinding.tabLayout.setupWithViewPager(mBinding.hagglePage);
    }
}
