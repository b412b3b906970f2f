/*
 * Collects the legal person's authentication details for a settlement application: name, phone, ID
 * card number, two ID card photos, a licence photo and an invite phone. Every text edit and every
 * picked image is written straight back into a SettleCacheBean held by AccountManger, so the draft
 * outlives this screen. A "JSON" extra switches to edit mode, where the form and cache are filled
 * from a parsed ApplyInfoBean. Without it, a cached draft is restored only if its type matches the
 * incoming "type", and otherwise a fresh draft replaces it. Image slots go through a
 * storage-permission step, then PictureSelector with a request code, and come back through
 * onActivityResult; the next button validates the form and forwards it in a Bundle to
 * SettlementActivity.
 */
package com.ixvera.jingjiu.ui.mine.activity;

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
import com.ixvera.jingjiu.databinding.ActivityAuthenticationBinding;
import com.ixvera.jingjiu.ui.mine.bean.ApplyInfoBean;
import com.ixvera.jingjiu.utils.IdentifyCardValidate;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 认证信息
 */
public class AuthenticationActivity  extends BindingBaseActivity<ActivityAuthenticationBinding> implements View.OnClickListener {
    private int settleTypes;
    /**
     * The settlement type from the launching intent; new mode compares it with the cached draft's
     * type to decide whether to restore that draft.
     */
    private String type ="";
    /**
     * card1, card2 and license hold image locations: the apply-info values in edit mode, or the
     * chosen file path after picking. An empty value counts as not uploaded when validating.
     */
    private String card1 ="";
    private  String card2 = "";
    private String license ="";
    /**
     * The raw apply-info JSON, parsed at start and forwarded unchanged to the next screen under
     * "JSON".
     */
    private String json;
    private ApplyInfoBean applyInfoBean;
    /**
     * The shared draft; the text watchers and onActivityResult update it and push it back to
     * AccountManger after each change.
     */
    private SettleCacheBean settleCacheBean;
    private int intSettleTypes;
    @Override
    protected void initViewsAndEvents() {
        initTitle("认证信息");
        //常量/变量/初始化
        type = getIntent().getStringExtra("type");
        // The presence of the "JSON" extra alone selects edit mode; applyInfoBean stays null
        // otherwise, which sends setup down the new-entry branch.
        if(getIntent().hasExtra("JSON")){
            json = getIntent().getStringExtra("JSON");
            applyInfoBean = JSONUtils.parseObject(json,ApplyInfoBean.class);
        }
        // Emoji filtering is attached to the name field only; phone, card and invite fields get no
        // such filter.
        InputCheckUtil.filterEmoji(mBinding.etName,mActivity);
        //控件的点击事件
        mBinding.ivCard1.setOnClickListener(this);
        mBinding.ivCard2.setOnClickListener(this);
        mBinding.ivLicense.setOnClickListener(this);
        mBinding.tvBack.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);
        //初始数据
        settleCacheBean = AccountManger.getInstance().getSettleCache();
        // Edit mode overwrites the cached draft's fields with the server-side values and saves it,
        // so whatever draft was cached before is replaced by the application being edited.
        if(applyInfoBean!=null){
            /**编辑*/
            if(settleCacheBean==null) settleCacheBean = new SettleCacheBean();
            license = applyInfoBean.businessLicenceNumberElectronic;
            settleCacheBean.setLicense(license);
             if(!StringUtils.isEmpty(license)){
                Glide.with(mActivity).load(license).into(mBinding.ivLicense);
            }
            settleCacheBean.setName(applyInfoBean.contactsName);
            mBinding.etName.setText(applyInfoBean.contactsName);
            settleCacheBean.setPhone(applyInfoBean.contactsPhone);
            mBinding.etPhone.setText(applyInfoBean.contactsPhone);
            settleCacheBean.setCard(applyInfoBean.contactsCardNo);
            mBinding.etCard.setText(applyInfoBean.contactsCardNo);
            settleCacheBean.setCard1(applyInfoBean.contactsCardFront);
            card1 = applyInfoBean.contactsCardFront;
            if(!StringUtils.isEmpty(card1)){
                Glide.with(mActivity).load(card1).into(mBinding.ivCard1);
            }
            settleCacheBean.setCard2(applyInfoBean.contactsCardContrary);
            card2 = applyInfoBean.contactsCardContrary;
            if(!StringUtils.isEmpty(card2)){
                Glide.with(mActivity).load(card2).into(mBinding.ivCard2);
            }
            // The draft is saved once after all setters, since the watchers below are not yet
            // attached and the setText calls above do not reach the cache.
            AccountManger.getInstance().setSettleCache(settleCacheBean);
        }else{
             /**新增*/
            if(settleCacheBean!=null&&settleCacheBean.getType().equals(type)){
                license = settleCacheBean.getLicense();
                if(!StringUtils.isEmpty(license)){
                    Glide.with(mActivity).load(settleCacheBean.getLicense()).into(mBinding.ivLicense);
                }
                mBinding.etName.setText(settleCacheBean.getName());
                mBinding.etPhone.setText(settleCacheBean.getPhone());
                mBinding.etCard.setText(settleCacheBean.getCard());
                card1 = settleCacheBean.getCard1();
                if(!StringUtils.isEmpty(card1)){
                    Glide.with(mActivity).load(settleCacheBean.getCard1()).into(mBinding.ivCard1);
                }
                card2 = settleCacheBean.getCard2();
                if(!StringUtils.isEmpty(card2)){
                    Glide.with(mActivity).load(settleCacheBean.getCard2()).into(mBinding.ivCard2);
                }
                // String concatenation turns the cached invite phone into text before setting it.
                mBinding.invitePhone.setText(""+settleCacheBean.getInvitePhone());
            }else{
                 // A new draft is tagged with the current type so a later visit with the same type
                 // can restore it.
                 settleCacheBean = new SettleCacheBean();
                settleCacheBean.setType(type);
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        }
        //数据修改监听
        mBinding.etName.addTextChangedListener(new TextWatcher() {//姓名
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                settleCacheBean.setName(mBinding.etName.getText().toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {//手机号
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                settleCacheBean.setPhone(mBinding.etPhone.getText().toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.etCard.addTextChangedListener(new TextWatcher() {//身份证
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                settleCacheBean.setCard(mBinding.etCard.getText().toString());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
        mBinding.invitePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Unlike the other three fields, the invite phone is stored trimmed.
                settleCacheBean.setInvitePhone(s.toString().trim());
                AccountManger.getInstance().setSettleCache(settleCacheBean);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authentication;
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is made on every click, so values from an earlier attempt never leak into
        // the next navigation.
        bundle = new Bundle();
        if (v.getId()==R.id.iv_card1){//身份证国徽
            // If storage read access is already granted, the picker opens at once; otherwise a
            // dialog explains the need first, cancelling it does nothing, and the picker opens
            // only when the request reports every permission granted.
            if (!XXPermissions.isGranted(mActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity)
                                .permission("android.permission.READ_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all){
                                            // Request code 110 routes the result to the card1 slot
                                            // in onActivityResult.
                                            selectImg(110);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void leftClick() {
                    }
                });
            }else {
                selectImg(110);
            }
        }
        if (v.getId()==R.id.iv_card2){//人像面
            if (!XXPermissions.isGranted(mActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity)
                                .permission("android.permission.READ_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all){
                                            // Request code 120 routes the result to the card2
                                            // slot.
                                            selectImg(120);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void leftClick() {
                    }
                });
            }else {
                selectImg(120);
            }
        }
        if (v.getId()==R.id.iv_license){//营业执照
            if (!XXPermissions.isGranted(mActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity)
                                .permission("android.permission.READ_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all){
                                            // The licence uses selectLicense with request code
                                            // 130, which differs from selectImg only in its crop
                                            // ratio.
                                            selectLicense(130);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void leftClick() {
                    }
                });
            }else {
                selectLicense(130);
            }
        }
        if(v.getId()==R.id.tv_back){
            finish();
        }
        if(v.getId()==R.id.tv_next){
            // The trimmed number feeds the format check, while the emptiness check below reads the
            // untrimmed text.
            String card = mBinding.etCard.getText().toString().trim();
            //姓名是否为空
            if(StringUtils.isEmpty(mBinding.etName.getText().toString())){
                toast("请输入法人姓名");
                return;
            }
            //联系方式是否为空
            if(StringUtils.isEmpty(mBinding.etPhone.getText().toString())){
                toast("请输入法人联系方式");
                return;
            }
            //联系方式正确格式
            if(!StringUtils.isMobileNO(mBinding.etPhone.getText().toString())){
                toast("请输入正确格式的法人手机号");
                return;
            }
            //身份证是否为空
            if(StringUtils.isEmpty(mBinding.etCard.getText().toString())){
                toast("请输入法人身份证号");
                return;
            }
            //合法的身份证格式
            if (!IdentifyCardValidate.validate_effective(card).equals(card)){
                toast("请输入正确的身份证号");
                return;
            }
            //检查是否上传人像面图片
            if(StringUtils.isEmpty(card2)){
                toast("请上传法人身份证人像面");
                return;
            }
            //检查是否上传国徽面图片
            if(StringUtils.isEmpty(card1)){
                toast("请上传法人身份证国徽面");
                return;
            }
            //跳转下一步
            bundle.putInt("settleTypes",settleTypes);
            bundle.putString("name",mBinding.etName.getText().toString());
            bundle.putString("phone",mBinding.etPhone.getText().toString());
            bundle.putString("card",mBinding.etCard.getText().toString());
            bundle.putString("card1",card1);
            bundle.putString("card2",card2);
            bundle.putString("license",license);
            bundle.putString("type",type);
            bundle.putString("JSON",json);
            openActivity(SettlementActivity.class,bundle);

        }
    }

    /**
     * Opens a single-image picker with camera, compression and an 8:5 crop frame for ID cards; the
     * request code given is returned to onActivityResult to pick the target slot.
     */
    public void  selectImg(int requestCode){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .isEnableCrop(true)
                .withAspectRatio(8,5)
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
                .forResult(requestCode);
    }

    /**
     * Same picker setup as selectImg but with a 7:5 crop frame for the licence.
     */
    public void  selectLicense(int requestCode){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .isEnableCrop(true)
                .withAspectRatio(7,5)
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
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves every slot and the draft unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0)
                return;
            // With maxSelectNum(1) the list normally holds one item, but each item is handled in
            // turn and the last one wins its slot.
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
                // Path choice: the compressed file when one exists; otherwise the real path on
                // Android R and above; on Q the sandbox copy when present, else the real path; and
                // on older versions the plain media path.
                if(media.isCompressed()){
                    photoInfo.localPath = media.getCompressPath();
                }else {
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                        photoInfo.localPath = media.getRealPath();
                    }else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        if (!StringUtils.isEmpty(media.getAndroidQToPath())) {
                            photoInfo.localPath = media.getAndroidQToPath();
                        } else {
                            photoInfo.localPath = media.getRealPath();
                        }
                    }else {
                        photoInfo.localPath = media.getPath();
                    }
                }
                // Integer division gives whole kilobytes. For example, 153600 bytes gives 150, but
                // a file under 1024 bytes gives 0 and is rejected as damaged.
                photoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, photoInfo.localPath)/1024);
                if (photoInfo.photoSize == 0) {
                    ToastUtils.show(mActivity, "所选图片已损坏");
                    // Returning here leaves the loop and the slots unchanged for this result.
                    return;
                }
                // Each slot shows the image with corner radius 5, stores the path in its field for
                // validation, and saves it into the draft so a later visit can restore it.
                if(requestCode == 110){//身份证国徽面
                    ImageLoader.displayRound(this, mBinding.ivCard1, photoInfo.localPath, 5);
                    card1 = photoInfo.localPath;
                    settleCacheBean.setCard1(card1);
                    AccountManger.getInstance().setSettleCache(settleCacheBean);
                }
                if(requestCode == 120){//人像面
                    ImageLoader.displayRound(this, mBinding.ivCard2, photoInfo.localPath, 5);
                    card2 = photoInfo.localPath;
                    settleCacheBean.setCard2(card2);
                    AccountManger.getInstance().setSettleCache(settleCacheBean);
                }
                if(requestCode == 130){//营业执照
                    ImageLoader.displayRound(this, mBinding.ivLicense, photoInfo.localPath, 5);
                    license = photoInfo.localPath;
                    settleCacheBean.setLicense(license);
                    AccountManger.getInstance().setSettleCache(settleCacheBean);
                }
            }
        }
    }

}
