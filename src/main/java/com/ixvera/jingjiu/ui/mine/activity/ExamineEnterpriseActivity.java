/*
 * Shows the status and submitted details of an enterprise shop application, including company
 * data, and offers one action button. initViewsAndEvents requests the application from
 * ApplyInfoPresenter, which calls back into applyInfo. applyInfo stores the bean, maps shopState
 * to a status text, icon and button label, and fills the shop, bank and company views. onClick
 * routes by that label, and a "pay_bzj" event repeats the request so the status updates after
 * payment.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityExamineEnterpriseBinding;
import com.ixvera.jingjiu.ui.mine.bean.ApplyInfoBean;
import com.ixvera.jingjiu.ui.presenter.ApplyInfoPresenter;
import com.bumptech.glide.Glide;

public class ExamineEnterpriseActivity extends BindingBaseActivity<ActivityExamineEnterpriseBinding> implements View.OnClickListener, ApplyInfoPresenter.ApplyInfoView {


    /**
     * Holds the last bean from the callback; it is null before the first response and is passed on
     * unchanged by onClick.
     */
    private ApplyInfoBean applyInfo;

    private ApplyInfoPresenter applyInfoPresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("信息审核");
        // One bundle is reused for every click, so values put by an earlier click remain in it.
        bundle = new Bundle();
        mBinding.tvOperation.setOnClickListener(this);
        applyInfoPresenter = new ApplyInfoPresenter();
        applyInfoPresenter.applyInfo(mActivity, this);
    }


    /**
     * Unlike a two-way check, any label other than "去支付" opens the settle form, including a label
     * the layout shows before applyInfo has run.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_operation) {
            if (mBinding.tvOperation.getText().equals("去支付")) {
                bundle.putSerializable("applyInfo", applyInfo);
                openActivity(TransferActivity.class, bundle);
            } else {
                // Type "2" marks the enterprise form for SettleActivity. The bean travels as JSON,
                // and this screen finishes so going back does not show an outdated status.
                bundle.putString("type", "2");
                bundle.putString("JSON", JSONUtils.toJsonString(applyInfo));
                openActivity(SettleActivity.class, bundle);
                finish();
            }

        }
    }

    /**
     * Runs on start and again after each "pay_bzj" event, so every view is set on each call.
     */
    @Override
    public void applyInfo(ApplyInfoBean obj) {
        applyInfo = obj;
        // 0 means rejected (message plus resubmit), 1 means approved and to pay, 2 and 3 mean
        // waiting for review with the button hidden, and 4 means success and shows tvAdmin. Values
        // outside 0 to 5 change nothing in the status area.
        switch (obj.shopState) {
            case 0:
                mBinding.tvOperation.setVisibility(View.VISIBLE);
                mBinding.applyText.setText(obj.applyMessage + "");
                Drawable refuse = mActivity.getDrawable(R.mipmap.ic_fail);
                // The bounds must be set because setCompoundDrawables uses them as is; an
                // unbounded drawable would draw at zero size.
                refuse.setBounds(0, 0, refuse.getMinimumWidth(), refuse.getMinimumHeight());
                mBinding.applyText.setCompoundDrawables(null, refuse, null, null);
                mBinding.tvOperation.setText("重新提交");
                break;
            case 1:
                mBinding.tvOperation.setVisibility(View.VISIBLE);
                mBinding.applyText.setText("资料审核已通过,请及时付款");
                Drawable pay = mActivity.getDrawable(R.mipmap.ic_adopt);
                pay.setBounds(0, 0, pay.getMinimumWidth(), pay.getMinimumHeight());
                mBinding.applyText.setCompoundDrawables(null, pay, null, null);
                mBinding.tvOperation.setText("去支付");
                break;
            case 2:
                mBinding.tvOperation.setVisibility(View.GONE);
                mBinding.applyText.setText("等待认证审核");
                Drawable examine = mActivity.getDrawable(R.mipmap.ic_apply_examine);
                examine.setBounds(0, 0, examine.getMinimumWidth(), examine.getMinimumHeight());
                mBinding.applyText.setCompoundDrawables(null, examine, null, null);
                break;
            case 3:
                mBinding.tvOperation.setVisibility(View.GONE);
                mBinding.applyText.setText("待财务审核");
                Drawable acceptance = mActivity.getDrawable(R.mipmap.ic_apply_examine);
                acceptance.setBounds(0, 0, acceptance.getMinimumWidth(), acceptance.getMinimumHeight());
                mBinding.applyText.setCompoundDrawables(null, acceptance, null, null);
                break;
            case 4:
                mBinding.tvOperation.setVisibility(View.GONE);
                mBinding.applyText.setText("审核成功");
                Drawable ok = mActivity.getDrawable(R.mipmap.ic_adopt);
                ok.setBounds(0, 0, ok.getMinimumWidth(), ok.getMinimumHeight());
                mBinding.applyText.setCompoundDrawables(null, ok, null, null);
                mBinding.tvAdmin.setVisibility(View.VISIBLE);
                break;
            default:
                // State 5 combines the rejection message and fail icon with a pay button.
                if (obj.shopState == 5){
                    mBinding.tvOperation.setVisibility(View.VISIBLE);
                    mBinding.applyText.setText(obj.applyMessage + "");
                    Drawable refuse1 = mActivity.getDrawable(R.mipmap.ic_fail);
                    refuse1.setBounds(0, 0, refuse1.getMinimumWidth(), refuse1.getMinimumHeight());
                    mBinding.applyText.setCompoundDrawables(null, refuse1, null, null);
                    mBinding.tvOperation.setText("去支付");
                    break;
                }
        }

        // The + "" makes a null value show as the text "null".
        mBinding.tvName.setText(obj.contactsName + "");
        mBinding.tvPhone.setText(obj.contactsPhone + "");
        mBinding.tvCard.setText(obj.contactsCardNo + "");

        // Only the two ID card images fall back to a default picture when loading fails.
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.contactsCardFront)).error(R.mipmap.ic_default_wide).into(mBinding.ivCard1);
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.contactsCardContrary)).error(R.mipmap.ic_default_wide).into(mBinding.ivCard2);

        // The licence image is loaded without checking for an empty path, and its row is never
        // hidden here.
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.businessLicenceNumberElectronic)).into(mBinding.ivLicense);
        mBinding.tvMoney.setText(obj.moneyBzj + "");
        mBinding.tvDesc.setText(obj.remark + "");
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.shopProtocol)).into(mBinding.ivScreenshot);

        mBinding.bankType.setText(obj.bankCardNoTypeName + "");
        mBinding.realUserName.setText(obj.settlementBankUserName + "");
        mBinding.bankNum.setText(obj.settlementBankAccountNumber + "");
        mBinding.bankPhone.setText(obj.bankUserPhone);
        mBinding.bankName.setText(obj.settlementBankAccountName + "");
        mBinding.bankBranch.setText(obj.settlementBankName + "");
        mBinding.bankAddress.setText(obj.settlementBankAddress + "");


        mBinding.storeName.setText(obj.shopName + "");
        mBinding.storeType.setText(obj.shopQcName + "");
        mBinding.keyword.setText(obj.shopKeywords);
        mBinding.tvTime.setText(obj.timeOfEntryName + "年");
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.shopLogo)).into(mBinding.ivLogo);
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.shopBackground)).into(mBinding.ivStoreBg);
        mBinding.storeIntroduce.setText(obj.shopDescription + "");
        mBinding.storeCustomer.setText(obj.kfPhone + "");

        // The location is the three area parts concatenated without separators.
        mBinding.storeLocation.setText(obj.shopAreap + obj.shopAreac + obj.shopAreax);
        mBinding.storeAddress.setText(obj.shopAddress + "");

        // The company fields are the ones specific to the enterprise application.
        mBinding.companyName.setText(obj.companyName + "");
        mBinding.companyLocation.setText(obj.companyAreap + obj.companyAreac + obj.companyAreax);
        mBinding.companyAddress.setText(obj.companyAddressDetail + "");
        mBinding.companyCode.setText(obj.socialCreditCode + "");
        mBinding.companyScope.setText(obj.businessSphere + "");

        // The deposit views hide only for an empty value, "0" or "0.00". For example, "0.00" hides
        // them but "0.0" does not.
        if (StringUtils.isEmpty(obj.moneyBzj) || "0".equals(obj.moneyBzj) || "0.00".equals(obj.moneyBzj)) {
            mBinding.tvPay.setVisibility(View.GONE);//隐藏保证金
            mBinding.linPay.setVisibility(View.GONE);//隐藏保证金
        } else {
            mBinding.tvPay.setVisibility(View.VISIBLE);//显示保证金
            mBinding.linPay.setVisibility(View.VISIBLE);//显示保证金
        }

        // The visibility of the bank block is decided by certBankName alone.
        if (StringUtils.isEmpty(obj.certBankName)) {
            mBinding.tvBank.setVisibility(View.GONE);
            mBinding.linBank.setVisibility(View.GONE);
        } else {
            mBinding.tvBank.setVisibility(View.VISIBLE);
            mBinding.linBank.setVisibility(View.VISIBLE);
        }

    }

    /**
     * After the base class handles the event, "pay_bzj" triggers a fresh request whose callback
     * redraws the screen.
     */
    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        if ("pay_bzj".equals(msg)) {
            applyInfoPresenter.applyInfo(mActivity, this);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_examine_enterprise;
    }
}
