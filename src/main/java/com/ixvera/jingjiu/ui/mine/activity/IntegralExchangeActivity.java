/*
 * Lets the user convert points into a subsidy amount. The available points and the remaining
 * subsidy arrive as intent extras. Two rule lookups through RulePresenter return the conversion
 * rate and the description text via getRule. A text watcher recomputes the money preview on every
 * edit. Tapping the confirm view checks the entered points against both extras before exchange
 * posts the request, and on success an event is posted and the screen closes when the result popup
 * is dismissed.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.NumberUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityIntegralExchangeBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.mine.popup.ExchangePopup;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分兑换
 * */
public class IntegralExchangeActivity extends BindingBaseActivity<ActivityIntegralExchangeBinding> implements View.OnClickListener, RulePresenter.RuleView {

    /**
     * Available points as a decimal string from the intent; compared with BigDecimalUtils on
     * confirm and truncated to a whole number by the all button.
     */
    private String integral = "";

    private ExchangePopup exchangePopup;
    private String surplus = "";

    private RulePresenter rulePresenter;

    /**
     * Points-to-money rate. It stays 0 until the scoreToSubsilyRate rule returns, so any preview
     * typed before then shows zero.
     */
    private double multiple;

    @Override
    protected void initViewsAndEvents() {
        initTitle("兑换");

        integral = getIntent().getStringExtra("integral");
        surplus = getIntent().getStringExtra("surplus");

        mBinding.tvSure.setOnClickListener(this);
        mBinding.tvAll.setOnClickListener(this);

        mBinding.tvIconAll.setText(integral + "");

        rulePresenter = new RulePresenter();
        // Both lookups use this activity as callback and are told apart by the tag passed back to
        // getRule, so they may return in either order.
        rulePresenter.getRule(mActivity, "scoreToSubsilyRate", this);
        rulePresenter.getRule(mActivity, "scoreExchangeRule", this);

        mBinding.etIcon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    // The preview is points times rate, e.g. 150 entered with a rate of 0.01 gives
                    // 1.5, which is then passed through NumberUtils.formatNumber with the argument
                    // 2.
                    mBinding.tvMoney.setText(NumberUtils.formatNumber(Double.parseDouble(s.toString()) * multiple, 2, false) + "");
                }else {
                    mBinding.tvMoney.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //第一位不能输入0
                if (s.toString().startsWith("0")) {
                    // Clearing fires onTextChanged again with empty text, which blanks the
                    // preview, so a leading zero is never kept.
                    s.clear();
                }
            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            if (StringUtils.isEmpty(mBinding.etIcon.getText().toString())) {
                toast("请输入兑换数量");
                return;
            }
            // Equal amounts pass; only an amount strictly above the available points is rejected.
            if (BigDecimalUtils.compare(mBinding.etIcon.getText().toString(), integral) > 0) {
                toast("输入积分超出可使用积分");
                return;
            }
            // The check uses the displayed preview, not a fresh calculation, so it relies on the
            // watcher having run with the current rate.
            if (BigDecimalUtils.compare(mBinding.tvMoney.getText().toString(), surplus) > 0) {
                toast("兑换金额超出了剩余补贴金额");
                return;
            }
            exchange();
        }
        if (view.getId() == R.id.tv_all) {
            // Fractional points are dropped, e.g. 120.8 fills in 120; setting the text also fires
            // the watcher, so the preview updates too.
            Double d = Double.parseDouble(integral);
            mBinding.etIcon.setText(d.intValue() + "");
        }
    }

    public void exchange() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/v1/userPoints/scoreToSubsidy"))
            .addParam("score", mBinding.etIcon.getText().toString())
            .build()
            .postBodyAsync(new ICallback() {
                @Override
                public void onSuccess(Object data) {
                    // Plain string event for any EventBus subscriber listening for that value.
                    EventBus.getDefault().post("exchange_success");
                    exchangePopup = new ExchangePopup(mActivity, 1);
                    exchangePopup.showCenter();
                    // The listener is attached after showCenter; dismissing the popup by any means
                    // closes this screen.
                    exchangePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });
                }

                @Override
                public void onFail(String code, String msg) {
                    toast(StringUtils.isEmpty(msg) ? "兑换失败" : msg);

                }
            });
    }

    @Override
    public void getRule(String tag, RuleBean ruleBean) {
        if ("scoreToSubsilyRate".equals(tag)) {
            // The rule value must parse as a number, or Double.parseDouble throws
            // NumberFormatException.
            multiple = Double.parseDouble(ruleBean.getConfigValue());
        }
        if ("scoreExchangeRule".equals(tag)) {
            mBinding.tvDesc.setText(ruleBean.getConfigValue());
        }
    }
}
