/*
 * Loads the user's asset summary and passes the AssetsBean to the view only when the response
 * passes isSucc(). A rejected response or a failed request ends with no callback and no message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.AssetsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class WalletPresenter {

    public interface WalletView {
        void getAssets(AssetsBean data);
    }

    public void getWallet(Activity activity, WalletView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/account/myAsset"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<AssetsBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<AssetsBean> data) {
                        if (data.isSucc()) {
                            view.getAssets(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }
}
