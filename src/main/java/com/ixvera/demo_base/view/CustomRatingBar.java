/*
 * Makes five fixed-size child views and repaints them as coloured ovals on every setStar call. On
 * a touch release, the x position picks a star, the rating is set to a whole number and the
 * listener is told. The normal click then fires. Setting clickable to false makes the bar
 * display-only.
 */
package com.ixvera.demo_base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Five stars in a row, drawn as solid dots: orange when lit, grey when not. While clickable, a tap
 * on a star sets the rating to that star's number and reports it.
 */
public class CustomRatingBar extends LinearLayout {

    private static final int COUNT = 5;
    private static final int LIT = Color.parseColor("#FF9800");
    private static final int UNLIT = Color.parseColor("#DDDDDD");

    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        float density = context.getResources().getDisplayMetrics().density;
        // Each dot is 14 dp with a 4 dp gap after it. At density 2 that is 28 px dots and 8 px
        // gaps.
        int size = Math.round(14 * density);
        for (int i = 0; i < COUNT; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = Math.round(4 * density);
            addView(new View(context), params);
        }
        // Paints every dot grey at once, so the bar never appears without backgrounds.
        setStar(0);
    }

    /**
     * Lights star i when the rating reaches i + 0.5, so 3.5 shows four stars.
     */
    public void setStar(float star) {
        this.star = star;
        for (int i = 0; i < COUNT; i++) {
            // Each dot gets its own drawable. With one shared instance, every dot would take the
            // last colour set.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i + 0.5f <= star ? LIT : UNLIT);
            getChildAt(i).setBackground(dot);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Defaults to the last star, so a release past the fifth dot's right edge still gives
            // five.
            int index = COUNT - 1;
            for (int i = 0; i < COUNT; i++) {
                // The first dot whose right edge lies past the touch wins, so the gap after a dot
                // counts for the next star. With 28 px dots and 8 px gaps, x = 30 picks index 1
                // and a rating of 2.
                if (event.getX() < getChildAt(i).getRight()) {
                    index = i;
                    break;
                }
            }
            setStar(index + 1);
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(star);
            }
            performClick();
        }
        // Every event is consumed while the bar is clickable, so this view receives the ACTION_UP
        // that follows ACTION_DOWN.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
