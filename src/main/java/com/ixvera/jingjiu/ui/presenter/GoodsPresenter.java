/*
 * Builds the filter, paging and sort parameters for a goods listing query, posts them to the goods
 * list endpoint through ProRequest, and delivers the page's records to a GoodsView. Only
 * getGoodsList does the work, and it keeps no state between calls, so each call stands alone.
 * Results arrive later through the anonymous callback rather than as a return value.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.base.RequestApi;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsPresenter {
    /**
     * Each optional string filter is sent only when it is non-empty, so passing null or "" leaves
     * that key out of the request instead of sending a blank value. sortType is not sent as is; it
     * is translated into a sortFields list.
     */
    public void getGoodsList(Activity mActivity, String categoryId, String shopId, int pageNum,
                             String promotionType, String minPrice, String maxPrice, String brandId,
                             String sortType, String goodsName, String goodsShopCategoryId,
                             String isRecommend, GoodsView goodsView) {
        Map<String, Object> map = new HashMap<>();
        // pageSize is always sent, taken from BaseRequestApi.SIZE, even when every filter is
        // empty.
        map.put("pageSize", BaseRequestApi.SIZE);
        if (!TextUtils.isEmpty(categoryId)) {
            map.put("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(shopId)) {
            map.put("shopId", shopId);
        }
        // A pageNum of 0 counts as absent and leaves the key out; 1 and above are sent as given.
        if (pageNum != 0) {
            map.put("pageNum", pageNum);
        }
        if (!TextUtils.isEmpty(promotionType)) {
            map.put("promotionType", promotionType);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            map.put("minPrice", minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            map.put("maxPrice", maxPrice);
        }
        if (!TextUtils.isEmpty(brandId)) {
            map.put("brandId", brandId);
        }
        if (!TextUtils.isEmpty(goodsName)) {
            map.put("goodsName", goodsName);
        }
        if (!TextUtils.isEmpty(goodsShopCategoryId)) {
            map.put("goodsShopCategoryId", goodsShopCategoryId);
        }
        if (!TextUtils.isEmpty(isRecommend)) {
            map.put("isRecommend", isRecommend);
        }
        // Maps sortType codes to one sort entry: "2" is price desc, "3" price asc, "4" salesNum
        // desc and "5" salesNum asc. For "3" the body gets sortFields = [{sortField: price,
        // sortOrder: asc}]. Any other non-empty code, such as "1", adds no sortFields key. The
        // blocks are separate ifs, but at most one can match a given string.
        if (!TextUtils.isEmpty(sortType)) {
            List<Map<String, String>> list = new ArrayList<>();
            Map<String, String> mapSort = new HashMap<>();
            if ("2".equals(sortType)) {
                mapSort.put("sortField", "price");
                mapSort.put("sortOrder", "desc");
                list.add(mapSort);
                map.put("sortFields", list);
            }
            if ("3".equals(sortType)) {
                mapSort.put("sortField", "price");
                mapSort.put("sortOrder", "asc");
                list.add(mapSort);
                map.put("sortFields", list);
            }
            if ("4".equals(sortType)) {
                mapSort.put("sortField", "salesNum");
                mapSort.put("sortOrder", "desc");
                list.add(mapSort);
                map.put("sortFields", list);
            }
            if ("5".equals(sortType)) {
                mapSort.put("sortField", "salesNum");
                mapSort.put("sortOrder", "asc");
                list.add(mapSort);
                map.put("sortFields", list);
            }
        }
        // The URL here comes from RequestApi.getUrl, whereas the other presenters in this package
        // use BaseRequestApi.getUrl.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v2/goods/goods/list"))
                .addParams(map)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<GoodsBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<GoodsBean>>> data) {
                        // A reply with no data shows the server's msg and returns, so the view is
                        // not called for that request.
                        if (data.data == null) {
                            ToastUtils.show(mActivity, data.msg);
                            return;
                        }
                        // Only the page's records reach the view; the other fields of the
                        // BasePageBean are not passed on.
                        goodsView.getGoodsList(data.data.getRecords());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Request failures only show msg as a toast; the view gets no call.
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * getGoodsList receives the records of one page.
     */
    public interface GoodsView {
        public void getGoodsList(List<GoodsBean> list);
    }
}
