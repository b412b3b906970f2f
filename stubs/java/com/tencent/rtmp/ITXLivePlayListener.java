// Stand-in for Tencent LiteAV (com.tencent.rtmp): player event listener (the stand-in player sends no events).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
