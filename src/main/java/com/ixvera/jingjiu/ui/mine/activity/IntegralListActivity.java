/*
 * Shows a points history as three tabs of IntegralFragment (all, income and expense), each created
 * with a type argument of 0, 1 or 2. The title bar's right icon opens a CalendarScreenDialog. The
 * chosen date range is pushed to all three fragments through changeData, so after a pick the tabs
 * share the same filter.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityIntegralListBinding;
import com.ixvera.jingjiu.ui.mine.fragment.IntegralFragment;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录
 * */
public class IntegralListActivity extends BindingBaseActivity<ActivityIntegralListBinding> {

    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();

    private CalendarScreenDialog calendarScreenDialog;

    private IntegralFragment integralFragment;

    /**
     * Scratch value set inside the tab loop before each fragment's arguments are built.
     */
    private String type = "0";

    /**
     * Empty until a range is picked; the fragments receive only the type argument when they are
     * created.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("积分明细");
        mBinding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        mBinding.includeTitle.ivRight.setImageDrawable(getDrawable(R.mipmap.ic_balance_date));
        mBinding.includeTitle.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarScreenDialog = new CalendarScreenDialog(mActivity);
                calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                    @Override
                    public void OnCalendarListener(String startTime, String endTime) {
                        LogUtils.d(startTime, endTime);
                        // Times are appended so the range spans whole days: the start day from its
                        // first second and the end day through its last.
                        IntegralListActivity.this.startTime = startTime + " 00:00:00";
                        IntegralListActivity.this.endTime = endTime + " 23:59:59";
                        ((IntegralFragment) fragmentList.get(0)).changeData(IntegralListActivity.this.startTime, IntegralListActivity.this.endTime);
                        ((IntegralFragment) fragmentList.get(1)).changeData(IntegralListActivity.this.startTime, IntegralListActivity.this.endTime);
                        ((IntegralFragment) fragmentList.get(2)).changeData(IntegralListActivity.this.startTime, IntegralListActivity.this.endTime);
                    }
                });
                calendarScreenDialog.show();
            }
        });

        // Tab order must match the indices 0 to 2 used by the calendar callback, which casts each
        // list entry to IntegralFragment.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                mTabNames.add("全部");
                type = "0";
            }
            if (i == 1) {
                mTabNames.add("收入记录");
                type = "1";
            }
            if (i == 2) {
                mTabNames.add("支出记录");
                type = "2";
            }

            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            integralFragment = new IntegralFragment();
            integralFragment.setArguments(bundle);
            fragmentList.add(integralFragment);
        }

        mBinding.integralPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        // The limit equals the page count, so the ViewPager retains all three fragments and
        // changeData reaches the ones that are off screen.
        mBinding.integralPage.setOffscreenPageLimit(fragmentList.size());
        mBinding.tabLayout.setupWithViewPager(mBinding.integralPage);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_list;
    }
}
