package com.ixvera.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;

import com.ixvera.base.R;

/**
 * Builds dialogs from a layout.
 */
public class DialogUtils {

    private static DialogUtils instance;

    public static synchronized DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * A dialog in the middle of the screen showing layoutId (style dialog_center); the caller
     * finds its views, sets them up and shows it.
     */
    public Dialog getCenterDialog(Activity activity, int layoutId) {
        Dialog dialog = new Dialog(activity, R.style.dialog_center);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }
}
