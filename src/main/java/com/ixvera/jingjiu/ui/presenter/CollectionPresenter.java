/*
 * Adds or cancels a collection entry for an item through a single addOrCancel endpoint, then
 * notifies a CollectionView on success. The request carries no add-or-remove flag, only the type
 * and the id as given.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class CollectionPresenter {
    public void addOrCancel(Activity activity, String type,String id,
                            CollectionView collectionView){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/collection/addOrCancel"))
                .addParam("type",type)
                .addParam("id",id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse result) {
                        // A non-success response is silent here, while transport failures show a
                        // toast with msg.
                        if (result.isSucc()) {
                            collectionView.collectionSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }

    public interface CollectionView{
        void collectionSuccess();
    }
}
