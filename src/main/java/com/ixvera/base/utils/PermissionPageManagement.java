/*
 * Each public maker method builds an intent for that maker's permission screen, carrying this
 * app's package name, and passes it to start. start falls back to the standard app details page
 * when no activity resolves the intent or when launching it throws. ApplicationInfo is both a
 * direct entry point and that fallback.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the permission settings page of the phone maker's system; where that page is missing it
 * opens the app's own settings page.
 */
public class PermissionPageManagement {

    public static void Xiaomi(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        start(activity, intent);
    }

    public static void Huawei(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"));
        intent.putExtra("packageName", activity.getPackageName());
        start(activity, intent);
    }

    public static void VIVO(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.iqoo.secure",
                "com.iqoo.secure.safecenter.PurviewTabActivity"));
        // This extra key is all lowercase, unlike the "packageName" key sent to the Huawei, Meizu
        // and OPPO pages.
        intent.putExtra("packagename", activity.getPackageName());
        start(activity, intent);
    }

    public static void Meizu(Activity activity) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", activity.getPackageName());
        start(activity, intent);
    }

    public static void OPPO(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.coloros.safecenter",
                "com.coloros.safecenter.permission.PermissionManagerActivity"));
        intent.putExtra("packageName", activity.getPackageName());
        start(activity, intent);
    }

    /**
     * The system's details page of this app, where its permissions are listed.
     */
    public static void ApplicationInfo(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // There is no resolve check here, so if the details page cannot be opened, startActivity
        // throws to the caller, including when it is reached as start's fallback.
        activity.startActivity(intent);
    }

    private static void start(Activity activity, Intent intent) {
        // resolveActivity returns null when nothing on the device handles the intent, which is the
        // usual case on phones from another maker.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ApplicationInfo(activity);
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            ApplicationInfo(activity);
        }
    }
}
