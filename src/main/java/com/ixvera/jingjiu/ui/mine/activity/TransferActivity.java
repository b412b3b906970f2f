/*
 * Shows the receiving bank account from the `ApplyInfoBean` passed as intent extra "applyInfo",
 * and lets the user enter a transfer amount limited to two decimals and pick one screenshot.
 * Submitting needs both the amount and the image. It then runs three asynchronous steps in order:
 * `uploadFile` fetches an OSS token, uploads the image and stores its CDN URL, and `save` sends
 * the transfer to `TransferPresenter`. The presenter answers through `transferSuccess` or
 * `transferFail`, which both hide the progress shown at submit.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityTransferBinding;
import com.ixvera.jingjiu.ui.mine.bean.ApplyInfoBean;
import com.ixvera.jingjiu.ui.presenter.TransferPresenter;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//转账
public class TransferActivity extends BindingBaseActivity<ActivityTransferBinding> implements View.OnClickListener, TransferPresenter.TransferView {

    /**
     * Must be supplied by the launching intent, because `initViewsAndEvents` reads its fields
     * without a null check; its `id` is sent with the transfer.
     */
    private ApplyInfoBean applyInfo;
    /**
     * CDN URL of the uploaded screenshot; it is set only by the upload success callback and read
     * by `save`.
     */
    private String imgUrl = "";
    /**
     * Local path of the chosen screenshot; it stays empty until a picked image passes the size
     * check, and submit is refused while it is empty.
     */
    private String imgPath = "";
    private TransferPresenter transferPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transfer;
    }


    @Override
    protected void initViewsAndEvents() {
        initTitle("支付");
        applyInfo = (ApplyInfoBean) getIntent().getSerializableExtra("applyInfo");

        mBinding.tvCopy.setOnClickListener(this);
        mBinding.ivAdd.setOnClickListener(this);
        mBinding.tvBack.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        transferPresenter = new TransferPresenter();

        // Concatenating with "" turns each field into text, so a null field is displayed as
        // "null".
        mBinding.tvCard.setText(applyInfo.certBankCardNum + "");
        mBinding.tvBankName.setText(applyInfo.certBankName + "");
        mBinding.tvBankBranch.setText(applyInfo.certOpenBankName + "");
        mBinding.tvBankAddress.setText(applyInfo.certOpenBankAddress + "");
        mBinding.etMoney.setText(applyInfo.moneyBzj + "");
        // The filter is installed after `setText`, so the prefilled amount is not checked by it;
        // only later edits are.
        mBinding.etMoney.setFilters(new InputFilter[]{lendFilter});
        
    }

    //自定义限制,保留两位小数
    private InputFilter lendFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Deletions arrive with an empty source; returning null accepts the change unmodified.
            if (TextUtils.isEmpty(source.toString())) {
                return null;
            }
            String dValue = dest.toString();
            // `dest` is the text before this edit, so `splitArray` describes the current integer
            // and decimal parts.
            String[] splitArray = dValue.split("\\.");
            // A leading dot is turned into "0.", e.g. typing "." into an empty field gives "0.".
            if (source.toString().startsWith(".") && dstart == 0) {
                return "0.";
            }
            // A second decimal point is dropped by returning "", e.g. typing "." into "1.5" leaves
            // "1.5".
            if (!TextUtils.isEmpty(dValue) && dValue.contains(".") && source.toString().contains(".")) {
                return "";
            }
            // Edits that end at or before the dot touch only the integer part and pass unchanged,
            // e.g. inserting before the dot of "12.34" (dend 2, dot index 2). With no dot,
            // `indexOf` is -1 and this never matches.
            if (dend <= dValue.indexOf(".")) {
                return null;
            }
            //此段保留两位小数
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // `diff` is the current number of decimals minus one. "1.2" gives 0, so a third
                // digit is allowed ("1.23"); "1.23" gives 1, so further digits are cut. "1."
                // splits into one element and skips this block.
                int diff = (dotValue.length() + 1) - 2;
                if (diff > 0) {
                    // Multi-character insertions such as a paste are rejected whole once the
                    // decimal limit is reached.
                    if (source.toString().length() > 1) {
                        return "";
                    }
                    // For a single typed digit with `diff` 1 this is `subSequence(0, 0)`, an empty
                    // string, so nothing is inserted.
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first for every clickable view; the `if` blocks below then match
        // by view id.
        hideSoftInput(v);

        if (v.getId() == R.id.tv_back) {
            finish();
        }

        if (v.getId() == R.id.tv_submit) {
            // Only emptiness of the amount is checked here; its format is kept by the input
            // filter.
            if (StringUtils.isEmpty(mBinding.etMoney.getText().toString())) {
                toast("请输入转账金额");
                return;
            }
            if (StringUtils.isEmpty(imgPath)) {
                toast("请上传转账截图");
                return;
            }
            // The progress dialog shown here is hidden only in `transferSuccess` or
            // `transferFail`.
            showProgress(true,"上传中...");
            uploadFile();
        }

        if (v.getId() == R.id.tv_copy) {
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the card number as displayed in `tvCard`.
            cmb.setPrimaryClip(ClipData.newPlainText(null, mBinding.tvCard.getText().toString()));
            toast("复制成功");
        }

        if (v.getId() == R.id.iv_add) {
            // When storage access is missing, the system request is made only after the user
            // confirms the dialog, and the picker opens only if the callback reports all requested
            // permissions granted.
            if (!XXPermissions.isGranted(mActivity, Permission.READ_EXTERNAL_STORAGE)) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity).permission(Permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    showImgSelect();
                                }
                            }
                        });
                    }

                    @Override
                    public void leftClick() {
                    }
                });
            } else {
                showImgSelect();
            }
        }
    }

    /**
     * Opens the gallery for one compressed image, with a camera entry; the choice returns to
     * `onActivityResult` under request code 110.
     */
    private void showImgSelect() {
        //打开相册
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、照片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩
                .isEnableCrop(false)//是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .showCropGrid(false)//设置是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .isCamera(true)// 是否显示拍照按钮
                .forResult(110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            //选择好了的图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // An empty result leaves any earlier screenshot in place.
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // The picker allows one image, so this loop handles a single entry.
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
                //判断图片是否压缩成功
                if (media.isCompressed()){
                    photoInfo.localPath = media.getCompressPath();
                }else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                        //android.os.Build.VERSION_CODES.R 是 api30android11
                        //11.0和10.0获取到的路径不一样
                        photoInfo.localPath = media.getRealPath();
                    }else {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            if (!StringUtils.isEmpty(media.getAndroidQToPath())){
                                photoInfo.localPath = media.getAndroidQToPath();
                            }else {
                                photoInfo.localPath = media.getRealPath();
                            }
                        }else {
                            photoInfo.localPath = media.getPath();
                        }
                    }
                }

                long fileSizeL = FileUtil.getInstance()
                        .getFileSizeL(mActivity, photoInfo.localPath);
                // Size in whole kilobytes by integer division, e.g. 900 bytes gives 0, which is
                // reported as a damaged image and leaves `imgPath` unchanged.
                photoInfo.photoSize = (int) (fileSizeL/1024);
                if (photoInfo.photoSize==0){
                    ToastUtils.show(mActivity, "所选图片已损坏");
                    return;
                }
                // The preview replaces the add button's image, with a corner radius of 5.
                ImageLoader.displayRound(this, mBinding.ivAdd, photoInfo.localPath, 5);
                imgPath = photoInfo.localPath;
            }

        }
    }

    @Override
    public void transferSuccess() {
        hideProgress();
        toast("提交成功,请等待财务审核");
        EventBus.getDefault().post("pay_bzj");
        finish();
    }

    @Override
    public void transferFail() {
        hideProgress();
    }

    /**
     * `pathSrc` holds only the chosen image. The token request and the upload are chained
     * callbacks, so `save` runs only after both succeed.
     */
    public void uploadFile() {
        List<String> pathSrc = new ArrayList<>();
        List<String> pathCdnResult = new ArrayList<>();
        List<String> pathOssResult = new ArrayList<>();
        pathSrc.add(imgPath);

        OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
            @Override
            public void ossToken(OssUploadUtils.OSSUploadDocumentsBean ossUploadDocumentBean) {
                OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, pathCdnResult, pathOssResult, false, ossUploadDocumentBean, new OssUploadUtils.OssCallBack() {
                    @Override
                    public void onSuccess(List<String> pathCdnResult, List<String> allPath) {
                        // `pathSrc` has one entry, so the first CDN result is the screenshot's
                        // URL.
                        imgUrl = pathCdnResult.get(0);
                        // `save` reads views, so it is posted to the main thread from the upload
                        // callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                save();
                            }
                        });
                    }
                });

            }
        });


    }

    /**
     * Sends the application id, amount text, uploaded image URL and description; this activity
     * receives the result as the presenter's view.
     */
    public void save() {
        transferPresenter.trans(mActivity, applyInfo.id, mBinding.etMoney.getText().toString(), imgUrl, mBinding.etDesc.getText().toString(), this);
    }
}
