// Stand-in for Tencent TUIKit (tuicore): group avatar view; shows the first of the members' pictures (no tiling).
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SynthesizedImageView extends ImageView {
    private final List<Object> images = new ArrayList<>();
    private String imageId;

    public SynthesizedImageView(Context context) {
        super(context);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageId(String id) {
        imageId = id;
    }

    public SynthesizedImageView displayImage(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    /** Shows the pictures given to displayImage when the id still matches the one set last. */
    public void load(String id) {
        if (id != null && id.equals(imageId) && !images.isEmpty()) {
            Glide.with(getContext()).load(images.get(0)).into(this);
        }
    }

    public void setRadius(int radius) {
        setClipToOutline(radius > 0);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }
}
