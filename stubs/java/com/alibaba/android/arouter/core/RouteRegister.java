// Stands in for the arouter-register build plugin, which writes these registrations into LogisticsCenter (the router's own scan of the APK's dex files can't run on the JVM).
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

/**
 * Loads the route roots, providers and interceptors that arouter-compiler generated for each named
 * module (com.alibaba.android.arouter.routes.ARouter$$Root$$module …) into the router's tables;
 * a module without such a class adds nothing. Call it before ARouter.init, which looks up the
 * router's own services.
 */
public class RouteRegister {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    public static synchronized void register(String... modules) {
        for (String module : modules) {
            Object root = create(ROUTES + "Root$$" + module);
            if (root instanceof IRouteRoot) {
                ((IRouteRoot) root).loadInto(Warehouse.groupsIndex);
            }
            Object providers = create(ROUTES + "Providers$$" + module);
            if (providers instanceof IProviderGroup) {
                ((IProviderGroup) providers).loadInto(Warehouse.providersIndex);
            }
            Object interceptors = create(ROUTES + "Interceptors$$" + module);
            if (interceptors instanceof IInterceptorGroup) {
                ((IInterceptorGroup) interceptors).loadInto(Warehouse.interceptorsIndex);
            }
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
