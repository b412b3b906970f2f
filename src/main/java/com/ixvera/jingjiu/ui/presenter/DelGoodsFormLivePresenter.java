/*
 * Removes one goods item from a live broadcast by posting goodsId and liveId, then calls
 * delSuccess on the view when the response passes isSucc. A rejected response shows result.msg and
 * a transport failure shows the onFail message; in both cases the view is not notified.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class DelGoodsFormLivePresenter {
    public void delFormLive(Activity activity,String goodsId,String liveId,DelGoodsFormLiveView formLiveView){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/deleteLiveGoods"))
                .addParam("goodsId", goodsId)
                .addParam("liveId",liveId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
             @Override
             public void onSuccess(MyBaseResponse result) {
                 if (result.isSucc()) {
                     formLiveView.delSuccess();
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

    public interface DelGoodsFormLiveView{
        void delSuccess();
    }
}
