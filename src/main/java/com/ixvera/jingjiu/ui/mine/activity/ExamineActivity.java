/*
 * Shows the status of a shop application and all the details that were submitted, and offers the
 * next step (resubmit or pay) as a single button. On start, initViewsAndEvents asks
 * ApplyInfoPresenter for the application, and the presenter calls back into applyInfo with the
 * bean. applyInfo keeps the bean, picks the status text, icon and button label from shopState, and
 * fills every detail view. onClick then routes by the label applyInfo set. A "pay_bzj" event
 * re-runs the same request, so the screen refreshes after payment.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityExamineBinding;
import com.ixvera.jingjiu.ui.mine.bean.ApplyInfoBean;
import com.ixvera.jingjiu.ui.presenter.ApplyInfoPresenter;
import com.bumptech.glide.Glide;

public class ExamineActivity extends BindingBaseActivity<ActivityExamineBinding> implements View.OnClickListener, ApplyInfoPresenter.ApplyInfoView {


    /**
     * Latest bean from the presenter callback; it stays null until the first callback arrives, and
     * onClick forwards it as is.
     */
    private ApplyInfoBean applyInfo;


    private ApplyInfoPresenter applyInfoPresenter;

    /**
     * The bundle is created once here and reused by every click, so keys from an earlier click
     * stay in it.
     */
    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("信息审核");
        mBinding.tvOperation.setOnClickListener(this);
        applyInfoPresenter = new ApplyInfoPresenter();
        applyInfoPresenter.applyInfo(mActivity, this);
    }


    /**
     * The button label written by applyInfo is the only state checked here. With any other label,
     * both checks fail and nothing happens.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_operation) {
            if (mBinding.tvOperation.getText().equals("去支付")) {
                // The pay screen gets the whole bean, and this screen stays open so it can refresh
                // when the "pay_bzj" event arrives.
                bundle.putSerializable("applyInfo", applyInfo);
                openActivity(TransferActivity.class, bundle);
            }

            if (mBinding.tvOperation.getText().equals("重新提交")) {
                // Resubmit sends the bean as JSON with type "1" and closes this screen, so going
                // back from the form does not return to a stale status.
                bundle.putString("JSON", JSONUtils.toJsonString(applyInfo));
                bundle.putString("type", "1");
                openActivity(SettleActivity.class, bundle);
                finish();
            }
        }
    }


    /**
     * Presenter callback; it may run more than once, on start and after each "pay_bzj" event.
     */
    @Override
    public void applyInfo(ApplyInfoBean obj) {
        applyInfo = obj;
        // State 0 is rejected with the server's message and a resubmit button, 1 is approved and
        // awaiting payment, 2 and 3 are pending reviews with no button, and 4 is success and also
        // reveals tvAdmin. Any value other than 0 to 5 leaves the status area as the layout or an
        // earlier call left it.
        switch (obj.shopState) {
            case 0:
                mBinding.tvOperation.setVisibility(View.VISIBLE);
                mBinding.applyText.setText(obj.applyMessage + "");
                Drawable refuse = mActivity.getDrawable(R.mipmap.ic_fail);
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set to the icon's minimum size first; without them the icon would not show.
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
                mBinding.applyText.setText("待认证审核");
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
                // State 5 shows the server message with the fail icon but still offers payment
                // rather than resubmission.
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

        // Appending "" turns a null field into the text "null" instead of leaving the view empty.
        mBinding.tvName.setText(obj.contactsName + "");
        mBinding.tvPhone.setText(obj.contactsPhone + "");
        mBinding.tvCard.setText(obj.contactsCardNo + "");

        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.contactsCardFront)).error(R.mipmap.ic_default_wide).into(mBinding.ivCard1);
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.contactsCardContrary)).error(R.mipmap.ic_default_wide).into(mBinding.ivCard2);

        // The licence row and its divider are shown only when a licence image path exists.
        if (TextUtils.isEmpty(obj.businessLicenceNumberElectronic)) {
            mBinding.viewYyzz.setVisibility(View.GONE);
            mBinding.layoutYyzz.setVisibility(View.GONE);
        } else {
            mBinding.viewYyzz.setVisibility(View.VISIBLE);
            mBinding.layoutYyzz.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.businessLicenceNumberElectronic)).into(mBinding.ivLicense);
        }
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
        // The entry time name gets the year suffix "年".
        mBinding.tvTime.setText(obj.timeOfEntryName + "年");
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.shopLogo)).into(mBinding.ivLogo);
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(obj.shopBackground)).into(mBinding.ivStoreBg);
        mBinding.storeIntroduce.setText(obj.shopDescription + "");
        mBinding.storeCustomer.setText(obj.kfPhone + "");

        // The province, city and district parts are joined with no separator.
        mBinding.storeLocation.setText(obj.shopAreap + obj.shopAreac + obj.shopAreax);
        mBinding.storeAddress.setText(obj.shopAddress + "");

        // The deposit section is hidden only for an empty value, "0" or "0.00". For example, "0.0"
        // is not matched, so the section would show.
        if (StringUtils.isEmpty(obj.moneyBzj) || "0".equals(obj.moneyBzj) || "0.00".equals(obj.moneyBzj)) {
            mBinding.tvPay.setVisibility(View.GONE);//隐藏保证金
            mBinding.linPay.setVisibility(View.GONE);//隐藏保证金
        } else {
            mBinding.tvPay.setVisibility(View.VISIBLE);//显示保证金
            mBinding.linPay.setVisibility(View.VISIBLE);//显示保证金
        }

        // The bank section depends only on certBankName, even though the bank fields above are
        // always filled.
        if (StringUtils.isEmpty(obj.certBankName)) {
            mBinding.tvBank.setVisibility(View.GONE);
            mBinding.linBank.setVisibility(View.GONE);
        } else {
            mBinding.tvBank.setVisibility(View.VISIBLE);
            mBinding.linBank.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The base handling runs first, then only the "pay_bzj" message triggers a new request, which
     * ends in applyInfo again.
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
        return R.layout.activity_examine;
    }
}
