/*
 * Loads one page of the square video feed with optional filters and passes its records to a
 * SquareItemView. getSquare gathers the parameters into a map, adding each filter only when its
 * string is non-empty, so blank filters are left out of the request instead of being sent empty.
 * The map is then handed to addParams and posted to queryVideoList.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareItemPresenter {
    public void getSquare(Activity context, String city, String classifyId, int pageNum, String currentId, String keyword,
                          String videoType, String sort, String topicId, SquareItemView view) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", BaseRequestApi.SIZE);
        // Each optional value is added only when TextUtils.isEmpty is false, and that test treats
        // null and "" alike.
        if (!TextUtils.isEmpty(currentId)) {
            map.put("currentId", currentId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyWord", keyword);
        }
        if (!TextUtils.isEmpty(videoType)) {
            map.put("videoType", videoType);
        }
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        // classifyId goes out as "pid", while topicId further down goes out as "classifyId", so
        // keep the two mappings apart when editing.
        if (!TextUtils.isEmpty(classifyId)) {
            map.put("pid", classifyId);
        }
        // A trailing "市" is stripped, so "上海市" is sent as "上海". A value that is exactly "市"
        // becomes empty and is then left out by the check below.
        if (!TextUtils.isEmpty(city) && city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("pubCity", city);
        }
        if (!TextUtils.isEmpty(topicId)) {
            map.put("classifyId", topicId);
        }

        ProRequest.get(context).setUrl(BaseRequestApi.getUrl("/api/v1/video/queryVideoList"))
                .addParams(map)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<SquareBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<SquareBean>>> data) {
                        // Only the page's records list is passed on, and only when isSucc() holds.
                        if (data.isSucc()) {
                            view.squareData(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    public interface SquareItemView {
        void squareData(List<SquareBean> data);
    }
}
