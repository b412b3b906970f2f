// Stand-in for the Umeng share SDK (com.umeng.socialize.media): a picture to share (URL or drawable id); the text share sheet does not send it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int drawableId) {
        source = drawableId;
    }
}
