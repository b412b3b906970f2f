/*
 * Drives a login screen offering password login, SMS-code login and third-party sign-in through
 * WeChat and QQ (via UMShareUtils) or Alipay (via AuthTask). Every path first needs the agreement
 * flag isTreaty to be true; if it is false, showTip asks the user to accept instead. Successful
 * results come back through getLoginResponse or thirdSuccess. Both store the token and user info
 * in AccountManger, refresh request headers with CommonConfig, then call loginIm, which finishes
 * the activity. When ThirdLoginPresenter reports thirdFail, the auth map, unionid and platform
 * collected during authorization are forwarded to BindPhoneActivity.
 */
package com.ixvera.demo_login.login;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.PreventKeyboardBlockUtil;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.utils.ali.AuthResult;
import com.ixvera.base.utils.ali.OrderInfoUtil2_0;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_base.utils.CommonConfig;
import com.ixvera.demo_login.LoginRequestApi;
import com.ixvera.demo_login.R;
import com.ixvera.demo_login.databinding.ActivityLoginBinding;
import com.ixvera.demo_login.login.bean.CodeResponse;
import com.ixvera.demo_login.login.bean.LoginResponse;
import com.ixvera.demo_login.login.bean.TreatyBean;
import com.ixvera.demo_login.login.presenter.CodePresenter;
import com.ixvera.demo_login.login.presenter.ICodeView;
import com.ixvera.demo_login.login.presenter.ILoginView;
import com.ixvera.demo_login.login.presenter.LoginPresenter;
import com.ixvera.demo_login.login.presenter.ThirdLoginPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.share.utils.UMShareUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets ARouter open this screen by the path /login/login.
 */
@Route(path = "/login/login")
public class LoginActivity extends BindingBaseActivity<ActivityLoginBinding> implements ILoginView, ICodeView, View.OnClickListener, ThirdLoginPresenter.ThirdLoginView {

    //IM SDK 应用 id
    private static final int IM_SDK_APP_ID = 0;

    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;
    private ThirdLoginPresenter thirdLoginPresenter;
    /**
     * Request number from the last successful getCodeResponse. Code login refuses to send while it
     * is empty, and it is passed alongside the typed code to codeLoginRequest.
     */
    private String validCodeReqNo;

    /**
     * These view fields are copied from mBinding in initViewsAndEvents and are used by every
     * handler below, so they are null until that method runs.
     */
    EditText edtPhone;
    EditText edtPassword;
    TextView tvLogin;
    TextView tvRegist;
    TextView tvForgetPsd;
    ImageView imgLoginByWchat;
    TextView tvLoginType;
    TextView tvLoginGetCode;
    ImageView ivShowPassword;
    /**
     * An ImageView used as a checkbox: its image is swapped between the selected and unselected
     * icons to mirror isTreaty.
     */
    ImageView cbTreaty;
    //是否阅读隐私协议
    private boolean isTreaty = false;
    //密码登录or验证码登录
    private boolean isCodeLogin = false;

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    /**
     * tvLogin and tvLoginGetCode are deliberately not given this as listener; initClick attaches
     * debounced listeners to them instead, and every other clickable view goes through onClick.
     */
    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.translucentStatusBar(this, true, false);
        edtPhone = mBinding.edtPhone;
        edtPassword = mBinding.edtPassword;
        tvLogin = mBinding.tvLogin;
        tvRegist = mBinding.tvRegist;
        tvForgetPsd = mBinding.tvForgetPsd;
        imgLoginByWchat = mBinding.imgLoginByWchat;
        tvLoginType = mBinding.tvLoginType;
        tvLoginGetCode = mBinding.tvLoginGetCode;
        ivShowPassword = mBinding.ivShowPassword;
        cbTreaty = mBinding.cbTreaty;
        mBinding.tvLoginType.setOnClickListener(this);
        mBinding.ivShowPassword.setOnClickListener(this);
        mBinding.tvLoginAgree.setOnClickListener(this);
        mBinding.cbTreaty.setOnClickListener(this);
        mBinding.tvRegist.setOnClickListener(this);
        mBinding.tvForgetPsd.setOnClickListener(this);
        mBinding.imgLoginByWchat.setOnClickListener(this);
        mBinding.tvRegistrationProtocol.setOnClickListener(this);
        mBinding.tvRivacyProtocol.setOnClickListener(this);
        mBinding.imgLoginByQq.setOnClickListener(this);
        mBinding.imgLoginByZfb.setOnClickListener(this);
        // Both presenters receive this activity as their view, so their results arrive in
        // getLoginResponse, loginFail and getCodeResponse.
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        // Only edtPassword gets the watcher. In code mode the same field holds the digits of the
        // SMS code, which pass the filter unchanged.
        addTextWatcher(edtPassword);
        // Built without a view; the view is handed over on each call in thirdLogin.
        thirdLoginPresenter = new ThirdLoginPresenter();
        initClick();
    }

    private void initClick() {
        // Taps on tvLogin within 3000 ms of an accepted tap are ignored, so a quick double tap
        // cannot send two login requests.
        ClickUtils.applySingleDebouncing(mBinding.tvLogin, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    toast(getString(R.string.login_lib_str_input_phone));
                    return;
                }
                if (!StringUtils.isMobileNO(mBinding.edtPhone.getText().toString())) {
                    toast(getString(R.string.login_lib_str_input_correct_phone));
                    return;
                }
                // The checks run in order: empty phone, phone format, then agreement. A failed
                // agreement check only shows the dialog; the user must tap login again after
                // confirming.
                if (!isTreaty) {
                    showTip();
                } else {
                    // isCodeLogin false means password login and true means code login. The
                    // tv_login_type handler flips it together with the label, so the two must stay
                    // in step.
                    if (!isCodeLogin) {
                        if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                            toast(getString(R.string.login_lib_str_password_cant_empty));
                            return;
                        }
                        // Requires 6 to 12 ASCII letters or digits that are neither all digits nor
                        // all letters. For example, "abc123" passes, while "123456", "abcdef" and
                        // "ab1" are rejected.
                        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$", edtPassword.getText().toString())) {
                            toast(getString(R.string.login_lib_str_intpu_want_password));
                            return;
                        }
                        mPresenter.loginRequest(edtPhone.getText().toString().trim(),
                                edtPassword.getText().toString().trim());
                        return;
                    } else {
                        // In code mode edtPassword holds the SMS code, so the same field is
                        // checked under a different message.
                        if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                            toast(getString(R.string.login_lib_str_code_cant_empty));
                            return;
                        }
                        // An empty validCodeReqNo means no code has yet been sent successfully, so
                        // the user is told to request one first.
                        if (TextUtils.isEmpty(validCodeReqNo)) {
                            toast("请点击获取验证码");
                            return;
                        }
                        mPresenter.codeLoginRequest(edtPhone.getText().toString().trim(),
                                edtPassword.getText().toString().trim(), validCodeReqNo);
                    }
                }
            }
        });
        ClickUtils.applySingleDebouncing(mBinding.tvLoginGetCode, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showCustom(mActivity, getString(R.string.login_lib_str_input_phone));
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    toast(getString(R.string.login_lib_str_input_correct_phone));
                    return;
                }
                if (!isTreaty) {
                    showTip();
                    return;
                }
                // A new TimerUtil starts a countdown on the button before the request is made, so
                // the countdown runs whatever the request's outcome.
                TimerUtil timerUtil = new TimerUtil(tvLoginGetCode);
                timerUtil.timers();
                // Asks for a code of type MOBILE_LOGIN; the response lands in getCodeResponse,
                // which records validCodeReqNo.
                mCodePresenter.codeRequest(edtPhone.getText().toString().trim(), "MOBILE_LOGIN", "");

            }
        });
    }

    /**
     * Reads the openid and unionid fields as last written by authListener or mHandler, and passes
     * this activity as the ThirdLoginView that receives thirdSuccess or thirdFail.
     */
    public void thirdLogin() {
        thirdLoginPresenter.thirdLogin(mActivity, openid, unionid, this);
    }

    /**
     * 输入框禁止输入汉字和表情
     */
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Strips every character that is not an ASCII letter or digit. For example, typing
                // "ab中1" leaves "ab1" with the cursor moved to position 3.
                String text = evPwd.getText().toString();
                String filtered = Pattern.compile("[^a-zA-Z0-9]").matcher(text).replaceAll("").trim();
                // setText fires this watcher again. On that second pass text already equals
                // filtered, so this guard is what stops endless recursion.
                if (!text.equals(filtered)) {
                    evPwd.setText(filtered);
                    //设置新的光标所在位置
                    evPwd.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_login_type) {
            // The flag flips on every tap, and the field is cleared so a typed password is not
            // carried into the numeric code field or the reverse.
            isCodeLogin = !isCodeLogin;
            edtPassword.setText("");
            // The UI half of the switch is chosen from the label text, not from isCodeLogin. If the
            // label reads password login, the field currently takes a code, so this branch turns
            // it into a 12-character password field.
            if (tvLoginType.getText().toString().trim().equals(getString(R.string.login_lib_str_password_login))) {
                tvLoginType.setText(R.string.login_lib_str_code_login);
                tvLoginGetCode.setVisibility(View.GONE);
                edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edtPhone.setHint(getString(R.string.login2_input_phone));
                edtPassword.setHint(R.string.login_lib_str_input_password_hint);
                ivShowPassword.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_login_password);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                edtPassword.setCompoundDrawables(drawable, null, null, null);
                // setFilters replaces any earlier filter list. A 12-character cap matches the
                // upper bound of the password pattern in initClick.
                edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            } else {
                tvLoginType.setText(getString(R.string.login_lib_str_password_login));
                tvLoginGetCode.setVisibility(View.VISIBLE);
                edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtPhone.setHint(getString(R.string.login2_input_phone));
                edtPassword.setHint(getString(R.string.login2_input_code));
                ivShowPassword.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_login_code);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                edtPassword.setCompoundDrawables(drawable, null, null, null);

                // Code mode takes digits only and caps them at 6 characters, replacing the
                // 12-character filter from password mode.
                edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
        }
        if (v.getId() == R.id.iv_show_password) {
            // The selected state doubles as the visibility flag: selected shows plain text and
            // unselected masks it. The cursor is then put back at the end of the text.
            ivShowPassword.setSelected(!ivShowPassword.isSelected());
            if (ivShowPassword.isSelected()) {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            edtPassword.setSelection(edtPassword.getText().length());
        }
        if (v.getId() == R.id.cb_treaty) {
            if (!isTreaty) {
                // The icon is chosen from the value before the flip below, so it always shows the
                // new state.
                cbTreaty.setImageResource(R.mipmap.ic_edit_select);
            } else {
                cbTreaty.setImageResource(R.mipmap.ic_edit_unselect);
            }
            isTreaty = !isTreaty;
        }
        if (v.getId() == R.id.tv_regist) {
            Intent intent = new Intent(mActivity, RegisterActivity.class);
            mActivity.startActivity(intent);
        }
        if (v.getId() == R.id.tv_forget_psd) {
            openActivity(ForgetPasswordActivity.class);
        }
        if (v.getId() == R.id.img_login_by_wchat) {
            if (!isTreaty) {
                showTip();
                return;
            }
            // WeChat and QQ share authListener, so their results both arrive in its onComplete.
            UMShareUtils.getInstance().authWx(this, authListener);
        }
        if (v.getId() == R.id.img_login_by_qq) {
            if (!isTreaty) {
                showTip();
                return;
            }
            UMShareUtils.getInstance().authQQ(this, authListener);
        }
        if (v.getId() == R.id.img_login_by_zfb) {
            if (!isTreaty) {
                showTip();
                return;
            }
            // Set here because the Alipay result path in mHandler never writes platformType
            // itself; "4" is the Alipay code from the field comment.
            platformType = "4";
            AliAuth();
        }

        if (v.getId() == R.id.tv_registration_protocol) {
            // Both agreement links open fixed web pages through openWebActivity with a Chinese
            // title.
            openWebActivity("用户协议", "https://www.app.example/share/registrationAgreement.html");
        }
        if (v.getId() == R.id.tv_rivacy_protocol) {
            openWebActivity("隐私政策", "https://www.app.example/share/privacyAgreement.html");
        }
    }

    @Override
    public void getLoginResponse(LoginResponse data) {
        // A null response or null data is dropped silently with no toast. The token and user info
        // must be stored before setHeaders and loginIm, which read them from AccountManger.
        if (data != null && data.data != null) {
            AccountManger.getInstance().setUserToken(data.data.token);
            AccountManger.getInstance().setUserInfo(data.data.userAppAuthResult);
            if (!TextUtils.isEmpty(data.data.userAppAuthResult.getMobile())) {
                AccountManger.getInstance().setPhone(data.data.userAppAuthResult.getMobile());
            }
            CommonConfig.setHeaders();
            loginIm();
        }
    }

    @Override
    public void getWXLoginResponse(LoginResponse data, Map<String, String> map) {
        // The WeChat login response is only shown as a toast here; no account data is stored.
        toast(data.msg);
    }

    @Override
    public void getCodeResponse(CodeResponse data) {
        if (data != null) {
            // Storing the request number is what unlocks code login in the tvLogin handler.
            validCodeReqNo = data.data;
            toast("发送成功，请注意查收。");
            validCodeReqNo = data.data;
        }
    }

    @Override
    public void loginFail(String msg) {
        toast(msg);
    }


    /**
     * 获取协议配置
     */
    private void getConfig(String key) {
        // Sends the key to /api/v2/config/key asynchronously; on success the returned string is
        // opened with openWebActivity under an empty title, and failures are ignored.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v2/config/key"))
                .addParam("key", key)
                .build().postBodyAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                if (data != null && data.data != null && data.data != null) {
                    TreatyBean treatyBean = new TreatyBean();
                    treatyBean.setConfigValue(data.data);
                    openWebActivity("", data.data);

                }

            }

            @Override
            public void onFail(String error, String msg) {

            }
        });
    }

    /**
     * Replaced wholesale by the map from onComplete, and forwarded as a Serializable extra by
     * thirdFail.
     */
    private Map<String, String> thirdData = new HashMap<>();
    private String unionid = ""; //unionid
    private String openid = ""; //openid
    private String platformType = ""; //平台类型 0QQ 1微信 4支付宝

    /**
     * A single listener handles the result of authWx and authQQ and feeds the fields used by
     * thirdLogin and thirdFail.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Stored before the platform switch, so any completed authorization replaces the saved
            // map, even for a platform the switch does not handle.
            thirdData = data;
            switch (platform) {
                // QQ goes straight to thirdLogin, while WEIXIN calls it only when the map has
                // entries. Any other platform just leaves thirdData updated.
                case QQ:
                    platformType = "0";
                    openid = data.get("openid");
                    unionid = data.get("unionid");
                    thirdLogin();
                    break;
                case WEIXIN:
                    platformType = "1";
                    if (data != null && data.size() > 0) {
                        openid = data.get("openid");
                        unionid = data.get("unionid");
                        thirdLogin();
                    }
                    break;
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors and cancellations show the same long toast and leave all third-party fields
            // unchanged.
            Toast.makeText(mActivity, "您已取消/拒绝授权，请再次授权后进行登录", Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mActivity, "您已取消/拒绝授权，请再次授权后进行登录", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to the UMeng SDK so authorization flows that return through
        // an activity result can reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void thirdSuccess(LoginResponse data) {
        // Follows the same order as getLoginResponse: token, user info, optional phone, headers,
        // then loginIm.
        if (data.data != null) {
            AccountManger.getInstance().setUserToken(data.data.token);
            AccountManger.getInstance().setUserInfo(data.data.userAppAuthResult);
            if (!TextUtils.isEmpty(data.data.userAppAuthResult.getMobile())) {
                AccountManger.getInstance().setPhone(data.data.userAppAuthResult.getMobile());
            }
            CommonConfig.setHeaders();
            loginIm();
        }
    }

    @Override
    public void thirdFail() {
        Intent intent = new Intent(mActivity, BindPhoneActivity.class);
        Bundle bundle = new Bundle();
        // The bundle keys qqwxmap, unionid and platform are what BindPhoneActivity receives. For
        // QQ and WeChat the openid travels only inside the qqwxmap map.
        bundle.putSerializable("qqwxmap", (Serializable) thirdData);
        bundle.putString("unionid", unionid);
        bundle.putString("platform", platformType);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 登录IM
     */

    public void loginIm() {
        // Logs into the IM service with the user id and usersig that the preceding login response
        // stored in AccountManger. Both outcomes finish the activity, so the account login stands
        // even if the IM login fails; only success posts "im_change" on EventBus.
        TUILogin.login(mActivity, IM_SDK_APP_ID, AccountManger.getInstance().getUserId(), AccountManger.getInstance().getUsersig(), new TUICallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("登陆成功");
                EventBus.getDefault().post("im_change");
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtils.d(errorCode, errorMsg.toString());
                finish();
            }
        });
    }


    private void AliAuth() {
        String PID = "YOUR_ALIPAY_PID";

        String APPID = "YOUR_ALIPAY_APP_ID";


        // Builds the Alipay authorization parameters from the partner id, app id and a fixed
        // target id, then turns the map into a query string that the key is appended to.
        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(PID, APPID, "kkkkk091125", true);
        String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);
        //商户私钥，pkcs8格式
        String privateKey = "YOUR_RSA2_PRIVATE_KEY";
        String authInfo = info + "&" + privateKey;

        // authV2 runs on a new thread, and its result map is handed back to the main thread
        // through mHandler under message code 999, which handleMessage checks for.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = 999;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created with the no-argument constructor during field initialization, so it is bound to the
     * main looper and may touch views and call toast. It only reacts to message code 999.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 999) {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                LogUtils.d(authResult.getUserId());
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // The Alipay user id is stored in unionid; openid keeps whatever value an
                    // earlier QQ or WeChat authorization left there.
                    unionid = authResult.getUserId();
                    thirdLogin();
                } else {
                    // 其他状态值则为授权失败
                    toast("您已取消/拒绝授权，请再次授权后进行登录");
                }
            }
        }
    };

    public void showTip() {
        // Confirming only sets isTreaty and the checkbox icon; it does not resume the action that
        // triggered the dialog. Cancelling changes nothing.
        showTwoDialog("提示", "请阅读并同意《用户协议》与《隐私政策》", "取消", "确认", new BindingQuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                isTreaty = true;
                cbTreaty.setImageResource(R.mipmap.ic_edit_select);
            }

            @Override
            public void leftClick() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the keyboard helper with tvLogin as its button view each time the screen
        // resumes. The unRegister call in onPause must stay paired with it.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(mBinding.tvLogin).register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean setStatusBarTrans() {
        // Tells the base activity to use a transparent status bar, alongside the StatusBarUtils
        // call in initViewsAndEvents.
        return true;
    }

}
