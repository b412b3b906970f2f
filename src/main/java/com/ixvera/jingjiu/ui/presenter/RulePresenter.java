/*
 * Looks up one config value by key and passes it to a RuleView, wrapped in a RuleBean whose name
 * is the key that was asked for.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class RulePresenter {
    public void getRule(Activity activity, String configName, RuleView ruleView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/config/key"))
                .addParam("key", configName)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // The response carries only the value string, so the bean is built here.
                        // The success flag is not read, so whatever data.data holds, null
                        // included, becomes the config value.
                        RuleBean ruleBean = new RuleBean();
                        ruleBean.setConfigName(configName);
                        ruleBean.setConfigValue(data.data);
                        // configName is passed again beside the bean, which already holds it as
                        // its name.
                        ruleView.getRule(configName, ruleBean);
                    }

                    // A failed request gives the view no call and shows nothing.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface RuleView {
        void getRule(String configName, RuleBean bean);
    }
}
