/*
 * Loads a page of videos belonging to a topic from the same queryVideoList endpoint used by the
 * square feed, and passes the records to a TopicDynamicView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class TopicDynamicPresenter {
    /**
     * id is sent as "topicId" and type as "sort", together with pageNum and BaseRequestApi.SIZE as
     * the page size.
     */
    public void getDynamic(Activity activity, String id, int pageNum, String type, String city, String address, TopicDynamicView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/queryVideoList"))
                .addParam("topicId",id)
                .addParam("sort",type)
                .addParam("pageNum",pageNum)
                .addParam("pageSize",BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<SquareBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<SquareBean>>> data) {
                        // The page's records list reaches dynamicList only when isSucc() holds. A
                        // transport failure shows its error text as a toast.
                        if (data.isSucc()){
                            view.dynamicList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity,error);
                    }
                });
    }

    public interface TopicDynamicView {
        void dynamicList(List<SquareBean> data);
    }
}
