/*
 * Builds the two order calls of the checkout screen. orderConfirm posts a preview and shows it,
 * and createOrder posts the real order. Both assemble the same kind of body: optional per-shop
 * settings, then either a list of cart ids or a single direct-purchase item, then the address.
 * Results go to one OrderConfirmView. A failed preview closes the activity, while a failed create
 * only toasts.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.ConfirmBean;
import com.ixvera.jingjiu.ui.shop.bean.PayOrderBean;
import com.ixvera.jingjiu.ui.shop.bean.SubmitBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderConfirmPresenter {
    /**
     * window holds one SubmitBean per shop. The other strings are posted as given and are not
     * checked here.
     */
    public void orderConfirm(Activity activity, String number, String liveId,
                             String shareUserId, String addressId, String activityId,
                             String cartIds, String buyType, String skuId, String goodsId,
                             List<SubmitBean> window, String shopId, String activityType,
                             OrderConfirmView confirmView) {
        // The builder is kept in a variable because which parameters it receives depends on the
        // branches below.
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/preview"));
        // cartListParams is sent only when window has entries. Each SubmitBean becomes one map of
        // remark, couponId, shopId and invoiceId, in the same order as window.
        if (window != null && window.size() > 0) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < window.size(); i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("remark", window.get(i).getRemark());
                item.put("couponId", window.get(i).getCouponId());
                item.put("shopId", window.get(i).getShopId());
                item.put("invoiceId", window.get(i).getInvoiceId());
                list.add(item);
            }
            requestBuilder.addParam("cartListParams", list);
        }
        // goodsSource: "2" buying from the cart, "1" buying a single item directly
        if (!StringUtils.isEmpty(cartIds)) {
            // For example, cartIds "12,34" gives cartIdList ["12","34"]. String.split drops
            // trailing empty pieces, so "12,34," gives the same list.
            final String[] ids = cartIds.split(",");
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                idList.add(ids[i]);
            }
            requestBuilder.addParam("cartIdList", idList);
            requestBuilder.addParam("goodsSource", "2");
        } else {
            // Direct purchase sends a goodsInfo map in which number becomes goodsCount, plus the
            // activity, buy type, live, sharer and activity type fields. None of these are sent
            // for a cart purchase.
            Map<String, Object> item = new HashMap<>();
            item.put("goodsCount", number);
            item.put("goodsId", goodsId);
            item.put("skuId", skuId);
            requestBuilder.addParam("goodsInfo", item);
            requestBuilder.addParam("activityId", activityId);
            requestBuilder.addParam("buyType", buyType);
            requestBuilder.addParam("liveId", liveId);
            requestBuilder.addParam("shareUserId", shareUserId);
            requestBuilder.addParam("activityType", activityType);
            requestBuilder.addParam("goodsSource", "1");
        }
        // addressId is added on both branches, so every preview carries it, even when null.
        requestBuilder.addParam("addressId", addressId);
        requestBuilder.build().postBodyAsync(new ICallback<MyBaseResponse<ConfirmBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ConfirmBean> data) {
                // Only the exact code 20001 delivers the preview. isSucc is not consulted here, so
                // any other code takes the error path.
                if (data.code == 20001) {
                    confirmView.getConfirm(data.data);
                } else {
                    ToastUtils.show(activity, data.msg);
                    // After the toast the activity is finished, so the confirm screen closes
                    // whenever no preview can be shown.
                    activity.finish();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // A transport failure also toasts and closes the screen, the same as a rejected
                // code.
                ToastUtils.show(activity, msg);
                activity.finish();
            }
        });
    }

    /**
     * 生成订单
     *
     * @param number
     * @param liveId
     * @param shareUserId
     * @param addressId
     * @param activityId
     * @param cartIds
     * @param buyType
     */
    public void createOrder(Activity activity, String number, String liveId, String shareUserId,
                            String addressId, String activityId, String cartIds, String buyType,
                            String skuId, String goodsId, List<SubmitBean> window, String teamId,
                            String activityType, OrderConfirmView confirmView) {
        // Same request layout as orderConfirm, except that the per-shop maps here carry no
        // invoiceId and a direct purchase also sends the group-buy team it joins.
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/create"));
        if (window != null && window.size() > 0) {
            List<Object> list = new ArrayList<>();
            // Each shop map carries remark, couponId and shopId, in the same order as window.
            for (int i = 0; i < window.size(); i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("remark", window.get(i).getRemark());
                item.put("couponId", window.get(i).getCouponId());
                item.put("shopId", window.get(i).getShopId());
                list.add(item);
            }
            requestBuilder.addParam("cartListParams", list);
        }
        // The cart branch splits and posts the ids exactly as orderConfirm does, for example
        // "12,34" becomes ["12","34"].
        if (!StringUtils.isEmpty(cartIds)) {
            final String[] ids = cartIds.split(",");
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                idList.add(ids[i]);
            }
            requestBuilder.addParam("cartIdList", idList);
            requestBuilder.addParam("goodsSource", "2");
        } else {
            Map<String, Object> item = new HashMap<>();
            item.put("goodsCount", number);
            item.put("goodsId", goodsId);
            item.put("skuId", skuId);
            requestBuilder.addParam("goodsInfo", item);
            requestBuilder.addParam("activityId", activityId);
            requestBuilder.addParam("buyType", buyType);
            requestBuilder.addParam("liveId", liveId);
            requestBuilder.addParam("shareUserId", shareUserId);
            requestBuilder.addParam("activityType", activityType);
            // teamId is sent only for a direct purchase and may be null when no team is joined.
            requestBuilder.addParam("teamId", teamId);
            requestBuilder.addParam("goodsSource", "1");
        }
        // addressId is sent on both branches.
        requestBuilder.addParam("addressId", addressId);
        requestBuilder.build().postBodyAsync(new ICallback<MyBaseResponse<PayOrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PayOrderBean> data) {
                // createSuccess is called only for a reply that passes isSucc. Any other code
                // toasts msg. A transport failure also toasts msg but, unlike the preview, leaves
                // the activity open.
                if (data.isSucc()) {
                    confirmView.createSuccess(data.data);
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

    /**
     * getConfirm receives the preview reply, and createSuccess receives the PayOrderBean of a
     * created order. Each is called only from its own method.
     */
    public interface OrderConfirmView {
        void getConfirm(ConfirmBean data);

        void createSuccess(PayOrderBean data);
    }
}
