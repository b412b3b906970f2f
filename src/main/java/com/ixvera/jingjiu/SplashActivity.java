/*
 * Runs the launch screen: on init it sets the application flag, configures the status bar and
 * checks a cached consent status. If a status other than -1 is stored, it initialises the SDK at
 * once. Otherwise it shows a UserTreatyDialog, and only that dialog's confirm callback saves
 * status 1 and initialises the SDK. Either path then requests a config value by key, stores the
 * result (or "0" on failure) in AccountManger, and routes to /main/main before finishing.
 */
package com.ixvera.jingjiu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseApplication;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_base.utils.CacheUtil;
import com.ixvera.jingjiu.base.RequestApi;
import com.ixvera.jingjiu.databinding.ActivitySplashBinding;
import com.ixvera.jingjiu.dialog.UserTreatyDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.LogUtils;

public class SplashActivity extends BindingBaseActivity<ActivitySplashBinding> {

    private static final String TAG = "SplashActivity";



    private MyHandler mHandler = new MyHandler();
    ImageView ivStart;
    @Override
    protected void initViewsAndEvents() {
        // Set to 1 on every init of this screen, before the consent check runs.
        BaseApplication.flag = 1;
        initStatusBar(false);
        initView();
    }

    private void initView() {
        showGuidelines();

    }

    /**
     * 展示隐私协议
     */
    public void showGuidelines() {
        // A stored -1 means no consent is recorded; any other cached value skips the dialog.
        if (isUserStatus()) {
            AppApplication.instance.initSdk();
            startMain();
        } else {
            new UserTreatyDialog(this, () -> {
                // Saving 1 makes later launches skip the dialog through isUserStatus().
                new CacheUtil().saveUserStatus(1);
                AppApplication.instance.initSdk();
                startMain();
            }).show();
        }
    }

    /**
     * 获取是否显示过隐私协议
     */
    private boolean isUserStatus() {
        // Any stored value except -1 counts as seen, so both 0 and 1 return true.
        return -1 != new CacheUtil().getUserStatus();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 这里注意 如果根Activity不为当前Activity的话finish
        if (!isTaskRoot() && getIntent().getAction() != null) {
            // Closes this instance when it is not the task root and was started with an action,
            // leaving the existing task in front.
            finish();
        }
    }

    /**
     * 启动主页面
     */
    private void startMain() {

        // Navigation waits for getRule; goToMain is reached only from its callbacks.
        getRule();

    }

    private void goToMain(){
        routeActivity("/main/main");
        // Finishing after routing keeps Back from returning to the splash.
        finish();
    }

    /**
     * 是否打开了引导页
     *
     * @return true 已打开 ，false 未打开
     */
    private boolean isGuide() {
        return new CacheUtil().getNotFirstOneKey();
    }


    /**
     * 获取入驻规则
     *
     */
    public void getRule() {
        // Sends key shangjia to the agreement endpoint; both the success and the failure callback
        // end in goToMain, so the splash moves on once the request completes.
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl(RequestApi.URL_AGREEMENT_REGISTER))
                .addParam("key", "shangjia")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        AccountManger.getInstance().setShow(data.getData());
                        LogUtils.e("是否11111 = "+  AccountManger.getInstance().getShow());
                        goToMain();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // On failure the show value is set to "0", so it still holds a defined
                        // value.
                        AccountManger.getInstance().setShow("0");
                        LogUtils.e("是否222222 = "+  AccountManger.getInstance().getShow());
                        goToMain();
                    }
                });
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }
}
