/*
 * Collects an enterprise merchant application: company name, region and detailed address, credit
 * code, business licence image, contact name, phone, ID number and two ID card images. It
 * validates these and hands them to SettlementActivity in a Bundle. On start the form is filled
 * either from an ApplyInfoBean parsed from the "JSON" extra, or from the SettleCacheBean draft
 * held by AccountManger when that draft's type matches the "type" extra; otherwise a fresh draft
 * with that type is stored. Text watchers, picture results and map results all write changes into
 * that one shared draft bean and store it again. Image taps check storage permission and open the
 * picker with request code 110, 120 or 130; the region row checks location permission and opens
 * the map page with request code 666, and onActivityResult routes each result to its field.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixvera.base.bean.SettleCacheBean;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityEnterpriseBinding;
import com.ixvera.jingjiu.ui.mine.bean.ApplyInfoBean;
import com.ixvera.jingjiu.utils.IdentifyCardValidate;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 申请企业商家
 */
public class EnterpriseActivity extends BindingBaseActivity<ActivityEnterpriseBinding> implements View.OnClickListener {
    /**
     * Location permissions, set as a pair on each tap of the region row and checked together, so
     * both must be granted to open the map page directly.
     */
    private String[] mLocationPermission;
    private int settleTypes;
    private int intSettleTypes;
    /**
     * Region parts, filled from the ApplyInfoBean, from the draft, or from the map result extras
     * "province", "city" and "ad". They are joined in this order for the region label and
     * forwarded one by one on Next.
     */
    private String company_areap = "";
    private String company_areac = "";
    private String company_areax = "";
    /**
     * Image sources for the two ID card sides: whatever string came from the JSON or the draft
     * (loaded with Glide), or a local file path after a pick. Next only tests that they are
     * non-empty; its messages call card1 the emblem side and card2 the portrait side.
     */
    private String card1 = "";
    private String card2 = "";
    private String type = "";
    private String company_name = "";
    private String company_code = "";
    /**
     * Business licence image source, handled like the card fields but picked with request code
     * 130.
     */
    private String license = "";
    private String company_scope = "";
    /**
     * Draft shared through AccountManger; each edit mutates this object and then stores it again
     * with setSettleCache.
     */
    private SettleCacheBean settleCacheBean;
    /**
     * Non-null only when the "JSON" extra was present, and then it selects the
     * prefill-from-application branch.
     */
    private ApplyInfoBean applyInfoBean;
    /**
     * Raw "JSON" extra, forwarded unchanged under the same key on Next; it stays null when the
     * extra is absent.
     */
    private String json;

    @Override
    protected void initViewsAndEvents() {
        initTitle("申请企业商家");
        // The "type" extra keys the draft: a stored draft is reused only when its type equals this
        // value, and the value is also forwarded on Next.
        type = getIntent().getStringExtra("type");
        if (getIntent().hasExtra("JSON")) {
            json = getIntent().getStringExtra("JSON");
            applyInfoBean = JSONUtils.parseObject(json, ApplyInfoBean.class);

        }
        // Emoji filtering is applied to the four free-text fields only; the credit code, phone and
        // ID number fields are not filtered here.
        InputCheckUtil.filterEmoji(mBinding.etCompanyName,mActivity);
        InputCheckUtil.filterEmoji(mBinding.tvAddressDetail,mActivity);
        InputCheckUtil.filterEmoji(mBinding.etScope,mActivity);
        InputCheckUtil.filterEmoji(mBinding.etName,mActivity);
        mBinding.ivCard1.setOnClickListener(this);
        mBinding.ivCard2.setOnClickListener(this);
        mBinding.ivLicense.setOnClickListener(this);
        mBinding.tvLocation.setOnClickListener(this);
        mBinding.tvBack.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);

        // Draft read before the prefill source is chosen; it may be null when none was stored.
        settleCacheBean = AccountManger.getInstance().getSettleCache();
        // The JSON branch wins over any draft: each value is copied both into the draft and into
        // its view, and the region fields are set too, so Next and the draft agree with the loaded
        // application. A draft is created first if none exists.
        if (applyInfoBean != null) {//刷新
            if (settleCacheBean == null) settleCacheBean = new SettleCacheBean();
            settleCacheBean.setLatitude(applyInfoBean.latitude);
            settleCacheBean.setLongitude(applyInfoBean.longitude);

            settleCacheBean.setCompany_name(applyInfoBean.companyName);
            mBinding.etCompanyName.setText(applyInfoBean.companyName);
            settleCacheBean.setCompany_areap(applyInfoBean.companyAreap);
            settleCacheBean.setCompany_areac(applyInfoBean.companyAreac);
            settleCacheBean.setCompany_areax(applyInfoBean.companyAreax);
            company_areap = applyInfoBean.companyAreap;
            company_areac = applyInfoBean.companyAreac;
            company_areax = applyInfoBean.companyAreax;
            mBinding.tvLocation.setText(applyInfoBean.companyAreap + applyInfoBean.companyAreac + applyInfoBean.companyAreax);
            settleCacheBean.setCompany_address(applyInfoBean.companyAddressDetail);
            mBinding.tvAddressDetail.setText(applyInfoBean.companyAddressDetail);
            settleCacheBean.setCompany_code(applyInfoBean.socialCreditCode);
            mBinding.etCompanyCode.setText(applyInfoBean.socialCreditCode);
            settleCacheBean.setLicense(applyInfoBean.businessLicenceNumberElectronic);
            license = applyInfoBean.businessLicenceNumberElectronic;
            // Images load only for non-empty sources, so an empty value leaves the placeholder and
            // keeps the Next check failing until a picture is picked.
            if (!StringUtils.isEmpty(license)) {
                Glide.with(mActivity).load(license)
                        .into(mBinding.ivLicense);
            }
            settleCacheBean.setCompany_scope(applyInfoBean.businessSphere);
            mBinding.etScope.setText(applyInfoBean.businessSphere);
            settleCacheBean.setName(applyInfoBean.contactsName);
            mBinding.etName.setText(applyInfoBean.contactsName);
            settleCacheBean.setPhone(applyInfoBean.contactsPhone);
            mBinding.etPhone.setText(applyInfoBean.contactsPhone);
            settleCacheBean.setCard(applyInfoBean.contactsCardNo);
            mBinding.etCard.setText(applyInfoBean.contactsCardNo);
            settleCacheBean.setCard1(applyInfoBean.contactsCardFront);
            card1 = applyInfoBean.contactsCardFront;
            if (!StringUtils.isEmpty(card1)) {
                Glide.with(mActivity).load(card1)
                        .into(mBinding.ivCard1);
            }

            settleCacheBean.setCard2(applyInfoBean.contactsCardContrary);
            card2 = applyInfoBean.contactsCardContrary;
            if (!StringUtils.isEmpty(card2)) {
                Glide.with(mActivity).load(card2)
                        .into(mBinding.ivCard2);
            }
            // Stored once after all copies. The watchers are attached only further down, so the
            // setText calls above do not trigger per-field saves.
            AccountManger.getInstance().setSettleCache(settleCacheBean);


        } else {
            // Draft branch, used only for a matching type. The region fields are restored as well,
            // because Next forwards these fields rather than the label text.
            if (settleCacheBean != null && settleCacheBean.getType().equals(type)) {//缓存
                mBinding.etCompanyName.setText(settleCacheBean.getCompany_name());
                company_areap = settleCacheBean.getCompany_areap();
                company_areac = settleCacheBean.getCompany_areac();
                company_areax = settleCacheBean.getCompany_areax();
                mBinding.tvLocation.setText(settleCacheBean.getCompany_areap() + settleCacheBean.getCompany_areac() + settleCacheBean.getCompany_areax());
                mBinding.tvAddressDetail.setText(settleCacheBean.getCompany_address());
                mBinding.etCompanyCode.setText(settleCacheBean.getCompany_code());
                license = settleCacheBean.getLicense();
                if (!StringUtils.isEmpty(license)) {
                    Glide.with(mActivity).load(settleCacheBean.getLicense())
                            .into(mBinding.ivLicense);
                }
                mBinding.etScope.setText(settleCacheBean.getCompany_scope());
                mBinding.etName.setText(settleCacheBean.getName());
                mBinding.etPhone.setText(settleCacheBean.getPhone());
                mBinding.etCard.setText(settleCacheBean.getCard());
                card1 = settleCacheBean.getCard1();
                if (!StringUtils.isEmpty(card1)) {
                    Glide.with(mActivity).load(settleCacheBean.getCard1())
                            .into(mBinding.ivCard1);
                }

                card2 = settleCacheBean.getCard2();
                if (!StringUtils.isEmpty(card2)) {
                    Glide.with(mActivity).load(settleCacheBean.getCard2())
                            .into(mBinding.ivCard2);
                }
                // Only this branch restores the invite phone; the JSON branch leaves that view as
                // laid out. The + "" turns the value into a String for setText.
                mBinding.invitePhone.setText(settleCacheBean.getInvitePhone() + "");
            } else {
                // No usable draft: a fresh bean tagged with the current type replaces whatever was
                // stored, so a draft saved for another type is dropped.
                settleCacheBean = new SettleCacheBean();
                settleCacheBean.setType(type);
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        }
        // From here on, each edit saves the full text of its field into the draft and stores the
        // whole bean. Attaching the watchers after the prefill keeps the programmatic setText
        // calls above from writing back.
        mBinding.etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the view rather than s; after the change both hold the same text.
                settleCacheBean.setCompany_name(mBinding.etCompanyName.getText().toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });

        mBinding.tvAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                settleCacheBean.setCompany_address(mBinding.tvAddressDetail.getText().toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etCompanyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                settleCacheBean.setCompany_code(mBinding.etCompanyCode.getText().toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etScope.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                settleCacheBean.setCompany_scope(mBinding.etScope.getText().toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                settleCacheBean.setName(mBinding.etName.getText().toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                settleCacheBean.setPhone(mBinding.etPhone.getText().toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                settleCacheBean.setCard(mBinding.etCard.getText().toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.invitePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the other watchers, this one trims before saving, so "138 " is stored as
                // "138".
                settleCacheBean.setInvitePhone(s.toString().trim());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before any dialog, picker or new page opens over it.
        hideSoftInput(v);
        // A fresh Bundle on each click, so extras from an earlier Next tap never carry over; only
        // the Next branch fills it.
        bundle = new Bundle();
        // The view id is tested with separate ifs; a view has one id, so at most one branch runs
        // per click.
        if (v.getId() == R.id.iv_card1) {
            // Without storage permission, an explanation dialog comes first, and only its confirm
            // button triggers the system request. The picker opens only when every requested
            // permission is granted; nothing here reacts to a denial.
            if (!XXPermissions.isGranted(mActivity, Permission.READ_EXTERNAL_STORAGE)) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?",
                        "取消", "确认", new BindingQuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                XXPermissions.with(mActivity)
                                        .permission(Permission.READ_EXTERNAL_STORAGE)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    // Request code 110 tells onActivityResult to put the
                                                    // picked image into card1.
                                                    selectImg(110);
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
            } else {
                // Permission already held, so the picker opens without a dialog.
                selectImg(110);
            }

        }
        if (v.getId() == R.id.iv_card2) {
            if (!XXPermissions.isGranted(mActivity, Permission.READ_EXTERNAL_STORAGE)) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?",
                        "取消", "确认", new BindingQuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                XXPermissions.with(mActivity)
                                        .permission(Permission.READ_EXTERNAL_STORAGE)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    // Request code 120 routes the picked image to card2.
                                                    selectImg(120);
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
            } else {
                selectImg(120);
            }

        }
        if (v.getId() == R.id.iv_license) {
            if (!XXPermissions.isGranted(mActivity, Permission.READ_EXTERNAL_STORAGE)) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?",
                        "取消", "确认", new BindingQuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                XXPermissions.with(mActivity)
                                        .permission(Permission.READ_EXTERNAL_STORAGE)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    // Request code 130 routes the result to license, and
                                                    // selectLicense uses the licence crop ratio.
                                                    selectLicense(130);
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
            } else {
                selectLicense(130);
            }

        }

        if (v.getId() == R.id.tv_location) {
            mLocationPermission = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};
            // Both permissions are granted, so the map page opens at once; its result arrives as
            // request code 666.
            if (XXPermissions.isGranted(mActivity, mLocationPermission)) {
                openActivityForResult(MapSelectAddressActivity1.class, 666);
            } else {
                // startApply stores "0" after a denial with do-not-ask-again. Asking again would
                // not bring up the system prompt, so only the hint from toSetting is shown.
                if ("0".equals(AccountManger.getInstance().getPermissionsLocationAll())) {
                    toSetting();
                } else {
                    showTwoBtnDialog("提示", "地图定位选择地址需要位置权限，是否允许?",
                            "取消", "确定", new BindingQuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    // The confirm button leads to the real permission request.
                                    startApply();
                                }

                                @Override
                                public void leftClick() {

                                }
                            });

                }
            }
        }
        if (v.getId() == R.id.tv_back) {
            // Leaves the page; the draft was already saved by the watchers, so typed values remain
            // for the next visit with the same type.
            finish();
        }
        if (v.getId() == R.id.tv_next) {
            // Trimmed copy, used only for the ID number format check below.
            String card = mBinding.etCard.getText().toString().trim();
            // Checks run in a fixed order and stop at the first failure with a single toast. The
            // portrait side (card2) is checked before the emblem side (card1).
            if (StringUtils.isEmpty(mBinding.etCompanyName.getText().toString())) {
                toast("请输入公司名称");
                return;
            }
            // The region label is tested rather than the three region fields, since the code above
            // sets the label together with them.
            if (StringUtils.isEmpty(mBinding.tvLocation.getText().toString())) {
                toast("请选择公司地址");
                return;
            }
            if (StringUtils.isEmpty(mBinding.tvAddressDetail.getText().toString())) {
                toast("请输入公司详细地址");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etCompanyCode.getText().toString())) {
                toast("请输入统一社会信用码");
                return;
            }
            // The licence is tested through its field, because the image view holds no text.
            if (StringUtils.isEmpty(license)) {
                toast("请上传营业执照");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etName.getText().toString())) {
                toast("请输入法人姓名");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                toast("请输入法人手机号");
                return;
            }
            // The format check comes after the empty check, so an empty field gets the more
            // specific "enter the phone" message.
            if (!StringUtils.isMobileNO(mBinding.etPhone.getText().toString())) {
                toast("请输入正确的手机号");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etCard.getText().toString())) {
                toast("请输入法人身份证号");
                return;
            }
            // Passes only when validate_effective returns a string equal to the trimmed input; any
            // other return value counts as invalid.
            if (!IdentifyCardValidate.validate_effective(card).equals(card)) {
                toast("请输入正确的身份证号");
                return;
            }
            if (StringUtils.isEmpty(card2)) {
                toast("请上传法人身份证人像面");
                return;
            }
            if (StringUtils.isEmpty(card1)) {
                toast("请上传法人身份证国徽面");
                return;
            }

            // Keys read by SettlementActivity. Values come from the views and fields at this
            // moment, not from the draft, and "settleTypes" carries this field's current value.
            bundle.putInt("settleTypes", settleTypes);
            bundle.putString("company_name", mBinding.etCompanyName.getText().toString());
            bundle.putString("company_areap", company_areap);
            bundle.putString("company_areac", company_areac);
            bundle.putString("company_areax", company_areax);
            bundle.putString("company_address", mBinding.tvAddressDetail.getText().toString());
            bundle.putString("company_code", mBinding.etCompanyCode.getText().toString());
            bundle.putString("company_scope", mBinding.etScope.getText().toString());
            bundle.putString("name", mBinding.etName.getText().toString());
            bundle.putString("phone", mBinding.etPhone.getText().toString());
            bundle.putString("card", mBinding.etCard.getText().toString());
            bundle.putString("card1", card1);
            bundle.putString("card2", card2);
            bundle.putString("license", license);
            bundle.putString("type", type);
            // json is null when the page was opened without the "JSON" extra.
            bundle.putString("JSON", json);
            openActivity(SettlementActivity.class, bundle);
        }
    }

    /**
     * Requests both location permissions and, only on a full grant, opens the map with 666. A
     * permanent denial is remembered as "0" in AccountManger, so the next tap skips the dialog and
     * shows the toSetting hint instead.
     */
    private void startApply() {
        XXPermissions.with(mActivity)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openActivityForResult(MapSelectAddressActivity1.class, 666);
                        }


                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Only a do-not-ask-again denial is recorded; an ordinary denial leaves
                        // the flag unset, so the dialog is offered again on the next tap.
                        if (doNotAskAgain) {
                            AccountManger.getInstance().setPermissionsLocationAll("0");
                        }
                    }
                });
    }

    //已拒绝访问定位权限
    private void toSetting() {
        // Only a toast is shown; no settings page is opened from here.
        toast("已拒绝访问定位权限，无法地图选点，请前往系统设置自行设置");
    }


    /**
     * 选择图片
     */
    public void selectImg(int requestCode) {
        // Picks a single image from the gallery or camera, cropped at 8:5 with free-style crop
        // enabled, and compressed. The result returns through onActivityResult with the given
        // request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) // 加载引擎
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE) // 多选 or 单选
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .isCompress(true)
                .isEnableCrop(true) // 是否裁剪
                .withAspectRatio(8,5)
                .circleDimmedLayer(false)
                .showCropFrame(true) // 是否显示裁剪边框
                .scaleEnabled(true)
                .rotateEnabled(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .isGif(false)
                .rotateEnabled(true)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(requestCode);
    }

    /**
     * 选择营业执照图片
     */
    public void selectLicense(int requestCode) {
        // Same picker settings as selectImg, except the crop ratio is 7:5 for the licence photo.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) // 加载引擎
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE) // 多选 or 单选
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .isCompress(true)
                .isEnableCrop(true) // 是否裁剪
                .withAspectRatio(7,5)
                .circleDimmedLayer(false)
                .showCropFrame(true) // 是否显示裁剪边框
                .scaleEnabled(true)
                .rotateEnabled(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .isGif(false)
                .rotateEnabled(true)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //结果回调
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK result is treated as a picture selection. The map page answers with 999
        // instead, so it is handled only by the 666 branch below.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Cancelled or empty picks change nothing.
            if (list == null || list.size() == 0) {
                return;
            }
            // With maxSelectNum(1) there is at most one item. If there were more, each would be
            // applied in turn and the last would set the field.
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = list.get(i);
                UpdatePhotoInfo updateBean = new UpdatePhotoInfo();
                // The compressed copy is preferred when present. Otherwise the path depends on the
                // OS level: the real path on Android 11 and later; on Android 10 the copied path
                // when set, else the real path; the plain path below that.
                if (media.isCompressed()) {
                    updateBean.localPath = media.getCompressPath();
                } else {
                    //原图
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        updateBean.localPath = media.getRealPath();
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        if (!StringUtils.isEmpty(media.getAndroidQToPath()))
                            updateBean.localPath = media.getAndroidQToPath();
                        else {
                            updateBean.localPath = media.getRealPath();
                        }
                    } else {
                        updateBean.localPath = media.getPath();
                    }
                }

                // Size in whole kilobytes by integer division: 51200 bytes gives 50, while a
                // 900-byte file gives 0 and is rejected below as unusable.
                updateBean.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, updateBean.localPath) / 1024);

                if (updateBean.photoSize == 0) {
                    ToastUtils.show(mActivity, "所选图片已损坏");
                    // return leaves the whole method, so no field, view or draft is updated for
                    // this pick.
                    return;//打不开的图片不要了
                }

                // For each request code, the image is shown, its local path is stored in the field
                // Next checks and forwards, and it is also written into the draft, which is then
                // saved.
                if (requestCode == 110) {
                    ImageLoader.displayRound(this, mBinding.ivCard1, updateBean.localPath, 5);
                    card1 = updateBean.localPath;
                    settleCacheBean.setCard1(card1);
                    AccountManger.getInstance().setSettleCache(settleCacheBean);
                }
                if (requestCode == 120) {
                    ImageLoader.displayRound(this, mBinding.ivCard2, updateBean.localPath, 5);
                    card2 = updateBean.localPath;
                    settleCacheBean.setCard2(card2);
                    AccountManger.getInstance().setSettleCache(settleCacheBean);
                }
                if (requestCode == 130) {

                    ImageLoader.displayRound(this, mBinding.ivLicense, updateBean.localPath, 5);
                    license = updateBean.localPath;
                    settleCacheBean.setLicense(license);
                    AccountManger.getInstance().setSettleCache(settleCacheBean);
                }

            }

        }
        // Map result: 999 is the map page's success code for request 666. The region, detail
        // address and draft are all updated from its extras.
        if (requestCode == 666 && resultCode == 999) {
            String address = data.getStringExtra("address");
            // Overwrites the detail field. Its watcher already saves the text to the draft, and
            // setCompany_address below stores it again with the region.
            mBinding.tvAddressDetail.setText(address);
            // These three fields are also filled on the JSON and draft paths, and these fields
            // are what the next page receives.
            company_areap = data.getStringExtra("province");
            company_areac = data.getStringExtra("city");
            company_areax = data.getStringExtra("ad");

            // The label is the plain join of the three parts with no separators, e.g. province +
            // city + ad.
            mBinding.tvLocation.setText(company_areap + company_areac + company_areax);
            LogUtils.e("company_areap = " + company_areap);
            LogUtils.e("company_areac = " + company_areac);
            LogUtils.e("company_areax = " + company_areax);
            // Region and address are written to the draft together, so a later visit restores a
            // consistent address.
            settleCacheBean.setCompany_areap(company_areap);
            settleCacheBean.setCompany_areac(company_areac);
            settleCacheBean.setCompany_areax(company_areax);
            settleCacheBean.setCompany_address(address);
            AccountManger.getInstance().setSettleCache(settleCacheBean);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout that supplies the views used through mBinding.
        return R.layout.activity_enterprise;
    }
}
