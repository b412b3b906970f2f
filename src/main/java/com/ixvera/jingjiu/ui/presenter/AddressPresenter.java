/*
 * Fetches the user's saved addresses from the address page endpoint and hands the records list to
 * AddressView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class AddressPresenter {
    /**
     * Sends no parameters, and the result reaches getList only through the onSuccess path.
     */
    public void getAddress(Activity mActivity, AddressView view) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/address/page"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<AddressBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<AddressBean>>> data) {
                        // No paging parameters are sent, so only the records of the page the
                        // server returns by default are used. A response without data is ignored.
                        if (data == null || data.data == null) {
                            return;
                        }
                        view.getList(data.data.records);
                    }

                    // A failed request is silent: there is no toast and getList is not called.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface AddressView {
        void getList(List<AddressBean> records);
    }
}
