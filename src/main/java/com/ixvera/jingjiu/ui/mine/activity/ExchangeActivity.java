/*
 * Lets the user convert the income gold passed in with the intent into money. On start it reads
 * the AssetsBean extra, shows its totals, and asks RulePresenter for two rules. The "qybExchange"
 * rule supplies the divisor for the live money preview, and "qybExchangeRule" supplies the
 * description text. The confirm button checks that the input is non-empty and not above the income
 * balance before posting it to the submit endpoint. On success a string event goes out on EventBus
 * and a popup is shown whose dismissal closes the screen.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvera.base.utils.NumberUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityExchangeBinding;
import com.ixvera.jingjiu.ui.mine.bean.AssetsBean;
import com.ixvera.jingjiu.ui.mine.bean.ExchangePreviewBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.mine.popup.ExchangePopup;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends BindingBaseActivity<ActivityExchangeBinding> implements View.OnClickListener, RulePresenter.RuleView {
    /**
     * Divisor from the "qybExchange" rule. It stays 0 until that rule arrives, and while it is 0
     * the preview field is blanked instead of dividing.
     */
    private double multiple;
    private AssetsBean assetsBean;
    /**
     * Upper bound for one exchange, taken from the extra's income gold. It stays 0 when no extra
     * was passed, so any positive input is then rejected.
     */
    private double incomeIcon = 0;
    private RulePresenter rulePresenter;
    private ExchangePopup exchangePopup;
    @Override
    protected void initViewsAndEvents() {
        initTitle("兑换");
        mBinding.tvSure.setOnClickListener(this);
        mBinding.tvAll.setOnClickListener(this);
        assetsBean = (AssetsBean) getIntent().getSerializableExtra("assetsBean");
        if (assetsBean != null){
            mBinding.tvIconAll.setText(assetsBean.getAllGold());
            mBinding.tvIconNum.setText(assetsBean.getIncomeGold());
            incomeIcon = Double.parseDouble(assetsBean.getIncomeGold());
        }

        rulePresenter = new RulePresenter();
        // Both requests answer through getRule and are told apart by key. Each key writes
        // different state, so their arrival order does not matter.
        rulePresenter.getRule(mActivity,"qybExchange", this);
        rulePresenter.getRule(mActivity,"qybExchangeRule",this);
        mBinding.etIcon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview divides the typed amount by multiple and formats it to two decimals
                // with NumberUtils. For example, 250 typed with a multiple of 100 gives 2.5 before
                // formatting.
                if (s.toString().length()>0 && multiple > 0){
                    mBinding.tvMoney.setText(NumberUtils.formatNumber(Double.parseDouble(s.toString()) / multiple,2,false)+"");
                }else {
                    mBinding.tvMoney.setText("");
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing any text that starts with "0" blocks leading zeros and a lone "0". The
                // clear fires onTextChanged again, which blanks the money field.
                if (s.toString().startsWith("0")) {
                    s.clear();
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_exchange;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure){
            if (StringUtils.isEmpty(mBinding.etIcon.getText().toString())){
                toast("请输入兑换数量");
            }else {
                // Only an amount strictly above incomeIcon is refused. With an income of 50, input
                // 50 goes through and 50.5 is rejected.
                if (Double.parseDouble(mBinding.etIcon.getText().toString())-incomeIcon>0){
                    toast("输入金额超出可兑换金额");
                }else {
                    exchange();
                }
            }
        }
        if (v.getId() == R.id.tv_all){
            // Fills in the whole income balance, unless the bean is missing or its income gold is
            // empty or exactly "0".
            if (assetsBean != null && !TextUtils.isEmpty(assetsBean.getIncomeGold()) && !"0".equals(assetsBean.getIncomeGold())){
                mBinding.etIcon.setText(assetsBean.getIncomeGold()+"");
            }else {
                toast("可兑换数量为0");
            }

        }
    }

    /**
     * 兑换确认
     */
    public void exchange(){
        // The raw text of the input field is sent as goldNum, not the parsed number.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/account/submitExchange"))
                .addParam("goldNum",mBinding.etIcon.getText().toString())
                .build().postBodyAsync(new ICallback(){
            @Override
            public void onFail(String code, String msg) {
                toast(StringUtils.isEmpty(msg) ? "兑换失败" : msg);
            }

            @Override
            public void onSuccess(Object data) {
                // Broadcasts the plain string "exchange_success" so that EventBus subscribers
                // elsewhere can react to the finished exchange.
                EventBus.getDefault().post("exchange_success");
                exchangePopup = new ExchangePopup(mActivity,1);
                exchangePopup.showCenter();
                // The screen finishes only when the success popup is dismissed, not as soon as the
                // request succeeds.
                exchangePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            }

        });
    }

    /**
     * 兑换预展示
     */
    public void exchangePreView(){
        // Asks the server for the money this amount would give. Failures are ignored, and on
        // success tvMoney is overwritten with the server's canExchangeMoney, replacing the local
        // multiple-based preview.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/account/exchangePreview"))
                .addParam("goldNum",mBinding.etIcon.getText().toString())
                .build().postBodyAsync(new ICallback<MyBaseResponse<ExchangePreviewBean>>(){
            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onSuccess(MyBaseResponse<ExchangePreviewBean> data) {
                //可兑换人民币
                mBinding.tvMoney.setText(data.data.canExchangeMoney+"");
            }
        });
    }

    @Override
    public void getRule(String rule, RuleBean ruleBean) {
        if ("qybExchange".equals(rule)){
            multiple = Double.parseDouble(ruleBean.getConfigValue());
        }
        if ("qybExchangeRule".equals(rule)){
            mBinding.tvDesc.setText(ruleBean.getConfigValue());
        }
    }
}
