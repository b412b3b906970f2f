package com.ixvera.base.utils.permission;

import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;

/**
 * Runtime permission requests over AndPermission.
 */
public class PermissionUtil {

    private static PermissionUtil instance;

    public interface IPermissionsCallBck {
        void permissionCallback(boolean isPermissionGranted);
    }

    public static synchronized PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    /**
     * Asks for permissions (those already granted are not asked again) and reports whether all
     * of them were granted.
     */
    public void requestPermission(Activity activity, IPermissionsCallBck callBack, String... permissions) {
        if (AndPermission.hasPermissions(activity, permissions)) {
            callBack.permissionCallback(true);
            return;
        }
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(granted -> callBack.permissionCallback(true))
                .onDenied(denied -> callBack.permissionCallback(false))
                .start();
    }
}
