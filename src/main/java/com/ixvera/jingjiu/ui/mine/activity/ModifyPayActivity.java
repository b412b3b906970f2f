/*
 * Runs a pay-password flow of up to three steps, each entered on the custom keyboard into the
 * PasswordEditText. Step 1 sends the current password to PayPsdPresenter for checking, and
 * success(1) moves the screen on to step 2. Step 2 keeps the first new entry. Step 3 must match it
 * and then either resets the password with the old one or sets it with the SMS captcha, depending
 * on the "type" extra. The step counter is shared by passwordFull, back and success, so it drives
 * both the prompts and the progress dots.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityModifyPayBinding;
import com.ixvera.jingjiu.ui.presenter.PayPsdPresenter;
import com.ixvera.jingjiu.widget.PasswordEditText;

import org.greenrobot.eventbus.EventBus;

public class ModifyPayActivity extends BindingBaseActivity<ActivityModifyPayBinding> implements PasswordEditText.PasswordFullListener, View.OnClickListener, PayPsdPresenter.PayPsdView {

    /**
     * Current step, from 1 to 3. The "step" extra can replace it, so a caller that starts at 2
     * skips the old-password check.
     */
    private int step = 1;

    /**
     * Old password typed at step 1. Only resetPsd sends it.
     */
    private String psd = "";
    /**
     * First new-password entry from step 2. Step 3 compares against it, and it is the value sent
     * to the server.
     */
    private String psd1 = "";
    private String psd2 = "";
    /**
     * Captcha and request number come from the intent and are used only by the setPsd path.
     */
    private String captcha = "";
    private String validCodeReqNo = "";
    private String mobile = "";
    private String type = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        mBinding.includeTitle.rlBack.setOnClickListener(this);
        step = getIntent().getIntExtra("step", 1);
        captcha = getIntent().getStringExtra("captcha");
        validCodeReqNo = getIntent().getStringExtra("validCodeReqNo");
        type = getIntent().getStringExtra("type");
        mobile = AccountManger.getInstance().getPhone();
        // When the flow starts at step 2, the first segment of the progress bar is drawn as done
        // and the prompt asks for the new password.
        if (step == 2) {
            mBinding.tvStep2.setBackground(getResources().getDrawable(R.drawable.ic_point_theme));
            mBinding.viewStep1.setBackgroundColor(getResources().getColor(R.color.theme));
            mBinding.tvTitle.setText("设置支付密码");
            mBinding.tvDesc.setText("请设置支付密码");
        }
        mBinding.passwordEdt.setPasswordFullListener(this);
        // Wires every key of the on-screen keyboard to onClick, however deeply the keys are
        // nested.
        setItemClickListener(mBinding.linKeyboard);

        payPsdPresenter = new PayPsdPresenter();
    }

    @Override
    public void passwordFull(String psd) {
        // Step 1 does not advance here: it waits for the presenter to call success(1) after
        // checking the password.
        if (step == 1) {
            this.psd = psd;
            checkPsd(psd);
            return;
        }
        // At step 2 the first entry is saved and the third progress dot is lit. The else branch
        // below then raises step to 3 and hands the box the 清空 token before the confirmation
        // entry.
        if (step == 2) {
            mBinding.tvStep2.setBackground(getResources().getDrawable(R.drawable.ic_point_theme));
            mBinding.viewStep1.setBackgroundColor(getResources().getColor(R.color.theme));
            mBinding.tvStep3.setBackground(getResources().getDrawable(R.drawable.ic_point_theme));
            mBinding.viewStep2.setBackgroundColor(getResources().getColor(R.color.theme));
            mBinding.tvDesc.setText("请再次输入支付密码");
            psd1 = psd;
        }
        if (step == 3) {
            psd2 = psd;
            // A mismatch only shows a toast and stays on step 3, so the user can type the
            // confirmation again.
            if (!psd1.equals(psd)) {
                toast("两次输入密码不一致");
                return;
            }
            // A type of "psd" means the user knows the old password, so a reset is sent. Any other
            // type uses the phone captcha path.
            if ((type.equals("psd"))) {
                resetPsd();
            } else {
                setPsd();
            }
        } else {
            step += 1;
            mBinding.passwordEdt.addPassword("清空");
        }
    }

    private PayPsdPresenter payPsdPresenter;

    public void checkPsd(String psd) {
        payPsdPresenter.checkPsd(mActivity, psd, this);
    }

    public void resetPsd() {
        // Sends the old password with the new one. The confirmation has already been checked
        // locally.
        payPsdPresenter.resetPsd(mActivity, psd, psd1, this);
    }

    public void setPsd() {
        // Sets the new password using the phone number and the captcha pair instead of the old
        // password.
        payPsdPresenter.setPayPsd(mActivity, mobile, captcha, validCodeReqNo, psd1, this);
    }

    /**
     * Recurses through ViewGroups and attaches this listener only to leaf views, so containers are
     * never clickable themselves.
     */
    private void setItemClickListener(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setItemClickListener(viewGroup.getChildAt(i));
            }
        } else {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Text keys append their trimmed label and image keys delete one character.
        if (view instanceof TextView) {
            String number = ((TextView) view).getText().toString().trim();
            mBinding.passwordEdt.addPassword(number);
        }
        if (view instanceof ImageView) {
            mBinding.passwordEdt.deletePassword();
        }
        if (view.getId() == R.id.rl_back) {
            back();
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back goes through the same step-aware logic as the title bar's back button.
        back();
    }

    public void back() {
        // From step 3, going back returns to step 2 and restores its dot, colour and prompt. From
        // step 1 or 2 the screen closes.
        if (step == 3) {
            step--;
            mBinding.tvStep3.setBackground(getResources().getDrawable(R.drawable.ic_point_dbdbdb));
            mBinding.viewStep2.setBackgroundColor(getResources().getColor(R.color.color_dbdbdb));
            mBinding.tvDesc.setText("请设置支付密码");
            mBinding.passwordEdt.addPassword("清空");
        } else {
            if (step == 2) {
                finish();
            }
            if (step == 1) {
                finish();
            }
        }
    }

    @Override
    public void success(int type) {
        // Type 1 advances from step 1 to step 2 with a fresh entry. Any other value is taken as
        // the final success.
        if (type == 1) {
            mBinding.tvStep2.setBackground(getResources().getDrawable(R.drawable.ic_point_theme));
            mBinding.viewStep1.setBackgroundColor(getResources().getColor(R.color.theme));
            mBinding.tvDesc.setText("请设置支付密码");
            step += 1;
            mBinding.passwordEdt.addPassword("清空");
        } else {
            toast("设置成功");
            // Marks the cached user as having a pay password and broadcasts "pay_psd_success" so
            // that subscribers can refresh.
            AccountManger.getInstance().getUserInfo().setIsSetPayPassword("1");
            EventBus.getDefault().post("pay_psd_success");
            finish();
        }
    }
}
