package com.ixvera.jingjiu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that also takes a fractional progress, such as an upgrade rate, rounded to the nearest step.
 */
public class RateSeekBar extends AppCompatSeekBar {

    public RateSeekBar(Context context) {
        super(context);
    }

    public RateSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}
