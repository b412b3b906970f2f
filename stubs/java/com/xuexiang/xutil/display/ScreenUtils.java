// Stand-in for XUtil's ScreenUtils (com.xuexiang.xutil.display): the screen width from the system display metrics.
package com.xuexiang.xutil.display;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
