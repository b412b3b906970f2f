/*
 * Draws the 27 entries of LETTERS down a narrow view, each in a cell of equal height, and maps
 * touches back to those cells. onMeasure asks for 24dp of width and 16dp per letter. onDraw
 * centres each letter in its cell and colours the one at `selected`. onTouchEvent sets `selected`
 * and calls invalidate, so the two methods stay in step through that field. The listener hears
 * only when the touched cell changes, and lifting or cancelling the touch clears both the
 * highlight and the tinted background.
 */
package com.ixvera.jingjiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index bar of a contact list: A to Z and "#" from top to bottom. Touching or sliding over
 * it reports each newly touched letter; the touched letter is highlighted while the finger is
 * down.
 */
public class SideBarView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int TEXT = Color.parseColor("#666666");
    private static final int SELECTED = Color.parseColor("#E60012");
    private static final int TOUCHED_BACKGROUND = Color.parseColor("#1A000000");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * -1 while no finger is down; otherwise an index into LETTERS.
     */
    private int selected = -1;
    private LetterTouchListener letterTouchListener;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetterTouchListener(LetterTouchListener letterTouchListener) {
        this.letterTouchListener = letterTouchListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps within the parent's limits. At density 2 the view asks for 48 px by 16
        // * 2 * 27 = 864 px.
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (16 * density * LETTERS.length), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        // The text is 3/4 of a cell, capped at 12dp. With a height of 540 px the cell is 20 px, so
        // the text is 15 px unless 12dp is smaller.
        paint.setTextSize(Math.min(cell * 0.75f, 12 * density));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so this offset places the glyph's vertical
        // middle at the cell's centre.
        float baseline = cell / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? SELECTED : TEXT);
            paint.setFakeBoldText(i == selected);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(TOUCHED_BACKGROUND);
                // The fraction of the height, scaled to a cell: y 100 in a 540 px view gives 100 /
                // 540 * 27 = 5, which is "F".
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // A finger sliding past the top or bottom gives an index below 0 or at least 27,
                // so the index is clamped.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Moving within one cell reports nothing more; only a new letter calls the
                // listener and redraws.
                if (index != selected) {
                    selected = index;
                    if (letterTouchListener != null) {
                        letterTouchListener.setLetter(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true for DOWN is what makes the view receive the MOVE and UP events
                // that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                // Resetting the index lets the next touch on the same letter report it again.
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface LetterTouchListener {
        void setLetter(String letter);
    }
}
