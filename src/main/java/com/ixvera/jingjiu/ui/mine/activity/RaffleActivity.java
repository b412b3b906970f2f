/*
 * Shows lottery records in four tabs, each a RaffleFragment filtered by a type argument. One loop
 * builds the tab names and fragments into two parallel lists and hands them to a pager adapter.
 * The tab strip is then tied to the pager. Activity results are passed to the fragment kept in
 * raffleFragment.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityRaffleBinding;
import com.ixvera.jingjiu.ui.mine.fragment.RaffleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：抽奖记录
 */
public class RaffleActivity extends BindingBaseActivity<ActivityRaffleBinding> {

    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    /**
     * Reused across loop passes; each pass overwrites it before putting it into that tab's Bundle.
     */
    private String type = "";


    /**
     * After setup this holds the fragment from the last loop pass, the 实物 tab.
     */
    private RaffleFragment raffleFragment;

    @Override
    protected void initViewsAndEvents() {
        initTitle("抽奖记录");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);

        // Index i sets both the tab name and its type: 0 is 全部 with "", 1 is 积分 with "0", 2 is 优惠券
        // with "1", 3 is 实物 with "3". Names and fragments are appended in step, so list positions
        // match.
        for (int i = 0; i < 4; i++) {
            if (i==0){
                mTabNames.add("全部");
                type="";
            }
            if (i==1){
                mTabNames.add("积分");
                type="0";
            }
            if (i==2){
                mTabNames.add("优惠券");
                type="1";
            }
            if (i==3){
                mTabNames.add("实物");
                type="3";
            }

            // Each fragment gets a new Bundle, so each tab keeps its own type.
            Bundle bundle = new Bundle();
            bundle.putString("type", type);

            raffleFragment = new RaffleFragment();
            raffleFragment.setArguments(bundle);
            fragmentList.add(raffleFragment);
        }
        mBinding.rafflePage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        //要放到设置ViewPager之后的代码
        mBinding.tabLayout.setupWithViewPager(mBinding.rafflePage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is forwarded only to the fragment held in raffleFragment.
        raffleFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_raffle;
    }
}
