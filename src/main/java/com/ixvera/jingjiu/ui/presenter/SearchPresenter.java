/*
 * Backs the search screen with three requests: the hot search terms, the hot goods, and a report
 * that a hot term was clicked. The first two each deliver a list to their own SearchView method,
 * and only when the response reports success. The click report sends an id and ignores the
 * outcome. No failure reaches the user, and the calls share no state.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.main.bean.SearchHotBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class SearchPresenter {
    /**
     * Sends no parameters. The terms arrive as plain strings, not beans.
     */
    public void getHotSearch(Activity activity, SearchView searchView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/goods/search/found"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<String>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<String>> data) {
                        if (data.isSucc()) {
                            searchView.hotList(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Same pattern as getHotSearch, but the list is typed to SearchHotBean and delivered through
     * hotGoods.
     */
    public void getHotGoods(Activity activity, SearchView searchView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/goods/hot"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<SearchHotBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<SearchHotBean>> data) {
                        if (data.isSucc()) {
                            searchView.hotGoods(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * The raw ICallback is untyped, so the response body is never read as a bean. Both outcomes
     * are ignored, and searchView is never called.
     */
    public void clickHot(Activity activity, String id, SearchView searchView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/hotSearch/clickHotSearch"))
                .addParam("id", id)
                .build()
                .postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface SearchView {
        void hotList(List<String> bean);

        void hotGoods(List<SearchHotBean> bean);
    }
}
