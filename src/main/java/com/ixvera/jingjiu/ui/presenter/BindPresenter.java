/*
 * Reads which third-party accounts are linked to the user and links a new one. getBindData posts
 * an empty parameter map and passes the BindDataBean to the view. bindData sends the platform, its
 * union id and the phone number held by AccountManger, and calls bindSuccess when the server
 * accepts the link. Unsuccessful responses and failed requests show their message as a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.ui.message.bean.BindDataBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.Map;

public class BindPresenter {
    public void getBindData(final Activity activity, final BindView view) {
        // The map stays empty, so this request carries no parameters of its own.
        final HashMap<String, Object> map = new HashMap<>();
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/account/isThird"))
                .addParams(map)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BindDataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BindDataBean> data) {
                       if (data.isSucc()) {
                           view.getBindData(data.data);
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

    public void bindData(final Activity activity, String platform, String unionID, final BindView view) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);
        map.put("unionID", unionID);
        // The mobile number is not passed in; it is read from the AccountManger singleton when
        // bindData runs, so the number of the account stored at that moment is used.
        map.put("mobile", AccountManger.getInstance().getPhone());
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/bindOpenIdNoCaptcha"))
                .addParams(map).build().postBodyAsync(new ICallback<MyBaseResponse<BindDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<BindDataBean> data) {

               // The returned BindDataBean is not passed on, so the updated binding state is only
               // available through another getBindData call.
               if (data.isSucc()){
                   view.bindSuccess();
               }else {
                   ToastUtils.show(activity,data.msg);
               }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity,msg);
            }
        });
    }
    public interface BindView {
        void getBindData(BindDataBean bindDataBean);
        void bindSuccess();
    }

}
