/*
 * Builds a UMeng web share (link, title, description, optional thumbnail) and sends it to one
 * platform. A text result is reported back through OnShareInfoListener. The four share methods
 * differ only in the platform they pass to shareWeb. The two auth methods fetch the WeChat or QQ
 * user info through UMShareAPI. The one instance is created lazily and holds no state.
 */
package com.ixvera.share.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Sharing a link to WeChat, WeChat moments, QQ and QQ zone, and WeChat / QQ authorisation, through
 * the UMeng share SDK.
 */
public class UMShareUtils {
    /**
     * Created on first use by getInstance; the instance keeps no fields, so sharing it between
     * screens carries nothing across.
     */
    private static UMShareUtils instance;

    /**
     * The second null check inside the lock keeps two racing threads from both creating an
     * instance.
     */
    public static UMShareUtils getInstance() {
        if (instance == null) {
            synchronized (UMShareUtils.class) {
                if (instance == null) {
                    instance = new UMShareUtils();
                }
            }
        }
        return instance;
    }

    public void shareUMWebToWx(Activity activity, String url, String title, String content, String icon, int imageID, OnShareInfoListener listener) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN, url, title, content, icon, imageID, listener);
    }

    public void shareUMWebToWxCircle(Activity activity, String url, String title, String content, String icon, int imageID, OnShareInfoListener listener) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, title, content, icon, imageID, listener);
    }

    public void shareQQ(Activity activity, String url, String title, String content, String icon, int imageID, OnShareInfoListener listener) {
        shareWeb(activity, SHARE_MEDIA.QQ, url, title, content, icon, imageID, listener);
    }

    public void shareQQZone(Activity activity, String url, String title, String content, String icon, int imageID, OnShareInfoListener listener) {
        shareWeb(activity, SHARE_MEDIA.QZONE, url, title, content, icon, imageID, listener);
    }

    /**
     * The user's openid, unionid and profile reach listener.onComplete.
     */
    public void authWx(Activity activity, UMAuthListener listener) {
        // The activity has to be the one that receives the platform's result.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    public void authQQ(Activity activity, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, listener);
    }

    /**
     * The thumbnail is the icon URL, else the drawable imageID, else none.
     */
    private void shareWeb(Activity activity, SHARE_MEDIA platform, String url, String title, String content, String icon, int imageID, OnShareInfoListener listener) {
        // The link the shared card opens; the title and description appear on the card.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        // An icon URL takes precedence. When it is empty, a non-zero imageID is used as a drawable
        // resource, and 0 means the card has no thumbnail.
        if (!TextUtils.isEmpty(icon)) {
            web.setThumb(new UMImage(activity, icon));
        } else if (imageID != 0) {
            web.setThumb(new UMImage(activity, imageID));
        }
        // Every outcome except onStart is turned into one string for the listener.
        new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                // A completed share is reported as "success".
                listener.onInfo("success");
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                // An error is reported by its message, or as "error" when no throwable came with
                // it.
                listener.onInfo(t == null ? "error" : t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                // The user backing out is reported as "cancel".
                listener.onInfo("cancel");
            }
        }).share();
    }

    /**
     * Receives "success", "cancel", "error" or an error message.
     */
    public interface OnShareInfoListener {
        void onInfo(String info);
    }
}
