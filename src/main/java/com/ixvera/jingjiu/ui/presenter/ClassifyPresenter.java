/*
 * Loads the goods category list and hands it to a ClassifyView. The path is resolved with
 * RequestApi.getUrl instead of BaseRequestApi.getUrl, and the request carries no parameters.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.base.RequestApi;
import com.ixvera.jingjiu.ui.shop.bean.GoodsClassifyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ClassifyPresenter {
    public void getClassify(Activity activity,ClassifyView classifyView){
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v2/goods/category/list"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<List<GoodsClassifyBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<GoodsClassifyBean>> result) {
                // result.data goes to the view without an isSucc check.
                classifyView.getClassifyList(result.data);
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    public interface ClassifyView{
        void getClassifyList(List<GoodsClassifyBean> list);
    }
}
