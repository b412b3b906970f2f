/*
 * Lets the user bind a bank card. The bank name, holder, card number and opening branch are read
 * from the form when submit is tapped, stored in fields, and then posted by bindAccount. The
 * screen closes only when the server reports success.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityBindBankBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class BindBankActivity extends BindingBaseActivity<ActivityBindBankBinding> implements View.OnClickListener {

    /**
     * These fields are filled by onClick just before bindAccount runs. bindAccount reads them
     * instead of the views.
     */
    private String bankName;
    private String bankUser;
    private String bankNo;
    private String bankOpening;


    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("绑定银行卡");
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.tvBankName.setOnClickListener(this);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_bank;
    }

    @Override
    public void onClick(View view) {
        // The fields are checked in order and the first empty one stops the submit with its own
        // hint as the message, so only one toast is shown per tap.
        if (view.getId() == R.id.tv_submit) {
            bankName = mBinding.tvBankName.getText().toString();
            if (TextUtils.isEmpty(bankName)) {
                toast(mBinding.tvBankName.getHint().toString());
                return;
            }
            bankUser = mBinding.etName.getText().toString();
            if (TextUtils.isEmpty(bankUser)) {
                toast(mBinding.etName.getHint().toString());
                return;
            }
            bankNo = mBinding.etBankId.getText().toString();
            if (TextUtils.isEmpty(bankNo)) {
                toast(mBinding.etBankId.getHint().toString());
                return;
            }
            // The opening-branch value is sent to the server under the parameter name bankAdress.
            bankOpening = mBinding.etBankOpening.getText().toString();
            if (TextUtils.isEmpty(bankOpening)) {
                toast(mBinding.etBankOpening.getHint().toString());
                return;
            }
            bindAccount();
        }
    }

    /**
     * Has to run after onClick has filled all four fields. Called on its own, it would send
     * whatever values are left from the previous submit.
     */
    public void bindAccount() {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/bank/add"))
                .addParam("bankName", bankName)
                .addParam("bankUser", bankUser)
                .addParam("bankNo", bankNo)
                .addParam("bankAdress", bankOpening)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {

                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A reply that arrives but is marked unsuccessful shows the server's
                        // message and keeps the form open. Transport failures go to onFail
                        // instead.
                        if (data.isSucc()) {
                            toast("绑定成功");
                            finish();
                        } else {
                            toast(data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }
                });
    }
}
