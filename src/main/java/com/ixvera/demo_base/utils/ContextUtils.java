/*
 * Unwraps a Context to the Activity behind it by following ContextWrapper base contexts
 * recursively. Returns null when the chain ends without an Activity.
 */
package com.ixvera.demo_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

/**
 * 上下文转换工具
 */
public class ContextUtils {
    public static Activity toActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // This check must come after the Activity test, because an Activity is itself a
        // ContextWrapper. For example, a themed wrapper around an Activity resolves after one
        // unwrapping step.
        if (context instanceof ContextWrapper) {
            return toActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static FragmentActivity toFragmentActivity(Context context) {
        if (context instanceof Activity) {
            return (FragmentActivity) context;
        }
        if (context instanceof ContextWrapper) {
            return toFragmentActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
