/*
 * Shows the wallet screen: a balance summary loaded once through WalletPresenter and a paged bill
 * list loaded through BalancePresenter. Both presenters call back into this activity, through
 * getAssets for the summary and balanceList for each page of bills. The fields page, startTime and
 * endTime make up the query state that getData sends. Refresh, load-more and the date picker each
 * change that state and then call getData again. The withdraw and recharge buttons read the loaded
 * assets, so they do nothing until the wallet response has arrived.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityBalanceBinding;
import com.ixvera.jingjiu.ui.mine.adapter.BalanceAdapter;
import com.ixvera.jingjiu.ui.mine.bean.AssetsBean;
import com.ixvera.jingjiu.ui.mine.bean.BalanceBean;
import com.ixvera.jingjiu.ui.mine.popup.RuleWebPopup;
import com.ixvera.jingjiu.ui.presenter.BalancePresenter;
import com.ixvera.jingjiu.ui.presenter.WalletPresenter;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BalanceActivity extends BindingBaseActivity<ActivityBalanceBinding> implements View.OnClickListener, BalancePresenter.BalanceView, WalletPresenter.WalletView {

    /**
     * One-based page index sent with every bill request. Refresh and a new date range set it back
     * to 1, and load-more increments it. balanceList reads it to decide whether the response
     * replaces the list or is appended to it.
     */
    private int page = 1;
    private BalanceAdapter balanceAdapter;
    private BalancePresenter balancePresenter;
    private WalletPresenter walletPresenter;
    /**
     * Stays null until the wallet callback arrives, which is why the withdraw and recharge
     * branches in onClick check it first.
     */
    private AssetsBean assetsBean;
    private RuleWebPopup ruleWebPopup;

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的钱包");
        mBinding.includeTitle.rightTitle.setText("绑定账号");
        mBinding.includeTitle.rightTitle.setVisibility(View.GONE);
        mBinding.includeTitle.rightTitle.setTextColor(getColor(R.color.white));
        initStatusBar(false);
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        mBinding.rvBalance.setLayoutManager(new LinearLayoutManager(mActivity));
        balanceAdapter = new BalanceAdapter();
        mBinding.rvBalance.setAdapter(balanceAdapter);
        mBinding.tvWithdraw.setOnClickListener(this);
        mBinding.ivDate.setOnClickListener(this);
        mBinding.tvQuestion.setOnClickListener(this);
        mBinding.tvFreezeMoney.setOnClickListener(this);
        mBinding.tvRecharge.setOnClickListener(this);
        // The presenter has to exist before getData runs, because getData calls it directly.
        balancePresenter = new BalancePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The list is treated as exhausted when it holds fewer rows than full pages would
                // give. With SIZE 10 and page 2, 17 rows is below 20, so loading stops; exactly 20
                // rows moves to page 3.
                if (balanceAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The spinner is closed as soon as the request is issued, not when the
                    // response arrives, because getData is asynchronous.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                // Refresh resets only the page. The chosen date range and bill type are kept, so a
                // refresh reloads the same filtered list from its first page.
                mBinding.srLayout.finishRefresh();
            }
        });

        mBinding.includeTitle.rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("money", assetsBean.getUserMoney());
                openActivity(WithdrawalActivity.class, bundle);
            }
        });

        // When the account's show flag is "1" the recharge button is hidden; for any other value
        // it stays visible.
        if ("1".equals(AccountManger.getInstance().getShow())) {
            mBinding.tvRecharge.setVisibility(View.GONE);
        } else {
            mBinding.tvRecharge.setVisibility(View.VISIBLE);
        }
        // This request is separate from the bill list, and its result comes back through
        // getAssets.
        walletPresenter = new WalletPresenter();
        walletPresenter.getWallet(mActivity, this);

    }

    /**
     * Bill type is fixed at "0" here. Empty start and end times mean no date filter until the
     * calendar dialog supplies a range.
     */
    private String billType = "0";
    private String startTime = "";
    private String endTime = "";
    private CalendarScreenDialog calendarScreenDialog;

    public void getData() {
        // Each call sends the current page, bill type and date range, so callers must update those
        // fields before calling.
        balancePresenter.getBalance(mActivity, billType, page, startTime, endTime, "1", this);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_balance;
    }

    @Override
    public void onClick(View view) {
        // A new Bundle is made on every click, so extras from an earlier click are not carried
        // into the next activity.
        bundle = new Bundle();
        if (view.getId() == R.id.tv_withdraw && assetsBean != null) {
            bundle.putString("money", assetsBean.getUserMoney());
            openActivity(WithdrawalActivity.class, bundle);
        }

        if (view.getId() == R.id.iv_date) {
            calendarScreenDialog = new CalendarScreenDialog(mActivity);
            calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String startTime, String endTime) {
                    LogUtils.d(startTime, endTime);
                    BalanceActivity.this.startTime = startTime;
                    BalanceActivity.this.endTime = endTime;
                    page = 1;
                    getData();
                }
            });
            calendarScreenDialog.show();
        }

        if (view.getId() == R.id.tv_question) {
            ruleWebPopup = new RuleWebPopup(mActivity, "", "freezeRule", 1);
            ruleWebPopup.showCenter();
        }

        if (view.getId() == R.id.tv_freeze_money) {
            openActivity(FreezingActivity.class);
        }

        if (view.getId() == R.id.tv_recharge && assetsBean != null) {
            bundle.putString("rechargeMoney", assetsBean.getAllMoney());
            openActivity(RechargeBalanceActivity.class, bundle);
        }
    }

    @Override
    public void balanceList(List<BalanceBean> list) {
        // On the first page the list is replaced and the empty view is switched by whether any
        // rows came back. On later pages the rows are appended and the empty view is left
        // unchanged.
        if (page == 1) {
            if (list != null && list.size() != 0) {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvBalance.setVisibility(View.VISIBLE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvBalance.setVisibility(View.GONE);
            }
            balanceAdapter.setNewInstance(list);
        } else {
            balanceAdapter.addData(list);
        }
    }

    @Override
    public void getAssets(AssetsBean assetsBean) {
        this.assetsBean = assetsBean;
        // String concatenation turns the user-money value into text before it is shown; the total
        // is set as it comes.
        mBinding.tvMoney.setText(this.assetsBean.getUserMoney() + "");
        mBinding.tvAllMoney.setText(this.assetsBean.getAllMoney());
    }
}
