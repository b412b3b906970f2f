// Stand-in for Tencent LiteAV (com.tencent.rtmp): a camera pusher that keeps its state (preview, camera side, quality) and captures nothing.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private TXCloudVideoView preview;
    private boolean frontCamera = true;
    private int videoQuality;

    public TXLivePusher(Context context) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
        preview = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isPreviewing() {
        return preview != null;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int getVideoQuality() {
        return videoQuality;
    }
}
