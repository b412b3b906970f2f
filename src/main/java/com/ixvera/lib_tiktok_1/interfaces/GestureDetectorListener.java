/*
 * Callbacks for a confirmed single tap and a double tap.
 */
package com.ixvera.lib_tiktok_1.interfaces;

import android.view.MotionEvent;

public interface GestureDetectorListener {

    //单击
    void onSingleTapConfirmed(MotionEvent e);

    //双击
    void onDoubleTap(MotionEvent e);
}
