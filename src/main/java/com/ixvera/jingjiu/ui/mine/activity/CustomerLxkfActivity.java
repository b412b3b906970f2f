/*
 * Shows the customer-service contact channels and lets the user dial the phone number or copy the
 * other two values to the clipboard. On start it sets the title, wires the three buttons, then
 * posts an async dictionary query for code "contact_customer". Each returned entry's dictLabel
 * picks which row gets filled and shown, so rows appear only for labels the server returns. The
 * click handlers read whatever text the views hold at click time, so they depend on that response
 * having arrived.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityCustomerLxkfBinding;
import com.ixvera.jingjiu.ui.mine.bean.AiBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class CustomerLxkfActivity extends BindingBaseActivity<ActivityCustomerLxkfBinding> implements View.OnClickListener, RulePresenter.RuleView {

    private RulePresenter rulePresenter;
    /**
     * Holds the list from the most recent successful response; each success replaces it.
     */
    private List<AiBean> typeBeans;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_lxkf;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("联系客服");
        mBinding.stvCall.setOnClickListener(this);
        mBinding.tvWxCopy.setOnClickListener(this);
        mBinding.tvEmailCopy.setOnClickListener(this);
        // Loads the contact values asynchronously; until the callback runs, the rows keep their
        // layout text and visibility.
        getRule();  //客服联系方式
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.stv_call) {
            // An empty number would give a bare "tel:" URI, so the dial is refused with a toast
            // instead.
            if (StringUtils.isEmpty(mBinding.tvPhone.getText().toString())) {
                toast("未获取到客服电话");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + mBinding.tvPhone.getText().toString()));
            //跳转到拨号界面，同时传递电话号码
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (v.getId() == R.id.tv_wx_copy) {
            // Copies the current text of tvWx, so tapping before the response arrives copies the
            // layout's text.
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, mBinding.tvWx.getText().toString()));
            toast("复制成功");
        }
        if (v.getId() == R.id.tv_email_copy) {
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, mBinding.tvEmail.getText().toString()));
            toast("复制成功");
        }

    }

    //规则说明
    @Override
    public void getRule(String protocol, RuleBean protocolContent) {
        // RuleView callback that puts the config value into the phone row's text without changing
        // its visibility.
        mBinding.tvPhone.setText(protocolContent.getConfigValue());
    }

    public void getRule() {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/dict/queryListByCode"))
                .addParam("code","contact_customer")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<AiBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<AiBean>> data) {
                        if (data.isSucc()) {
                            typeBeans = data.data;
                            // A successful response with null data leaves every row as it was.
                            if(typeBeans!=null){
                                for (int i = 0; i < typeBeans.size(); i++) {
                                    if ("1".equals(typeBeans.get(i).dictLabel)) {
                                        mBinding.tvWx.setText(typeBeans.get(i).dictValue);
                                        mBinding.llWx.setVisibility(View.VISIBLE);
                                    }
                                    if ("2".equals(typeBeans.get(i).dictLabel)) {
                                        mBinding.tvEmail.setText(typeBeans.get(i).dictValue);
                                        mBinding.llEmail.setVisibility(View.VISIBLE);
                                    }
                                    if ("3".equals(typeBeans.get(i).dictLabel)) {
                                        mBinding.tvPhone.setText(typeBeans.get(i).dictValue);
                                        mBinding.llPhone.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    // On failure nothing is shown, and the rows stay in their layout state.
                    @Override
                    public void onFail(String err, String msg) {

                    }
                });
    }
}
