/*
 * Runs the team page. TeamPresenter.teamDetail fills the header totals, and
 * TeamPresenter.inviteGroup loads the member list into a MemberAdapter one page at a time. The
 * fields page and inviteType hold the query state, which the refresh layout, the three member tabs
 * and groupMember read or reset. Page 1 replaces the list and later pages append to it. The
 * summary blocks build a start/end time range from the calendar prepared in onResume and open an
 * order or income list with it. The rule link fetches a RulePresenter rule and opens it in a web
 * page.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityTeamBinding;
import com.ixvera.jingjiu.ui.mine.adapter.MemberAdapter;
import com.ixvera.jingjiu.ui.mine.bean.MemberBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.mine.bean.TeamBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.presenter.TeamPresenter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own click listener and the view callback for both presenters, which deliver
 * their results through teamDetail, groupMember and getRule.
 */
public class TeamActivity extends BindingBaseActivity<ActivityTeamBinding> implements View.OnClickListener, TeamPresenter.TeamView, RulePresenter.RuleView {

    private MemberAdapter memberAdapter;
    private Calendar calendar;
    private SimpleDateFormat simpleDateFormat;
    private Date date;

    /**
     * Member filter sent to inviteGroup. onClick sets it to "1" for the all tab, "2" for direct
     * and "3" for indirect.
     */
    private String inviteType = "1";
    /**
     * Page number of the member list, starting at 1. Refresh and tab changes reset it to 1, and
     * groupMember checks it to choose between replacing and appending.
     */
    private int page = 1;

    /**
     * Range passed to the next screen as "yyyy-MM-dd HH:mm:ss" text, or both empty when no range
     * applies.
     */
    private String startTime = "";
    private String endTime = "";
    private TeamPresenter teamPresenter;
    private RulePresenter rulePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_team;
    }

    @Override
    protected void initViewsAndEvents() {
        // The inherited bundle is created once here and every openActivity in onClick reuses it,
        // so keys set by an earlier click, such as money, stay in it for later screens.
        bundle = new Bundle();
        initTitle("我的团队");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageDrawable(getDrawable(R.mipmap.ic_back_white));
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));

        memberAdapter = new MemberAdapter();
        mBinding.rvMember.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvMember.setAdapter(memberAdapter);

        mBinding.linMonth.setOnClickListener(this);
        mBinding.linTotal.setOnClickListener(this);
        mBinding.linTodayIncome.setOnClickListener(this);
        mBinding.linMonthIncome.setOnClickListener(this);
        mBinding.linIncome.setOnClickListener(this);
        mBinding.allMember.setOnClickListener(this);
        mBinding.directMember.setOnClickListener(this);
        mBinding.indirectMember.setOnClickListener(this);
        mBinding.tvRule.setOnClickListener(this);
        mBinding.tvApply.setOnClickListener(this);
        mBinding.linFreeze.setOnClickListener(this);
        mBinding.linIntegral.setOnClickListener(this);

        teamPresenter = new TeamPresenter();
        // Header data and page 1 of the members are requested together at start, and they come
        // back through teamDetail and groupMember.
        teamPresenter.teamDetail(mActivity, this);
        getData();

        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short page means the end was reached. For example, after page 2, fewer than 2
                // * SIZE items in the adapter means page 2 came back short, so no request is sent
                // and load-more is closed.
                if (memberAdapter.getItemCount() < (page * BaseRequestApi.SIZE)) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes groupMember replace the items rather than append
                // them. The header from teamDetail is not reloaded by a refresh.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });

        rulePresenter = new RulePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so "today" and "this month" in onClick follow the day the
        // screen was last shown. onResume runs before the user can click, so onClick always finds
        // these fields set.
        calendar = Calendar.getInstance();//获得当前系统的日历
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        calendar.setTime(date);
    }

    public void getData() {
        teamPresenter.inviteGroup(mActivity, page, inviteType, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lin_month) {
            // Moves the calendar to day 1 of its month. An earlier month click leaves it on the
            // last day, and resetting the day keeps it in the same month.
            calendar.add(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            //获取当前月第一天:
            startTime = simpleDateFormat.format(calendar.getTime()) + " 00:00:00";
            //获取当前月最后一天:
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            // getActualMaximum gives the month's real length, so a 30-day month ends on day 30 and
            // a leap February on day 29. The times of day are fixed text, not read from the
            // calendar.
            endTime = simpleDateFormat.format(calendar.getTime()) + " 23:59:59";
            LogUtils.d(startTime, endTime);
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            // The order list receives the range under the keys startTime and endTime.
            openActivity(InviteOrderActivity.class, bundle);
        }

        if (view.getId() == R.id.lin_total) {
            // Empty bounds overwrite any month range a previous click left in the shared bundle.
            startTime = "";
            endTime = "";
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            openActivity(InviteOrderActivity.class, bundle);
        }

        if (view.getId() == R.id.lin_today_income) {
            // Both bounds come from the date set in onResume, so they fall on the same day.
            startTime = simpleDateFormat.format(date) + " 00:00:00";
            endTime = simpleDateFormat.format(date) + " 23:59:59";
            LogUtils.d(startTime, endTime);
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            openActivity(IncomeListActivity.class, bundle);
        }

        if (view.getId() == R.id.lin_month_income) {
            // Same month range as lin_month, but sent to IncomeListActivity.
            calendar.add(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            //获取当前月第一天:
            startTime = simpleDateFormat.format(calendar.getTime()) + " 00:00:00";
            //获取当前月最后一天:
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            endTime = simpleDateFormat.format(calendar.getTime()) + " 23:59:59";
            LogUtils.d(startTime, endTime);
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            openActivity(IncomeListActivity.class, bundle);
        }

        if (view.getId() == R.id.lin_income) {
            startTime = "";
            endTime = "";
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            openActivity(IncomeListActivity.class, bundle);
        }

        if (view.getId() == R.id.all_member) {
            mBinding.allMember.setTextColor(getColor(R.color.theme));
            mBinding.directMember.setTextColor(getColor(R.color.color_999999));
            mBinding.indirectMember.setTextColor(getColor(R.color.color_999999));
            if (inviteType.equals("0")) {
                return;
            }
            // Like the direct and indirect tabs, this sets the filter and restarts at page 1, so
            // groupMember replaces the old list with the new one.
            inviteType = "1";
            page = 1;
            getData();
        }

        if (view.getId() == R.id.direct_member) {
            mBinding.allMember.setTextColor(getColor(R.color.color_999999));
            mBinding.directMember.setTextColor(getColor(R.color.theme));
            mBinding.indirectMember.setTextColor(getColor(R.color.color_999999));
            inviteType = "2";
            page = 1;
            getData();
        }

        if (view.getId() == R.id.indirect_member) {
            mBinding.allMember.setTextColor(getColor(R.color.color_999999));
            mBinding.directMember.setTextColor(getColor(R.color.color_999999));
            mBinding.indirectMember.setTextColor(getColor(R.color.theme));
            inviteType = "3";
            page = 1;
            getData();
        }

        if (view.getId() == R.id.tv_rule) {
            // The answer for the "distributionRule" key arrives in getRule, which opens it.
            rulePresenter.getRule(mActivity, "distributionRule", this);
        }

        if (view.getId() == R.id.tv_apply) {
            // The amount is read back from the label teamDetail filled, so before that callback it
            // carries the layout's own text.
            bundle.putString("money", mBinding.tvCanWithdraw.getText().toString());
            openActivity(WithdrawalActivity.class, bundle);
        }

        if (view.getId() == R.id.lin_freeze) {
            openActivity(FreezingActivity.class);
        }

        if (view.getId() == R.id.lin_integral) {
            openActivity(IntegralListActivity.class);
        }
    }
    @Override
    public void teamDetail(TeamBean bean) {
        // Appending "" turns the value into a String, so numeric getters reach setText as text
        // rather than as a resource id.
        mBinding.tvName.setText(bean.getNickname() + "");
        mBinding.tvLevel.setText(bean.getRuleName());
        Glide.with(mActivity).load(bean.getAvatar()).into(mBinding.ivAvatar);
        mBinding.tvCanWithdraw.setText(bean.getMoney());
        mBinding.tvFreeze.setText(bean.getFrozenMoney());
        mBinding.tvIntegral.setText(bean.getScore());
        mBinding.tvNumber.setText(bean.getTotalMember() + "");
        mBinding.tvMonth.setText(bean.getCurrentMonthOrder() + "");
        mBinding.tvTotal.setText(bean.getTotalOrder() + "");
        mBinding.todayIncome.setText(bean.getTodayIncome() + "");
        mBinding.tvMonthIncome.setText(bean.getMonthIncome() + "");
        mBinding.tvIncome.setText(bean.getTotalIncome() + "");
        // The tab labels embed the counts, so a total of 12 shows as 全部人员(12).
        mBinding.allMember.setText("全部人员(" + bean.getTotalMember() + ")");
        mBinding.directMember.setText("直推人员(" + bean.getDirectTotalMember() + ")");
        mBinding.indirectMember.setText("间推人员(" + bean.getIndirectTotalMember() + ")");
        float progress = bean.getUpgradeRate();
        mBinding.seekBar.setProgress(progress);
    }

    @Override
    public void groupMember(List<MemberBean> list) {
        // Only page 1 decides between the list and the empty view. An empty page 1 hides the list
        // and clears the adapter's old items.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                memberAdapter.setNewInstance(null);
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvMember.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvMember.setVisibility(View.VISIBLE);
                memberAdapter.setNewInstance(list);
            }
        } else {
            // Later pages only append; the empty-view choice stays as page 1 left it.
            memberAdapter.addData(list);
        }
    }

    @Override
    public void getRule(String type, RuleBean ruleBean) {
        openWebActivity(ruleBean.getTitle(), ruleBean.getConfigValue());
    }
}
