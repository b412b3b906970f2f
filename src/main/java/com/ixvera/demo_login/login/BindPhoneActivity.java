/*
 * Binds a mobile number and password to a third-party account whose data arrives in the launching
 * intent, then signs the user in. The get-code button validates the phone and asks CodePresenter
 * for a code of type MOBILE_CHANGE_BINDING_BINDING. getCodeResponse stores the returned request
 * number and starts a countdown on that button. Submit checks the phone, code, request number and
 * password in turn, then calls socialLoginRequest with "bindThird", the platform, the union id and
 * the third-party map. getWXLoginResponse saves the token and user info in AccountManger,
 * refreshes the headers, and logs into the IM service, which closes this screen.
 */
package com.ixvera.demo_login.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_base.utils.CommonConfig;
import com.ixvera.demo_login.R;
import com.ixvera.demo_login.databinding.ActivityBindPhoneBinding;
import com.ixvera.demo_login.login.bean.CodeResponse;
import com.ixvera.demo_login.login.bean.LoginResponse;
import com.ixvera.demo_login.login.presenter.CodePresenter;
import com.ixvera.demo_login.login.presenter.ICodeView;
import com.ixvera.demo_login.login.presenter.ILoginView;
import com.ixvera.demo_login.login.presenter.LoginPresenter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BindingBaseActivity<ActivityBindPhoneBinding> implements ILoginView, ICodeView, View.OnClickListener {

    /**
     * Decides what the next eye tap does: true means reveal the password. It starts true, so the
     * first tap shows plain text.
     */
    private boolean isEyePassword = true;

    private boolean isEyeInvite = true;
    /**
     * Request number returned by the code request. Submit is refused while it is empty, so a code
     * must be requested on this screen first.
     */
    private String validCodeReqNo;
    private CodePresenter mCodePresenter;
    private LoginPresenter mPresenter;
    private Map<String, String> thirdData;
    private String platformType = "";
    private String unionid = "";

    @Override
    protected void getIntentData(Intent intent) {
        // Reads from the activity's own intent rather than the parameter. If the intent has no
        // extras this throws NullPointerException; if the key is missing, thirdData stays null and
        // is still passed on at submit.
        thirdData = (Map<String, String>) getIntent().getExtras().get("qqwxmap");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getString(R.string.login_lib_str_bind_phone));
        mBinding.ivShowPassword.setOnClickListener(this);
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        // getStringExtra returns null when the key is absent, which replaces the empty-string
        // defaults.
        platformType = getIntent().getStringExtra("platform");
        unionid = getIntent().getStringExtra("unionid");
        initClick();
    }

    private void initClick() {
        // After a handled tap, further taps on this view are ignored for 3000 ms.
        ClickUtils.applySingleDebouncing(mBinding.tvBindGetCode, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(mBinding.edBindPhone.getText().toString().trim())) {
                    // An empty phone shows the field's own hint text as the message.
                    toast(mBinding.edBindPhone.getHint().toString().trim());
                    return;
                }
                if (!StringUtils.isMobileNO(mBinding.edBindPhone.getText().toString())) {
                    toast(getString(R.string.login_lib_str_input_correct_phone));
                    return;
                }
                mCodePresenter.codeRequest(mBinding.edBindPhone.getText().toString().trim(), "MOBILE_CHANGE_BINDING_BINDING", "");
            }
        });

        ClickUtils.applySingleDebouncing(mBinding.tvBindSubmit, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = mBinding.edBindPhone.getText().toString().trim();
                String code = mBinding.edBindCode.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(mActivity, getString(R.string.login_lib_str_input_phone));
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    ToastUtils.show(mActivity, getString(R.string.login_lib_str_input_correct_phone));
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.show(mActivity, getString(R.string.login_lib_str_input_code));
                    return;
                }

                // Checked after the field checks, so a user who typed a code without requesting
                // one is told to tap get-code.
                if (TextUtils.isEmpty(validCodeReqNo)) {
                    toast("请点击获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edtPassword.getText().toString())) {
                    toast(mBinding.edtPassword.getHint().toString());
                    return;
                }
                // Both length tests run on the untrimmed text; for example "abc12" (5 chars) is
                // rejected and shown the hint.
                if (mBinding.edtPassword.getText().toString().length() < 6
                        || mBinding.edtPassword.getText().toString().length() > 12) {
                    toast(mBinding.edtPassword.getHint().toString());
                    return;
                }
                // The regex allows only 6 to 12 letters or digits, and the lookaheads reject all
                // digits or all letters: "abc123" passes, "123456" and "abcdef" fail.
                if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$", mBinding.edtPassword.getText().toString())) {
                    toast(getString(R.string.login_lib_str_intpu_want_password));
                    return;
                }

                mPresenter.socialLoginRequest(phone, code, validCodeReqNo,
                        mBinding.edtPassword.getText().toString().trim(), mBinding.edBindInvite.getText().toString().trim(),
                        "bindThird", platformType, thirdData, unionid);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_show_password) {
            // The icon's selected state is only visual. The transformation follows isEyePassword,
            // which is flipped after each tap.
            mBinding.ivShowPassword.setSelected(!mBinding.ivShowPassword.isSelected());
            if (isEyePassword) {
                mBinding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mBinding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isEyePassword = !isEyePassword;
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response == null) {
            LogUtils.i("BindPhone getCodeResponse reponse.data is null ");
            return;
        }

        // response.data can still be null or empty, in which case submit stays blocked.
        validCodeReqNo = response.data;
        toast("发送成功，请注意查收。");

        // A new TimerUtil per successful request runs a countdown on the get-code view.
        TimerUtil timerUtil = new TimerUtil(mBinding.tvBindGetCode);
        timerUtil.timers();
    }


    /**
     * Left empty; this screen acts only on the social-login result.
     */
    @Override
    public void getLoginResponse(LoginResponse response) {

    }

    @Override
    public void getWXLoginResponse(LoginResponse response, Map<String, String> map) {
        // A null response or null data is dropped without a message.
        if (response == null || response.data == null) return;

        AccountManger.getInstance().setUserToken(response.data.token);
        AccountManger.getInstance().setUserInfo(response.data.userAppAuthResult);
        // Assumes userAppAuthResult is non-null; the phone is stored only when the mobile is
        // non-empty.
        if (!TextUtils.isEmpty(response.data.userAppAuthResult.getMobile())) {
            AccountManger.getInstance().setPhone(response.data.userAppAuthResult.getMobile());
        }
        // Runs after the token and user info are stored in AccountManger.
        CommonConfig.setHeaders();
        loginIm();
    }
    @Override
    public void loginFail(String msg) {
        toast(msg);
    }

    public void loginIm() {
        // SDKAppID of the IM service
        int sdkappid = 0;
        String userId = AccountManger.getInstance().getUserId();
        String userSig = AccountManger.getInstance().getUsersig(); //当前用户的 UserSig
        // On success it posts the "im_change" string on EventBus, then closes LoginActivity
        // through AppManager and finally this screen. On error it only logs and closes this
        // screen, leaving LoginActivity open.
        TUILogin.login(mActivity, sdkappid, userId, userSig, new TUICallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("登陆成功");
                EventBus.getDefault().post("im_change");
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtils.d(errorCode, errorMessage.toString());
                finish();
            }
        });
    }

}
