/*
 * Collects the store details of a settlement application, shows previously entered or supplied
 * values, and submits them together with identity, bank and company values that arrive as Intent
 * extras. Each store field the user changes is copied into one SettleCacheBean, which is written
 * back through AccountManger after every change so the draft survives leaving the screen. An
 * ApplyInfoBean passed as a "JSON" extra takes priority over that cache when filling the form. On
 * submit, onClick validates the fields, uploadFile uploads the images through OssUploadUtils, and
 * the returned CDN URLs go to SettlePresenter via personSettleIn or companySettleIn depending on
 * the "type" extra. The presenter answers through applySuccess or applyFail.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.bean.SettleCacheBean;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseApplication;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySubmitStoreBinding;
import com.ixvera.jingjiu.ui.mine.bean.ApplyInfoBean;
import com.ixvera.jingjiu.ui.mine.bean.DateBean;
import com.ixvera.jingjiu.ui.mine.bean.TypeBean;
import com.ixvera.jingjiu.ui.presenter.SettlePresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SettlePresenter.SettleView so the presenter can report the outcome of a submission
 * back to this screen, and implements OnClickListener as the single handler for every clickable
 * view.
 */
public class SubmitStoreActivity extends BindingBaseActivity<ActivitySubmitStoreBinding>
        implements View.OnClickListener, SettlePresenter.SettleView {

    /**
     * Identity, bank and company values are copied from Intent extras in initViewsAndEvents and
     * forwarded unchanged to the presenter. A missing extra leaves the field null. card1, card2
     * and license hold local image paths that are uploaded only at submit time.
     */
    private String type = "", card1 = "", card2 = "", license = "", name = "", phone = "", card = "", bank_type = "", bank_username = "", bank_card = "", bank_phone = "", bank_name = "", bank_branch = "", settlementBankAddress;
    /**
     * store_logo and store_bg hold either a local path picked in the gallery or the value restored
     * from ApplyInfoBean or the cache. The company_* values are sent only by companySettleIn.
     */
    private String store_logo = "", store_bg = "", company_name = "", company_areap = "", company_areac = "", company_areax = "", company_address = "", company_code = "", company_scope = "";
    /**
     * The *Path fields receive the CDN URLs produced by uploadFile, and only these URLs, not the
     * local paths, are sent to the presenter. areap, areac, areax, lat and lng come from the
     * extras, the prefill or the map screen, whichever ran last.
     */
    private String cardPath1 = "", cardPath2 = "", licensePath = "", logoPath = "", bgPath = "", areap, areac, areax, lng, lat;
    private SettlePresenter settlePresenter;
    // 主营行业
    private List<String> typeText = new ArrayList<>();
    /**
     * Index-aligned with typeText. The picker reports a position, and that position is used to
     * look up the id here.
     */
    private List<TypeBean> typeList = new ArrayList<>();
    /**
     * typeId is what submission checks and sends. typeName is only set by a picker choice and is
     * stored in the cache.
     */
    private String typeId = "", typeName = "";
    /**
     * Built once in initType and only shown on a tap of tv_industry.
     */
    private OptionsPickerView typeView;
    // 入驻时长
    private List<String> timeType = new ArrayList();
    /**
     * Index-aligned with timeType, in the same way typeList pairs with typeText.
     */
    private List<DateBean> timeList = new ArrayList();
    private String timeId = "", timeName = "";
    private OptionsPickerView timeView;
    /**
     * The single draft instance shared by every watcher and callback. It is mutated in place and
     * saved after each change.
     */
    private SettleCacheBean settleCacheBean;

    // 定位权限
    private String[] locationPermissions;

    // 传入的申请信息，用于回填
    private ApplyInfoBean applyInfoBean;
    /**
     * The raw JSON text of the "JSON" extra, kept alongside the parsed applyInfoBean.
     */
    private String json;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_store;
    }

    @Override
    protected void initViewsAndEvents() {
        // A fresh, empty Bundle that applySuccess later passes to the review screen. Nothing is
        // put into it in this class.
        bundle = new Bundle();
        initTitle("店铺信息");
        // 禁止输入表情
        InputCheckUtil.filterEmoji(mBinding.etStoreName, mActivity);
        InputCheckUtil.filterEmoji(mBinding.etKeyword, mActivity);
        InputCheckUtil.filterEmoji(mBinding.etStoreDesc, mActivity);
        InputCheckUtil.filterEmoji(mBinding.etDetail, mActivity);

        // "1" routes submission to personSettleIn and success to ExamineActivity. "2" routes them
        // to companySettleIn and ExamineEnterpriseActivity.
        type = getIntent().getStringExtra("type");
        // 传入了申请信息时，解析后用于回填
        if (getIntent().hasExtra("JSON")) {
            json = getIntent().getStringExtra("JSON");
            // When present, this parsed bean drives the prefill branch below instead of the local
            // cache.
            applyInfoBean = JSONUtils.parseObject(json, ApplyInfoBean.class);
        }
        mBinding.ivLogo.setOnClickListener(this);
        mBinding.ivStoreBg.setOnClickListener(this);
        mBinding.tvBack.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.tvIndustry.setOnClickListener(this);
        mBinding.tvTime.setOnClickListener(this);
        mBinding.tvAddress.setOnClickListener(this);

        // Identity values are not shown on this screen. They are only carried through to the
        // presenter call.
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        card = getIntent().getStringExtra("card");
        card1 = getIntent().getStringExtra("card1");
        card2 = getIntent().getStringExtra("card2");
        license = getIntent().getStringExtra("license");
        //银行卡信息
        bank_type = getIntent().getStringExtra("bank_type");
        bank_username = getIntent().getStringExtra("bank_username");
        bank_phone = getIntent().getStringExtra("bank_phone");
        bank_card = getIntent().getStringExtra("bank_card");
        bank_name = getIntent().getStringExtra("bank_name");
        bank_branch = getIntent().getStringExtra("bank_branch");
        settlementBankAddress = getIntent().getStringExtra("settlementBankAddress");
        //公司信息
        company_name = getIntent().getStringExtra("company_name");
        company_areap = getIntent().getStringExtra("company_areap");
        company_areac = getIntent().getStringExtra("company_areac");
        company_areax = getIntent().getStringExtra("company_areax");
        company_address = getIntent().getStringExtra("company_address");
        company_code = getIntent().getStringExtra("company_code");
        company_scope = getIntent().getStringExtra("company_scope");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");


        // Both requests are asynchronous, so the option lists are still empty when initTime and
        // initType run. The callbacks append to the same typeText and timeType list objects that
        // were passed to setPicker; they do not replace them.
        getTime();
        getType();

        initTime();
        initType();

        // Created before any click can reach personSettleIn or companySettleIn.
        settlePresenter = new SettlePresenter();

        // 读取入驻信息的临时缓存
        settleCacheBean = AccountManger.getInstance().getSettleCache();
        // The prefill branch copies each store value into both the cache and the widgets, then
        // saves the cache once at the end. The cache branch only reads from the cache into the
        // widgets.
        if (applyInfoBean != null) {
            settleCacheBean.setStore_name(applyInfoBean.shopName);
            mBinding.etStoreName.setText("" + applyInfoBean.shopName);

            settleCacheBean.setStore_logo(applyInfoBean.shopLogo);
            store_logo = applyInfoBean.shopLogo;
            // Images are loaded only for non-empty values, so an empty logo keeps the layout's
            // placeholder.
            if (!StringUtils.isEmpty(store_logo)) {
                Glide.with(mActivity).load(store_logo).into(mBinding.ivLogo);
            }

            settleCacheBean.setStore_bg(applyInfoBean.shopBackground);
            store_bg = applyInfoBean.shopBackground;
            if (!StringUtils.isEmpty(store_bg)) {
                Glide.with(mActivity).load(store_bg).into(mBinding.ivStoreBg);
            }

            settleCacheBean.setStore_keyword(applyInfoBean.shopKeywords);
            mBinding.etKeyword.setText("" + applyInfoBean.shopKeywords);

            // The industry id comes from shopQc and its label from shopQcName, so the picker does
            // not need to be loaded to show an earlier choice.
            settleCacheBean.setTypeId(applyInfoBean.shopQc);
            typeId = applyInfoBean.shopQc;
            settleCacheBean.setTypeName(applyInfoBean.shopQcName);
            mBinding.tvIndustry.setText(applyInfoBean.shopQcName);

            settleCacheBean.setTimeId(applyInfoBean.timeOfEntry);
            timeId = applyInfoBean.timeOfEntry;
            settleCacheBean.setTimeName(applyInfoBean.timeOfEntryName);
            mBinding.tvTime.setText(applyInfoBean.timeOfEntryName);

            settleCacheBean.setStore_areap(applyInfoBean.shopAreap);
            // areap, areac and areax are kept as strings because they are concatenated into
            // tvAddress and sent as text.
            areap = "" + applyInfoBean.shopAreap;

            settleCacheBean.setStore_areac(applyInfoBean.shopAreac);
            areac = "" + applyInfoBean.shopAreac;

            settleCacheBean.setStore_areax(applyInfoBean.shopAreax);
            areax = "" + applyInfoBean.shopAreax;

            // tvAddress shows province, city and district joined with no separator. This text, not
            // areap, is what the submit check tests for emptiness.
            mBinding.tvAddress.setText(areap + areac + areax);

            settleCacheBean.setStore_address(applyInfoBean.shopAddress);
            mBinding.etDetail.setText("" + applyInfoBean.shopAddress);

            settleCacheBean.setStore_desc(applyInfoBean.shopDescription);
            mBinding.etStoreDesc.setText("" + applyInfoBean.shopDescription);

            settleCacheBean.setStore_service(applyInfoBean.kfPhone);
            mBinding.etStorePhone.setText("" + applyInfoBean.kfPhone);

            // The prefill coordinates overwrite any lat and lng that came in as plain extras.
            lat = applyInfoBean.latitude;
            settleCacheBean.setLatitude(lat);

            lng = applyInfoBean.longitude;
            settleCacheBean.setLongitude(lng);
            // One save after all the prefill setters, so the stored draft matches the bean from
            // the JSON extra.
            AccountManger.getInstance().setSettleCache(settleCacheBean);
        } else {
            // Restores the draft. lat and lng are not read back from the cache here, so in this
            // branch the values from the Intent extras stay in use.
            if (settleCacheBean != null) {
                mBinding.etStoreName.setText("" + settleCacheBean.getStore_name());
                store_logo = settleCacheBean.getStore_logo();
                if (!StringUtils.isEmpty(store_logo)) {
                    Glide.with(mActivity).load(store_logo).into(mBinding.ivLogo);
                }
                store_bg = settleCacheBean.getStore_bg();
                if (!StringUtils.isEmpty(store_bg)) {
                    Glide.with(mActivity).load(store_bg).into(mBinding.ivStoreBg);
                }
                mBinding.etKeyword.setText("" + settleCacheBean.getStore_keyword());
                typeId = settleCacheBean.getTypeId();
                mBinding.tvIndustry.setText(settleCacheBean.getTypeName());
                timeId = settleCacheBean.getTimeId();
                mBinding.tvTime.setText(settleCacheBean.getTimeName());
                areap = "" + settleCacheBean.getStore_areap();
                areac = "" + settleCacheBean.getStore_areac();
                areax = "" + settleCacheBean.getStore_areax();
                mBinding.tvAddress.setText(areap + areac + areax);
                mBinding.etDetail.setText("" + settleCacheBean.getStore_address());
                mBinding.etStoreDesc.setText("" + settleCacheBean.getStore_desc());
                mBinding.etStorePhone.setText("" + settleCacheBean.getStore_service());
            }
        }

        // The watchers are attached only after the setText calls above, so restoring the form does
        // not trigger a save for each field.
        mBinding.etStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is what gets cached. Submission reads the untrimmed text
                // straight from the EditText.
                SubmitStoreActivity.this.settleCacheBean.setStore_name(s.toString().trim());
                AccountManger.getInstance().setSettleCache(SubmitStoreActivity.this.settleCacheBean);
            }
        });

        mBinding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword draft is saved on every edit, in the same way as the store name.
                SubmitStoreActivity.this.settleCacheBean.setStore_keyword(s.toString().trim());
                AccountManger.getInstance().setSettleCache(SubmitStoreActivity.this.settleCacheBean);
            }
        });

        mBinding.etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The detail address typed by hand is saved here. A map pick also writes this
                // field and the cache in onActivityResult.
                SubmitStoreActivity.this.settleCacheBean.setStore_address(s.toString().trim());
                AccountManger.getInstance().setSettleCache(SubmitStoreActivity.this.settleCacheBean);
            }
        });

        mBinding.etStoreDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SubmitStoreActivity.this.settleCacheBean.setStore_desc(s.toString().trim());
                AccountManger.getInstance().setSettleCache(SubmitStoreActivity.this.settleCacheBean);
            }
        });

        mBinding.etStorePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The customer service phone is cached as typed, with no format check here or at
                // submit beyond emptiness.
                SubmitStoreActivity.this.settleCacheBean.setStore_service(s.toString().trim());
                AccountManger.getInstance().setSettleCache(SubmitStoreActivity.this.settleCacheBean);
            }
        });
    }

    /**
     * Builds the industry picker. On confirm, the position options1 indexes typeText for the label
     * and typeList for the id, which works because getType fills typeText from typeList in the
     * same order. For example, position 2 gives typeList.get(2).getId() and typeText.get(2).
     */
    public void initType() {
        typeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mBinding.tvIndustry.setText(typeText.get(options1));
                typeId = typeList.get(options1).getId();
                typeName = typeText.get(options1);

                SubmitStoreActivity.this.settleCacheBean.setTypeId(typeId);
                SubmitStoreActivity.this.settleCacheBean.setTypeName(typeName);
                AccountManger.getInstance().setSettleCache(SubmitStoreActivity.this.settleCacheBean);
            }
        }).setTitleText("主营行业")
                .setCancelColor(getColor(R.color.color_BFBFBF))
                .setSubmitColor(getColor(R.color.color_fd513d))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The list object is passed before getType's callback has filled it.
        typeView.setPicker(typeText);
    }

    /**
     * Builds the settlement-duration picker. It works the same way as initType, pairing timeType
     * labels with timeList ids by position.
     */
    public void initTime() {
        timeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mBinding.tvTime.setText(timeType.get(options1));
                timeId = timeList.get(options1).getId();
                timeName = timeType.get(options1);

                SubmitStoreActivity.this.settleCacheBean.setTimeId(timeId);
                SubmitStoreActivity.this.settleCacheBean.setTimeName(timeName);
                AccountManger.getInstance().setSettleCache(SubmitStoreActivity.this.settleCacheBean);
            }
        }).setTitleText("入驻时长")
                .setCancelColor(getColor(R.color.color_BFBFBF))
                .setSubmitColor(getColor(R.color.color_fd513d))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        timeView.setPicker(timeType);
    }

    /**
     * Called only from uploadFile's success path, so cardPath1, cardPath2, licensePath, logoPath
     * and bgPath already hold the uploaded URLs. The EditText values are read at call time.
     */
    public void personSettleIn() {
        settlePresenter.personSettleIn(mActivity, name, phone, card, cardPath1, cardPath2, licensePath, bank_type, bank_username, bank_card, bank_phone, bank_name, bank_branch, settlementBankAddress, mBinding.etStoreName.getText().toString(), logoPath, bgPath, mBinding.etKeyword.getText().toString(), typeId, timeId, areap, areac, areax, mBinding.etDetail.getText().toString(), mBinding.etStoreDesc.getText().toString(), mBinding.etStorePhone.getText().toString(), lat, lng, this);
    }

    /**
     * Sends the same arguments as personSettleIn plus the seven company_* values, inserted before
     * lat and lng.
     */
    public void companySettleIn() {
        settlePresenter.companySettleIn(mActivity, name, phone, card, cardPath1, cardPath2, licensePath, bank_type, bank_username, bank_card, bank_phone, bank_name, bank_branch, settlementBankAddress, mBinding.etStoreName.getText().toString(), logoPath, bgPath, mBinding.etKeyword.getText().toString(), typeId, timeId, areap, areac, areax, mBinding.etDetail.getText().toString(), mBinding.etStoreDesc.getText().toString(), mBinding.etStorePhone.getText().toString(), company_name, company_areap, company_areac, company_areax, company_address, company_code, company_scope, lat, lng, this);
    }

    /**
     * Each branch compares the clicked view's id, and the ids are distinct, so only one branch
     * acts per click.
     */
    @Override
    public void onClick(View v) {
        // Hides the keyboard first so pickers and dialogs are not covered by it.
        hideSoftInput(v);
        if (v.getId() == R.id.iv_logo) {
            // Without storage permission, an explanation dialog is shown first. The system request
            // is made only after the user confirms, and the gallery opens only if all requested
            // permissions were granted.
            if (!XXPermissions.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all){
                                    // Request code 110 marks the result as the logo in
                                    // onActivityResult.
                                    showImgSelect(110);
                                }
                            }
                        });
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            } else {
                // Permission is already held, so the gallery opens directly with the logo request
                // code.
                showImgSelect(110);
            }
        }
        if (v.getId() == R.id.iv_store_bg) {
            // The background image follows the same permission path as the logo but opens selectBg
            // with request code 120.
            if (!XXPermissions.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all){
                                    selectBg(120);
                                }
                            }
                        });
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            } else {
                selectBg(120);
            }

        }
        if (v.getId() == R.id.tv_back) {
            finish();
        }
        // Checks run in a fixed order, and the first empty value shows its toast and stops
        // submission. Logo and background are tested through store_logo and store_bg, which may
        // hold a local path or a restored value.
        if (v.getId() == R.id.tv_submit) {
            if (StringUtils.isEmpty(mBinding.etStoreName.getText().toString())) {
                toast("请输入店铺名称");
                return;
            }
            if (StringUtils.isEmpty(store_logo)) {
                toast("请上传店铺logo");
                return;
            }
            if (StringUtils.isEmpty(store_bg)) {
                toast("请上传店铺背景");
                return;
            }
            if (StringUtils.isEmpty(typeId)) {
                toast("请选择主营行业");
                return;
            }
            if (StringUtils.isEmpty(timeId)) {
                toast("请选择入驻时长");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etKeyword.getText().toString())) {
                toast("请输入店铺关键词");
                return;
            }
            if (StringUtils.isEmpty(mBinding.tvAddress.getText().toString())) {
                toast("请选择店铺所在地");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etDetail.getText().toString())) {
                toast("请输入店铺详细地址");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etStorePhone.getText().toString())) {
                toast("请输入客服电话");
                return;
            }
            // Uploads run only after every check passes. uploadFile shows the progress dialog and
            // then submits.
            uploadFile();
        }
        if (v.getId() == R.id.tv_industry) {
            // The null check covers a click before initType has built the picker.
            if (typeView != null) {
                typeView.show();
            }
        }
        if (v.getId() == R.id.tv_time) {
            if (timeView != null) {
                timeView.show();
            }
        }
        if (v.getId() == R.id.tv_address) {
            // Both fine and coarse location are required before the map picker opens.
            locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            Boolean isGranted = XXPermissions.isGranted(mActivity, locationPermissions);
            if (isGranted){
                // Request code 666 is the one onActivityResult checks for the map result.
                openActivityForResult(MapSelectAddressActivity1.class, 666);
            } else {
                // "0" is the flag startApply stores after a permanent denial. From then on, only a
                // toast is shown and no dialog or request is made.
                if ("0".equals(AccountManger.getInstance().getPermissionsLocationAll())) {
                    toSetting();
                }else {
                    showTwoBtnDialog("提示", "地图定位选择地址需要位置权限，是否允许?", "取消", "确定", new BindingQuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            startApply();
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                }
            }

        }
    }

    /**
     * 开启定位权限申请
     */
    private void startApply(){
        // Requests both location permissions. Full grant opens the map picker. A permanent denial
        // stores the "0" flag that makes later taps go to toSetting.
        XXPermissions.with(mActivity).permission(Manifest.permission.ACCESS_FINE_LOCATION).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openActivityForResult(MapSelectAddressActivity1.class, 666);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            AccountManger.getInstance().setPermissionsLocationAll("0");
                        }
                    }
                });
    }



    /**
     * Only shows a toast. The user has to change the permission in system settings.
     */
    private void toSetting() {
        toast("已拒绝访问定位权限，无法地图选点，请前往系统设置自行设置");
    }

    /**
     * 文件选择
     */
    private void showImgSelect(int request) {
        // Opens the gallery for one image with the camera available, compression on, and a fixed
        // 1:1 crop for the logo. The result comes back through onActivityResult with the given
        // request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .isGif(false)
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(request);
    }

    /**
     * Opens the gallery for the background, starting from a 27:10 crop with free-style cropping
     * enabled. rotateEnabled is called twice, and the later call passes true.
     */
    private void selectBg(int request) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .isEnableCrop(true)
                .withAspectRatio(27, 10)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .isGif(false)
                .rotateEnabled(true)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(request);
    }

    /**
     * Handles two kinds of result: any RESULT_OK is treated as an image pick, and request 666 with
     * result code 999 is treated as a map address pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image branch does not check requestCode first. The request code only decides below
        // whether the logo or the background is updated.
        if (resultCode == RESULT_OK) {
            //图片路径集合
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result == null || result.size() == 0) {
                return;
            }
            for (int i = 0; i < result.size(); i++) {
                LocalMedia media = result.get(i);
                UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
                // Path choice: a compressed file path is used when present. Otherwise the path
                // depends on the SDK level: real path from R onward, the copied Q path (falling
                // back to the real path) on Q, and the plain path below Q.
                if (media.isCompressed()) {
                    photoInfo.localPath = media.getCompressPath();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //R及R以上版本
                        photoInfo.localPath = media.getRealPath();
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        //Q版本
                        if (!StringUtils.isEmpty(media.getAndroidQToPath())) {
                            photoInfo.localPath = media.getAndroidQToPath();
                        } else {
                            photoInfo.localPath = media.getRealPath();
                        }
                    } else {
                        //Q版本以下
                        photoInfo.localPath = media.getPath();
                    }
                }
                // The size is in whole kilobytes because of integer division. A 512-byte file
                // gives 0 and is rejected as damaged, while a 2048-byte file gives 2 and is
                // accepted.
                photoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, photoInfo.localPath) / 1024);
                if (photoInfo.photoSize == 0) {//文件大小为0，证明文件已损坏
                    ToastUtils.show(mActivity, "所选图片已损坏");
                    // break leaves the loop without touching the logo, the background or the
                    // cache.
                    break;
                }
                // The image is shown with rounded corners, and its local path is stored and cached
                // so it is uploaded at submit time.
                if (requestCode == 110) {
                    ImageLoader.displayRound(this, mBinding.ivLogo, photoInfo.localPath, 5);
                    store_logo = photoInfo.localPath;

                    SubmitStoreActivity.this.settleCacheBean.setStore_logo(store_logo);
                    AccountManger.getInstance().setSettleCache(SubmitStoreActivity.this.settleCacheBean);
                }
                if (requestCode == 120) {
                    ImageLoader.displayRound(this, mBinding.ivStoreBg, photoInfo.localPath, 5);
                    store_bg = photoInfo.localPath;

                    SubmitStoreActivity.this.settleCacheBean.setStore_bg(store_bg);
                    AccountManger.getInstance().setSettleCache(SubmitStoreActivity.this.settleCacheBean);
                }
            }
        }

        // Only this exact pair of codes counts as a map pick. Any other result for request 666 is
        // ignored.
        if (requestCode == 666 && resultCode == 999) {
            String address = data.getStringExtra("address");
            mBinding.etDetail.setText(address);

            // The province, city and "ad" extras replace the area fields and the tvAddress text,
            // so the submit check sees a non-empty location.
            areap = data.getStringExtra("province");
            areac = data.getStringExtra("city");
            areax = data.getStringExtra("ad");
            mBinding.tvAddress.setText(areap + areac + areax);

            lng = data.getStringExtra("lng");
            lat = data.getStringExtra("lat");
            LogUtils.e("areap = " + areap);
            LogUtils.e("areac = " + areac);
            LogUtils.e("areax = " + areax);
            LogUtils.e("lng = " + lng);
            LogUtils.e("lat = " + lat);

            // Saves coordinates, area and address together so a restored draft matches what the
            // map returned.
            SubmitStoreActivity.this.settleCacheBean.setLatitude(lat);
            SubmitStoreActivity.this.settleCacheBean.setLongitude(lng);
            SubmitStoreActivity.this.settleCacheBean.setStore_areap(areap);
            SubmitStoreActivity.this.settleCacheBean.setStore_areac(areac);
            SubmitStoreActivity.this.settleCacheBean.setStore_areax(areax);
            SubmitStoreActivity.this.settleCacheBean.setStore_address(address);
            AccountManger.getInstance().setSettleCache(SubmitStoreActivity.this.settleCacheBean);
        }
    }

    /**
     * Posts to the industry list endpoint. On success, typeList is replaced by the response list,
     * and each item's text is appended to typeText in the same order, which keeps the two lists
     * aligned for the picker.
     */
    public void getType() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/shop/shop/apply/qcList")).build().postBodyAsync(new ICallback<MyBaseResponse<List<TypeBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<TypeBean>> data) {
                typeList = data.data;
                for (int i = 0; i < typeList.size(); i++) {
                    typeText.add(typeList.get(i).getText());
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Shows the server's message when one is given, otherwise a fixed fallback text.
                toast(StringUtils.isEmpty(msg) ? "获取主营行业失败" : msg);
            }
        });
    }

    /**
     * Posts to the duration list endpoint and fills timeList and timeType in matching order. A
     * failure is silent, so the picker would have no entries.
     */
    public void getTime() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/shop/shop/apply/EntryList")).build().postBodyAsync(new ICallback<MyBaseResponse<List<DateBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<DateBean>> data) {
                timeList = data.data;
                for (int i = 0; i < timeList.size(); i++) {
                    timeType.add(timeList.get(i).getText());
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    @Override
    public void applySuccess() {
        // Hides the progress dialog that uploadFile showed, then opens the review screen that
        // matches type with the empty bundle.
        hideProgress();
        if (type.equals("1")) {
            openActivity(ExamineActivity.class, bundle);
        }
        if (type.equals("2")) {
            openActivity(ExamineEnterpriseActivity.class, bundle);
        }
        // Closes the earlier screens of the settlement flow by class so that back navigation does
        // not return into the finished application.
        AppManager.getAppManager().finishActivity(SettlementActivity.class);
        AppManager.getAppManager().finishActivity(AuthenticationActivity.class);
        AppManager.getAppManager().finishActivity(EnterpriseActivity.class);
        AppManager.getAppManager().finishActivity(SettleActivity.class);

        //提交成功后，本地缓存需要清理
        SPUtils.getInstance().remove(BaseApplication.mContext, "settle_cache");
        // The draft key is removed just before this, so a new application starts empty.
        finish();
    }

    @Override
    public void applyFail() {
        // Only hides the progress dialog. The form and the draft stay as they are so the user can
        // resubmit.
        ProgressUtil.hideProgress();
    }

    /**
     * Uploads the images, then submits. The order of pathSrc is a contract with onSuccess, which
     * reads the results by index: 0 and 1 are card1 and card2, 2 is the logo, 3 is the background,
     * and 4 is the license if present. With an empty license there are four paths; otherwise five.
     */
    public void uploadFile() {
        ProgressUtil.showProgress(mActivity, "提交中...");
        ArrayList<String> pathSrc = new ArrayList<>();
        ArrayList<String> pathCdnResult = new ArrayList<>();
        ArrayList<String> pathOssResult = new ArrayList<>();
        pathSrc.add(card1);
        pathSrc.add(card2);
        pathSrc.add(store_logo);
        pathSrc.add(store_bg);
        if (!TextUtils.isEmpty(license)){
            pathSrc.add(license);
        }
        // An upload token is fetched first, and the upload starts only inside that callback.
        OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
            @Override
            public void ossToken(OssUploadUtils.OSSUploadDocumentsBean data) {
                OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, pathCdnResult, pathOssResult, false, data, new OssUploadUtils.OssCallBack() {
                    @Override
                    public void onSuccess(List<String> resultCdn, List<String> resultOss) {
                        cardPath1 = resultCdn.get(0);
                        cardPath2 = resultCdn.get(1);
                        logoPath = resultCdn.get(2);
                        bgPath = resultCdn.get(3);
                        // The license URL is read only when a license was queued and a fifth
                        // result exists. Otherwise licensePath keeps its previous value.
                        if (!TextUtils.isEmpty(license) && resultCdn.size() > 4){
                            licensePath = resultCdn.get(4);
                        }
                        // Switches to the UI thread before calling the settle-in methods, which
                        // read the EditText contents.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // type "1" sends the person request and "2" sends the company
                                // request. With any other value, nothing is sent.
                                if (type.equals("1")) {
                                    personSettleIn();
                                }
                                if (type.equals("2")) {
                                    companySettleIn();
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}
