/*
 * Loads one page of video entries and delivers the page's records through
 * UserDynamicView.dynamicList. The caller supplies the page number and every filter: the two user
 * ids, type and videoType. The page size is always BaseRequestApi.SIZE.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class UserDynamicPresenter {
    public interface UserDynamicView {
        void dynamicList(List<SquareBean> list);
    }

    /**
     * type and videoType are forwarded as strings unchanged, so their accepted values are set by
     * the server rather than checked here.
     */
    public void getDynamic(Activity activity, String othersId, int pageNum, String type, String videoType, String currentId, UserDynamicView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/queryIndexVideoList"))
                .addParam("othersId", othersId)
                .addParam("type", type)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("videoType", videoType)
                .addParam("currentId", currentId)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<SquareBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<SquareBean>>> data) {
                        // Only a response passing isSucc() reaches the view; a rejected response
                        // and onFail both end with no callback, so a paging screen waiting for the
                        // next page gets no signal.
                        if (data.isSucc()) {
                            view.dynamicList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }
}
