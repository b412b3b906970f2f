// Stand-in for the Umeng share SDK (com.umeng.socialize): third-party sign-in can't run here, so every authorisation is reported as cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        cancel(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        cancel(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    private void cancel(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        main.post(() -> listener.onCancel(platform, action));
    }

    /**
     * This stub does nothing here, while the Umeng SDK expects this call so it can pass the result
     * of a platform's sign-in screen back to its handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
