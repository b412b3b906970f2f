/*
 * Form for adding or editing one invoice title, chosen by the "type" intent extra. "edit" fills
 * the form from the serialized InvoiceBean in "bean" and adds a delete action, and any other value
 * starts a blank form. Clicks update titleType and defaultFlag as the user picks options. Submit
 * checks the fields in order and then posts to the add or edit endpoint. Each successful add, edit
 * or delete posts "invoice_change" on EventBus and finishes the activity.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAddInvoiceBinding;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import org.greenrobot.eventbus.EventBus;

public class AddInvoiceActivity extends BindingBaseActivity<ActivityAddInvoiceBinding> implements View.OnClickListener {

    /**
     * Holds the "type" extra; only "edit" switches to edit mode, and null (no extra) means add
     * mode.
     */
    private String type = "";

    /**
     * 1 means personal and 2 means enterprise, per the checkbox handlers; enterprise makes the tax
     * number required.
     */
    private int titleType = 1;

    /**
     * 1 marks this title as the default and 0 does not; the value is sent to the server as it is.
     */
    private int defaultFlag = 0;

    /**
     * Stays empty in add mode; in edit mode it is set from the bean and used by both edit and
     * delete.
     */
    private String invoiceId = "";

    private InvoiceBean invoiceBean;

    private String phone = "";

    private String email = "";

    /**
     * header, tax_number, email and phone are snapshots taken on submit for the checks only; the
     * requests read the fields again.
     */
    private String header = "";

    private String tax_number = "";


    @Override
    protected void initViewsAndEvents() {
        type = getIntent().getStringExtra("type");

        if ("edit".equals(type)) {
            //编辑发票
            initTitle("编辑发票");
            mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
            mBinding.includeTitle.rightTitle.setText("删除");
            mBinding.includeTitle.rightTitle.setTextColor(getColor(R.color.theme));
            mBinding.includeTitle.rightTitle.setOnClickListener(this);

            // In edit mode the bean must be present, because its getters are called right away.
            invoiceBean = (InvoiceBean) getIntent().getSerializableExtra("bean");

            invoiceId = invoiceBean.getId();

            titleType = invoiceBean.getTitleType();

            defaultFlag = invoiceBean.getDefaultFlag();

            //赋值
            if (titleType == 1) {
                mBinding.cbPersonal.setChecked(true);
            } else {
                mBinding.cbEnterprise.setChecked(true);
                //显示公司税号
                mBinding.etCompanyTaxNumber.setText(invoiceBean.getTaxNumber() + "");
                //公司税号可见
                mBinding.rlCompanyTaxNumber.setVisibility(View.VISIBLE);
            }
            //默认抬头
            if (defaultFlag == 1) {
                mBinding.cbTitle.setChecked(true);
            } else {
                mBinding.cbTitle.setChecked(false);
            }

            mBinding.etInvoice.setText(invoiceBean.getTitleName() + "");
            //发票电话
            mBinding.etPhone.setText(invoiceBean.getContactPhone() + "");
            //电子邮箱
            mBinding.etEmail.setText(invoiceBean.getMail() + "");

        } else {
            //添加发票
            initTitle("新增发票");
        }

        mBinding.includeTitle.viewLine.setVisibility(View.VISIBLE);

        mBinding.cbPersonal.setOnClickListener(this);
        mBinding.cbEnterprise.setOnClickListener(this);
        mBinding.cbTitle.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_title) {
            // Delete runs only from the dialog's right button; the left button does nothing, so
            // nothing is deleted.
            showTwoBtnDialog("提示", "确定要删除这条发票信息吗?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    deleteInvoice();
                }

                @Override
                public void leftClick() {
                }
            });
        }

        // Picking personal hides the tax row and sets titleType to 1; picking enterprise shows it
        // and sets 2, which makes the tax number required on submit.
        if (v.getId() == R.id.cb_personal) {
            //个人
            mBinding.rlCompanyTaxNumber.setVisibility(View.GONE);
            titleType = 1;
        }

        if (v.getId() == R.id.cb_enterprise) {
            //公司
            mBinding.rlCompanyTaxNumber.setVisibility(View.VISIBLE);
            titleType = 2;
        }

        // By the time a CheckBox's click listener runs, its checked state has already toggled, so
        // isChecked gives the new value.
        if (v.getId() == R.id.cb_title) {
            //是否默认
            if (mBinding.cbTitle.isChecked()) {
                //选中
                defaultFlag = 1;
            } else {
                //未选中
                defaultFlag = 0;
            }
        }

        // Checks run in order and stop at the first failure with a toast: title, tax number
        // (enterprise only), phone present, phone format, email present, email format. For
        // example, a personal title with the phone filled but the email blank stops at the email
        // check.
        if (v.getId() == R.id.tv_submit) {
            //提交
            header = mBinding.etInvoice.getText().toString();
            tax_number = mBinding.etCompanyTaxNumber.getText().toString();
            email = mBinding.etEmail.getText().toString();
            phone = mBinding.etPhone.getText().toString();

            if (StringUtils.isEmpty(header)) {
                toast("请输入发票抬头");
                return;
            }

            if (titleType == 2 && StringUtils.isEmpty(tax_number)) {
                toast("请输入公司税号");
                return;
            }
            if (StringUtils.isEmpty(phone)) {
                toast("请输入联系方式");
                return;
            }

            if (!StringUtils.isMobileNO(phone)) {
                toast("请输入正确的手机号");
                return;
            }

            if (StringUtils.isEmpty(email)) {
                toast("请输入电子邮箱");
                return;
            }

            if (!StringUtils.checkEmail(email)) {
                toast("请输入正确的电子邮箱");
                return;
            }

            // The type read at startup decides between edit and add, not the current state of the
            // form.
            if ("edit".equals(type)) {
                //编辑发票
                editInvoice(invoiceId);
            } else {
                //添加发票
                addInvoice();
            }

        }
    }

    /**
     * 编辑发票
     */
    public void editInvoice(String invoiceId) {
        // The checks used the raw text, but the request sends trimmed values read again from the
        // fields. taxNumber is sent whatever the titleType, and invoiceType is always "1".
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/invoice/user/edit"))
                .addParam("id", invoiceId)
                .addParam("titleType", titleType)
                .addParam("titleName", mBinding.etInvoice.getText().toString().trim())
                .addParam("taxNumber", mBinding.etCompanyTaxNumber.getText().toString().trim())
                .addParam("defaultFlag", defaultFlag)
                .addParam("contactPhone", mBinding.etPhone.getText().toString().trim())
                .addParam("mail", mBinding.etEmail.getText().toString().trim())
                .addParam("invoiceType", "1")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        // The server message is shown in both outcomes; only on success does it
                        // broadcast "invoice_change" so listening screens can reload, and then
                        // close this one.
                        if (response.isSucc()) {
                            toast(response.msg);
                            EventBus.getDefault().post("invoice_change");
                            finish();
                        } else {
                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // On a transport failure the message is shown and the form stays open for
                        // another try.
                        toast(msg);
                    }
                });
    }

    /**
     * 添加发票
     */
    public void addInvoice() {
        // Sends the same parameters as editInvoice, but without id.
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/invoice/user/add"))
                .addParam("titleType", titleType)
                .addParam("titleName", mBinding.etInvoice.getText().toString().trim())
                .addParam("taxNumber", mBinding.etCompanyTaxNumber.getText().toString().trim())
                .addParam("defaultFlag", defaultFlag)
                .addParam("contactPhone", mBinding.etPhone.getText().toString().trim())
                .addParam("mail", mBinding.etEmail.getText().toString().trim())
                .addParam("invoiceType", "1")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        if (response.isSucc()) {
                            toast(response.msg);
                            EventBus.getDefault().post("invoice_change");
                            finish();
                        } else {
                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * 删除发票信息
     */
    public void deleteInvoice() {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/invoice/user/delete"))
                .addParam("id", invoiceId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        // Unlike add and edit, delete shows no toast: success broadcasts and
                        // closes, while a failed response or onFail leaves the screen open with no
                        // message.
                        if (response.isSucc()) {
                            EventBus.getDefault().post("invoice_change");
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_invoice;
    }
}
