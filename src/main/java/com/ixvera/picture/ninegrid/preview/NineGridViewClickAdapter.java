/*
 * Opens ImagePreviewActivity at the tapped index, passing a copy of the whole picture list in the
 * intent.
 */
package com.ixvera.picture.ninegrid.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.NineGridView;
import com.ixvera.picture.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on a grid picture opens ImagePreviewActivity over the whole list at that picture.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // The copy is an ArrayList, which is Serializable, so it goes into the extras where the
        // preview reads it back.
        intent.putExtra(ImagePreviewActivity.IMAGE_INFO, new ArrayList<>(imageInfo));
        intent.putExtra(ImagePreviewActivity.CURRENT_ITEM, index);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
