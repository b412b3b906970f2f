/*
 * Shows the adapter's thumbnails as square child ImageViews that it sizes and places itself.
 * setAdapter rebuilds the children and picks the column count. onMeasure derives the cell size and
 * the total height from that count, and onLayout then places each child using the cellSize the
 * measure pass stored, so layout depends on a measure having run first.
 */
package com.ixvera.picture.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Up to nine thumbnails in a grid: one picture alone at two thirds of the width, four in two
 * columns, otherwise three columns. A tap goes to the adapter's onImageItemClick.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;
    /**
     * The gap between cells, in both directions: 4dp turned into pixels, e.g. 12 at density 3.
     */
    private final int spacing;
    private int columns = 3;
    /**
     * Written by onMeasure and read by onLayout; it is zero until the first measure.
     */
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public int getMaxSize() {
        return MAX_SIZE;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        removeAllViews();
        // Only the first nine pictures get a cell; a null list gives no cells and a height of
        // zero.
        List<ImageInfo> imageInfo = adapter.getImageInfo();
        int count = imageInfo == null ? 0 : Math.min(imageInfo.size(), MAX_SIZE);
        // Chosen before measuring because onMeasure and onLayout both divide by it.
        columns = count == 1 ? 1 : count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Passes the captured index together with the adapter's whole list, which may be
            // longer than the nine cells shown.
            imageView.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, imageInfo));
            addView(imageView);
            Glide.with(getContext()).load(imageInfo.get(i).getThumbnailUrl()).into(imageView);
        }
        // The cell size and height depend on the new child count, so a fresh measure is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width offered by the parent, the screen width is used instead.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int content = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // Two columns still use a third of the width. With 1080 px of content and a 12 px gap:
        // (1080 - 24) / 3 = 352, and one picture alone gets 1080 * 2 / 3 = 720.
        cellSize = columns == 1 ? content * 2 / 3 : (content - 2 * spacing) / 3;
        // Rounds up. Five pictures in three columns give (5 + 2) / 3 = 2 rows.
        int rows = count == 0 ? 0 : (count + columns - 1) / columns;
        // The height ignores the height spec. For two rows of 352 px: 2 * 352 + 12 = 716 plus the
        // vertical padding.
        int height = rows == 0 ? 0 : rows * cellSize + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Row-major order. Index 4 with three columns lands at column 1 and row 1, i.e. 364 px
            // right and 364 px down from the padding.
            int left = getPaddingLeft() + (i % columns) * (cellSize + spacing);
            int top = getPaddingTop() + (i / columns) * (cellSize + spacing);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
