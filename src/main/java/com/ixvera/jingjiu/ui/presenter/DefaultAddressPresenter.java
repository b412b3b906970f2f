/*
 * Serves two lookups through one view: the user's default shipping address, and the detail of a
 * prize by id. Each posts an async request and, when the response passes isSucc, calls the
 * matching DefaultAddressView method. Otherwise it shows result.msg in a toast, and a transport
 * failure shows the onFail message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.ixvera.jingjiu.ui.shop.bean.PrizeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class DefaultAddressPresenter {

    public void getDefaultAddress(Activity activity, DefaultAddressView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/address/queryDefaultAddress"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<AddressBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<AddressBean> result) {
                if (result.isSucc()) {
                    view.defaultAddress(result.data);
                } else {
                    ToastUtils.show(activity, result.msg);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity, msg);
            }
        });
    }

    /**
     * The id is posted under the key id to the luckprize lookup, and the result arrives as a
     * PrizeBean rather than an address.
     */
    public void giftDetail(Activity activity, String id, DefaultAddressView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/luckprize/queryById"))
                .addParam("id", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<PrizeBean>>() {

            @Override
            public void onSuccess(MyBaseResponse<PrizeBean> result) {
                if (result.isSucc()) {
                    view.prizeDetail(result.data);
                } else {
                    ToastUtils.show(activity, result.msg);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity, msg);
            }
        });
    }

    /**
     * Both callbacks share one interface, so a screen that uses only getDefaultAddress must still
     * implement prizeDetail.
     */
    public interface DefaultAddressView {
        void defaultAddress(AddressBean bean);

        void prizeDetail(PrizeBean bean);
    }
}
