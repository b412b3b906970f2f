/*
 * Callback for a tap on a list item, receiving the clicked view and the item.
 */
package com.ixvera.demo_base;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(View v, T t);

}
