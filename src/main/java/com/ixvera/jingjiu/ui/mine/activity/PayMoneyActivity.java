/*
 * Lets the user pay an order by Alipay, WeChat Pay, account balance, or by sharing a pay-for-me
 * message to WeChat, with an optional countdown to the order's end time. Intent extras fix the
 * order, the amount and which payment rows are visible. Tapping a row sets payType, and the
 * debounced pay button dispatches on it. Alipay and WeChat go through PayPresenter.pay, whose
 * payBean callback starts the matching SDK. Balance payment first asks for the pay password and
 * then calls PayPresenter.balancePay. Every success path fills the shared bundle with type,
 * activityType and isHelp, opens PaySuccessActivity and finishes.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPaymoneyBinding;
import com.ixvera.jingjiu.ui.mine.bean.AssetsBean;
import com.ixvera.jingjiu.ui.mine.bean.PayBean;
import com.ixvera.jingjiu.ui.presenter.PayPresenter;
import com.ixvera.jingjiu.ui.presenter.WalletPresenter;
import com.ixvera.jingjiu.ui.shop.popup.PayHintPopup;
import com.ixvera.jingjiu.widget.PayPasswordView;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.tools.DateUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayMoneyActivity extends BindingBaseActivity<ActivityPaymoneyBinding> implements View.OnClickListener, PayPresenter.PayView, PayPasswordView.PasswordFullListener, WalletPresenter.WalletView {
    private PayHintPopup payHintPopup;
    private TimerUtil mTimerUtil;
    /**
     * The selected method is "1" for Alipay, "2" for WeChat, "6" for balance and "8" for sharing
     * to WeChat. It stays empty until a row is tapped, and the pay button rejects an empty value.
     */
    private String payType = "";
    private String orderNo = "";
    private String orderId = "";
    private String money = "";
    private String activityType = "";
    private String endTime = "";
    private String isByWeChatPay = "";
    private String isByAliPay = "";
    private String isByBalance = "";
    private String isPayByOther = "";
    /**
     * Forwarded to the success page, where 0, which is also the default when the extra is absent,
     * hides the query-order button.
     */
    private int isHelp = 0;
    private long currentTime;
    /**
     * Order end time in epoch millis. It stays 0 when no endTime extra is given, which turns off
     * the expiry check in the pay button.
     */
    private long time;
    //剩余金额
    private AssetsBean assetsBean;
    private BottomSheetDialog mBottomSheetDialog;
    private IWXAPI api;
    private PayPresenter payPresenter;
    /**
     * Text shared to WeChat when payType is "8".
     */
    private String payByOtherInfo = "";
    private WalletPresenter walletPresenter;

    @Override
    protected void initViewsAndEvents() {
        // One bundle is reused for every openActivity call below, so keys put earlier stay in it
        // and later puts overwrite them.
        bundle = new Bundle();
        initTitle("立即支付");
        mBinding.includeTitle.rlBack.setOnClickListener(this);
        orderNo = getIntent().getStringExtra("orderNo");
        //订单ID
        orderId = getIntent().getStringExtra("orderId");
        money = getIntent().getStringExtra("money");
        activityType = getIntent().getStringExtra("activityType");
        endTime = getIntent().getStringExtra("endTime");
        isByAliPay = getIntent().getStringExtra("isByAliPay");
        isByWeChatPay = getIntent().getStringExtra("isByWeChatPay");
        isPayByOther = getIntent().getStringExtra("isPayByOther");
        payByOtherInfo = getIntent().getStringExtra("payByOtherInfo");
        isHelp = getIntent().getIntExtra("isHelp", 0);
        isByBalance = getIntent().getStringExtra("isByBalance");
        LogUtils.e("shif = " + (BigDecimalUtils.compare(money, "") == 0));
        if (StringUtils.isEmpty(activityType)) {
            activityType = "";
        }

        // The Alipay row is shown only when the order flag is "1" and the account's show value is
        // not "1". Any other combination hides it.
        if ("1".equals(isByAliPay)) {
            if ("1".equals(AccountManger.getInstance().getShow())) {
                mBinding.llytAlipay.setVisibility(View.GONE);
            } else {
                mBinding.llytAlipay.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.llytAlipay.setVisibility(View.GONE);
        }
        // Each of the other rows is shown only when its flag is exactly "1". A missing extra
        // (null) hides the row.
        if ("1".equals(isByWeChatPay)) {
            mBinding.llytWx.setVisibility(View.VISIBLE);
        } else {
            mBinding.llytWx.setVisibility(View.GONE);
        }
        if ("1".equals(isByBalance)) {
            mBinding.llytBalance.setVisibility(View.VISIBLE);
        } else {
            mBinding.llytBalance.setVisibility(View.GONE);
        }
        if ("1".equals(isPayByOther)) {
            mBinding.llytOtherPay.setVisibility(View.VISIBLE);
        } else {
            mBinding.llytOtherPay.setVisibility(View.GONE);
        }
        mBinding.llytAlipay.setOnClickListener(this);
        mBinding.llytWx.setOnClickListener(this);
        mBinding.llytBalance.setOnClickListener(this);
        mBinding.llytOtherPay.setOnClickListener(this);
        mBinding.tvMoney.setText(money + "");
        payPresenter = new PayPresenter();
        // Releases any earlier timer before a new one may be created below.
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
            mTimerUtil = null;
        }
        if (!TextUtils.isEmpty(endTime)) {
            time = DateUtils.getTime(DateUtils.YmdHmsToDate(endTime));
            currentTime = System.currentTimeMillis();
            // If the end time has already passed, the page posts both refresh events and closes
            // without starting a countdown. The return also keeps the pay button and wallet
            // presenter from being set up.
            if (currentTime - time > 0) {
                toast("订单已失效");
                EventBus.getDefault().post("presale_change");
                EventBus.getDefault().post("order_change");
                finish();
                return;
            }
            // The remaining time is written to a static field before the TimerUtil below is built.
            // For example, an end time 90 s ahead gives 90000 ms.
            TimerUtil.millisInFuture = time - currentTime;
            mTimerUtil = new TimerUtil(mBinding.countDown.tvHour, mBinding.countDown.tvMinute,
                    mBinding.countDown.tvSecond, mBinding.countDown.tvMillisecond);
            mTimerUtil.halfMillSecondTimers();
            // When the countdown reaches zero, the page posts the same two events as the expired
            // case and closes.
            mTimerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                @Override
                public void onFinish() {
                    EventBus.getDefault().post("presale_change");
                    EventBus.getDefault().post("order_change");
                    finish();
                }
            });
        }
        // Taps within 3000 ms of an accepted tap are ignored, so a double tap does not start two
        // payments.
        ClickUtils.applySingleDebouncing(mBinding.tvPayMoney, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(payType)) {
                    toast("请选择支付方式");
                } else {
                    currentTime = System.currentTimeMillis();
                    // Expiry is checked again at tap time. With no end time, time is 0 and this
                    // check is skipped.
                    if (time > 0 && currentTime - time > 0) {
                        toast("订单已超时,请重新下单");
                    } else {
                        if ("8".equals(payType)) {
                            // Pay-by-other makes no server call here. It only shares
                            // payByOtherInfo as WeChat text.
                            ShareAction shareAction = new ShareAction(mActivity).withText(payByOtherInfo).setPlatform(SHARE_MEDIA.WEIXIN);
                            shareAction.share();
                        } else if ("6".equals(payType)) {
                            //余额支付
                            if (assetsBean == null || BigDecimalUtils.compare(money, assetsBean.getAllMoney()) > 0) {
                                // Reached when the balance from getAssets is not loaded yet or
                                // money exceeds it. An equal amount still goes to balancePay.
                                toast("余额不足");
                            } else {
                                balancePay();
                            }
                        } else {
                            // Only the Alipay ("1") and WeChat ("2") rows reach this branch.
                            getPay();
                        }
                    }
                }
            }
        });
        walletPresenter = new WalletPresenter();

    }

    /**
     * Passes this activity as the PayView that receives the payment parameters for the chosen
     * method.
     */
    public void getPay() {
        //支付方式1:支付宝，2:微信
        payPresenter.pay(mActivity, orderNo, orderId, payType, this);
    }

    /**
     * The ifs are independent, one per view id. Each payment row marks its own icon selected,
     * clears the other three and sets payType. The back arrow opens the leave prompt instead.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            showHint();
        }
        if (v.getId() == R.id.llyt_alipay) {
            //选择支付宝
            mBinding.ivAlipay.setImageResource(R.mipmap.ic_edit_select);
            mBinding.ivWx.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivBalance.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivOther.setImageResource(R.mipmap.ic_edit_unselect);
            payType = "1";
        }
        if (v.getId() == R.id.llyt_wx) {
            mBinding.ivAlipay.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivWx.setImageResource(R.mipmap.ic_edit_select);
            mBinding.ivBalance.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivOther.setImageResource(R.mipmap.ic_edit_unselect);
            payType = "2";
        }
        if (v.getId() == R.id.llyt_balance) {
            mBinding.ivAlipay.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivWx.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivBalance.setImageResource(R.mipmap.ic_edit_select);
            mBinding.ivOther.setImageResource(R.mipmap.ic_edit_unselect);
            payType = "6";
        }
        if (v.getId() == R.id.llyt_other_pay) {
            mBinding.ivAlipay.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivWx.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivBalance.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivOther.setImageResource(R.mipmap.ic_edit_select);
            payType = "8";
        }
    }

    /**
     * Asks before leaving. Only the popup's leave() closes the page, setting result code 123 for
     * the caller.
     */
    public void showHint() {
        payHintPopup = new PayHintPopup(mActivity, 1, endTime, new PayHintPopup.HintClick() {
            @Override
            public void leave() {
                setResult(123);
                finish();
            }
        });
        payHintPopup.setFocusable(true);
        payHintPopup.showCenter();
    }

    /**
     * Balance payment needs a pay password. With one set ("1") the password sheet opens. Otherwise
     * the user goes to VerificationPhoneActivity with type "4" and nothing is paid here.
     */
    public void balancePay() {
        if ("1".equals(AccountManger.getInstance().getUserInfo().getIsSetPayPassword())) {
            openPayPasswordDialog();
        } else {
            bundle.putString("type", "4");
            openActivity(VerificationPhoneActivity.class, bundle);
        }
    }

    private void openPayPasswordDialog() {
        PayPasswordView payPasswordView = new PayPasswordView(PayMoneyActivity.this);
        mBottomSheetDialog = new BottomSheetDialog(PayMoneyActivity.this);
        mBottomSheetDialog.setContentView(payPasswordView);
        // Outside taps do not close the sheet. It is dismissed in passwordFull.
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        payPasswordView.setPasswordFullListener(this);
        mBottomSheetDialog.show();
    }


    /**
     * Builds a WeChat Pay request from the WechatMsgBean fields, with packageValue fixed as
     * Sign=WXPay. The outcome is handled later through the "WX_PAY_SUCCESS" event in
     * onEventMainThread.
     */
    private void wxPay(PayBean.WechatMsgBean payBean) {
        LogUtils.e("TAG", "WxPayBean=" + JSONUtils.toJsonString(payBean));
        api = WXAPIFactory.createWXAPI(mActivity, null);
        // 将该app注册到微信
        api.registerApp("WECHAT_APP_ID");       //appID就是微信开放平台审核通过的应用APPID
        PayReq request = new PayReq();
        request.appId = payBean.getAppId();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getNonceStr();
        request.timeStamp = payBean.getTimeStamp();
        request.sign = payBean.getSign();
        api.sendReq(request);
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread. The result map is
     * then read on the UI thread.
     */
    public void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");

                        // "9000" opens the success page and "6001" is reported as cancelled. Any
                        // other status, including null, is reported as a failure.
                        if (TextUtils.equals("9000", resultStatus)) {
                            toast("支付成功");
                            bundle.putString("type", "ali");
                            bundle.putString("activityType", activityType);
                            bundle.putInt("isHelp", isHelp);
                            openActivity(PaySuccessActivity.class, bundle);
                            finish();
                        } else if (TextUtils.equals("6001", resultStatus)) {
                            toast("支付已取消");
                        } else {
                            toast("支付失败");
                        }
                    }
                });

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void payBean(PayBean payBean) {
        // A null bean or an amount equal to zero skips the SDKs and goes straight to the success
        // page, labelled by payType. For example, money "0" with payType "2" yields type
        // "wx_chat".
        if (payBean == null || BigDecimalUtils.compare(money, "0") == 0) {
            if ("2".equals(payType)) {
                bundle.putString("type", "wx_chat");
            } else if ("1".equals(payType)) {
                bundle.putString("type", "ali");
            } else if ("6".equals(payType)) {
                bundle.putString("type", "balance");
            }
            bundle.putString("activityType", activityType);
            bundle.putInt("isHelp", isHelp);
            openActivity(PaySuccessActivity.class, bundle);
            finish();
        } else if ("2".equals(payType)) {
            wxPay(payBean.getWechatMsg());
        } else if ("1".equals(payType)) {
            aliPay(payBean.getPrePayUrl());
        }
    }

    @Override
    public void payFail() {

    }

    @Override
    public void onEventMainThread(String type) {
        super.onEventMainThread(type);
        // Only this event is acted on here. Every event first goes to the base class.
        if ("WX_PAY_SUCCESS".equals(type)) {
            bundle.putString("type", "wx_chat");
            bundle.putString("activityType", activityType);
            bundle.putInt("isHelp", isHelp);
            openActivity(PaySuccessActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        showHint();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the leave prompt is showing, every touch to the activity is swallowed by returning
        // false.
        if (payHintPopup != null && payHintPopup.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void passwordFull(String password) {
        if (mBottomSheetDialog != null) {
            if (mBottomSheetDialog.isShowing()) {
                mBottomSheetDialog.dismiss();
            }
        }
        payPresenter.balancePay(mActivity, orderNo, orderId, activityType, password, this);
    }

    @Override
    public void paySuccess() {
        bundle.putString("type", "balance");
        bundle.putString("activityType", activityType);
        bundle.putInt("isHelp", isHelp);
        openActivity(PaySuccessActivity.class, bundle);
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_paymoney;
    }

    @Override
    public void getAssets(AssetsBean assetsBean) {
        this.assetsBean = assetsBean;
        mBinding.tvBalance.setText("余额支付(当前余额：\u00a5" + assetsBean.getAllMoney() + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Created here if it does not exist yet. The wallet is reloaded on every resume, so the
        // balance row and the balance check use the latest figure, for example after returning
        // from phone verification.
        if (walletPresenter == null) {
            walletPresenter = new WalletPresenter();
        }
        walletPresenter.getWallet(mActivity, this);
    }

    @Override
    protected void onDestroy() {
        // Releases the countdown timer before the activity is destroyed.
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
            mTimerUtil = null;
        }
        super.onDestroy();
    }
}
