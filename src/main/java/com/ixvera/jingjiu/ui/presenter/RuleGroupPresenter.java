/*
 * Fetches the rule list of one config group from the server and hands it to a RuleGroupView. The
 * request runs asynchronously. The view is called only when the response reports success. A failed
 * request shows its message as a custom toast instead.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class RuleGroupPresenter {

    /**
     * configGroup is the only parameter sent. A response whose isSucc() is false leaves the view
     * uncalled and shows no message.
     */
    public void getRuleGroup(Activity activity, String configGroup, RuleGroupView ruleGroupView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/instruction/queryRuleGroup"))
                .addParam("configGroup", configGroup)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<RuleBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<RuleBean>> data) {
                        if (data.isSucc()) {
                            ruleGroupView.ruleList(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showCustom(activity, msg);

                    }
                });
    }

    public interface RuleGroupView {
        void ruleList(List<RuleBean> bean);
    }
}
