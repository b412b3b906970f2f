/*
 * Shows four AI entry tiles, each of which opens a web page whose address comes from a dictionary
 * list. getRule fetches the list for code "index_ai" once at start and stores it in typeBeans when
 * the request succeeds. Each tile's click looks for the entry whose dictLabel matches the tile's
 * number, from "1" to "4". It then opens that entry's dictValue as the URL, with its remark as the
 * title. Taps before the list arrives do nothing, and a missing or empty address shows a toast.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAiBinding;
import com.ixvera.jingjiu.ui.mine.bean.AiBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

/**
 * @desc 首页点击的ai图标
 */
public class HomeAiActivity extends BindingBaseActivity<ActivityAiBinding> {
    /**
     * Stays null until getRule succeeds; while it is null, tile taps are ignored.
     */
    private List<AiBean> typeBeans;

    @Override
    protected void initViewsAndEvents() {
        initTitle("AI");
        mBinding.sllGpt.setOnClickListener(v -> {
            if (typeBeans!=null){
                String url = "";
                String title="";
                // Scans the whole list, so when several entries share a label the last one wins.
                for (int i = 0; i < typeBeans.size(); i++) {
                    if ("1".equals(typeBeans.get(i).dictLabel)){
                        url= typeBeans.get(i).dictValue;
                        title=typeBeans.get(i).remark;
                    }
                }
                // An empty dictValue, or no entry with label "1", shows the toast and opens
                // nothing.
                if (TextUtils.isEmpty(url)){
                    toast("地址为空");
                    return;
                }
                openWebActivity(title,url);
            }
        });

        // Same lookup as the first tile, with label "2".
        mBinding.sllTg.setOnClickListener(v -> {
            if (typeBeans!=null){
                String url = "";
                String title="";
                for (int i = 0; i < typeBeans.size(); i++) {
                    if ("2".equals(typeBeans.get(i).dictLabel)){
                        url= typeBeans.get(i).dictValue;
                        title=typeBeans.get(i).remark;
                    }
                }
                if (TextUtils.isEmpty(url)){
                    toast("地址为空");
                    return;
                }
                openWebActivity(title,url);
            }
        });

        // Same lookup, with label "3".
        mBinding.sllHl.setOnClickListener(v -> {
            if (typeBeans!=null){
                String url = "";
                String title="";
                for (int i = 0; i < typeBeans.size(); i++) {
                    if ("3".equals(typeBeans.get(i).dictLabel)){
                        url= typeBeans.get(i).dictValue;
                        title=typeBeans.get(i).remark;
                    }
                }
                if (TextUtils.isEmpty(url)){
                    toast("地址为空");
                    return;
                }
                openWebActivity(title,url);
            }
        });

        // Same lookup, with label "4".
        mBinding.sllBd.setOnClickListener(v -> {
            if (typeBeans!=null){
                String url = "";
                String title="";
                for (int i = 0; i < typeBeans.size(); i++) {
                    if ("4".equals(typeBeans.get(i).dictLabel)){
                        url= typeBeans.get(i).dictValue;
                        title=typeBeans.get(i).remark;
                    }
                }
                if (TextUtils.isEmpty(url)){
                    toast("地址为空");
                    return;
                }
                openWebActivity(title,url);
            }
        });

        getRule();
    }

    public void getRule() {
        // Builds the dictionary request with the code parameter and sends it asynchronously; the
        // callback stores the data only when isSucc is true.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/dict/queryListByCode"))
                .addParam("code", "index_ai")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<AiBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<AiBean>> data) {
                        if (data.isSucc()){
                            typeBeans=data.data;
                        }
                    }

                    // Failures are ignored, and typeBeans keeps its previous value.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ai;
    }
}
