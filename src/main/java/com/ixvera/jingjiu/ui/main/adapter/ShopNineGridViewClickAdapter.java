/*
 * Feeds images to a nine-grid and, on a tap, records the on-screen geometry of every image's cell
 * before passing the tapped index to a caller-supplied callback. The status bar height is looked
 * up once in the constructor and subtracted from each cell's window Y.
 */
package com.ixvera.jingjiu.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.NineGridView;
import com.ixvera.picture.ninegrid.NineGridViewAdapter;

import java.util.List;

public class ShopNineGridViewClickAdapter extends NineGridViewAdapter {
    private ItemClick mItemClick;
    private int statusHeight;

    public ShopNineGridViewClickAdapter(Context context, List<ImageInfo> mImageInfo, ItemClick mItemClick) {
        super(context, mImageInfo);
        statusHeight = getStatusHeight(context);
        this.mItemClick = mItemClick;
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // 记录每张图片在窗口中的位置和尺寸
        for (int i = 0; i < imageInfo.size(); i++) {
            ImageInfo info = imageInfo.get(i);
            View cView;
            // Images past the grid's maximum share the last cell's bounds; with a maximum of 9 and
            // 12 images, indices 9 to 11 all take child 8.
            if (i < nineGridView.getMaxSize()) {
                cView = nineGridView.getChildAt(i);
            } else {
                cView = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
            }
            info.imageViewWidth = cView.getWidth();
            info.imageViewHeight = cView.getHeight();
            int[] points = new int[2];
            cView.getLocationInWindow(points);
            info.imageViewX = points[0];
            // If the status bar lookup failed, statusHeight is -1 and Y ends one pixel below the
            // window position.
            info.imageViewY = points[1] - statusHeight;
        }
        mItemClick.onItemClick(index);
    }

    public int getStatusHeight(Context context) {
        int statusBarHeight = -1;
        try {
            // The resource id is read by reflection from the platform's internal dimen class and
            // resolved to pixels; any exception keeps the -1 default.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            String heightStr = clazz.getField("status_bar_height").get(object).toString();
            int height = Integer.parseInt(heightStr);
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public interface ItemClick {
        void onItemClick(int position);
    }
}
