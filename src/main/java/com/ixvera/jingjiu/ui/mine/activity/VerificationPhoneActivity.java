/*
 * Confirms the bound phone number by SMS code before a password, payment password or phone-binding
 * change. The intent extra "type" picks the title, the SMS event code and the screen opened
 * afterwards. Sending a code stores the request number returned by `CodePresenter` and starts a
 * countdown. "Next" then needs a six-digit code and that request number before
 * `CheckSendPresenter` verifies them. On success, `success` forwards the code and request number
 * to the next screen and closes this one.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_login.login.bean.CodeResponse;
import com.ixvera.demo_login.login.presenter.CodePresenter;
import com.ixvera.demo_login.login.presenter.ICodeView;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityVerificationPhoneBinding;
import com.ixvera.jingjiu.ui.presenter.CheckSendPresenter;

//验证手机号
public class VerificationPhoneActivity extends BindingBaseActivity<ActivityVerificationPhoneBinding> implements View.OnClickListener, ICodeView, CheckSendPresenter.CheckSendView {

    /**
     * "1" is the login password, "2" and "4" the payment password, and "3" phone rebinding; any
     * other value gets the rebinding title and screen.
     */
    private String type = "";
    private String phone = "";
    private String codeType = "";
    private CodePresenter mCodePresenter;
    private CheckSendPresenter checkSendPresenter;
    /**
     * Request number returned when a code is sent; "next" is refused while it is empty.
     */
    private String validCodeReqNo = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_verification_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        phone = AccountManger.getInstance().getPhone();
        // The caller must pass "type", because the checks below call `equals` on it directly.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            // For type "1" the title depends on whether the account already has a password.
            if (AccountManger.getInstance().getUserInfo().getIsHavePassword()) {
                initTitle("修改密码");
            } else {
                initTitle("设置密码");
            }
        } else if (type.equals("2")) {
            initTitle("修改支付密码");
        } else if (type.equals("4")) {
            initTitle("设置支付密码");
        } else {
            initTitle("修改绑定手机号");
        }

        mBinding.tvNext.setOnClickListener(this);
        mBinding.sendMsg.setOnClickListener(this);

        // Masks the middle digits, e.g. "12345678901" shows as "123****8901"; numbers of ten
        // digits or fewer are not shown.
        if (!StringUtils.isEmpty(phone) && phone.length() > 10) {
            mBinding.tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }

        // Types "2" and "4" share one SMS event, and any other type leaves `codeType` empty.
        if ("1".equals(type)) {
            codeType = "MOBILE_PASSWORD_UPDATE";
        } else if ("2".equals(type)) {
            codeType = "SMS_EVENT_CHANGE_PAY_PWD";
        } else if ("3".equals(type)) {
            codeType = "MOBILE_CHANGE_BINDING";
        } else if ("4".equals(type)) {
            codeType = "SMS_EVENT_CHANGE_PAY_PWD";
        }
        mCodePresenter = new CodePresenter(this);

        checkSendPresenter = new CheckSendPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send_msg) {
            if (StringUtils.isEmpty(phone)) {
                toast("未获取到绑定手机号,请稍后再试");
                return;
            }
            mCodePresenter.codeRequest(phone, codeType,"");
        }

        if (v.getId() == R.id.tv_next) {
            // The code length is checked before the request number, so an incomplete code is
            // reported first.
            if (mBinding.tvPsd.getPassword().length() != 6) {
                toast("请输入完整的验证码");
                return;
            }

            if (TextUtils.isEmpty(validCodeReqNo)){
                toast("请点击获取验证码");
                return;
            }

            // The server checks the code against its request number; a pass calls `success`.
            checkSendPresenter.checkSend(mActivity, phone, mBinding.tvPsd.getPassword(), validCodeReqNo, this);
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // The returned data is the request number that must accompany the code check.
        validCodeReqNo = response.data;
        toast("发送成功，请注意查收。");
        // Starts a `TimerUtil` on the send button with the suffix "后重试".
        new TimerUtil(mBinding.sendMsg, "后重试").timers();
    }

    @Override
    public void success() {
        // Both the code and its request number travel to the next screen.
        bundle = new Bundle();
        bundle.putString("captcha",mBinding.tvPsd.getPassword());
        bundle.putString("validCodeReqNo",validCodeReqNo);
        // Type "1" opens `SetPsdActivity`; "2" and "4" open `ModifyPayActivity` at step 2, marked
        // as verified by phone; all other types open `SetPhoneActivity`.
        if (type.equals("1")) {
            openActivity(SetPsdActivity.class, bundle);
        } else if (type.equals("2") || type.equals("4")) {
            bundle.putInt("step", 2);
            bundle.putString("type", "phone");
            openActivity(ModifyPayActivity.class, bundle);
        } else {
            openActivity(SetPhoneActivity.class, bundle);
        }
        // Finishing removes this screen, so going back skips the used verification.
        finish();
    }
}
