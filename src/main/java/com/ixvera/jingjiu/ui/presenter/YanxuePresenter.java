/*
 * Loads one page of the user's applications, filtered by type, and passes the page's records to
 * YanxueView.yanxueList.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.YanxueBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class YanxuePresenter {
    public interface YanxueView {
        void yanxueList(List<YanxueBean> list);
    }

    /**
     * type is a caller-supplied string sent unchanged, and pageNum is combined with the shared
     * page size BaseRequestApi.SIZE.
     */
    public void getMyApplyList(Activity activity, String type, int pageNum, YanxueView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/study/apply/myApply"))
                .addParam("type", type)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<YanxueBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<YanxueBean>>> data) {
                        // Uses getRecords() only when data.data is present; an unsuccessful
                        // response with no data body does not call the view.
                        if (data != null && data.data != null) {
                            view.yanxueList(data.data.getRecords());
                        }
                    }

                    // A failed request calls nothing, so the view keeps whatever list it showed
                    // before.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }
}
