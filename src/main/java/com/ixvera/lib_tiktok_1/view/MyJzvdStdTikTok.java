package com.ixvera.lib_tiktok_1.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * JzvdStdTikTok for a banner page whose own play button drives it: onStatePlaying starts the video
 * (loading it first if nothing is loaded) or resumes it, and onStatePause pauses it.
 */
public class MyJzvdStdTikTok extends JzvdStdTikTok {

    public MyJzvdStdTikTok(Context context) {
        super(context);
    }

    public MyJzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Also the player's own callback once the video shows (state PREPARED) or resumes (PAUSE).
     * While it is still preparing, playing follows by itself.
     */
    @Override
    public void onStatePlaying() {
        if (state == STATE_IDLE || state == STATE_NORMAL || state == STATE_AUTO_COMPLETE || state == STATE_ERROR) {
            if (jzDataSource != null) {
                startVideo();
            }
            return;
        }
        if (state == STATE_PAUSE) {
            mediaInterface.start();
        }
        if (state == STATE_PREPARED || state == STATE_PAUSE || state == STATE_PLAYING) {
            super.onStatePlaying();
        }
    }

    /**
     * Also the player's own callback after it paused the media itself; pausing twice is harmless.
     * With nothing loaded there is nothing to pause.
     */
    @Override
    public void onStatePause() {
        if (state == STATE_IDLE || state == STATE_NORMAL || state == STATE_AUTO_COMPLETE || state == STATE_ERROR) {
            return;
        }
        if (state == STATE_PLAYING) {
            mediaInterface.pause();
        }
        super.onStatePause();
    }
}
