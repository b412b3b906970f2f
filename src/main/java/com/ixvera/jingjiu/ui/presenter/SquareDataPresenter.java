/*
 * Builds paged list requests for the forum classify list endpoint. Each of the three methods sends
 * the same request: pageNum, classifyId under the key "pid", and BaseRequestApi.SIZE as pageSize.
 * The request is resolved through BaseRequestApi.getUrl and posted asynchronously with ProRequest.
 * The class keeps no fields, so each call stands alone.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class SquareDataPresenter {


    /**
     * classifyId goes out under "pid", not under its own name. pageNum is passed through as given,
     * and the page size is fixed at BaseRequestApi.SIZE.
     */
    public void getComment(Activity activity, String classifyId ,int pageNum, SquareDataView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/forumClassifyList"))
                .addParam("pageNum",pageNum)
                .addParam("pid",classifyId)
                .addParam("pageSize", BaseRequestApi.SIZE)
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
    /**
     * Sends exactly the same endpoint and parameters as getComment, so a change made to one
     * request does not carry over to the other.
     */
    public void getFollow(Activity activity, String classifyId ,int pageNum,SquareDataView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/forumClassifyList"))
                .addParam("pageNum",pageNum)
                .addParam("pid",classifyId)
                .addParam("pageSize", BaseRequestApi.SIZE)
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

    /**
     * Same request shape as the two methods above: pageNum, pid and pageSize, posted to
     * forumClassifyList.
     */
    public void getSquareData(Activity activity, String classifyId, int pageNum, SquareDataView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/forumClassifyList"))
                .addParam("pageNum",pageNum)
                .addParam("pid",classifyId)
                .addParam("pageSize",BaseRequestApi.SIZE)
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

    /**
     * Declares no methods, so implementing it places no requirement on a screen.
     */
    public interface SquareDataView {

    }
}
