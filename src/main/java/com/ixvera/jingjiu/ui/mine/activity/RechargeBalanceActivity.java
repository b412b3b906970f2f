/*
 * Lets the user top up an account balance by choosing a preset amount from a server-loaded grid or
 * a custom amount from a popup, choosing Alipay or WeChat, and submitting. initViewsAndEvents
 * wires the grid and click handlers, loads the price list, and asks RulePresenter whether each
 * payment channel is enabled; getRule then shows or hides the matching row. The fields money,
 * payType and titleText are shared state: grid taps and the popup set the amount and title,
 * onClick sets payType, and recharge posts them and passes the response to wxPay or aliPay. On
 * success either the Alipay result or a "WX_PAY_SUCCESS" event opens RechargeSuccessActivity with
 * titleText as its "title" extra.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.MainRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityRechargeBalanceBinding;
import com.ixvera.jingjiu.ui.mine.adapter.RechargeAdapter;
import com.ixvera.jingjiu.ui.mine.bean.PaymentBean;
import com.ixvera.jingjiu.ui.mine.bean.RechargePriceBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.mine.popup.RechargeBalancePopup;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 账户余额充值
 *
 */
public class RechargeBalanceActivity extends BindingBaseActivity<ActivityRechargeBalanceBinding> implements View.OnClickListener, RulePresenter.RuleView {
    private List<RechargePriceBean> rechargeList = new ArrayList<>();
    private RechargeAdapter rechargeAdapter;

    /**
     * Amount posted as rechargeMoneyMoney; it stays empty until a grid item or the custom-amount
     * popup sets it.
     */
    private String money = "";
    /**
     * "1" means Alipay and "2" means WeChat, set in onClick; while it is empty, submitting is
     * blocked.
     */
    private String payType = "";
    private String titleText = "";
    private String rechargeMoney = "";
    private RechargeBalancePopup rechargePopup;
    /**
     * Price of the last tapped grid item; it is only read by the empty-amount check before
     * submitting.
     */
    private String rechargeId = "";
    private IWXAPI api;
    private RulePresenter rulePresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("充值");
        bundle = new Bundle();
        rechargeMoney = getIntent().getStringExtra("rechargeMoney");
        if (!StringUtils.isEmpty(rechargeMoney)) {
            mBinding.tvAssets.setText(rechargeMoney);
        }
        mBinding.rvAmount.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rechargeAdapter = new RechargeAdapter();
        mBinding.rvAmount.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This is assigned before the early return, so tapping an item that is already
                // selected still updates it.
                rechargeId = rechargeAdapter.getItem(position).getPrice();
                // Re-tapping the selected item does nothing, so the choice cannot be toggled off.
                if (rechargeAdapter.getItem(position).isSelect()) {
                    return;
                }
                // Clearing every flag before setting one keeps the grid single-choice.
                for (int i = 0; i < rechargeAdapter.getItemCount(); i++) {
                    rechargeAdapter.getItem(i).setSelect(false);
                }
                rechargeAdapter.getItem(position).setSelect(true);
                money = rechargeAdapter.getItem(position).getPrice();
                titleText = rechargeAdapter.getItem(position).getPrice();
                rechargeAdapter.notifyDataSetChanged();
                // Hides the custom-amount details and restores the plain background, so the custom
                // tile looks unselected while a preset is chosen.
                mBinding.llOtherLayout.setVisibility(View.GONE);
                mBinding.ivImgOther.setVisibility(View.GONE);
                mBinding.tvTextOther.setVisibility(View.VISIBLE);
                mBinding.rlOther.setBackground(mActivity.getDrawable(R.drawable.shape_round_9radius_f8));
            }
        });
        mBinding.linAli.setOnClickListener(this);
        mBinding.linWechat.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        mBinding.rlOther.setOnClickListener(this);
        getRecharge();
        rulePresenter = new RulePresenter();
        // Each rule request answers through getRule with its own type key, which decides which
        // payment row it controls.
        rulePresenter.getRule(mActivity, "openWxRecharge", this);
        rulePresenter.getRule(mActivity, "openZfbRecharge", this);
    }

    public void recharge() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("/api/v2/user/account/rechargeMoney"));
        builder.addParam("rechargeMoneyMoney", money);
        builder.addParam("payType", payType);
        builder.build().postBodyAsync(new ICallback<MyBaseResponse<PaymentBean>>() {

            @Override
            public void onSuccess(MyBaseResponse<PaymentBean> data) {
                // A failed response or an empty payload shows the server message, or a fixed
                // fallback when the message is empty.
                if (!data.isSucc() || data.data == null) {
                    toast(StringUtils.isEmpty(data.msg) ? "充值失败" : data.msg);
                    return;
                }
                // payType picks which part of PaymentBean is used: the WeChat fields for "2", the
                // Alipay order string for "1".
                if ("2".equals(payType)) {
                    wxPay(data.data.getWechatMsg());
                }
                if ("1".equals(payType)) {
                    aliPay(data.data.getAliMsg());
                }
            }

            @Override
            public void onFail(String code, String msg) {
                toast(StringUtils.isEmpty(msg) ? "充值失败" : msg);
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lin_wechat) {
            mBinding.ivWechat.setImageResource(R.mipmap.ic_edit_select);
            mBinding.ivAli.setImageResource(R.mipmap.ic_edit_unselect);
            payType = "2";
        }
        if (view.getId() == R.id.lin_ali) {
            mBinding.ivWechat.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivAli.setImageResource(R.mipmap.ic_edit_select);
            payType = "1";
        }
        if (view.getId() == R.id.tv_sure) {
            // Submission stops only when both values are empty; a custom amount sets money but not
            // rechargeId, so it still passes.
            if (StringUtils.isEmpty(rechargeId) && StringUtils.isEmpty(money)) {
                toast("请选择充值金额");
                return;
            }
            if (StringUtils.isEmpty(payType)) {
                toast("请选择充值方式");
                return;
            }
            recharge();
        }
        if (view.getId() == R.id.rl_other) {
            rechargePopup = new RechargeBalancePopup(mActivity, 1, new RechargeBalancePopup.EditFinish() {
                @Override
                public void getResult(String amount, String amountText) {
                    // Of the two popup values, amount becomes the charged amount and amountText
                    // becomes the success-page title.
                    mBinding.tvTitleOther.setText(amount + "元");
                    mBinding.tvNumOther.setText(amountText + "元");
                    mBinding.llOtherLayout.setVisibility(View.VISIBLE);
                    mBinding.ivImgOther.setVisibility(View.VISIBLE);
                    money = amount;
                    titleText = amountText;
                    mBinding.tvTextOther.setVisibility(View.GONE);
                    // Choosing a custom amount clears every grid selection, the mirror of the grid
                    // tap hiding the custom tile, so only one source of the amount is shown as
                    // active.
                    for (int i = 0; i < rechargeAdapter.getItemCount(); i++) {
                        rechargeAdapter.getItem(i).setSelect(false);
                    }
                    rechargeAdapter.notifyDataSetChanged();
                    mBinding.rlOther.setBackground(mActivity.getDrawable(R.drawable.shape_round_9radius_theme_stroke));
                }
            });
            rechargePopup.showCenter();
        }
    }

    /**
     * 获取充值金额和充值币合集
     */
    public void getRecharge() {
        // Loads the preset amounts with type "2"; the result fills the grid.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/account/rechargeGoldPriceList")).addParam("type", "2").build().postBodyAsync(new ICallback<MyBaseResponse<List<RechargePriceBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<RechargePriceBean>> data) {
                // On a failed response the list keeps its earlier contents but is still handed to
                // the adapter below.
                if (data.isSucc()) {
                    rechargeList.clear();
                    rechargeList.addAll(data.data);
                }
                // The adapter receives rechargeList itself, so the clear and addAll on a later
                // load change the list it displays.
                rechargeAdapter.setNewInstance(rechargeList);
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the custom-amount popup is showing, the activity reports the touch as unhandled
        // and does not pass it on, so the views underneath get no touches.
        if (rechargePopup != null && rechargePopup.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 微信支付
     */
    private void wxPay(PaymentBean.WechatMsgBean wechatMsg) {
        LogUtils.e("TAG", "WxPayBean=" + JSONUtils.toJsonString(wechatMsg));
        // Builds a PayReq from the prepay fields the server returned; sendReq hands it to the
        // WeChat app, and the outcome arrives later through onEventMainThread.
        api = WXAPIFactory.createWXAPI(mActivity, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wechatMsg.getAppId();
        request.partnerId = wechatMsg.getPartnerid();
        request.prepayId = wechatMsg.getPrepayid();
        // WeChat app payment expects this fixed package value rather than one taken from the
        // server.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechatMsg.getNonceStr();
        request.timeStamp = wechatMsg.getTimestamp();
        request.sign = wechatMsg.getSign();
        api.sendReq(request);
    }

    public void aliPay(final String info) {
        // 判断是否为空
        if (TextUtils.isEmpty(info)) {
            toast("支付宝支付信息为空");
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a separate thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                final Map<String, String> result = alipay.payV2(info, true);
                // The result goes back to the UI thread because it shows toasts and starts an
                // activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        // "9000" is treated as success and "6001" as cancelled; every other status
                        // shows the generic failure toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            //跳转至支付成功
                            toast("支付成功");
                            bundle.putString("title", titleText);
                            // Finishing right after starting the success page removes this screen,
                            // so backing out of the result does not land on the top-up form again.
                            openActivityForResult(RechargeSuccessActivity.class, bundle, 666);
                            finish();
                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                toast("支付已取消");
                            } else {
                                toast("支付失败");
                            }
                        }
                    }
                });
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge_balance;
    }


    @Override
    public void onEventMainThread(String message) {
        super.onEventMainThread(message);
        // Only this exact event string opens the success page; any other message is left to the
        // base class.
        if (message.equals("WX_PAY_SUCCESS")) {
            bundle.putString("title", titleText);
            openActivityForResult(RechargeSuccessActivity.class, bundle, 666);
            finish();
        }
    }

    @Override
    public void getRule(String type, RuleBean ruleBean) {
        // A config value of exactly "1" shows the channel row; any other value, including null,
        // hides it.
        if ("openZfbRecharge".equals(type)) {
            if ("1".equals(ruleBean.getConfigValue())) {
                mBinding.linAli.setVisibility(View.VISIBLE);
            } else {
                mBinding.linAli.setVisibility(View.GONE);

            }
        }
        if ("openWxRecharge".equals(type)) {
            if ("1".equals(ruleBean.getConfigValue())) {
                mBinding.linWechat.setVisibility(View.VISIBLE);
            } else {
                mBinding.linWechat.setVisibility(View.GONE);
            }
        }
    }
}
