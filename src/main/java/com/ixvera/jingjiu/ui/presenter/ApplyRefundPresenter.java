/*
 * Builds and sends refund requests for orders and reports the results to one ApplyRefundView.
 * returnOrderPreView and apply both turn a list of OrderGoodsBean into per-item maps (goods, order
 * item, requested count, sku) under "orderItemList". The preview leaves out empty optional fields,
 * while apply sends every field as given. returnOrderReason loads the reasons the user can pick,
 * applyEdit resubmits an existing refund by its id, and applyLife sends a refund keyed only by the
 * order, with no items or refund type. When a call does not succeed, it shows the server or
 * failure message as a toast instead of calling the view.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.ixvera.jingjiu.ui.mine.bean.ReturnReasonBean;
import com.ixvera.jingjiu.ui.shop.bean.ReturnPreViewBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyRefundPresenter {


    /**
     * Asks the server to preview a refund before it is submitted, and the view receives the
     * ReturnPreViewBean. goodsList must not be null because its size is read directly. An empty
     * list simply sends an empty orderItemList.
     */
    public void returnOrderPreView(final Activity activity, String orderId, List<OrderGoodsBean> goodsList, String reasonId, List<String> refundPicList, String refundType, String remark, final ApplyRefundView view) {
        Map<String ,Object> map=new HashMap<>();
        map.put("orderId",orderId);
        List<Map<String,Object>> data=new ArrayList<>();
        // Builds one map per goods entry. refundApplyCount comes from getNum(), so each item asks
        // for the quantity the bean holds at call time. For example, two beans with nums 1 and 3
        // give two entries with refundApplyCount 1 and 3.
        for (int i=0;i<goodsList.size();i++){
            Map<String ,Object> map2=new HashMap<>();
            map2.put("goodsId",goodsList.get(i).getGoodsId());
            map2.put("orderItemId",goodsList.get(i).getOrderItemId());
            map2.put("refundApplyCount",goodsList.get(i).getNum());
            map2.put("skuId",goodsList.get(i).getSkuId());
            data.add(map2);
        }
        map.put("orderItemList",data);
        // Optional fields are added only when they are set, so the preview can be requested before
        // a reason, pictures, type or remark have been chosen.
        if (!TextUtils.isEmpty(reasonId)){
            map.put("reasonId",reasonId);
        }
        if (refundPicList!=null&&refundPicList.size()>0){
            map.put("refundPicList",refundPicList);
        }
        // A refundType of "-1" is handled the same way as an empty one and is left out of the
        // request.
        if (!TextUtils.isEmpty(refundType)&&!"-1".equals(refundType)){
            map.put("refundType",refundType);
        }
        if (!TextUtils.isEmpty(remark)){
            map.put("remark",remark);
        }
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/preview"))
                .addParams(map).build().postBodyAsync(new ICallback<MyBaseResponse<ReturnPreViewBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ReturnPreViewBean> data) {
                        if (data.isSucc()){
                            view.getReturnPreView(data.getData());
                        } else {
                            ToastUtils.show(activity,data.msg);
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }

    /**
     * Loads the refund reasons, and getReturnReason receives the whole list as the server returns
     * it.
     */
    public void returnOrderReason(final Activity activity, final ApplyRefundView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/cancel/cause/refund"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<List<ReturnReasonBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ReturnReasonBean>> data) {
                        if (data.isSucc()){
                            view.getReturnReason(data.getData());
                        } else {
                            ToastUtils.show(activity,data.msg);
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }

    /**
     * Submits the refund using the same item mapping as returnOrderPreView. Every optional field
     * is put into the map even when it is null or empty, so such values reach addParams instead of
     * being left out. How they are serialized depends on the request builder.
     */
    public void apply(final Activity activity, String orderId, List<OrderGoodsBean> goodsList, String reasonId, List<String> refundPicList, String refundType, String remark, final ApplyRefundView view) {
        Map<String ,Object> map=new HashMap<>();
        map.put("orderId",orderId);
        List<Map<String,Object>> data=new ArrayList<>();
        for (int i=0;i<goodsList.size();i++){
            Map<String ,Object> map2=new HashMap<>();
            map2.put("goodsId",goodsList.get(i).getGoodsId());
            map2.put("orderItemId",goodsList.get(i).getOrderItemId());
            map2.put("refundApplyCount",goodsList.get(i).getNum());
            map2.put("skuId",goodsList.get(i).getSkuId());
            data.add(map2);
        }
        map.put("orderItemList",data);
        map.put("reasonId",reasonId);
        map.put("refundPicList",refundPicList);
        map.put("refundType",refundType);
        map.put("remark",remark);

        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/apply"))
                .addParams(map).build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()){
                            view.success();
                        } else {
                            ToastUtils.show(activity,data.msg);
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }

    /**
     * Changes a refund that already exists, identified by orderRefundId. No item list is sent, so
     * the goods in the refund are not part of this request.
     */
    public void applyEdit(final Activity activity, String orderRefundId, String reasonId, List<String> refundPicList, String refundType, String remark, final ApplyRefundView view) {
        Map<String ,Object> map=new HashMap<>();
        map.put("orderRefundId",orderRefundId);
        map.put("reasonId",reasonId);
        map.put("refundPicList",refundPicList);
        map.put("refundType",refundType);
        map.put("remark",remark);
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/edit"))
                .addParams(map).build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()){
                            view.success();
                        } else {
                            ToastUtils.show(activity,data.msg);
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }


    /**
     * Sends a refund for the whole order by orderId, with only the reason, pictures and remark. No
     * item list or refund type is included.
     */
    public void applyLife(final Activity activity, String orderId, String reasonId,  List<String> refundPicList, String remark, final ApplyRefundView view) {
        Map<String ,Object> map=new HashMap<>();
        map.put("orderId",orderId);
        map.put("reasonId",reasonId);
        map.put("refundPicList",refundPicList);
        map.put("remark",remark);
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/applyOffline"))
                .addParams(map).build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()){
                            view.success();
                        } else {
                            ToastUtils.show(activity,data.msg);
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }
    public interface ApplyRefundView{
        void getReturnPreView(ReturnPreViewBean returnPreViewBean);
        void getReturnReason(List<ReturnReasonBean> returnReasonBean);
        /**
         * success() is shared by apply, applyEdit and applyLife, so a view that uses more than one
         * of them cannot tell from this callback which request finished.
         */
        void success();
    }
}
