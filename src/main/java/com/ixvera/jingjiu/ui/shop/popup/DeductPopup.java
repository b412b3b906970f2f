/*
 * Lets the user choose how many points to spend against an order: none, the most that the order
 * and the balance allow, or a typed amount. Points convert to money through multiple, which starts
 * at 100 and is replaced by the "qybExchange" config value when RulePresenter answers getRule;
 * anything drawn before that uses the default. The type string "1", "2" or "3" tracks which of the
 * three icons is selected. The confirm button passes a point count and that type to DeductCount,
 * then closes the popup.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupDeductBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DeductPopup extends BindingBasePopup<PopupDeductBinding> implements View.OnClickListener, RulePresenter.RuleView {
    /**
     * Money value of one point. For example, 5 points at 100 show as 500 after MoneyUtils
     * formatting.
     */
    private double multiple = 100;
    private String type;
    private String pointBalanceNum;
    private DeductCount deductCount;
    private RulePresenter rulePresenter;
    /**
     * Point count used for option "2"; it comes from the caller and is recomputed when the second
     * icon is tapped.
     */
    private String pointDeductionNum;
    /**
     * Order amount as a decimal string; it caps how many points may be spent.
     */
    private String payMoney;
    @Override
    protected int getLayoutId() {
        return R.layout.popup_deduct;
    }

    public DeductPopup(Activity context, int popupType, String pointBalanceNum, String pointUserNum, String type, String payMoney, DeductCount deductCount) {
        super(context, popupType);
        this.pointBalanceNum = pointBalanceNum;
        this.deductCount = deductCount;
        this.pointDeductionNum = pointUserNum;
        this.type = type;
        this.payMoney = payMoney;
        initView();
    }

    public void initView() {
        mBinding.tvLeave.setText(pointBalanceNum + "");
        mBinding.tvCoin.setText("本单只能使用" + pointBalanceNum + "个积分");
        rulePresenter = new RulePresenter();
        rulePresenter.getRule(mActivity, "qybExchange", this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        mBinding.ivSelect1.setOnClickListener(this);
        mBinding.ivSelect2.setOnClickListener(this);
        mBinding.ivSelect3.setOnClickListener(this);
        mBinding.etDeduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes the money preview on each edit: "3.5" at multiple 100 gives 350,
                // while text such as "." fails to parse and shows ¥0.00.
                if (charSequence.length() == 0) {
                    mBinding.tvMoney.setText("¥0.00");
                } else {
                    try {
                        double value = Double.parseDouble(charSequence.toString());
                        mBinding.tvMoney.setText("¥" + MoneyUtils.decimal2ByUp(new BigDecimal(value * multiple)));
                    } catch (NumberFormatException e) {
                        mBinding.tvMoney.setText("¥0.00");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if ("1".equals(type)) {
            Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect1);
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect2);
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect3);
            mBinding.linCustom.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect1);
            Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect2);
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect3);
            mBinding.linCustom.setVisibility(View.GONE);
        } else if ("3".equals(type)) {
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect1);
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect2);
            Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect3);
            mBinding.linCustom.setVisibility(View.VISIBLE);
            mBinding.etDeduct.setText(pointDeductionNum);
            // When type is "3", the caller's pointUserNum must parse as a number, or this throws.
            double value = Double.parseDouble(pointDeductionNum);
            mBinding.tvMoney.setText("¥" + MoneyUtils.decimal2ByUp(new BigDecimal(value * multiple)));
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
        if (view.getId() == R.id.tv_sure) {
            if ("1".equals(type)) {
                // No deduction, so it reports zero points.
                deductCount.count("0", "1");
            }
            if ("2".equals(type)) {
                deductCount.count(pointDeductionNum, "2");
            }
            if ("3".equals(type)) {
                // The whole text must be digits with at most one dot, such as "12", ".5" or "3.".
                // Empty text, signs and exponents are refused before any parsing below.
                if (!mBinding.etDeduct.getText().toString().matches("\\d*\\.?\\d+|\\d+\\.")) {
                    ToastUtils.show(mActivity, "请输入抵扣数量");
                    return;
                }
                // Rejects more points than the balance, for example 12 typed against a balance of
                // 10.
                if (Double.parseDouble(mBinding.etDeduct.getText().toString()) - Double.parseDouble(pointBalanceNum) > 0) {
                    ToastUtils.show(mActivity, "输入数量超出可用余额");
                    return;
                }
                // Rejects an amount whose money value exceeds the order: 6 points at multiple 100
                // is 600, which is refused when payMoney is 550.
                if (new BigDecimal(mBinding.etDeduct.getText().toString()).multiply(BigDecimal.valueOf(multiple)).compareTo(new BigDecimal(payMoney)) > 0) {
                    ToastUtils.show(mActivity, "输入数量超出本单可用数量");
                    return;
                }
                if(com.ixvera.base.utils.StringUtils.isEmpty(mBinding.etDeduct.getText().toString())){
                    ToastUtils.show(mActivity, "请输入抵扣积分数量");
                    return;
                }
                deductCount.count(mBinding.etDeduct.getText().toString(), "3");
            }
            dismiss();
        }
        if (view.getId() == R.id.iv_select1) {
            hideKeyboard();
            type = "1";
            Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect1);
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect2);
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect3);
            mBinding.linCustom.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.iv_select2) {
            hideKeyboard();
            type = "2";
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect1);
            Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect2);
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect3);
            mBinding.linCustom.setVisibility(View.GONE);

            // Caps option "2" by both limits. With a balance of 10 and multiple 100, an order of
            // 2550 exceeds 1000, so all 10 points are used. An order of 550 gives 550/100 rounded
            // down, which is 5 points.
            if(BigDecimalUtils.compare(payMoney,new BigDecimal(Double.parseDouble(pointBalanceNum) * multiple) + "") > 0){
                pointDeductionNum = pointBalanceNum;
            }else {
                pointDeductionNum = new BigDecimal(payMoney).divide(BigDecimal.valueOf(multiple), 0, RoundingMode.DOWN) + "";
            }
        }
        if (view.getId() == R.id.iv_select3) {
            type = "3";
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect1);
            Glide.with(mActivity).load(R.mipmap.ic_edit_unselect).into(mBinding.ivSelect2);
            Glide.with(mActivity).load(R.mipmap.ic_edit_select).into(mBinding.ivSelect3);
            mBinding.linCustom.setVisibility(View.VISIBLE);
            // Refreshes the preview from valid text already typed, since that text may have been
            // entered before multiple changed.
            if (mBinding.etDeduct.getText().toString().matches("\\d*\\.?\\d+|\\d+\\.")) {
                mBinding.tvMoney.setText("¥" + MoneyUtils.decimal2ByUp(new BigDecimal(Double.parseDouble(mBinding.etDeduct.getText().toString()) * multiple)));
            }
        }
    }


    @Override
    public void getRule(String config, RuleBean data) {
        // Replaces the default rate, so the config value must parse as a number.
        multiple = Double.parseDouble(data.getConfigValue());
        if ("3".equals(type)) {
            // Setting the same text fires onTextChanged, which recomputes the preview with the new
            // rate; setSelection then puts the cursor back at the end.
            mBinding.etDeduct.setText(mBinding.etDeduct.getText().toString());
            mBinding.etDeduct.setSelection(mBinding.etDeduct.length());
        }
        if(!"2".equals(type)){
            // Uses the same cap as option "2": it shows the full balance and its money when the
            // order is larger, and otherwise the order amount and the points it needs, rounded
            // down.
            if(BigDecimalUtils.compare(payMoney,new BigDecimal(Double.parseDouble(pointBalanceNum) * multiple) + "") > 0){
                mBinding.tvDeduct.setText( "抵扣¥" +MoneyUtils.decimal2ByUp(new BigDecimal(Double.parseDouble(pointBalanceNum) * multiple))+ "使用" + pointBalanceNum + "积分");
            }else {
                mBinding.tvDeduct.setText("抵扣¥" + payMoney + "使用" + new BigDecimal(payMoney).divide(BigDecimal.valueOf(multiple), 0, RoundingMode.DOWN) + "积分");
            }
        }else{
            //中间选中的情况
            mBinding.tvDeduct.setText("抵扣¥" + Double.parseDouble(pointDeductionNum) * multiple +"使用"+pointDeductionNum + "积分");
        }

        // Rewrites the limit label set in initView, using the loaded rate and the same cap.
        if(BigDecimalUtils.compare(payMoney,new BigDecimal(Double.parseDouble(pointBalanceNum) * multiple) + "") > 0){
            mBinding.tvCoin.setText("本单只能使用" + pointBalanceNum + "个积分");
        }else {
            mBinding.tvCoin.setText("本单只能使用" + new BigDecimal(payMoney).divide(BigDecimal.valueOf(multiple), 0, RoundingMode.DOWN) + "个积分");
        }

    }


    /**
     * Hides the soft keyboard using the activity window's token; it is called when options "1" or
     * "2" are picked.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Receives the point count as a string and the option type "1", "2" or "3".
     */
    public interface DeductCount {
        void count(String count, String type);
    }
}
