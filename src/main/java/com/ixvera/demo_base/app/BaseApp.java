package com.ixvera.demo_base.app;

import android.app.Application;

/**
 * Base of a module's Application: the module starts its SDKs in initSdk and keeps its own
 * references in initModuleApp.
 */
public abstract class BaseApp extends BaseApplication {

    public abstract void initSdk(Application application);

    public abstract void initModuleApp(Application application);
}
