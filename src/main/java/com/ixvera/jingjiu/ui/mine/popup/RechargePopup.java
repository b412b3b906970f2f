/*
 * Shows a recharge dialog that turns a typed amount into points, using a rate fetched as the
 * "qybExchange" rule. initView requests the rule and wires the close button, the confirm button
 * and a text watcher. getRule stores the rate in multiple, and the watcher parses each edit into
 * num and previews num times multiple. Confirm hands the amount and labels to the EditFinish
 * callback and then closes the dialog. Until the rule arrives multiple is 0, so every preview
 * reads 0 points.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupRechargeBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.blankj.utilcode.util.StringUtils;

public class RechargePopup extends BindingBasePopup<PopupRechargeBinding> implements RulePresenter.RuleView {

    private RulePresenter rulePresenter;

    /**
     * Points per unit of money, parsed from the rule's config value; it stays 0 until getRule
     * runs.
     */
    private double multiple;
    /**
     * Last amount parsed by the text watcher; text that cannot be parsed, such as a lone ".", sets
     * it to 0.
     */
    private double num;
    private EditFinish editFinish;

    public RechargePopup(Activity activity, int type, EditFinish editFinish) {
        super(activity, type);
        this.editFinish = editFinish;
        initView();
    }

    public void initView() {
        rulePresenter = new RulePresenter();
        rulePresenter.getRule(mActivity, "qybExchange", this);
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast and keeps the dialog open; any non-empty text
                // goes on using whatever num holds.
                if (StringUtils.isEmpty(mBinding.etInput.getText().toString())) {
                    ToastUtils.show(mActivity, "请输入充值金额");
                } else {
                    // Amount and points are both truncated to int, so typing 12.5 at rate 10
                    // passes "12" as the money and "12元(125积分)" as both labels.
                    editFinish.getResult((int)num + "", (int)num + "元(" + (int)(num * multiple) + "积分)",
                            (int)num + "元(" + (int)(num * multiple) + "积分)");
                    dismiss();
                }
            }
        });
        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 0){
                    mBinding.tvResult.setText("0积分");
                } else {
                    try {
                        num = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        num = 0;
                    }
                    // The preview truncates through long, so 3.7 at rate 10 shows "37积分".
                    mBinding.tvResult.setText((long) (num * multiple) + "积分");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getRule(String key, RuleBean data) {
        // Double.parseDouble throws NumberFormatException if the config value is not numeric, and
        // a failed parse leaves multiple unchanged.
        multiple = Double.parseDouble(data.getConfigValue());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_recharge;
    }

    /**
     * Receives the whole-unit amount as a string plus two display labels that this popup builds
     * identically.
     */
    public interface EditFinish{
        void getResult(String money, String resultMoney, String result);
    }
}
