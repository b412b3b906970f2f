/*
 * Starts a live broadcast by posting its stream address, cover, classification, type, goods and
 * location to the createLive endpoint, then returns the created OpenLiveBean to a CreateLiveView.
 * A response failing isSucc shows result.msg, and a transport failure shows the onFail message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.OpenLiveBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * describe:创建直播
 */

public class CreateLivePresenter {
    public void createLive(Activity activity, String url, String cover, String type, String category,
                           String data, String theme,String lng,String lat, CreateLiveView liveView){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/createLive"))
                .addParam("liveAddress",url)
                .addParam("thumb",cover)
                .addParam("classifyId",type)
                .addParam("liveType",category)
                .addParam("goodsIds",data)
                .addParam("lng",lng)
                .addParam("lat",lat)
                .addParam("theme",theme)
                .build().postBodyAsync(new ICallback<MyBaseResponse<OpenLiveBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OpenLiveBean> result) {
                if (result.isSucc()) {
                    liveView.createSuccess(result.data);
                }else {
                    ToastUtils.show(activity,result.msg);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity,msg);
            }
        });
    }

    public interface CreateLiveView{
        void createSuccess(OpenLiveBean openLiveBean);
    }
}
