/*
 * Runs three independent requests about one group goods item: its detail, a page of waiting group
 * teams, and a stock check for a chosen sku. Each result reaches its own ScrabbleView method, and
 * only when the response reports success. A failed request shows its message as a toast. No state
 * is kept between calls, so they may be made in any order.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.MainRequestApi;
import com.ixvera.jingjiu.ui.shop.bean.CollateUserBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ScrabbleDetailPresenter {

    /**
     * A response whose isSucc() is false calls neither the view nor the toast. Only a failed
     * request shows a message.
     */
    public void getScrabbleDetail(Activity activity, String id, ScrabbleView scrabbleView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/group/group/goodsDetail"))
                .addParam("id", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<GoodsDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GoodsDetailBean> data) {
                        if (data.isSucc()) {
                            scrabbleView.detailBean(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);

                    }
                });
    }

    /**
     * Unlike the other two calls, the URL comes from MainRequestApi.getUrl, and the caller chooses
     * pageSize instead of using the shared size. The goods id is sent as id, together with the
     * page numbers.
     */
    public void getGroup(Activity activity, String id, int pageNum, int pageSize, ScrabbleView scrabbleView) {
        ProRequest.get(activity)
                .setUrl(MainRequestApi.getUrl("/api/v2/group/group/getWaitGroupTeamList"))
                .addParam("id", id)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<CollateUserBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<CollateUserBean>>> data) {
                        if (data.isSucc()) {
                            // Only the records of the page are forwarded. data.data is
                            // dereferenced, so a successful response must carry a page body.
                            scrabbleView.collateList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);

                    }
                });
    }

    /**
     * The untyped MyBaseResponse is read only for its success flag. checkNumSuccess carries no
     * data, so the view has to remember which id and skuId it asked about.
     */
    public void checkNum(Activity activity, String id, String skuId, ScrabbleView scrabbleView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/group/group/checkStock"))
                .addParam("id", id)
                .addParam("skuId", skuId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            scrabbleView.checkNumSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);

                    }
                });
    }

    /**
     * Each method answers one request above and runs once for each successful response of that
     * request.
     */
    public interface ScrabbleView {
        void detailBean(GoodsDetailBean bean);

        void collateList(List<CollateUserBean> bean);

        void checkNumSuccess();
    }
}
