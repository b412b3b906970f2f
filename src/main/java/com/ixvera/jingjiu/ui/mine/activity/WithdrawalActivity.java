/*
 * Lets the user withdraw their balance to Alipay or WeChat, and lists or unbinds their bank cards.
 * On creation it reads the balance from the intent, wires the click handlers and asks
 * BindPresenter which payout accounts are bound. Each onResume reloads the server's withdrawal
 * rules and the card list. Picking a method sets `type`, and setUi shows a bind prompt if that
 * account is not bound. The bind button starts WeChat auth through UMShareUtils, or Alipay auth on
 * a worker thread that reports back through mHandler and getAlipayUser; both paths end in toBind.
 * Submit checks the amount against the balance and minMoney, then collects the pay password in
 * PayPopup before posting the application.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.AuthTask;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ali.AuthResult;
import com.ixvera.base.utils.ali.OrderInfoUtil2_0;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityWithdrawBinding;
import com.ixvera.jingjiu.ui.message.bean.BindDataBean;
import com.ixvera.jingjiu.ui.mine.adapter.BankAdapter;
import com.ixvera.jingjiu.ui.mine.bean.AlipayUserBean;
import com.ixvera.jingjiu.ui.mine.bean.BankBean;
import com.ixvera.jingjiu.ui.mine.bean.WithdrawBean;
import com.ixvera.jingjiu.ui.mine.popup.PayPopup;
import com.ixvera.jingjiu.ui.mine.popup.RuleWebPopup;
import com.ixvera.jingjiu.ui.mine.popup.WithdrawalPopup;
import com.ixvera.jingjiu.ui.presenter.BindPresenter;
import com.ixvera.jingjiu.utils.MoneyValueFilter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.share.utils.UMShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 提现
 */

public class WithdrawalActivity extends BindingBaseActivity<ActivityWithdrawBinding> implements View.OnClickListener, BindPresenter.BindView {

    private WithdrawalPopup withdrawalPopup;
    private PayPopup payPopup;
    private String withdrawalAmountNum;
    /**
     * Balance string taken from the "money" intent extra. It is used as the input hint, copied in
     * by the "all" button and parsed with Double.parseDouble when the amount is checked on submit.
     */
    private String money = "";
    // 1支付宝 2微信
    private String type = "";
    /**
     * password is filled by the PayPopup callback just before submit. ids holds the id of the card
     * chosen for unbinding and must be set before bankDelete runs.
     */
    private String password, ids;
    private WithdrawBean withdrawBean;
    private RuleWebPopup ruleWebPopup;
    private BankAdapter bankAdapter;
    /**
     * Stays null until the presenter answers. Binding and submitting both stop early while it is
     * null.
     */
    private BindDataBean bindDataBean;
    private BindPresenter bindPresenter;
    /**
     * Remains 0 until getWithdraw succeeds, so before then the minimum-amount check lets any
     * positive amount through.
     */
    private double minMoney = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("提现");
        money = getIntent().getStringExtra("money");
        mBinding.includeTitle.rightTitle.setText("明细");
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setOnClickListener(this);
        mBinding.tvRemark.setOnClickListener(this);
        mBinding.tvBindBank.setOnClickListener(this);
        mBinding.tvAll.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.linAli.setOnClickListener(this);
        mBinding.linWechat.setOnClickListener(this);
        mBinding.tvBind.setOnClickListener(this);

        mBinding.edtMoney.setHint("账户余额" + money);
        mBinding.edtMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
        bankAdapter = new BankAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rlvBank.setLayoutManager(linearLayoutManager);
        mBinding.rlvBank.setAdapter(bankAdapter);
        // Only the tv_unbink child of a row reacts. On confirm, that row's card id is stored in
        // ids and then deleted.
        bankAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_unbink) {
                    showTwoBtnDialog(null, "确定解绑当前银行卡吗?",
                            "取消", "确认", new BindingQuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    ids = bankAdapter.getItem(position).getId() + "";
                                    bankDelete();
                                }

                                @Override
                                public void leftClick() {
                                }
                            });
                }
            }
        });
        bindPresenter = new BindPresenter();
        // The answer arrives asynchronously in getBindData(BindDataBean), which stores it and
        // refreshes the bind prompt.
        getBindData();
    }

    private void getBindData() {
        bindPresenter.getBindData(mActivity, this);
    }

    /**
     * Posts the ids of the cards to delete. On success it reloads the list, so removing the only
     * card brings the empty view back and unlocks binding a new card.
     */
    public void bankDelete() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/bank/deleteBatch"))
                .addParam("ids", ids)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<BankBean>>>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<BankBean>>> data) {

                        if (data.isSucc()) {
                            getBankList();
                        } else {
                            toast(data.msg);
                        }


                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        toast(errorMsg);
                    }
                });
    }

    /**
     * Runs every time the screen comes back to the front, for example after BindBankActivity, so a
     * newly bound card and the current withdrawal rules are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWithdraw();
        getBankList();
    }

    @Override
    public void onClick(View view) {
        // A fresh Bundle for each click keeps extras from earlier clicks out of the activity
        // opened by this one.
        bundle = new Bundle();
        if (view.getId() == R.id.right_title) {
            openActivity(WithdrawalDetailActivity.class);
        }
        if (view.getId() == R.id.tv_bind) {
            // Nothing happens until bind data has loaded. The action follows the selected method
            // ("2" is WeChat, "1" is Alipay); with no method selected the click does nothing.
            if (bindDataBean == null) return;
            if ("2".equals(type))
                UMShareUtils.getInstance().authWx(this, authListener);
            if ("1".equals(type)) {
                AliAuth();
            }
        }
        if (view.getId() == R.id.lin_wechat) {
            mBinding.ivWechat.setImageResource(R.mipmap.ic_edit_select);
            mBinding.ivAli.setImageResource(R.mipmap.ic_edit_unselect);
            type = "2";
            setUi();
        }
        if (view.getId() == R.id.lin_ali) {
            mBinding.ivAli.setImageResource(R.mipmap.ic_edit_select);
            mBinding.ivWechat.setImageResource(R.mipmap.ic_edit_unselect);
            type = "1";
            setUi();
        }
        // Only one card may be bound: if the list holds any item, the user is told to unbind it
        // first. The return ends the handler here.
        if (view.getId() == R.id.tv_bind_bank) {
            if (bankAdapter.getItemCount() > 0) {
                toast("如需更换绑定银行卡，请先解绑当前银行卡。");
            } else
                openActivity(BindBankActivity.class);
            return;
        }
        if (view.getId() == R.id.tv_remark) {
            ruleWebPopup = new RuleWebPopup(mActivity, "", "app.withdrawalRules", 1);
            ruleWebPopup.showCenter();
        }
        if (view.getId() == R.id.tv_all) {
            // Fills the field with the whole balance string as received.
            mBinding.edtMoney.setText("" + money);
        }

        // The checks run in order: data loaded, amount entered, amount not above the balance,
        // amount not below the minimum, method chosen. For example, with money "100", an input of
        // "150" gives 150-100=50>0 and is rejected. With minMoney 10, an input of "5" gives
        // 10-5=5>0 and is rejected, while "10" gives 0 and passes.
        if (view.getId() == R.id.tv_submit) {
            if (bindDataBean == null) {
                toast("暂无数据");
                return;
            }
            if (StringUtils.isEmpty(mBinding.edtMoney.getText().toString())) {
                toast("请输入提现金额");
                return;
            }
            if (Double.parseDouble(mBinding.edtMoney.getText().toString()) - Double.parseDouble(money) > 0) {
                toast("提现金额不能超过余额");
                return;
            }
            if (minMoney - Double.parseDouble(mBinding.edtMoney.getText().toString()) > 0) {
                toast("不能低于最低提现金额");
                return;
            }
            if (TextUtils.isEmpty(type)) {
                toast("请选择提现方式");
                return;
            }
            // A value of 1 means a pay password exists, so PayPopup collects it and its callback
            // stores it and calls submit. Otherwise the user is offered VerificationPhoneActivity
            // with type "4" to set one.
            if (bindDataBean.password == 1) {
                payPopup = new PayPopup(mActivity, 1, new PayPopup.EditFull() {
                    @Override
                    public void getPsd(String psd) {
                        password = psd;
                        submit();
                    }
                });
                payPopup.show();
            } else {
                showTwoBtnDialog("提示", "您还未设置支付密码,请前往设置支付密码",
                        "取消", "确认", new BindingQuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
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
     * Loads the withdrawal rules. minMoney comes from lowestWithdrawalAmountNum, and the remark
     * line is shown when the minimum or fee flag is "1". A network failure is ignored, so the
     * earlier minMoney stays in force.
     */
    public void getWithdraw() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/withdraw/withdrawData"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<WithdrawBean>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<WithdrawBean> data) {

                        if (data.isSucc()) {
                            withdrawBean = data.data;
                            minMoney = Double.parseDouble(withdrawBean.getLowestWithdrawalAmountNum());
                            if ("1".equals(withdrawBean.getLowestWithdrawalAmount())) {
                                mBinding.tvRemark.setVisibility(View.VISIBLE);
                                mBinding.tvRemark.setText("满" + withdrawBean.getLowestWithdrawalAmountNum() + "元可申请");
                            }
                            // When a fee applies, this overwrites the minimum-only text set just
                            // above. The ratio is turned into a percentage with BigDecimal and
                            // trailing zeros are stripped: "0.05" becomes 5.00 and shows as "5%",
                            // and "0.006" shows as "0.6%".
                            if ("1".equals(withdrawBean.getServiceCharge())) {
                                mBinding.tvRemark.setVisibility(View.VISIBLE);
                                mBinding.tvRemark.setText("满" + withdrawBean.getLowestWithdrawalAmountNum() + "元可申请,提现收取 " + BigDecimal.valueOf(Double.parseDouble(withdrawBean.getServiceChargeRatio())).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() + "%的手续费");
                            }
                        } else {
                            toast(data.msg);
                        }


                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Sends the amount text as typed, together with the method and password. On success it opens
     * WithdrawalApplyActivity with the amount and method, and closes BalanceActivity and this
     * screen.
     */
    public void submit() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/withdraw/withdrawApply"))
                .addParam("withdrawalAmountNum", mBinding.edtMoney.getText().toString())
                .addParam("type", type)
                .addParam("password", password)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {

                    @Override
                    public void onSuccess(MyBaseResponse data) {

                        if (data.isSucc()) {
                            bundle.putString("money", mBinding.edtMoney.getText().toString());
                            bundle.putString("type", type);
                            openActivity(WithdrawalApplyActivity.class, bundle);
                            AppManager.getAppManager().finishActivity(BalanceActivity.class);
                            finish();
                        } else {
                            toast(data.msg);
                        }

                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        toast(errorMsg);
                    }
                });
    }

    /**
     * Requests only the first page, of BaseRequestApi.SIZE cards. A null page, null records or an
     * empty list all show the no-data view and clear the adapter.
     */
    public void getBankList() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/bank/list"))
                .addParam("pageNum", 1)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<BankBean>>>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<BankBean>>> data) {
                        if (data.isSucc()) {
                            if (data.data == null || data.data.records == null ||
                                    data.data.records.size() == 0) {
                                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                                mBinding.noData.tvDesc.setText("您还没有绑定银行卡,快去绑定吧~");
                                mBinding.rlvBank.setVisibility(View.GONE);
                                bankAdapter.setNewInstance(null);
                            } else {
                                mBinding.noData.linNothing.setVisibility(View.GONE);
                                mBinding.rlvBank.setVisibility(View.VISIBLE);
                                bankAdapter.setNewInstance(data.getData().getRecords());
                            }
                        } else {
                            toast(data.msg);
                        }


                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {

                    }
                });
    }

    @Override
    public void getBindData(BindDataBean bindDataBean) {
        this.bindDataBean = bindDataBean;
        setUi();
    }

    /**
     * Shows llBind only when the selected method's bound flag is not 1. With no method selected it
     * leaves the view unchanged.
     */
    private void setUi() {
        if (bindDataBean == null) return;
        if ("2".equals(type)) {
            if (bindDataBean.wx == 1) {
                mBinding.llBind.setVisibility(View.GONE);

            } else {

                mBinding.llBind.setVisibility(View.VISIBLE);
                mBinding.tvText.setText("暂未绑定微信账号，快去绑定后提现");
            }
        }
        if ("1".equals(type)) {
            if (bindDataBean.zfb == 1) {
                mBinding.llBind.setVisibility(View.GONE);
            } else {
                mBinding.llBind.setVisibility(View.VISIBLE);
                mBinding.tvText.setText("暂未绑定支付宝账号，快去绑定后提现");
            }
        }
    }

    /**
     * Reloads the bind state after a successful bind, so the prompt hides for the newly bound
     * account.
     */
    @Override
    public void bindSuccess() {
        getBindData();
    }

    /**
     * Builds the Alipay auth string with OrderInfoUtil2_0 and appends the key string. authV2
     * blocks while the Alipay flow runs, so it is called on a new thread and its result map is
     * posted to mHandler as message 999.
     */
    private void AliAuth() {

        // 构造authInfo对象
        Map<String, String> authInfo = OrderInfoUtil2_0.buildAuthInfoMap("YOUR_ALIPAY_PID", "YOUR_ALIPAY_APP_ID", "kkkkk091125", true);
        // 构造字符串
        String info = OrderInfoUtil2_0.buildOrderParam(authInfo);

        String orderInfo = info + "&" + "YOUR_ALIPAY_RSA_PRIVATE_KEY";

        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            AuthTask authTask = new AuthTask(mActivity);
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(orderInfo, true);

            Message msg = new Message();
            msg.what = 999;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();

    }

    /**
     * Created with the no-argument Handler constructor, so messages run on the thread that built
     * the activity, where UI calls such as toast are allowed. The 999 message carries the Map
     * returned by authV2.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    Log.e("111", "resultStatus：" + resultStatus);
                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        authResult.getUserId();
                        // The auth code is exchanged on the server for the Alipay user id before
                        // binding.
                        getAlipayUser(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        toast("您已取消/拒绝授权，请再次授权后进行登录");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Passes a channel code and account id to the presenter, with this activity as the view that
     * receives bindSuccess.
     */
    private void toBind(String type, String wxId) {
        bindPresenter.bindData(mActivity, type, wxId, this);
    }

    /**
     * Sends the Alipay auth code as accessToken. The returned openId is bound with channel code
     * "4". A null data object falls through to the toast branch.
     */
    public void getAlipayUser(String authCode) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/withdraw/getAliUserInfo"))
                .addParam("accessToken", authCode)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<AlipayUserBean>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<AlipayUserBean> data) {

                        if (data.isSucc() && data.getData() != null) {
                            toBind("4", data.getData().getOpenId());
                        } else {
                            toast(data.msg);
                        }

                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Receives the WeChat authorisation started from the bind button. Error and cancel both show
     * the same long toast.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (platform) {
                case WEIXIN:
                    // 这个data就是拉取用户信息返回的data，所以可以直接解析data
                    if (data != null && data.size() > 0) {
                        String wxOpenId = data.get("openid");
                        String unionId = data.get("unionid");
                        // The bind channel codes differ from `type`: here "1" means WeChat, while
                        // a `type` of "1" means Alipay.
                        toBind("1", wxOpenId);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mActivity, "您已取消/拒绝授权，请再次授权后进行登录", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mActivity, "您已取消/拒绝授权，请再次授权后进行登录", Toast.LENGTH_LONG).show();
        }
    };


}
