/*
 * Wraps the shopping-cart endpoints: listing cart rows, deleting rows, editing a row, selecting
 * rows in bulk and moving rows into the user's collection. Every method builds a ProRequest for a
 * path from BaseRequestApi.getUrl and posts it asynchronously. Results come back only through the
 * CarView callbacks carList and success. Comma-separated id strings are split into lists for
 * deleteCar and collectionCar, while selectAll sends its id string unsplit. No state is kept
 * between calls.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.ShoppingCarDataBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.Arrays;
import java.util.List;

public class CarPresenter {

    public void getCarList(Activity activity, CarView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/cart/cart/list"))
                .addParam("pageNum",1)
                .addParam("pageSize",10000)
                .build().postBodyAsync(new ICallback<MyBaseResponse<List<ShoppingCarDataBean.DatasBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<ShoppingCarDataBean.DatasBean>> result) {
                // carList receives result.data without an isSucc check.
                view.carList(result.data);
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    public void deleteCar(Activity activity, String ids, CarView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/cart/cart/del"))
                .addParam("idList", Arrays.asList(ids.split(",")))
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse result) {
                // view.success fires only for a response passing isSucc, and collectionCar uses
                // the same callback, so the view cannot tell which of the two operations finished.
                if (result.isSucc()) {
                    view.success();
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * Sends a full update of one cart row: the row id, its sku, the new count as a string, and the
     * selection flag under userSel.
     */
    public void editCar(Activity activity, String cartId, String skuId, String num, boolean isCheck, CarView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/cart/cart/edit"))
                .addParam("id",cartId)
                .addParam("skuId",skuId)
                .addParam("goodsCount",num)
                .addParam("userSel",isCheck)
                .build().postBodyAsync(new ICallback() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * Sends only the row id and the count, unlike editCar, which also sends the sku and the
     * selection flag.
     */
    public void editCarNum(Activity activity, String cartId, String num, CarView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/cart/cart/num"))
                .addParam("id",cartId)
                .addParam("goodsCount",num)
                .build().postBodyAsync(new ICallback() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * Both strings are comma-separated and sent as two separate lists in the order given. For
     * example, goodsIds "11,12" and ids "3,4" give goodsIdList ["11","12"] and cartIdList ["3","4"].
     * The goods ids go under the key "goodsIdList".
     */
    public void collectionCar(Activity activity, String goodsIds, String ids, CarView view) {
        // The two strings are split independently and their lengths are not compared before
        // sending.
        String[] cartIdArray = ids.split(",");
        String[] goodsIdArray = goodsIds.split(",");
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/collection/batch/add"))
                .addParam("goodsIdList", Arrays.asList(goodsIdArray))
                .addParam("cartIdList", Arrays.asList(cartIdArray))
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse result) {
                if (result.isSucc()) {
                    view.success();
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    public void selectAll(Activity activity, String ids, boolean check, CarView view) {
        // Unlike deleteCar, ids goes out as the raw comma-separated string under the key ids,
        // together with a single userSel flag.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/cart/cart/editUseSel"))
                .addParam("ids", ids)
                .addParam("userSel", check)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse result) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * Callback target for this presenter: carList receives the rows from getCarList, and success
     * is called after a successful delete or move to collection.
     */
    public interface CarView{
        void carList(List<ShoppingCarDataBean.DatasBean> list);

        void success();
    }
}
