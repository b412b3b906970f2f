/*
 * Fetches the return addresses for a shop id and hands the list to AddressView.getList when the
 * reply reports success.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.store_manage.bean.ReturnAddressBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ReturnAddressPresenter {
    public interface AddressView{
        void getList(List<ReturnAddressBean> list);
    }

    /**
     * The reply body is a plain list, not a page object, so every address comes in one response
     * and no paging parameters are sent.
     */
    public void getAddress(Activity activity, String id, AddressView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/list"))
                .addParam("shopId",id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<ReturnAddressBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ReturnAddressBean>> data) {
                        if(data.isSucc()){
                            // data.data goes to the view as it is and may be an empty list.
                            view.getList(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
}
