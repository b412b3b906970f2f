/*
 * Keeps the picked items in one list that is shared by the adapter, the picker result and the
 * delete marks. Every change to that list is followed by notifyDataSetChanged, so the cells are
 * rebuilt from it. The add cell calls openPicker, which asks PictureSelector only for the slots
 * still free, under this view's request code. The result comes back through onActivityResult,
 * where toInfo turns each picked item into an UpdatePhotoInfo with a local path chosen by Android
 * version. onMeasure lets the grid grow to the height of all its rows.
 */
package com.ixvera.picture.selectgvimage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the pictures (or videos) picked for upload, three a row, as tall as its rows. Each
 * picked item has a delete mark; an add cell follows while fewer than the maximum are picked and
 * opens PictureSelector from the hosting activity. The activity hands its onActivityResult on to
 * {@link #onActivityResult}, which takes the pick made under this view's request code.
 */
public class SelectGvImageView extends GridView {
    private static final int DEFAULT_MAX = 9;
    /**
     * The items shown, in order; the grid cells index straight into this list.
     */
    private final List<UpdatePhotoInfo> selectList = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    /**
     * Caps both the picker's remaining selection and how many results are kept; setMax lowers it
     * to one.
     */
    private int max = DEFAULT_MAX;
    /**
     * Defaults to PictureSelector's own request code; set another when a screen hosts more than
     * one of these grids.
     */
    private int requestCode = PictureConfig.CHOOSE_REQUEST;
    private boolean camera = true;
    /**
     * False by default, so the picker opens for pictures only.
     */
    private boolean all;
    /**
     * When false, the items are shown without an add cell or delete marks.
     */
    private boolean clickEnable = true;

    public SelectGvImageView(Context context) {
        this(context, null);
    }

    public SelectGvImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        int gap = dp(4);
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        // Three columns share the full width, so each cell's width follows from the view's width.
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setAdapter(adapter);
    }

    /**
     * Whether the picker offers the camera as its first cell.
     */
    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    /**
     * The request code the picker is started with, and that onActivityResult takes.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * One item only (a video is published alone).
     */
    public void setMax() {
        max = 1;
        // Items already picked are kept; if more than one is picked, the add cell disappears
        // because the count is no longer below max.
        adapter.notifyDataSetChanged();
    }

    /**
     * True: pictures and videos may be picked; false: pictures only.
     */
    public void setAll(boolean all) {
        this.all = all;
    }

    /**
     * False shows the items only: no add cell and no delete marks.
     */
    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
        adapter.notifyDataSetChanged();
    }

    public void setSelectList(List<UpdatePhotoInfo> list) {
        // The entries are copied into the view's own list; a null list clears it.
        selectList.clear();
        if (list != null) {
            selectList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A copy of the picked items, in the order shown.
     */
    public List<UpdatePhotoInfo> getSelectImageList() {
        return new ArrayList<>(selectList);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, cancelled picks and empty intents are ignored, so the
        // activity can forward every result here.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias == null) {
            return;
        }
        for (LocalMedia media : medias) {
            // Guards the cap. With max 9 and 7 already picked, only the first 2 results are kept.
            if (selectList.size() >= max) {
                break;
            }
            selectList.add(toInfo(media));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The path used is the compressed file when one exists. Otherwise it is the real path on
     * Android 11 and up, the sandbox copy or else the real path on Android 10, and the plain path
     * below that. An empty choice falls back to the plain path.
     */
    private static UpdatePhotoInfo toInfo(LocalMedia media) {
        UpdatePhotoInfo info = new UpdatePhotoInfo();
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            info.localPath = media.getCompressPath();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            info.localPath = media.getRealPath();
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !TextUtils.isEmpty(media.getAndroidQToPath())) {
            info.localPath = media.getAndroidQToPath();
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            info.localPath = media.getRealPath();
        } else {
            info.localPath = media.getPath();
        }
        if (TextUtils.isEmpty(info.localPath)) {
            info.localPath = media.getPath();
        }
        info.isVideo = PictureMimeType.isHasVideo(media.getMimeType());
        if (info.localPath != null) {
            // Whole kilobytes, rounded down, e.g. 1500 bytes gives 1. A file that cannot be found
            // reads as 0.
            info.photoSize = (int) (new File(info.localPath).length() / 1024);
        }
        return info;
    }

    /**
     * Does nothing when no Activity can be found behind the view's context, because the picker
     * must be started from an Activity to return its result.
     */
    private void openPicker() {
        Activity activity = activity();
        if (activity == null) {
            return;
        }
        // maxSelectNum asks only for the free slots, e.g. max 9 with 4 picked allows 5.
        // Compression is on with a minimum size of 100, and GIFs are left out.
        PictureSelector.create(activity)
                .openGallery(all ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max - selectList.size())
                .isCamera(camera)
                .isCompress(true)
                .minimumCompressSize(100)
                .isGif(false)
                .forResult(requestCode);
    }

    /**
     * Walks down the ContextWrapper chain, since a view's context may wrap its Activity. It
     * returns null when no Activity is found.
     */
    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Every row is laid out, so the grid can sit in a scrolling page.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the largest size that fits is shifted
        // down by two. AT_MOST with that size makes the GridView measure every row instead of
        // scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private class PhotoAdapter extends BaseAdapter {

        /**
         * The add cell appears only while editing is enabled and slots are free.
         */
        private boolean showAdd() {
            return clickEnable && selectList.size() < max;
        }

        @Override
        public int getCount() {
            // For example, three picked items with max 9 and editing on make four cells; the last
            // one is the add cell.
            return selectList.size() + (showAdd() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item behind it.
            return position < selectList.size() ? selectList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused only when they are Cells, and each Cell is reset fully
            // below because it may have been either kind.
            Cell cell = convertView instanceof Cell ? (Cell) convertView : new Cell(getContext());
            if (position >= selectList.size()) {
                cell.image.setVisibility(GONE);
                cell.delete.setVisibility(GONE);
                cell.add.setVisibility(VISIBLE);
                // The add cell is the last position, and a tap on it opens the picker.
                cell.setOnClickListener(v -> openPicker());
                return cell;
            }
            cell.add.setVisibility(GONE);
            cell.image.setVisibility(VISIBLE);
            cell.setOnClickListener(null);
            // setOnClickListener marks a view clickable even when the listener is null, so a
            // recycled add cell is made unclickable here.
            cell.setClickable(false);
            Glide.with(getContext()).load(selectList.get(position).localPath).centerCrop().into(cell.image);
            cell.delete.setVisibility(clickEnable ? VISIBLE : GONE);
            // The position is captured when the cell is bound. The bounds check skips a tap whose
            // position is past the end of the list, and notifyDataSetChanged rebinds every cell
            // with its new position.
            cell.delete.setOnClickListener(v -> {
                if (position < selectList.size()) {
                    selectList.remove(position);
                    notifyDataSetChanged();
                }
            });
            return cell;
        }
    }

    /**
     * A square cell: the picture with a delete mark in its top right corner, or a "+" to add.
     */
    private static class Cell extends FrameLayout {
        final ImageView image;
        final TextView delete;
        final TextView add;

        Cell(Context context) {
            super(context);
            // A GridView needs AbsListView.LayoutParams on its children.
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.DKGRAY);
            add.setBackgroundColor(Color.LTGRAY);
            addView(add, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            delete = new TextView(context);
            delete.setText("×");
            delete.setTextSize(16);
            delete.setGravity(Gravity.CENTER);
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            int size = (int) (22 * context.getResources().getDisplayMetrics().density);
            addView(delete, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes each cell a square as wide as its
            // column.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
