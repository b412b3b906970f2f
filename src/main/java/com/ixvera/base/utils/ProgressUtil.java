/*
 * Shows a single progress dialog held in a static field. showProgress first dismisses any earlier
 * dialog, then builds a rounded, translucent dark box in code with a spinner and an optional white
 * message. hideProgress dismisses the dialog and forgets it. Both methods create or dismiss views,
 * so they must run on the main thread.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One shared waiting dialog: a spinner with an optional message, shown over an activity until
 * hideProgress() (or the back key).
 */
public class ProgressUtil {

    /**
     * The field keeps a reference to the dialog's activity until hideProgress runs.
     */
    private static Dialog dialog;

    public static void showProgress(Activity activity, String message) {
        hideProgress();
        // A finishing activity cannot show a window, so nothing is shown, though the earlier
        // dialog has already been removed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 16dp in pixels. The box gets 32dp left and right padding, 16dp top and bottom, 8dp
        // corners and 8dp of space above the message.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(pad / 2f);
        box.setBackground(background);
        box.addView(new ProgressBar(activity));
        if (!StringUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, pad / 2, 0, 0);
            box.addView(text);
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // Outside taps are ignored, but the back key still cancels because setCancelable keeps its
        // default of true.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    public static void hideProgress() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // its window is already gone with the activity
                }
            }
            // The field is cleared even when the dialog was already hidden, so a later show starts
            // fresh.
            dialog = null;
        }
    }
}
