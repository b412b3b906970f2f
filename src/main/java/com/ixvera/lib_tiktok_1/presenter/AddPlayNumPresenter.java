/*
 * Reports one play of a video to the server by sending its videoId to the add-play-count endpoint,
 * and leaves both result handlers empty.
 */
package com.ixvera.lib_tiktok_1.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class AddPlayNumPresenter {

    public interface AddPlayNumView {

    }

    public void addPlay(Activity activity, String videoId, AddPlayNumView view) {
        // The request goes out through postBodyAsync, so addPlay returns before the server answers
        // and gives the caller no result.
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/addPlayNum"))
                .addParam("videoId", videoId)
                .build()
                .postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFail(String errno, String error) {

                    }
                });

    }
}
