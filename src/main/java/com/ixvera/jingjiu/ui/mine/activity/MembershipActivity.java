/*
 * Shows the member card balance and its list of bill entries, and offers recharge when a config
 * flag allows it. The balance comes from the AssetsBean passed in the intent, or else from
 * WalletPresenter through getAssets. Entries come from BalancePresenter through balanceList,
 * filtered by billType, page and a date range. Choosing dates in the calendar dialog updates that
 * range and reloads from page 1. RulePresenter reports the recharge flag through getRule, which
 * toggles the recharge button.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityMembershipBinding;
import com.ixvera.jingjiu.ui.mine.adapter.BalanceAdapter;
import com.ixvera.jingjiu.ui.mine.bean.AssetsBean;
import com.ixvera.jingjiu.ui.mine.bean.BalanceBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.BalancePresenter;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.presenter.WalletPresenter;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class MembershipActivity extends BindingBaseActivity<ActivityMembershipBinding> implements View.OnClickListener, BalancePresenter.BalanceView, WalletPresenter.WalletView, RulePresenter.RuleView {

    private BalanceAdapter balanceAdapter;
    private BalancePresenter balancePresenter;
    private CalendarScreenDialog calendarScreenDialog;
    private WalletPresenter walletPresenter;
    private AssetsBean assetsBean;
    private int page = 1 ;
    /**
     * Empty start and end times until the calendar dialog sets them.
     */
    private String startTime = "";
    private String endTime = "";
    private String billType = "0" ;
    private RulePresenter rulePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_membership;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("会员卡余额");
        // A fresh Bundle is kept in the inherited field and reused to carry rechargeMoney each
        // time recharge is opened.
        bundle = new Bundle();
        assetsBean = (AssetsBean) getIntent().getSerializableExtra("assetsBean");
        mBinding.tvRecharge.setOnClickListener(this);
        mBinding.ivDate.setOnClickListener(this);
        mBinding.rvBalance.setLayoutManager(new LinearLayoutManager(mActivity));
        balanceAdapter = new BalanceAdapter();
        mBinding.rvBalance.setAdapter(balanceAdapter);

        walletPresenter = new WalletPresenter();

        // A missing intent extra shows "---" until the wallet request answers through getAssets.
        if(assetsBean != null){
            mBinding.tvMoney.setText( assetsBean.getAllMoney()+"");
        }else {
            //请求钱包
            mBinding.tvMoney.setText( "---");
            walletPresenter.getWallet(mActivity , this);
        }

        balancePresenter = new BalancePresenter();

        getData();

        //获取配置项
        rulePresenter = new RulePresenter();
        //获取是否可以充值
        rulePresenter.getRule(mActivity,"shangjiashow_flag" , this);

    }

    public void getData(){
        // Sends the current filter state, so callers change page, startTime or endTime before
        // calling this.
        balancePresenter.getBalance(mActivity , billType , page , startTime , endTime , "1" , this);
    }

    @Override
    public void onClick(View v) {
        // Recharge stays inert until assetsBean is known from the intent or from getAssets.
        if(v.getId() == R.id.tv_recharge && assetsBean != null){
            bundle.putString("rechargeMoney" , assetsBean.getAllMoney());
            openActivity(RechargeBalanceActivity.class , bundle);
        }

        if(v.getId() == R.id.iv_date){
            calendarScreenDialog = new CalendarScreenDialog(mActivity);
            calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String startTime1, String endTime1) {
                    LogUtils.d(startTime1 , endTime1);
                    startTime = startTime1 ;
                    endTime = endTime1 ;
                    // Resetting to page 1 makes balanceList replace the list rather than append to
                    // it.
                    page = 1 ;
                    getData();
                }
            });
            calendarScreenDialog.show();
        }
    }

    @Override
    public void balanceList(List<BalanceBean> list) {
        // On page 1, a null or empty list shows the empty placeholder and hides the list, and the
        // data is replaced. Later pages are appended.
        if(page == 1){
            if(list != null && list.size() != 0){
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvBalance.setVisibility(View.VISIBLE);
            }else {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvBalance.setVisibility(View.GONE);
            }
            balanceAdapter.setNewInstance(list);
        }else {
            balanceAdapter.addData(list);
        }
    }

    @Override
    public void getAssets(AssetsBean assetsBean) {
        // Storing the bean here is what enables the recharge click handled in onClick.
        this.assetsBean = assetsBean;
        mBinding.tvMoney.setText(assetsBean.getAllMoney()+"");
    }

    @Override
    public void getRule(String key, RuleBean ruleBean) {
        // Only a config value of exactly "1" shows the button; any other value, including null,
        // hides it.
        if("1".equals(ruleBean.getConfigValue())){
            mBinding.tvRecharge.setVisibility(View.VISIBLE);
        }else{
            mBinding.tvRecharge.setVisibility(View.GONE);
        }

    }
}
