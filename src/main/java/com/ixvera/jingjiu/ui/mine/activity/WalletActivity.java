/*
 * Shows wallet totals and a paged bill list, reloading both on every `onResume`. `getData`
 * requests a page using the shared fields `page`, `billType`, `startTime` and `endTime`.
 * `balanceList` then either replaces the list, when `page` is 1, or appends to it.
 * Pull-to-refresh, load-more, the date-range dialog, a recharge result and the "exchange_success"
 * event all reset or advance `page` before calling `getData`. Buttons open the exchange, recharge,
 * balance and membership screens, passing the last loaded `AssetsBean`, and the remark link opens
 * the rule text in a web page.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityWalletBinding;
import com.ixvera.jingjiu.ui.mine.adapter.BalanceAdapter;
import com.ixvera.jingjiu.ui.mine.bean.AssetsBean;
import com.ixvera.jingjiu.ui.mine.bean.BalanceBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.BalancePresenter;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.presenter.WalletPresenter;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

//我的钱包
public class WalletActivity extends BindingBaseActivity<ActivityWalletBinding> implements View.OnClickListener, WalletPresenter.WalletView, RulePresenter.RuleView,
        BalancePresenter.BalanceView {

    private RulePresenter rulePresenter;
    private WalletPresenter walletPresenter;
    private AssetsBean assetsBean;
    private BalanceAdapter balanceAdapter;
    private BalancePresenter balancePresenter;
    /**
     * One-based page number; `balanceList` replaces the list for page 1 and appends for higher
     * pages.
     */
    private int page = 1;
    /**
     * Never reassigned in this class, so every request uses bill type "0".
     */
    private String billType = "0";
    private CalendarScreenDialog calendarScreenDialog;
    /**
     * Empty until a range is picked in the calendar dialog; the range then applies to every later
     * refresh and page.
     */
    private String startTime = "";
    private String endTime = "";


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet;
    }


    @Override
    protected void initViewsAndEvents() {
        initTitle("我的钱包");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));

        mBinding.rvWallet.setLayoutManager(new LinearLayoutManager(mActivity));
        balanceAdapter = new BalanceAdapter();
        mBinding.rvWallet.setAdapter(balanceAdapter);

        mBinding.tvRemark.setOnClickListener(this);
        mBinding.tvExchange.setOnClickListener(this);
        mBinding.tvRecharge.setOnClickListener(this);
        mBinding.tvRechargeOther.setOnClickListener(this);
        mBinding.rlBalance.setOnClickListener(this);
        mBinding.rlIcon.setOnClickListener(this);
        mBinding.tvMembership.setOnClickListener(this);

        rulePresenter = new RulePresenter();
        walletPresenter = new WalletPresenter();
        balancePresenter = new BalancePresenter();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fewer items than `page × SIZE` means the last page came back short, e.g. page 2
                // holding 1.5 × SIZE items, so no more data is loaded.
                if (balanceAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // `page` is advanced before the request, and load-more is finished immediately
                    // rather than when the data arrives.
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        if (balancePresenter != null) {
            // The page size is passed as "20" in every request.
            balancePresenter.getBalance(mActivity, billType, page, startTime, endTime, "20", this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads the totals and the list from page 1.
        page = 1;
        getData();
        if (walletPresenter != null) {
            walletPresenter.getWallet(mActivity, this);
        }
        LogUtils.e("是否222222 = "+AccountManger.getInstance().getShow());
        // A `getShow` value of "1" hides the recharge button; any other value shows it.
        if ("1".equals(AccountManger.getInstance().getShow())){
            mBinding.tvRecharge.setVisibility(View.GONE);
            
        }else {
            mBinding.tvRecharge.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {

        // A fresh bundle is built for each click, so extras from an earlier click do not carry
        // over.
        bundle = new Bundle();
        if (v.getId() == R.id.rl_icon) {
            // A new dialog is created on each tap; a picked range restarts the list at page 1.
            calendarScreenDialog = new CalendarScreenDialog(mActivity);
            calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String startTime1, String endTime1) {
                    LogUtils.d(startTime1, endTime1);
                    startTime = startTime1;
                    endTime = endTime1;
                    page = 1;
                    getData();
                }
            });
            calendarScreenDialog.show();
        }

        if (v.getId() == R.id.tv_remark) {
            getDesc();
        }

        if (v.getId() == R.id.tv_exchange) {
            bundle.putSerializable("assetsBean", assetsBean);
            openActivity(ExchangeActivity.class, bundle);
        }


        // Recharge opens only after `getAssets` has filled `assetsBean`, passing its gold total as
        // "points"; the result comes back under request code 666.
        if (v.getId() == R.id.tv_recharge && assetsBean != null) {
            bundle.putString("type", "1");
            bundle.putString("points", assetsBean.getAllGold());
            openActivityForResult(RechargeActivity.class, bundle, 666);
        }

        if (v.getId() == R.id.tv_recharge_other) {
            bundle.putString("type", "2");
            openActivity(RechargeActivity.class, bundle);
        }

        if (v.getId() == R.id.rl_balance) {
            bundle.putSerializable("assetsBean", assetsBean);
            openActivity(BalanceActivity.class, bundle);
        }

        if (v.getId() == R.id.tv_membership) {
            bundle.putSerializable("assetsBean", assetsBean);
            openActivity(MembershipActivity.class, bundle);
        }
    }

    @Override
    public void getAssets(AssetsBean assets) {
        // Kept so that the exchange, recharge, balance and membership buttons can pass the loaded
        // totals on.
        assetsBean = assets;
        mBinding.tvAssets.setText(assets.getAllGold() + "");
        mBinding.tvBalance.setText(assets.getAllMoney() + "");
        mBinding.tvMembership.setText(assets.getRechargeMoney() + "");
    }

    //获取说明
    public void getDesc() {
        // Asks for the rule stored under key "yxbRule"; the result arrives in `getRule`.
        rulePresenter.getRule(mActivity, "yxbRule", this);
    }

    @Override
    public void getRule(String key, RuleBean ruleBean) {
        openWebActivity("积分说明", ruleBean.getConfigValue());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 888 from the recharge screen reloads here; `onResume` also reloads when
        // the screen comes back.
        if (requestCode == 666 && resultCode == 888) {
            walletPresenter.getWallet(mActivity, this);
            page = 1;
            getData();
        }
    }

    @Override
    public void balanceList(List<BalanceBean> list) {
        // Only page 1 switches between the empty view and the list; later pages are appended
        // without changing visibility.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvWallet.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvWallet.setVisibility(View.VISIBLE);
            }
            balanceAdapter.setNewInstance(list);
        } else {
            balanceAdapter.addData(list);
        }
    }

    @Override
    public void onEventMainThread(String mMessageEvent) {
        super.onEventMainThread(mMessageEvent);
        // This event string must match the one its sender posts. It reloads the totals and the
        // list from page 1.
        if ("exchange_success".equals(mMessageEvent)) {
            walletPresenter.getWallet(mActivity, this);
            page = 1;
            getData();
        }

    }
}
