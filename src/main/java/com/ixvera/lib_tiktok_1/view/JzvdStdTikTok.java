package com.ixvera.lib_tiktok_1.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd for the full-screen video feed: no title or control bars, a tap on the picture starts,
 * pauses or resumes, and the start button shows only while paused.
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClickUiToggle() {
        clickStart();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(INVISIBLE, INVISIBLE, state == STATE_PAUSE ? VISIBLE : INVISIBLE,
                loadingPro, posterImg, bottomPro, retryLayout);
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        startButton.setVisibility(state == STATE_PAUSE ? VISIBLE : INVISIBLE);
    }
}
