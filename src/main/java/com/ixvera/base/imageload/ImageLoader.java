package com.ixvera.base.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading for the app's screens, over Glide.
 */
public class ImageLoader {

    /**
     * Loads an image from the network (or a local path) with no placeholder.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads an image, showing placeholder while it loads and when it fails.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadNetImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadNetImage(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Shows a drawable resource; errorRes is shown if it cannot be loaded.
     */
    public static void loadLocalImage(Context context, ImageView imageView, int resId, int errorRes) {
        Glide.with(context).load(resId).error(errorRes).into(imageView);
    }

    /**
     * Shows an image (a file path, uri or url) cropped to the view with rounded corners of
     * radiusDp dp.
     */
    public static void displayRound(Context context, ImageView imageView, Object source, int radiusDp) {
        int radiusPx = Math.max(1, Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density));
        Glide.with(context).load(source).transform(new CenterCrop(), new RoundedCorners(radiusPx)).into(imageView);
    }
}
