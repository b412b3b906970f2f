package com.ixvera.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a view (such as the login button) above the soft keyboard: while the keyboard covers it,
 * the activity's content is moved up just enough to show it, and moved back when the keyboard
 * closes. One instance per activity; register() starts watching, unRegister() stops.
 */
public class PreventKeyboardBlockUtil {

    private static PreventKeyboardBlockUtil instance;

    private final Activity activity;
    private final View content;
    private View btnView;
    private boolean registered;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::adjust;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
        ViewGroup root = activity.findViewById(android.R.id.content);
        this.content = root.getChildCount() > 0 ? root.getChildAt(0) : root;
    }

    public static synchronized PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        if (!registered) {
            content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            registered = true;
        }
    }

    public void unRegister() {
        if (registered) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            registered = false;
        }
        content.setTranslationY(0);
        if (instance == this) {
            instance = null;
        }
    }

    private void adjust() {
        if (btnView == null) {
            return;
        }
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int screenHeight = content.getRootView().getHeight();
        boolean keyboardShown = screenHeight - visible.bottom > screenHeight / 4;
        if (!keyboardShown) {
            if (content.getTranslationY() != 0) {
                content.setTranslationY(0);
            }
            return;
        }
        int[] location = new int[2];
        btnView.getLocationInWindow(location);
        // Undo the current shift to get the view's resting bottom.
        int btnBottom = location[1] + btnView.getHeight() - (int) content.getTranslationY();
        int covered = btnBottom - visible.bottom;
        float shift = covered > 0 ? -covered : 0;
        if (content.getTranslationY() != shift) {
            content.setTranslationY(shift);
        }
    }
}
