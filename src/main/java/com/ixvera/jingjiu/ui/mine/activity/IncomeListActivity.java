/*
 * Shows income details in three tabs: all, pending and settled. Each tab is an IncomeFragment
 * given a type of "0", "1" or "2" plus a start and end time. The times come first from the intent
 * extras and later from the calendar dialog behind the title's right icon. The dialog's result is
 * widened to whole days and pushed to all three fragments through changeData. fragmentList and
 * mTabNames are filled in the same order, so indexes 0 to 2 match the tab titles and the casts in
 * the calendar callback.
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
import com.ixvera.jingjiu.ui.mine.fragment.IncomeFragment;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */
public class IncomeListActivity extends BindingBaseActivity<ActivityIntegralListBinding> {
    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    /**
     * A scratch value that the tab loop overwrites before each fragment's Bundle is built.
     */
    private String type = "0";
    private IncomeFragment incomeFragment;
    private String startTime = "";
    private String endTime = "";
    private CalendarScreenDialog calendarScreenDialog;

    @Override
    protected void initViewsAndEvents() {
        initTitle("收益明细");
        // Missing extras come back as null, replacing the "" defaults, and are passed to the
        // fragments as they are.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        mBinding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        mBinding.includeTitle.ivRight.setImageDrawable(getDrawable(R.mipmap.ic_balance_date));
        mBinding.includeTitle.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on every tap of the date icon.
                calendarScreenDialog = new CalendarScreenDialog(mActivity);
                calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                    @Override
                    public void OnCalendarListener(String startTime, String endTime) {
                        LogUtils.d(startTime, endTime);
                        // Widens the picked days to full days: the start day begins at 00:00:00
                        // and the end day runs to 23:59:59, so the end day is included. The new
                        // range then goes to fragments 0, 1 and 2.
                        IncomeListActivity.this.startTime = startTime + " 00:00:00";
                        IncomeListActivity.this.endTime = endTime + " 23:59:59";
                        ((IncomeFragment) (fragmentList.get(0))).changeData(IncomeListActivity.this.startTime, IncomeListActivity.this.endTime);
                        ((IncomeFragment) (fragmentList.get(1))).changeData(IncomeListActivity.this.startTime, IncomeListActivity.this.endTime);
                        ((IncomeFragment) (fragmentList.get(2))).changeData(IncomeListActivity.this.startTime, IncomeListActivity.this.endTime);
                    }
                });
                calendarScreenDialog.show();
            }
        });
        // Builds the tab names and fragments together, one per pass, in tab order.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                mTabNames.add("全部");
                type = "0";
            }
            if (i == 1) {
                mTabNames.add("待结算");
                type = "1";
            }
            if (i == 2) {
                mTabNames.add("已结算");
                type = "2";
            }
            // Each fragment gets its own Bundle, holding the type chosen in this pass and the
            // current time range.
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            incomeFragment = new IncomeFragment();
            incomeFragment.setArguments(bundle);
            fragmentList.add(incomeFragment);
        }
        // The pager adapter receives both lists, and setupWithViewPager takes the tab titles from
        // it.
        mBinding.integralPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        mBinding.tabLayout.setupWithViewPager(mBinding.integralPage);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_list;
    }
}
