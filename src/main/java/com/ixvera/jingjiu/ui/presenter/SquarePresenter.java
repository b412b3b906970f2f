/*
 * Fetches the list of video recommendation categories with no parameters and passes it to a
 * SquareView. The request is posted asynchronously, and classifyList is called with the response
 * data only when isSucc() holds. Each category entry is typed as LiveTabBean.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.LiveTabBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class SquarePresenter {
    public void getClassify(Activity context, SquareView view) {

        ProRequest.get(context).setUrl(BaseRequestApi.getUrl("/videorecommend/video-recommend-category/list"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<LiveTabBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<LiveTabBean>> data) {
                        if (data.isSucc()) {
                            view.classifyList(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    /**
     * Receives the category list produced by getClassify.
     */
    public interface SquareView {
        void classifyList(List<LiveTabBean> data);
    }
}
