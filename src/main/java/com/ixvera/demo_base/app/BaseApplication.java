package com.ixvera.demo_base.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.ixvera.demo_base.cache.HttpProxyCacheServer;

/**
 * Application base: keeps the application context for CacheUtil, AccountManger and the video
 * cache.
 */
public class BaseApplication extends Application {

    public static Context mContext;
    /**
     * Set to 1 by SplashActivity.
     */
    public static int flag;
    private static HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // utilcode (LogUtils, SPUtils ...) needs the application before its first use on any thread.
        Utils.init(this);
    }

    /**
     * The one video cache of the process, made on first use.
     */
    public static synchronized HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(mContext);
        }
        return proxy;
    }
}
