/*
 * Deletes a video comment by id and calls deleteSuccess on the view when the response passes
 * isSucc. The id is posted as discussId. Non-success responses and transport failures end
 * silently, so the view hears nothing in those cases.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class DeleteCommentPresenter {
    public void delete(Activity activity,String id,DeleteCommentView deleteCommentView){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/discuss/deleteDiscuss"))
                .addParam("discussId",id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse result) {
                        if (result.isSucc()) {
                            deleteCommentView.deleteSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface DeleteCommentView{
        void deleteSuccess();
    }
}
