/*
 * Shows invite orders in three tabs of InviteOrderFragment (all, paid and completed), created with
 * type arguments 1, 2 and 3. Each tab also gets a starting date range taken from the intent.
 * Picking dates in the title bar's CalendarScreenDialog overwrites that range and passes it to all
 * three fragments through changeData.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityInviteOrderBinding;
import com.ixvera.jingjiu.ui.mine.fragment.InviteOrderFragment;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请订单
 */
public class InviteOrderActivity extends BindingBaseActivity<ActivityInviteOrderBinding> {

    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();

    private CalendarScreenDialog calendarScreenDialog;

    private InviteOrderFragment inviteOrderFragment;

    private String type = "";

    private String startTime = "";
    private String endTime = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("订单明细");

        // getStringExtra returns null when the caller omits the extra, and that null is then
        // placed in every fragment's arguments.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        mBinding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        mBinding.includeTitle.ivRight.setImageDrawable(getDrawable(R.mipmap.ic_balance_date));
        mBinding.includeTitle.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarScreenDialog = new CalendarScreenDialog(mActivity);
                calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                    @Override
                    public void OnCalendarListener(String startDate, String endDate) {
                        LogUtils.d(startDate, endDate);
                        // The picked dates become a whole-day range: the start day from its first
                        // second, the end day through its last.
                        startTime = startDate + " 00:00:00";
                        endTime = endDate + " 23:59:59";
                        ((InviteOrderFragment) fragmentList.get(0)).changeData(startTime, endTime);
                        ((InviteOrderFragment) fragmentList.get(1)).changeData(startTime, endTime);
                        ((InviteOrderFragment) fragmentList.get(2)).changeData(startTime, endTime);
                    }
                });
                calendarScreenDialog.show();
            }
        });

        // Tab order fixes the list indices 0 to 2 that the calendar callback casts to
        // InviteOrderFragment.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                mTabNames.add("全部");
                type = "1";
            }
            if (i == 1) {
                mTabNames.add("已付款");
                type = "2";
            }
            if (i == 2) {
                mTabNames.add("已完成");
                type = "3";
            }

            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            // Each fragment gets the intent's range as its initial filter; later picks reach it
            // only through changeData.
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            inviteOrderFragment = new InviteOrderFragment();
            inviteOrderFragment.setArguments(bundle);
            fragmentList.add(inviteOrderFragment);
        }

        mBinding.orderPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        mBinding.tabLayout.setupWithViewPager(mBinding.orderPage);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_order;
    }
}
