/*
 * Callbacks for a paged list: setup finished, a page selected, a page released.
 */
package com.ixvera.lib_tiktok_1.adapter;

import android.view.View;

public interface OnViewPagerListener {
    void onInitComplete();
    void onPageSelected(int position, boolean isBottom, View child);
    void onPageRelease(boolean isNext, int position, View child);
}
