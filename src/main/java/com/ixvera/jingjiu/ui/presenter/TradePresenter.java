/*
 * Posts a request with no parameters to the getShopQc endpoint through ProRequest. TradeView
 * declares no methods, and the class keeps no state.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class TradePresenter {
    public void getTrade(Activity activity, TradeView tradeView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shopapply/getShopQc"))
                .build()
                .postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    public interface TradeView{
    }
}
