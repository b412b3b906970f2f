/*
 * Lets a shop withdraw from its balance. Each onResume calls getWithdraw, which loads the balance,
 * the minimum amount, the fee ratio and the user's pay-password flag into fields that onClick then
 * checks. A valid submit opens PayPopup, the entered password goes to checkPassWord, and only a
 * successful check calls submit. On success, submit opens WithdrawalApplyActivity, finishes
 * BalanceActivity through AppManager and closes this screen. Without a pay password, a dialog
 * offers VerificationPhoneActivity instead.
 */
package com.ixvera.jingjiu.ui.store_manage.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityShopWithdrawBinding;
import com.ixvera.jingjiu.ui.mine.activity.BalanceActivity;
import com.ixvera.jingjiu.ui.mine.activity.VerificationPhoneActivity;
import com.ixvera.jingjiu.ui.mine.activity.WithdrawalApplyActivity;
import com.ixvera.jingjiu.ui.mine.popup.PayPopup;
import com.ixvera.jingjiu.ui.mine.popup.RuleWebPopup;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopWithdrawBean;
import com.ixvera.jingjiu.utils.MoneyValueFilter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.math.BigDecimal;

public class ShopWithdrawalActivity extends BindingBaseActivity<ActivityShopWithdrawBinding> implements View.OnClickListener {

    private ShopWithdrawBean withdrawBean;
    /**
     * Balance string from the server. It stays empty until getWithdraw succeeds, and onClick
     * refetches instead of validating while it is empty.
     */
    private String money = "";
    private String psd = "";
    /**
     * True only when the user info reports "1" for pay password set; it is re-read on every
     * successful getWithdraw.
     */
    private boolean isHavePsd = false;
    private PayPopup payPopup;
    private RuleWebPopup ruleWebPopup;
    /**
     * Minimum withdrawal amount, parsed in the same callback that sets money, so it is loaded
     * whenever money is non-empty.
     */
    private double minMoney = 0;
    private String shopId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_withdraw;
    }


    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("提现");
        shopId = getIntent().getStringExtra("shopId");
        mBinding.tvRemark.setOnClickListener(this);
        mBinding.tvAll.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.edtMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWithdraw();
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle on every click keeps earlier extras out. The dialog and submit callbacks
        // read this field when they run, so they use the latest bundle.
        bundle = new Bundle();
        if (v.getId() == R.id.tv_remark) {
            //提现规则
            ruleWebPopup = new RuleWebPopup(mActivity, "", "withdrawalRules", 1);
            ruleWebPopup.showCenter();
        }
        if (v.getId() == R.id.tv_all) {
            // Copies the whole balance into the amount box.
            mBinding.edtMoney.setText("" + money);
        }
        if (v.getId() == R.id.tv_submit) {
            if (StringUtils.isEmpty(mBinding.edtMoney.getText().toString())) {
                toast("请输入提现金额");
                return;
            }
            // The balance has not loaded yet, so this starts a fetch and the user has to tap
            // again.
            if (StringUtils.isEmpty(money)) {
                getWithdraw();
                return;
            }
            // Rejects amounts above the balance: typed 100.5 against a balance of 100 gives 0.5 >
            // 0 and is refused, while an amount equal to the balance passes.
            if (Double.parseDouble(mBinding.edtMoney.getText().toString()) - Double.parseDouble(money) > 0) {
                toast("提现金额不能超过余额");
                return;
            }
            // With a minimum of 10, typing 9.99 gives 0.01 > 0 and is refused; typing exactly 10
            // passes.
            if (minMoney - Double.parseDouble(mBinding.edtMoney.getText().toString()) > 0) {
                toast("不能低于最低提现金额");
                return;
            }
            if (isHavePsd) {
                // The password collected by the popup goes straight to server verification; the
                // lambda's psd parameter hides the field of the same name.
                payPopup = new PayPopup(mActivity, 1, new PayPopup.EditFull() {
                    @Override
                    public void getPsd(String psd) {
                        checkPassWord(psd);
                    }
                });
                payPopup.show();
            } else {
                showTwoBtnDialog("提示", "您还未设置支付密码,请前往设置支付密码", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // Opens phone verification with type "4" so the user can set a pay
                        // password.
                        bundle.putString("type", "4");
                        openActivity(VerificationPhoneActivity.class, bundle);
                    }

                    @Override
                    public void leftClick() {
                    }
                });
            }
        }
    }

    /**
     * Only a successful response updates state; onFail leaves money empty, so submit keeps asking
     * for a refetch.
     */
    public void getWithdraw() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/withdraw/queryShopWithdrawInfo"))
                .addParam("shopId", shopId)
                .build().postBodyAsync(new ICallback<MyBaseResponse<ShopWithdrawBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ShopWithdrawBean> response) {
                if (response.isSucc()) {
                    withdrawBean = response.data;
                    if ("1".equals(AccountManger.getInstance().getUserInfo().getIsSetPayPassword())) {
                        isHavePsd = true;
                    } else {
                        isHavePsd = false;
                    }
                    money = withdrawBean.getShopAccount();
                    mBinding.edtMoney.setHint("账户余额" + money);

                    // The rule line becomes visible only after this data has loaded.
                    minMoney = Double.parseDouble(withdrawBean.getShopwithdrawMinMoney());
                    mBinding.tvRemark.setVisibility(View.VISIBLE);
                    // The ratio is a fraction, so a value of 0.05 is shown as "5%".
                    mBinding.tvRemark.setText("起提金额：" + withdrawBean.getShopwithdrawMinMoney()
                            + "元,提现收取 " +
                            BigDecimal.valueOf(Double.parseDouble(withdrawBean.getBusinessServiceChargeRatio())).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() + "%的手续费");
                }
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }


    /**
     * Asks the server to verify the pay password; only a successful answer continues to submit,
     * and any failure is silent.
     */
    public void checkPassWord(String payPsd) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/account/checkPayPassword"))
                .addParam("payPassword", payPsd)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                if (response.isSucc()) {
                    submit();
                }
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    /**
     * Reads the amount text again at send time, so it sends whatever the box holds when the
     * password check returns.
     */
    public void submit() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/withdraw/shopWithdrawApply"))
                .addParam("money", mBinding.edtMoney.getText().toString())
                .addParam("shopId", shopId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                if (response.isSucc()) {
                    // Passes the amount and type "3" to the result screen before this activity
                    // finishes.
                    bundle.putString("money", mBinding.edtMoney.getText().toString());
                    bundle.putString("type", "3");
                    openActivity(WithdrawalApplyActivity.class, bundle);
                    AppManager.getAppManager().finishActivity(BalanceActivity.class);
                    finish();
                }
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

}
