package com.ixvera.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts. An empty message shows nothing.
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(Context context, String message) {
        showToast(context, message, false);
    }

    /**
     * The same toast in the middle of the screen.
     */
    public static void showCustom(Context context, String message) {
        showToast(context, message, true);
    }

    private static void showToast(Context context, String message, boolean center) {
        if (context == null || StringUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
