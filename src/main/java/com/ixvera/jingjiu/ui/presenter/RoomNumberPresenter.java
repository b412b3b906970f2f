/*
 * Reads the current online count of a live room and passes it to RoomNumberView.groupNumber as an
 * int.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class RoomNumberPresenter {

    public interface RoomNumberView{
        void groupNumber(int count);
    }

    /**
     * The raw MyBaseResponse is untyped, so the count is read from data.data as an Object and cast
     * below.
     */
    public void getNumberCount(Activity activity, String id, RoomNumberView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/getLiveOnLineNum"))
                .addParam("liveId",id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // the count arrives as a JSON number, parsed to Double
                        if (data.data == null) {
                            return;
                        }
                        // intValue truncates toward zero, so a body of 37.0 gives 37 and 37.9
                        // would also give 37.
                        view.groupNumber(((Double) data.data).intValue());
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
}
