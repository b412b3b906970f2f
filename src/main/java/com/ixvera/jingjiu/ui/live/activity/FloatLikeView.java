/*
 * Each call adds its own ImageView and ValueAnimator, sharing only the Random and the drawable
 * list, so many likes can fly at once. The path is a cubic Bezier whose points are fixed at the
 * click from the view's size then; each frame evaluates it at the animated fraction, and the end
 * listener removes the icon.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Floating likes of the live room: each clickLikeView sends one icon, picked at random from the
 * like drawables, from the bottom centre up along a curve, fading out as it rises, and removes it
 * at the top.
 */
public class FloatLikeView extends FrameLayout {

    private static final long DURATION = 3000;
    /**
     * Colours for a plain round dot, used when no like drawables have been set.
     */
    private static final int[] FALLBACK_COLORS = {Color.parseColor("#FF4D6D"), Color.parseColor("#FFB703"),
            Color.parseColor("#8ECAE6"), Color.parseColor("#90BE6D")};

    private final Random random = new Random();
    private final int iconSize;
    /**
     * Empty until setLikeDrawables is called, which selects the dot fallback.
     */
    private int[] likeDrawables = new int[0];

    public FloatLikeView(Context context) {
        this(context, null);
    }

    public FloatLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 30 dp in pixels, e.g. 60 px at density 2.0; it sizes the icon and keeps its x range
        // inside the width.
        iconSize = Math.round(30 * density);
        setMinimumWidth(Math.round(90 * density));
        setMinimumHeight(Math.round(240 * density));
        setClipChildren(false);
    }

    public void setLikeDrawables(int... drawableIds) {
        // null resets to the empty array, so clickLikeView always has a list to check.
        likeDrawables = drawableIds == null ? new int[0] : drawableIds;
    }

    public void clickLikeView() {
        ImageView icon = new ImageView(getContext());
        if (likeDrawables.length > 0) {
            icon.setImageResource(likeDrawables[random.nextInt(likeDrawables.length)]);
        } else {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(FALLBACK_COLORS[random.nextInt(FALLBACK_COLORS.length)]);
            icon.setImageDrawable(dot);
        }
        addView(icon, new LayoutParams(iconSize, iconSize));

        // Width and height are read on each click, so each path fits the size at that moment.
        int width = getWidth();
        int height = getHeight();
        // A cubic curve from the bottom centre to a random point on the top edge.
        float x0 = (width - iconSize) / 2f;
        float y0 = height - iconSize;
        float x1 = random.nextFloat() * (width - iconSize);
        // The first control point lies in the lower half and the second in the upper half, bending
        // the rise into a random arc or S; x values span 0 to width minus iconSize.
        float y1 = height * (0.5f + random.nextFloat() * 0.5f);
        float x2 = random.nextFloat() * (width - iconSize);
        float y2 = height * random.nextFloat() * 0.5f;
        float x3 = random.nextFloat() * (width - iconSize);
        float y3 = 0;
        icon.setTranslationX(x0);
        icon.setTranslationY(y0);

        // Runs from 0 to 1 as the curve parameter t.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // Decelerating, the icon moves fastest near the bottom and slows toward the top.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // Cubic Bezier: u cubed times P0, plus 3u squared t times P1, plus 3u t squared times
            // P2, plus t cubed times P3; t = 0 gives the start, t = 1 the top point.
            icon.setTranslationX(u * u * u * x0 + 3 * u * u * t * x1 + 3 * u * t * t * x2 + t * t * t * x3);
            icon.setTranslationY(u * u * u * y0 + 3 * u * u * t * y1 + 3 * u * t * t * y2 + t * t * t * y3);
            // Alpha follows u, e.g. half transparent at t = 0.5.
            icon.setAlpha(u);
            // Pops in to full size over the first tenth of the way.
            float scale = Math.min(1f, 0.4f + t * 6);
            // e.g. t = 0.05 gives 0.4 + 0.3 = 0.7; t is the interpolated value, so in time the
            // pop-in is even quicker.
            icon.setScaleX(scale);
            icon.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing at the end keeps finished icons from piling up as children.
                removeView(icon);
            }
        });
        animator.start();
    }
}
