/*
 * Pages through the user's owned items and deletes a chosen set of them, reporting through
 * OwnedView. getOwned posts the page number with BaseRequestApi.SIZE and hands the page's records
 * to getList. delete sends every id in one list and calls success once the server accepts it. Both
 * requests are asynchronous.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnedPresenter {

    /**
     * 拥有
     * @param currentPage
     */
    public void getOwned(Activity activity, int currentPage, OwnedView view){
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/have/page"))
                .addParam("pageNum",currentPage)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<OwnedBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<OwnedBean>>> data) {
                        // Only the records are passed on, not the total, and a reply with no page
                        // body produces no call.
                        if (data.data != null) {
                            view.getList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }


    public void delete(Activity activity, List<String> list, OwnedView view){
        // The id list is placed in a map and added through addParams, so it is sent as a single
        // idList entry; an empty list still sends a request.
        Map<String, Object> params = new HashMap<>();
        params.put("idList", list);
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/have/delete"))
                .addParams(params)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A refused reply neither calls success nor shows a message; only
                        // transport failures show a toast.
                        if (data.isSucc()){
                            view.success();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }

    public interface OwnedView{

        /**
         * 获取列表
         */
        void getList(List<OwnedBean> beanList);

        /**
         * 成功
         */
        void success();

    }
}
