/*
 * Loads the gifts sent during one live stream, page by page, and passes each page's UserGiftBean
 * records to a GiftUserView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.UserGiftBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class GiftUserPresenter {
    /**
     * liveId picks the stream and pageNum picks the page, with the shared page size
     * BaseRequestApi.SIZE. Only the records list from the page object is passed on, so the view
     * has nothing from this call but that list to go on.
     */
    public void getGiftUser(Activity activity, String liveId, int pageNum, GiftUserView giftUserView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/gift/liveGiftList"))
                .addParam("liveId", liveId)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<UserGiftBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<UserGiftBean>>> data) {
                        // An unsuccessful response and onFail both toast their message.
                        if (data.isSucc()) {
                            giftUserView.giftUser(data.data.records);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface GiftUserView {
        void giftUser(List<UserGiftBean> list);
    }
}
