/*
 * Loads one page of the group list, using the shared page size BaseRequestApi.SIZE, and passes
 * that page's records to the view. A failed request shows its message as a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.ScrabbleBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ScrabblePresenter {
    /**
     * The page size is fixed, so a caller only steps pageNum. A response whose isSucc() is false
     * leaves the view uncalled and shows no toast.
     */
    public void getScrabble(Activity activity, int pageNum, ScrabbleView scrabbleView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/group/group/page"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<ScrabbleBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<ScrabbleBean>>> data) {
                        if (data.isSucc()) {
                            // Only the records field of the page reaches the view, and data.data
                            // must be non-null for this to work.
                            scrabbleView.scrabbleList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);

                    }
                });
    }

    public interface ScrabbleView {
        void scrabbleList(List<ScrabbleBean> bean);
    }
}
