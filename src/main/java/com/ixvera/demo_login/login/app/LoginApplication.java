/*
 * Application class for the login module: after the base setup runs, it stores itself and its
 * application context in static fields for global access.
 */
package com.ixvera.demo_login.login.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.demo_base.app.BaseApp;

/**
 * 登陆App
 */
public class LoginApplication extends BaseApp {

    /**
     * Both statics stay null until onCreate has run.
     */
    public static Application instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initSdk(Application application) {

    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = instance.getApplicationContext();
    }
}
