/*
 * Serves the help screens. getHelp loads one page of help problems, optionally limited to one
 * problem type, and getHelpDetail loads one problem by id. Both post a parameter map through
 * ProRequest and report to the same HelpView, showing the message as a toast when the request
 * fails.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.HelpBean;
import com.ixvera.jingjiu.ui.mine.bean.HelpDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpPresenter {
    /**
     * Unlike most list presenters here, this passes the whole BasePageBean to the view, not only
     * its records.
     */
    public void getHelp(Activity context, String problemTypeId, int pageNum, HelpView view) {
        Map<String, Object> map = new HashMap<>();
        // pageNum is always sent, including 0, since there is no zero check here.
        map.put("pageNum", pageNum);
        map.put("pageSize", BaseRequestApi.SIZE);
        // A null or empty problemTypeId leaves the key out, so no type filter is sent.
        if (!TextUtils.isEmpty(problemTypeId)) {
            map.put("problemTypeId", problemTypeId);
        }
        ProRequest.get(context).setUrl(BaseRequestApi.getUrl("/api/v2/help/problem/page"))
                .addParams(map)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<HelpBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<HelpBean>>> data) {
                        // data.data is passed without an isSucc or null check, so getHelpList may
                        // receive null.
                        view.getHelpList(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(context, msg);
                    }
                });
    }

    /**
     * Sends only the id; the result arrives through getHelpDetail on the view.
     */
    public void getHelpDetail(Activity context, String id, HelpView view) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ProRequest.get(context).setUrl(BaseRequestApi.getUrl("/api/v2/help/problem/detail"))
                .addParams(map)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<HelpDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<HelpDetailBean> data) {
                        // As with the list, data.data goes to the view unchecked.
                        view.getHelpDetail(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(context, msg);
                    }
                });
    }

    /**
     * An implementing view must provide both the list and the detail callback, even if it only
     * makes one kind of request.
     */
    public interface HelpView {
        public void getHelpList(BasePageBean<List<HelpBean>> list);
        public void getHelpDetail(HelpDetailBean bean);
    }
}
