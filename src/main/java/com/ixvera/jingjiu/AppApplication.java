package com.ixvera.jingjiu;

import android.app.Application;

import com.alibaba.android.arouter.core.RouteRegister;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.demo_base.app.BaseApp;
import com.ixvera.demo_login.login.app.LoginApplication;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application. onCreate keeps the references of the app and its modules; the SDKs start
 * only in initSdk(), which SplashActivity calls once the user has accepted the agreement.
 */
public class AppApplication extends BaseApp {

    public static AppApplication instance;

    /**
     * The module Applications whose start joins the app's own: they are not created by the system.
     */
    private final BaseApp[] modules = {new LoginApplication()};
    /**
     * The SDKs keep process-wide state, so they start once per process.
     */
    private static boolean sdkStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initModuleApp(this);
    }

    /**
     * Starts the SDKs; later calls do nothing.
     */
    public void initSdk() {
        if (!sdkStarted) {
            sdkStarted = true;
            initSdk(this);
        }
    }

    @Override
    public void initSdk(Application application) {
        // The route table that arouter-compiler generates for the app's @Route classes, and the
        // router's own services.
        RouteRegister.register("arouterapi", "app");
        ARouter.init(application);
        JPushInterface.init(application);
        // Every received IM message goes out on EventBus as type 1; the live room reads it there.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                EventBus.getDefault().post(new BenMessageEvent<>(1, msg));
            }
        });
        for (BaseApp module : modules) {
            module.initSdk(application);
        }
    }

    @Override
    public void initModuleApp(Application application) {
        for (BaseApp module : modules) {
            module.initModuleApp(application);
        }
    }
}
