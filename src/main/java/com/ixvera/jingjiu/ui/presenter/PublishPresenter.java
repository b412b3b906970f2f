/*
 * Registers an uploaded video with the server by posting its URL, cover, text, linked goods,
 * mentioned users and topics, plus the user's stored location when it is known. The request is
 * assembled step by step on one RequestBuilder so optional fields can be left out, then it is sent
 * once. PublishView hears sendSuccess only for a successful reply, and sendFail for both a
 * rejected reply and a transport failure.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class PublishPresenter {

    public interface PublishView{
        void sendFail();
        void sendSuccess();
    }

    /**
     * The list arguments arrive as already-joined strings and are posted as given. Nothing here
     * splits or checks them.
     */
    public void publish(Activity activity,
                        String type,//视频类型："0"为短视频
                        String targetIdList,//分享商品集合
                        String videoUrl,//短视频地址
                        String content,//视频文案
                        String videoCover,//视频封面地址
                        String videoPid,
                        String atUserList,//@的用户id列表
                        String topicIdList,//话题id列表
                        String videoDuration,//短视频时长
                        PublishView view) {
        ProRequest.RequestBuilder builder = ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/videoUploadCallback"));
        builder.addParam("videoType", type);

        // videoDuration is sent only when type is "0". For any other type, including null, the
        // duration argument is ignored.
        if("0".equals(type)){
            builder.addParam("videoDuration",videoDuration);
        }

        // Area and city are read from AccountManger and added only when non-empty. A user with no
        // stored location therefore posts without address or pubCity rather than with blank
        // values.
        if(!TextUtils.isEmpty(AccountManger.getInstance().getLocationArea())){
            builder.addParam("address", AccountManger.getInstance().getLocationArea());
        }

        if(!TextUtils.isEmpty(AccountManger.getInstance().getLocationCity())){
            builder.addParam("pubCity", AccountManger.getInstance().getLocationCity());
        }
        builder.addParam("videoPic", videoCover);

        builder.addParam("goodsIdList", targetIdList)
                .addParam("videoUrlList", videoUrl)
                .addParam("videoContent", content)
                .addParam("videoPid", videoPid)
                .addParam("atUserIdList", atUserList)
                .addParam("topicId", topicIdList);
        // build() comes after every addParam, so any new optional field must be added above this
        // line to be sent.
        builder.build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                if(data.isSucc()){
                    view.sendSuccess();
                }else{
                    view.sendFail();
                }
            }

            @Override
            public void onFail(String errorCode, String error) {
                view.sendFail();
            }
        });

    }
}
