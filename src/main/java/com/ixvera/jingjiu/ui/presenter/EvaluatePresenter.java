/*
 * Loads evaluations for either a single goods item or a whole shop, plus the matching evaluation
 * counts, and hands results to one EvaluateView. The goods and shop variants post to the same list
 * and count endpoints and differ only in sending goodsId or shopId. Each method is one request
 * with one callback. A successful callback forwards data to the view, and a failure shows the
 * error message as a toast without calling the view.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateBean;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateCountBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class EvaluatePresenter {

    /**
     * status goes out as the explainType parameter, while type is sent under its own name. pageNum
     * and pageSize are passed through unchanged, so paging is set entirely by the caller; for
     * example, pageNum 2 with pageSize 10 asks for the second page of ten.
     */
    public void getEvaluate(Activity activity, String status, String goodsId,
                            int pageNum, int pageSize, String type, EvaluateView evaluateView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/evaluate/list"))
                .addParam("explainType", status)
                .addParam("goodsId", goodsId)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .addParam("type", type)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<EvaluateBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<EvaluateBean>>> data) {
                        // A missing response or missing page object ends here without calling
                        // evaluateList. A present page passes its records list on as it is.
                        if (data == null || data.data == null) {
                            return;
                        }
                        evaluateView.evaluateList(data.data.records);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Sends the same request as getEvaluate, with storeId sent as shopId in place of goodsId, so
     * one view can list either a product's or a shop's evaluations.
     */
    public void getEvaluateStore(Activity activity, String status, String storeId,
                                 int pageNum, int pageSize, String type, EvaluateView evaluateView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/evaluate/list"))
                .addParam("explainType", status)
                .addParam("shopId", storeId)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .addParam("type", type)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<EvaluateBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<EvaluateBean>>> data) {
                        evaluateView.evaluateList(data.data.records);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Both count methods post to queryGoodsEvaluateCount and hand data.data straight to getCount
     * without consulting isSucc, so the view receives whatever the data field holds.
     */
    public void getCount(Activity activity, String goodsId, EvaluateView evaluateView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/evaluate/queryGoodsEvaluateCount"))
                .addParam("goodsId", goodsId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<EvaluateCountBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<EvaluateCountBean> data) {
                        evaluateView.getCount(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }


    /**
     * This is the shop counterpart of getCount: only shopId is sent, with no goodsId.
     */
    public void getCountStore(Activity activity, String shopId, EvaluateView evaluateView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/evaluate/queryGoodsEvaluateCount"))
                .addParam("shopId", shopId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<EvaluateCountBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<EvaluateCountBean> data) {
                        evaluateView.getCount(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * The list methods and the count methods share this interface, so an implementer must provide
     * both methods even when it uses only one of them.
     */
    public interface EvaluateView {
        void evaluateList(List<EvaluateBean> list);

        void getCount(EvaluateCountBean bean);
    }
}
