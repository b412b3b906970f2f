// Stand-in for the Umeng share SDK (com.umeng.socialize): hands the share to the platform's share sheet (ACTION_SEND chooser).
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** Reports a result once the share sheet has taken the text; what the user picks there is not known. */
public class ShareAction {
    private final Activity activity;
    private String text;
    private String subject;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * The link goes out as plain text (the description, a newline, then the URL), with the title
     * as the subject and any thumbnail dropped; the Umeng SDK shares it as a link card instead.
     */
    public ShareAction withMedia(UMWeb web) {
        subject = web.getTitle();
        text = web.getDescription() == null ? web.getUrl() : web.getDescription() + "\n" + web.getUrl();
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        try {
            activity.startActivity(Intent.createChooser(send, platform == null ? null : platform.name()));
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
