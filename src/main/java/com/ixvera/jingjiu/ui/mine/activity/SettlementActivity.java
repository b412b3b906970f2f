/*
 * Collects a merchant application's settlement bank account and passes it, with the earlier
 * application steps' values, on to SubmitStoreActivity. On start the activity reads the earlier
 * steps' values from the intent and fetches the account-type options from the server. It then
 * fills the bank fields from an ApplyInfoBean parsed from the "JSON" extra if one was given, and
 * otherwise from the cached SettleCacheBean held by AccountManger. After that, every edit and
 * every account-type choice is written straight back to that shared cache. The next button checks
 * the fields in a fixed order and forwards everything in one bundle.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ixvera.base.bean.SettleCacheBean;
import com.ixvera.base.pickercity.AddressInfo;
import com.ixvera.base.pickercity.PickerUtil;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySettlementBinding;
import com.ixvera.jingjiu.ui.mine.bean.ApplyInfoBean;
import com.ixvera.jingjiu.ui.mine.bean.TypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the earlier steps' values as plain string fields, read once from the intent and only
 * copied into outgoing bundles.
 */
public class SettlementActivity extends BindingBaseActivity<ActivitySettlementBinding> implements View.OnClickListener {

    private String type = "";
    private String card1 = "";
    private String card2 = "";
    private String license = "";
    private String name = "";
    private String phone = "";
    private String card = "";
    private String bank_type = "";
    private String company_name = "";//公司名称
    private String company_areap = "";//省市区-省
    private String company_areac = "";//省市区-市
    private String company_areax = "";//省市区-区
    private String company_address = "";//详细地址
    private String company_code = "";//社会统一信用代码
    private String company_scope = "";//经营范围
    private String lat = "";//纬度
    private String lng = "";//经度

    /**
     * Read with a default of 0 when the intent lacks "settleTypes", and forwarded unchanged by
     * both the right-title and next actions.
     */
    private int settleTypes;
    /**
     * json keeps the raw "JSON" extra so it can be forwarded as-is; it is forwarded only when
     * non-empty.
     */
    private String json, settlementBankAddress;
    /**
     * Shared with AccountManger: each watcher and the type picker mutates this object and then
     * stores it back, so the cache always mirrors what is on screen.
     */
    private SettleCacheBean settleCacheBean;
    //账户类型选择器
    private OptionsPickerView typeView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settlement;
    }


    @Override
    protected void initViewsAndEvents() {
        initTitle("结算信息");
        // getStringExtra returns null for a missing key, so the "" defaults above are replaced by
        // null whenever the caller omits an extra.
        type = getIntent().getStringExtra("type");
        // The JSON extra is parsed before the form is filled, because a non-null applyInfoBean
        // decides below which source populates the fields.
        if (getIntent().hasExtra("JSON")) {
            json = getIntent().getStringExtra("JSON");
            applyInfoBean = JSONUtils.parseObject(json,ApplyInfoBean.class);
        }


        InputCheckUtil.filterEmoji(mBinding.etName, mActivity);
        InputCheckUtil.filterEmoji(mBinding.etBankName, mActivity);
        InputCheckUtil.filterEmoji(mBinding.etBankBranch, mActivity);

        mBinding.tvBack.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);
        mBinding.tvType.setOnClickListener(this);
        mBinding.includeTitle.rightTitle.setOnClickListener(this);
        // These extras are not shown on this screen; they are only held so they can be passed on
        // to the next step.
        settleTypes = getIntent().getIntExtra("settleTypes", 0);
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        card = getIntent().getStringExtra("card");
        card1 = getIntent().getStringExtra("card1");
        card2 = getIntent().getStringExtra("card2");
        license = getIntent().getStringExtra("license");
        company_name = getIntent().getStringExtra("company_name");
        company_areap = getIntent().getStringExtra("company_areap");
        company_areac = getIntent().getStringExtra("company_areac");
        company_areax = getIntent().getStringExtra("company_areax");
        LogUtils.e("company_areap = "+company_areap);
        company_address = getIntent().getStringExtra("company_address");
        company_code = getIntent().getStringExtra("company_code");
        company_scope = getIntent().getStringExtra("company_scope");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        // The request is asynchronous, so typeText is usually still empty when initType hands it
        // to the picker just after.
        getRule();
        initType();
        settleCacheBean = AccountManger.getInstance().getSettleCache();
        // Application data takes priority over the cache: each bank field is written to both the
        // cache and its view, and the cache is saved once at the end.
        if (applyInfoBean!=null){
            settleCacheBean.setBank_card(applyInfoBean.settlementBankAccountNumber);
            mBinding.etBankCard.setText(""+applyInfoBean.settlementBankAccountNumber);
            settleCacheBean.setBank_phone(applyInfoBean.bankUserPhone);
            mBinding.etBankPhone.setText(""+applyInfoBean.bankUserPhone);
            settleCacheBean.setBank_name(applyInfoBean.settlementBankAccountName);
            mBinding.etBankName.setText(""+applyInfoBean.settlementBankAccountName);
            settleCacheBean.setBank_branch(applyInfoBean.settlementBankName);
            mBinding.etBankBranch.setText(""+applyInfoBean.settlementBankName);
            settleCacheBean.setSettlementBankAddress(applyInfoBean.settlementBankAddress);
            mBinding.etLocation.setText(""+applyInfoBean.settlementBankAddress);
            settleCacheBean.setBank_type(applyInfoBean.bankCardNoType);
            settleCacheBean.setBank_type_name(applyInfoBean.bankCardNoTypeName);
            this.bank_type = applyInfoBean.bankCardNoType;
            mBinding.tvType.setText(""+applyInfoBean.bankCardNoTypeName);
            settleCacheBean.setBank_username(applyInfoBean.settlementBankUserName);
            mBinding.etName.setText(""+applyInfoBean.settlementBankUserName);
            AccountManger.getInstance().setSettleCache(settleCacheBean);
        }else {
            // Without application data, the views are filled only from the cache, and the cache is
            // not saved again here.
            if (settleCacheBean!=null){
                mBinding.etBankCard.setText(""+settleCacheBean.getBank_card());
                mBinding.etBankPhone.setText(""+settleCacheBean.getBank_phone());
                mBinding.etBankName.setText(""+settleCacheBean.getBank_name());
                mBinding.etBankBranch.setText(""+settleCacheBean.getBank_branch());
                mBinding.etLocation.setText(""+settleCacheBean.getSettlementBankAddress());
                this.bank_type = settleCacheBean.getBank_type();
                mBinding.tvType.setText(""+settleCacheBean.getBank_type_name());
                mBinding.etName.setText(""+settleCacheBean.getBank_username());
            }
        }

        // The watchers are attached after the fields are pre-filled, so the setText calls above do
        // not trigger cache writes.
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed text is stored, and the whole cache object is saved on every
                // keystroke.
                settleCacheBean.setBank_username(editable.toString().trim());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                settleCacheBean.setBank_card(editable.toString().trim());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etBankPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                settleCacheBean.setBank_phone(editable.toString().trim());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                settleCacheBean.setBank_name(editable.toString().trim());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etBankBranch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                settleCacheBean.setBank_branch(editable.toString().trim());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the other fields, the location text is cached untrimmed.
                settleCacheBean.setSettlementBankAddress(editable.toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
    }

    /**
     * Builds the account-type picker once; show() is called only from the tv_type click.
     */
    public void initType() {
        typeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes typeText and typeList together, because getRule appends one
                // label per TypeBean in the same order. For example, picking row 1 shows
                // typeText[1] and stores typeList[1].getValue() as bank_type.
                mBinding.tvType.setText(typeText.get(options1));
                // bank_type holds the server value, while the cache also keeps the display name so
                // that tvType can be restored later.
                bank_type = typeList.get(options1).getValue();
                settleCacheBean.setBank_type(bank_type);
                settleCacheBean.setBank_type_name(typeText.get(options1));
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        })
                .setTitleText("")
                .setTitleBgColor(getColor(R.color.white))
                .setCancelColor(getColor(R.color.color_BFBFBF))
                .setSubmitColor(getColor(R.color.theme))
                .setTextColorCenter(getColor(R.color.color_333333))
                .setContentTextSize(20)
                .build();
        // The picker keeps this list instance, and getRule appends to it in place rather than
        // replacing it.
        typeView.setPicker(typeText);
    }

    /**
     * The id checks are separate ifs, not else-ifs, each guarding its own action; a fresh bundle
     * is built for every click.
     */
    @Override
    public void onClick(View v) {
        this.hideSoftInput(v);
        bundle = new Bundle();
        // The right-title action opens SubmitStoreActivity with only the identity fields,
        // settleTypes and JSON, leaving out the bank, company and coordinate values.
        if (v.getId() == R.id.right_title) {
            bundle.putString("type", type);
            bundle.putString("name", name);
            bundle.putString("phone", phone);
            bundle.putString("card", card);
            bundle.putString("card1", card1);
            bundle.putString("card2", card2);
            bundle.putString("license", license);
            bundle.putInt("settleTypes", settleTypes);
            if (!TextUtils.isEmpty(json))
                bundle.putString("JSON", json);
            openActivity(SubmitStoreActivity.class, bundle);
        }
        // The null check covers a click arriving before initType has built the picker.
        if (v.getId() == R.id.tv_type) {
            if (typeView != null)
                typeView.show();
        }
        if(v.getId()==R.id.tv_back){
            finish();
        }
        if (v.getId() == R.id.tv_location) {
            PickerUtil.getInstance().initAddressPicker(mActivity, new PickerUtil.OnCityClickListener() {
                @Override
                public void onCityClick(AddressInfo data) {
                }
            }).show();
        }
        // The checks run in form order and stop at the first failure with a toast, so only one
        // message shows per tap.
        if (v.getId() == R.id.tv_next) {
            // bank_type is checked first, from the field, not from tvType's text: it is set only
            // by the picker, the application data or the cache.
            if (StringUtils.isEmpty(bank_type)) {
                toast("请选择账户类型");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etName.getText().toString())) {
                toast("请输入结算真实姓名");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etBankCard.getText().toString())) {
                toast("请输入银行卡号");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etBankPhone.getText().toString())) {
                toast("请输入银行卡预留手机号");
                return;
            }
            // The empty check comes first, so this format check only runs on a non-empty phone
            // number.
            if (!StringUtils.isMobileNO(mBinding.etBankPhone.getText().toString())) {
                toast("请输入正确的手机号");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etBankName.getText().toString())) {
                toast("请输入银行卡开户名");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etBankBranch.getText().toString())) {
                toast("请输入支行名称");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etLocation.getText().toString())) {
                toast("请输入开户行所在地");
                return;
            }
            // Forwards every value collected by the earlier steps, including lat and lng, which
            // only this path sends.
            bundle.putString("type", type);
            bundle.putString("name", name);
            bundle.putString("phone", phone);
            bundle.putString("card", card);
            bundle.putString("card1", card1);
            bundle.putString("card2", card2);
            bundle.putString("license", license);
            bundle.putInt("settleTypes", settleTypes);
            bundle.putString("lat", lat);
            bundle.putString("lng", lng);
            if (!TextUtils.isEmpty(json))
                bundle.putString("JSON", json);
            // Bank values are read from the views at tap time rather than from the cache, though
            // the two hold the same text apart from trimming.
            bundle.putString("bank_type", bank_type);
            bundle.putString("bank_username", mBinding.etName.getText().toString());
            bundle.putString("bank_card", mBinding.etBankCard.getText().toString());
            bundle.putString("bank_phone", mBinding.etBankPhone.getText().toString());
            bundle.putString("bank_name", mBinding.etBankName.getText().toString());
            bundle.putString("bank_branch", mBinding.etBankBranch.getText().toString());
            bundle.putString("settlementBankAddress", mBinding.etLocation.getText().toString());
            bundle.putString("company_name", company_name);
            bundle.putString("company_areap", company_areap);
            bundle.putString("company_areac", company_areac);
            bundle.putString("company_areax", company_areax);
            bundle.putString("company_address", company_address);
            bundle.putString("company_code", company_code);
            bundle.putString("company_scope", company_scope);
            openActivity(SubmitStoreActivity.class, bundle);
        }
    }

    private ApplyInfoBean applyInfoBean;
    private List<String> typeText = new ArrayList<>();
    private List<TypeBean> typeList = new ArrayList<>();

    /**
     * Fetches the account-type options and fills typeList and typeText, which the picker's select
     * listener relies on.
     */
    public void getRule() {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/shop/shop/apply/acountList"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<List<TypeBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<TypeBean>> data) {
                // typeList is replaced by the response list, while typeText grows by one label per
                // entry, keeping index i aligned between the two lists.
                typeList = data.data;
                for (int i = 0; i < typeList.size(); i++) {
                    typeText.add(typeList.get(i).getText());
                }
            }

            @Override
            public void onFail(String error, String msg) {
                // On failure both lists stay empty, so the picker has no rows to choose from and
                // the next button keeps failing on the account-type check unless bank_type was
                // already restored.
                toast(msg);
            }
        });
    }
}
