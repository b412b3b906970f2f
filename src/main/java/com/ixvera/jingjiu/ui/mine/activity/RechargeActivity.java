/*
 * Recharge screen: it loads price tiers into a three-column grid and lets the user pick a grid
 * tier, the fixed tile rlLayout7 or a custom amount typed into RechargePopup, then choose Alipay
 * or WeChat before asking RechargePresenter to create an order. The choice is kept in the shared
 * fields money, titleText, flagPos and payType, which the click handlers overwrite and which
 * recharge and both success paths read. The presenter answers through pay, which hands the order
 * data to wxPay or aliPay. Alipay's result comes back on the UI thread, while WeChat success
 * arrives as a "WX_PAY_SUCCESS" event; both open RechargeSuccessActivity with request code 666.
 * Two rule lookups decide which payment rows are shown.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityRechargeBinding;
import com.ixvera.jingjiu.ui.mine.adapter.AmountAdapter;
import com.ixvera.jingjiu.ui.mine.bean.PaymentBean;
import com.ixvera.jingjiu.ui.mine.bean.RechargePriceBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.mine.popup.RechargePopup;
import com.ixvera.jingjiu.ui.presenter.RechargePresenter;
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

public class RechargeActivity extends BindingBaseActivity<ActivityRechargeBinding> implements View.OnClickListener, RechargePresenter.RechargeView, RulePresenter.RuleView {
    /**
     * Intent extra: "1" means recharging one's own account, and any other value, including null,
     * means recharging for someone else.
     */
    private String type = "";
    private String points = "";
    private IWXAPI api;
    private List<RechargePriceBean> priceList = new ArrayList<>();
    private AmountAdapter amountAdapter;
    private RechargePopup rechargePopup;
    /**
     * Amount sent to the order request; it is empty until some tile or the popup sets it, and
     * tv_sure refuses to submit while it is empty.
     */
    private String money = "";
    /**
     * "1" selects Alipay and "2" selects WeChat. It is set only by the two payment rows and read
     * both when submitting and in pay.
     */
    private String payType = "";
    /**
     * Points text from the chosen option, passed as "title" to the success screen.
     */
    private String titleText = "";
    /**
     * Which option is selected: a grid position, 6 for the fixed tile, 7 for a custom amount, or
     * -1 for none yet.
     */
    private int flagPos = -1;
    private RechargePresenter rechargePresenter;
    private RulePresenter rulePresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViewsAndEvents() {
        // The bundle is created here once and reused later to carry titleText to the success
        // screen.
        bundle = new Bundle();
        type = getIntent().getStringExtra("type");
        // Only the self-recharge branch reads the "points" extra. A missing or empty value
        // displays as "0".
        if ("1".equals(type)) {
            initTitle("充值");
            points = getIntent().getStringExtra("points");
            mBinding.linSelf.setVisibility(View.VISIBLE);
            mBinding.linOther.setVisibility(View.GONE);
            if (TextUtils.isEmpty(points)) {
                mBinding.tvAssets.setText("0");
            } else {
                mBinding.tvAssets.setText("" + points);
            }
        } else {
            initTitle("给Ta人充值");
            mBinding.linSelf.setVisibility(View.GONE);
            mBinding.linOther.setVisibility(View.VISIBLE);
        }

        mBinding.rvAmount.setLayoutManager(new GridLayoutManager(mActivity, 3));
        amountAdapter = new AmountAdapter();
        mBinding.rvAmount.setAdapter(amountAdapter);
        // A grid pick clears every other selection, including the fixed tile and custom amount
        // styling, so only one option is ever highlighted.
        amountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Tapping the already selected tier does nothing, which avoids a needless refresh.
                if (amountAdapter.getItem(position).isSelect()) {
                    return;
                }
                flagPos = position;
                for (int i = 0; i < amountAdapter.getItemCount(); i++) {
                    amountAdapter.getItem(i).setSelect(false);
                }
                amountAdapter.getItem(position).setSelect(true);
                money = amountAdapter.getItem(position).getPrice();
                titleText = amountAdapter.getItem(position).getNum();
                amountAdapter.notifyDataSetChanged();
                mBinding.ivImg.setVisibility(View.GONE);
                mBinding.rlLayout7.setBackground(getDrawable(R.drawable.shape_round_9radius_f8));
                mBinding.tvTitle.setTextColor(mActivity.getColor(R.color.color_333333));
                mBinding.tvNum.setTextColor(mActivity.getColor(R.color.color_999999));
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
        mBinding.rlLayout7.setOnClickListener(this);
        // The price list request and both rule lookups are asynchronous, so the grid and payment
        // rows fill in after this method returns.
        getRecharge();
        rechargePresenter = new RechargePresenter();
        rulePresenter = new RulePresenter();
        rulePresenter.getRule(mActivity, "openWxRecharge", this);
        rulePresenter.getRule(mActivity, "openZfbRecharge", this);
    }

    public void recharge() {
        // The phone field is sent in both modes. Outside the "other" mode its row is hidden, so
        // the field stays as the user left it, normally empty.
        rechargePresenter.recharge(mActivity, money, payType, mBinding.etPhone.getText().toString(), this);
    }

    @Override
    public void onClick(View v) {
        // These checks are independent ifs on the view id, so exactly one branch matches per
        // click.
        if (v.getId() == R.id.lin_wechat) {
            mBinding.ivWechat.setImageResource(R.mipmap.ic_edit_select);
            mBinding.ivAli.setImageResource(R.mipmap.ic_edit_unselect);
            payType = "2";
        }
        if (v.getId() == R.id.lin_ali) {
            mBinding.ivWechat.setImageResource(R.mipmap.ic_edit_unselect);
            mBinding.ivAli.setImageResource(R.mipmap.ic_edit_select);
            payType = "1";
        }
        // Submitting checks the amount before the payment method, so with neither chosen the user
        // is only asked for the amount.
        if (v.getId() == R.id.tv_sure) {
            if (StringUtils.isEmpty(money)) {
                toast("请选择充值金额");
                return;
            }
            if (StringUtils.isEmpty(payType)) {
                toast("请选择充值方式");
                return;
            }
            recharge();
        }
        // The fixed tile uses its own hard-coded money and titleText rather than the values of
        // data[6], which only label it in getRecharge.
        if (v.getId() == R.id.rl_layout7) {
            // flagPos 6 marks this tile, so a repeated tap returns early.
            if (flagPos == 6) {
                return;
            }
            flagPos = 6;
            for (int i = 0; i < amountAdapter.getItemCount(); i++) {
                amountAdapter.getItem(i).setSelect(false);
            }
            amountAdapter.notifyDataSetChanged();
            // llOtherLayout is shown and then hidden again a few lines below, so its final state
            // here is hidden.
            mBinding.llOtherLayout.setVisibility(View.VISIBLE);
            money = "1688";
            titleText = "168800";
            mBinding.ivImg.setVisibility(View.VISIBLE);
            mBinding.rlLayout7.setBackground(getDrawable(R.drawable.shape_round_9radius_theme_stroke));
            mBinding.tvTitle.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvNum.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.llOtherLayout.setVisibility(View.GONE);
            mBinding.ivImgOther.setVisibility(View.GONE);
            mBinding.tvTextOther.setVisibility(View.VISIBLE);
            mBinding.rlOther.setBackground(mActivity.getDrawable(R.drawable.shape_round_9radius_f8));
        }
        if (v.getId() == R.id.rl_other) {
            // The popup reports money, num and totalNum. Only money and num are used, num becoming
            // titleText. The popup instance is kept in rechargePopup so dispatchTouchEvent can see
            // it.
            rechargePopup = new RechargePopup(mActivity, 1, new RechargePopup.EditFinish() {
                @Override
                public void getResult(String money, String num, String totalNum) {
                    flagPos = 7;
                    mBinding.tvTitleOther.setText(money + "元");
                    mBinding.tvNumOther.setText(num + "元");
                    mBinding.llOtherLayout.setVisibility(View.VISIBLE);
                    mBinding.ivImgOther.setVisibility(View.VISIBLE);
                    // The qualified name is needed because the callback parameter money shadows
                    // the field.
                    RechargeActivity.this.money = money;
                    titleText = num;
                    mBinding.tvTextOther.setVisibility(View.GONE);
                    mBinding.rlOther.setBackground(mActivity.getDrawable(R.drawable.shape_round_9radius_theme_stroke));
                    mBinding.ivImg.setVisibility(View.GONE);
                    mBinding.rlLayout7.setBackground(getDrawable(R.drawable.shape_round_9radius_f8));
                    mBinding.tvTitle.setTextColor(mActivity.getColor(R.color.color_333333));
                    mBinding.tvNum.setTextColor(mActivity.getColor(R.color.color_999999));
                    for (int i = 0; i < amountAdapter.getItemCount(); i++) {
                        amountAdapter.getItem(i).setSelect(false);
                    }
                    amountAdapter.notifyDataSetChanged();
                }
            });
            rechargePopup.showCenter();
        }
    }


    /**
     * Requests the price list with type "1". The grid gets every entry except the last, and the
     * seventh entry (index 6) labels the fixed tile.
     */
    public void getRecharge() {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/account/rechargeGoldPriceList"))
                .addParam("type", "1")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<RechargePriceBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<RechargePriceBean>> result) {
                        // On a non-success response priceList is left unchanged but is still
                        // handed to the adapter below. An empty data list makes the loop bound -1,
                        // so nothing is added.
                        if (result.isSucc()) {
                            priceList.clear();
                            // the last entry is left out of the grid
                            for (int i = 0; i < result.data.size() - 1; i++) {
                                priceList.add(result.data.get(i));
                            }
                        }
                        amountAdapter.setNewInstance(priceList);
                        // The seventh entry is read from the full response, so it also appears as
                        // grid position 6. Example: with 8 entries the grid shows indices 0–6, and
                        // index 6 also labels the fixed tile.
                        if (result.getData()!=null&&result.getData().size()>6){
                            mBinding.tvTitle.setText(result.getData().get(6).getPrice()+"元");
                            mBinding.tvNum.setText("(" + result.getData().get(6).getNum() + "积分)");
                        }
                    }

                    // A failed request leaves the grid empty or as it was, with no message.
                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup reports that it is showing, touches are not dispatched to the activity's
        // views at all. Once it is dismissed, normal dispatch resumes.
        if (null != rechargePopup) {
            if (rechargePopup.isShowing()) {
                return false;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called by RechargePresenter after the order is created. payType is read again here, so
     * changing it while the request is in flight changes which SDK receives the order.
     */
    @Override
    public void pay(PaymentBean data) {
        if ("2".equals(payType)) {
            wxPay(data.getWechatMsg());
        }
        if ("1".equals(payType)) {
            aliPay(data.getAliMsg());
        }
    }

    private void wxPay(PaymentBean.WechatMsgBean wechat) {
        LogUtils.e("TAG", "WxPayBean=" + JSONUtils.toJsonString(wechat));
        // A new IWXAPI is created and registered on every payment. The result is not returned
        // here; success comes back later through onEventMainThread.
        api = WXAPIFactory.createWXAPI(mActivity, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wechat.getAppId();
        request.partnerId = wechat.getPartnerid();
        request.prepayId = wechat.getPrepayid();
        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments. The
        // other fields are copied from the server's order data.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechat.getNonceStr();
        request.timeStamp = wechat.getTimestamp();
        request.sign = wechat.getSign();
        api.sendReq(request);
    }

    public void aliPay(String info) {
        // An empty order string stops the payment before the Alipay SDK is called.
        if (TextUtils.isEmpty(info)) {
            toast("支付宝数据为空");
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the Alipay flow ends, so it runs on the new thread started
                // below. Passing true lets the SDK show its loading indicator.
                Map<String, String> result = alipay.payV2(info, true);
                // Toasts and starting an activity must happen on the main thread, so the result is
                // handled through runOnUiThread.
                RechargeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        // "9000" is treated as success and opens the success screen, "6001" shows
                        // a cancelled message, and any other status, including null, reports
                        // failure.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            toast("支付成功");
                            bundle.putString("title", titleText);
                            openActivityForResult(RechargeSuccessActivity.class,bundle,666);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            toast("支付已取消");
                        } else {
                            toast("支付失败");
                        }
                    }
                });
            }
        };
        new Thread(payRunnable).start();
    }

    @Override
    public void onEventMainThread(String broadCast) {
        super.onEventMainThread(broadCast);
        // Only this exact event string triggers the WeChat success path. Any other broadcast is
        // left to the base class alone.
        if (broadCast.equals("WX_PAY_SUCCESS")) {
            bundle.putString("title", titleText);
            openActivityForResult(RechargeSuccessActivity.class,bundle,666);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The success screen returns 888 through request 666. This screen passes 888 back to its
        // own caller and closes, so the caller can tell that a recharge finished.
        if (requestCode == 666&&resultCode==888){
            setResult(888);
            finish();
        }
    }

    @Override
    public void getRule(String configKey, RuleBean ruleBean) {
        // Each rule key controls one payment row. A config value of "1" shows the row and any
        // other value hides it. Hiding a row does not clear a payType the user already chose.
        if ("openZfbRecharge".equals(configKey)) {
            if ("1".equals(ruleBean.getConfigValue())) {
                mBinding.linAli.setVisibility(View.VISIBLE);
            } else {
                mBinding.linAli.setVisibility(View.GONE);
            }
        }
        if ("openWxRecharge".equals(configKey)) {
            if ("1".equals(ruleBean.getConfigValue())) {
                mBinding.linWechat.setVisibility(View.VISIBLE);
            } else {
                mBinding.linWechat.setVisibility(View.GONE);
            }
        }

    }
}
