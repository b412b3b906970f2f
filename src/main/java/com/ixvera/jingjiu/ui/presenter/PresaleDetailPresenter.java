/*
 * Loads one presale goods detail by activity id and checks the stock for an item, both as
 * asynchronous POSTs whose results go to a single PresaleView. Successful replies reach the view:
 * detailBean receives the parsed GoodsDetailBean, and checkSuccess receives no data. Transport
 * failures show the error as a toast. The two calls are independent and share no state.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class PresaleDetailPresenter {

    public interface PresaleView {
        void detailBean(GoodsDetailBean bean);

        void checkSuccess();
    }

    /**
     * acId is sent under the same name. The detail is delivered only when isSucc holds, so an
     * unsuccessful reply leaves the screen unchanged and shows no toast.
     */
    public void getPresaleDetail(Activity activity, String acId, PresaleView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/presale/queryGoodsDetailById"))
                .addParam("acId", acId)
                .build().postBodyAsync(new ICallback<MyBaseResponse<GoodsDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GoodsDetailBean> data) {
                        if (data.isSucc()) {
                            view.detailBean(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity, error);
                    }
                });
    }

    /**
     * Only success or failure matters here. The body is not read, and a negative answer shows the
     * server msg instead of calling checkSuccess.
     */
    public void checkNum(Activity activity, String id, PresaleView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/presale/checkStock"))
                .addParam("id", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.checkSuccess();
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity, error);
                    }
                });
    }

}
