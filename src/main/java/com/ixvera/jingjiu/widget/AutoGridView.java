package com.ixvera.jingjiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.ixvera.jingjiu.adapter.BaseAutoAdapter;

/**
 * A grid of five columns that shows every item of a {@link BaseAutoAdapter}, each in an equal share of the width.
 */
public class AutoGridView extends GridLayout {

    public AutoGridView(Context context) {
        this(context, null);
    }

    public AutoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(5);
    }

    public void setAdapter(BaseAutoAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCounts(); i++) {
            View item = adapter.getItemView(i, this);
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(item, params);
        }
    }
}
