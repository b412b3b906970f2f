/*
 * Lists the user's collection entries one page at a time and deletes several entries in one
 * request. Both calls share WantView: getWantList feeds getList and delete feeds success. Every
 * failure of either call shows a toast on the given activity.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.OwnedBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class WantPresenter {
    public interface WantView {
        void getList(List<OwnedBean> list);

        void success();
    }

    public void getWantList(Activity activity, int pageNum, WantView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/collection/page"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<OwnedBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<OwnedBean>>> data) {
                        // The check here is data.data being non-null, not isSucc(), so a response
                        // flagged as failed but still carrying a page reaches the view.
                        if (data.data != null) {
                            view.getList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failed listing request shows the server's message rather than calling
                        // the view, so the list keeps its current contents.
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * idList goes out as one List parameter, and type is always the fixed value 2 rather than
     * taken from the caller.
     */
    public void delete(Activity activity, List<String> idList, WantView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/collection/batch/del"))
                .addParam("idList", idList)
                .addParam("type", 2)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.success();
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
}
