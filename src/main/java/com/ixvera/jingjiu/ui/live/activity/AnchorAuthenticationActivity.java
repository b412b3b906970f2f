/*
 * Collects a user's real-name verification (name, ID number, and photos of both sides of the ID
 * card) and submits it through AuthenticationSubmitPresenter. When the Intent carries earlier
 * data, the form is prefilled and the card images hold server paths; picking a new image replaces
 * that slot with a local file path. On the submit tap the input is validated, then uploadFile
 * sends only the changed images to OSS and passes the resulting server paths to submit;
 * submitSuccess moves on to ExamineWaitingActivity. A separate face-verification path works in
 * three steps: setFaceVerifyOptions fills option fields, getFaceId fetches faceId, orderNo and
 * sign, and openCloudFaceService runs the Tencent Cloud face SDK with them, calling uploadFile
 * when verification succeeds.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAnchorAuthenticationBinding;
import com.ixvera.jingjiu.ui.live.bean.AuthBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.AuthenticationSubmitPresenter;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.utils.IdentifyCardValidate;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 实名认证
 */
public class AnchorAuthenticationActivity extends BindingBaseActivity<ActivityAnchorAuthenticationBinding> implements View.OnClickListener, AuthenticationSubmitPresenter.AuthenticationSubmitView, RulePresenter.RuleView {
    /**
     * Agreement checkbox state, flipped on each tap of ivSure; the submit tap is refused while it
     * is false.
     */
    private boolean isSure = false;
    private AuthenticationSubmitPresenter authenticationSubmitPresenter;
    /**
     * Each holds either the server path from the Intent extra or a local file path picked in
     * onActivityResult; uploadFile compares them with the extras to decide which to upload.
     */
    private String card1 = "";
    private String card2 = "";
    /**
     * Server-side image paths that submit sends, filled by uploadFile from either the upload
     * result or the unchanged card1/card2.
     */
    private String cardPath1 = "";
    private String cardPath2 = "";

    /**
     * Trimmed form values checked on the submit tap; id also has a lowercase x turned into X
     * before validation.
     */
    private String name;
    private String id;

    /**
     * Prefill values from the Intent; an empty userName means no prefill.
     */
    private String userName = "";
    private String idCard = "";

    private String appId = "YOUR_APP_ID";
    /**
     * Parts of the SDK InputData; nonce is regenerated on every getFaceId call and must be the
     * same one sent to the server.
     */
    private String userId = "";
    private String nonce = "";
    private String licence = "";
    /**
     * Returned by the userFaceAuth request and read by openCloudFaceService, so they must be
     * stored before it runs.
     */
    private String faceId;
    private String orderNo;

    private String language;
    private String color;
    /**
     * Face SDK options written by setFaceVerifyOptions and copied into the SDK bundle.
     */
    private boolean isShowSuccess,isShowFail,isRecordVideo,isPlayVoice;
    private String compareType;
    /**
     * True from just before SDK login until the finish or login-failed callback clears it.
     */
    private boolean isFaceVerifyInService;
    private UUID uuid;
    private RulePresenter rulePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_anchor_authentication;
    }

    /**
     * Wires click handlers and prefills the form; the card extras are server paths, so they are
     * shown through BaseRequestApi.getImageUrl rather than as local files.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle("实名认证");
        mBinding.ivSure.setOnClickListener(this);
        mBinding.tvRule.setOnClickListener(this);
        mBinding.ivCard1.setOnClickListener(this);
        mBinding.ivCard2.setOnClickListener(this);
        mBinding.tvAuthentication.setOnClickListener(this);

        authenticationSubmitPresenter = new AuthenticationSubmitPresenter();

        userId = AccountManger.getInstance().getUserId();
        rulePresenter = new RulePresenter();
        userName = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");
        card1 = getIntent().getStringExtra("IdCardFront");
        card2 = getIntent().getStringExtra("IdCardContrary");
        // Prefill only when a name was passed; the ID number and both images are assumed to come
        // with it.
        if (!StringUtils.isEmpty(userName)){
            mBinding.etName.setText(userName);
            mBinding.etCard.setText(idCard);
            ImageLoader.loadNetImage(mActivity, BaseRequestApi.getImageUrl(card1),mBinding.ivCard1);
            ImageLoader.loadNetImage(mActivity, BaseRequestApi.getImageUrl(card2),mBinding.ivCard2);
        }

    }

    /**
     * Sets the option fields that openCloudFaceService puts into the SDK bundle, so it has to run
     * before that call or the bundle carries null and false values.
     */
    public void setFaceVerifyOptions() {
//            设置语言
        language = "WBFaceVerifyLanguage_zh_cn";
//            设置界面（包含刷脸和结果页面）的样式值
        color = "white";
//            设置刷脸成功界面是否显示
         isShowSuccess = false;
//            设置刷脸失败界面是否显示
         isShowFail = false;
//            登录sdk时设置是否上传视频
         isRecordVideo = false;
//            刷脸过程中是否播放声音提示
         isPlayVoice =false;
//            compareType表示对比类型
//            idCard----只和公安网库比对。
//            otherCompare----只和传入的参照光片比对。
//            idCard&otherCompare----和公安网库比对，同时和传入的参照图片比对。
         compareType = "idCard";
    }

    /**
     * Asks for the rule keyed "liveUserAgreement"; the result arrives in getRule, which opens it
     * as a web page.
     */
    public void getDesc(){
        rulePresenter.getRule(mActivity,"liveUserAgreement",this);
    }

    /**
     * Dispatches by view id; the branches are separate ifs, but the ids are distinct, so one tap
     * runs at most one branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_sure) {
            // ic_edit_select marks agreed, ic_circular_green marks not agreed.
            isSure = !isSure;
            if (isSure) {
                mBinding.ivSure.setImageResource(R.mipmap.ic_edit_select);
            } else {
                mBinding.ivSure.setImageResource(R.mipmap.ic_circular_green);
            }
        }
        if (v.getId() == R.id.tv_rule) {
            getDesc();
        }
        if (v.getId() == R.id.iv_card1) {
            // Without storage permission, an explanation dialog appears first; the permission is
            // requested only on confirm, the picker opens only if all requested permissions were
            // granted, and cancel does nothing.
            if (!XXPermissions.isGranted(mActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity)
                                .permission("android.permission.READ_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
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
                // Request code 110 tells onActivityResult to fill the first card slot.
                selectImg(110);
            }
        }
        // Same flow as the first card, but with request code 120 for the second slot.
        if (v.getId() == R.id.iv_card2) {
            if (!XXPermissions.isGranted(mActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity)
                                .permission("android.permission.READ_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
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
        // Checks run in order: agreement, name, ID number, first image, second image, each
        // stopping at the first failure with a toast.
        if (v.getId() == R.id.tv_authentication) {
            if (!isSure) {
                toast("请先阅读并同意协议");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etName.getText().toString())) {
                toast("请输入姓名");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etCard.getText().toString())) {
                toast("请输入身份证");
                return;
            }
            if (StringUtils.isEmpty(card1)) {
                toast("请上传身份证国徽面");
                return;
            }
            if (StringUtils.isEmpty(card2)) {
                toast("请上传身份证人像面");
                return;
            }
            // The earlier checks use untrimmed text, so whitespace-only input passes them; the
            // checks below catch it once trimmed.
            name = mBinding.etName.getText().toString().trim();
            id = mBinding.etCard.getText().toString().trim();

            if (name == null || name.length() == 0) {
                Toast.makeText(AnchorAuthenticationActivity.this, "用户姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (id == null || id.length() == 0) {
                Toast.makeText(AnchorAuthenticationActivity.this, "用户证件号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Upper-cases the check character, e.g. "…123x" becomes "…123X", so it matches the
            // form the validator is compared against.
            if (id.contains("x")){
                id = id.replace('x','X');
            }
            IdentifyCardValidate identifyCardValidate = new IdentifyCardValidate();
            String validate=identifyCardValidate.validate_effective(id);

            // The number passes only when validate_effective returns exactly the same string; any
            // other returned text is treated as an error.
            if (!validate.equals(id)){
                Toast.makeText(AnchorAuthenticationActivity.this,"用户证件号错误",Toast.LENGTH_SHORT).show();
                return;
            }
            // This tap goes straight to uploading; face verification is not part of this path.
            uploadFile();
        }
    }

    /**
     * nonce is a fresh UUID with its four dashes removed, leaving 32 hex characters; the server
     * answers with faceId, orderNo and sign, which start the SDK, and on failure nothing is stored
     * or started.
     */
    public void getFaceId(String name,String cardNo){
        uuid = UUID.randomUUID();
        nonce = uuid.toString().replace("-","");
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/user/userFaceAuth"))
                .addParam("randomStr",nonce)
                .addParam("name",name)
                .addParam("idNo",cardNo)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<AuthBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<AuthBean> data) {
                        LogUtils.d("faceId="+data.data.getFaceId(),
                                "orderNo="+data.data.getOrderNo());
                        // Stored in fields because openCloudFaceService builds InputData from them
                        // rather than from arguments.
                        faceId = data.data.getFaceId();
                        orderNo = data.data.getOrderNo();
                        openCloudFaceService(data.data.getSign());
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Packs the options into a Bundle, logs in to the face SDK with it, starts verification after
     * a successful login, and releases the SDK when verification finishes.
     */
    public void openCloudFaceService(String sign) {
        Bundle bundle = new Bundle();
        // Argument order is faceId, orderNo, appId, version, nonce, userId, sign, mode, licence;
        // faceId, orderNo and nonce must be from the same getFaceId round.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceId,orderNo,appId,"1.0.0",nonce,userId,sign, FaceVerifyStatus.Mode.GRADE,licence);
        bundle.putSerializable("inputData", inputData); //传入必要参数
        bundle.putString("WBFaceVerifyLanguage",language);
        bundle.putBoolean("showSuccessPage", isShowSuccess); //设置刷脸成功后页面是否显示, true为显示，false为不显示
        bundle.putBoolean("showFailPage", isShowFail); //设置刷脸失败后页面是否显示, true为显示，false为不显示
        bundle.putString("colorMode", color);
        bundle.putBoolean("videoUpload",isRecordVideo);
        bundle.putBoolean("playVoice",isPlayVoice);
        bundle.putString("compareType",compareType);
        // Set before initSdk so the flag already holds during the asynchronous login.
        isFaceVerifyInService = true;

        WbCloudFaceVerifySdk.getInstance().initSdk(mActivity, bundle, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mActivity, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        //刷脸结果回调
                        isFaceVerifyInService = false;
                        // A null result is only logged, and the SDK is still released below.
                        if (result != null) {
                            if (result.isSuccess()) {
                                Log.d("腾讯人脸核身", "刷脸成功! liveRate="
                                        + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                // Upload follows success only when isShowSuccess is false; with it
                                // true, this callback shows nothing and starts no upload.
                                if (!isShowSuccess) {
                                    Toast.makeText(mActivity, "刷脸成功", Toast.LENGTH_SHORT).show();
                                    uploadFile();
                                }
                            } else {
                                // A failed result with no error object is only logged.
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    Log.d("腾讯人脸核身", "刷脸失败！domain=" + error.getDomain()
                                            + " ;code= " + error.getCode()
                                            + " ;desc=" + error.getDesc()
                                            + ";reason=" + error.getReason());
                                    // For compare-server failures, liveRate and similarity are
                                    // logged to show how close the match was.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        Log.d("腾讯人脸核身", "对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                    }
                                    if (!isShowSuccess) {
                                        Toast.makeText(mActivity,
                                                "刷脸失败!" + error.getDesc(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Log.e("腾讯人脸核身", "sdk返回error为空！");
                                }
                            }
                        } else {
                            Log.e("腾讯人脸核身", "sdk返回结果为空！");
                        }

                        // Runs after every finish outcome, whether success, failure or null
                        // result.
                        WbCloudFaceVerifySdk.getInstance().release();
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i("腾讯人脸核身","onLoginFailed!");
                //sdk登录失败回调
                isFaceVerifyInService = false;
                if (error != null) {
                    Log.d("腾讯人脸核身", "登录失败！domain=" + error.getDomain()
                            + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc()
                            + ";reason=" + error.getReason());
                    // Parameter-domain errors get their own message; every other domain gets the
                    // generic login-failure message.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        Toast.makeText(mActivity,
                                "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mActivity,
                                "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("腾讯人脸核身", "sdk返回error为空！");
                }
            }
        });
    }

    /**
     * Reads name and ID number from the input fields and pairs them with cardPath1 and cardPath2,
     * which only uploadFile sets, so uploadFile must run first.
     */
    public void submit(){
        authenticationSubmitPresenter.authenticationSubmit(mActivity,mBinding.etCard.getText().toString(),mBinding.etName.getText().toString(),cardPath1,cardPath2,this);
    }

    /**
     * Finishing here means back navigation from the waiting page does not return to this form.
     */
    @Override
    public void submitSuccess() {
        openActivity(ExamineWaitingActivity.class);
        finish();
    }

    /**
     * Opens the rule fetched by getDesc, using its title and config value as the page title and
     * content.
     */
    public void getRule(String title,RuleBean ruleBean){
        openWebActivity(ruleBean.getTitle(),ruleBean.getConfigValue());
    }


    /**
     * Opens a single-image picker with camera, compression and cropping at an initial 8:5 ratio
     * with free-style cropping allowed; code comes back as requestCode (110 first card, 120 second
     * card).
     */
    public void selectImg(int code) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE) // single selection
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .isEnableCrop(true)
                .withAspectRatio(8, 5)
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
                .forResult(code);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves card1 and card2 unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                UpdatePhotoInfo updatePhotoInfo = new UpdatePhotoInfo();
                // Path choice: the compressed file if compression ran; otherwise getRealPath on
                // Android R and above, getAndroidQToPath (or getRealPath when empty) on Q, and
                // getPath below Q.
                if (localMedia.isCompressed()) {
                    updatePhotoInfo.localPath = localMedia.getCompressPath();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        updatePhotoInfo.localPath = localMedia.getRealPath();
                    } else {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            if (!StringUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                updatePhotoInfo.localPath = localMedia.getAndroidQToPath();
                            } else {
                                updatePhotoInfo.localPath = localMedia.getRealPath();
                            }
                        } else {
                            updatePhotoInfo.localPath = localMedia.getPath();
                        }
                    }
                }

                // The size is divided by 1024 and truncated to int, so any size under 1024 reads
                // as 0 and is rejected, e.g. 800 / 1024 = 0.
                updatePhotoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, updatePhotoInfo.localPath) / 1024);
                if (updatePhotoInfo.photoSize == 0) {
                    ToastUtils.show(mActivity, "所选图片已损坏");
                    return;
                }
                // Request codes other than 110 and 120 leave both slots untouched.
                if (requestCode == 110) {
                    ImageLoader.displayRound(this, mBinding.ivCard1, updatePhotoInfo.localPath, 5);
                    card1 = updatePhotoInfo.localPath;
                }
                if (requestCode == 120) {
                    ImageLoader.displayRound(this, mBinding.ivCard2, updatePhotoInfo.localPath, 5);
                    card2 = updatePhotoInfo.localPath;
                }
            }

        }
    }

    /**
     * Images still equal to the server paths from the Intent are not uploaded again; the others
     * are uploaded with card1 first and card2 second. The progress dialog is hidden in the
     * success callback.
     */
    public void uploadFile() {
        ProgressUtil.showProgress(mActivity, "提交中...");
        final ArrayList<String> pathSrc = new ArrayList<>();
        final ArrayList<String> mFileList = new ArrayList<>();
        final ArrayList<String> ossFileList = new ArrayList<>();
        // A slot uploads only if it differs from its extra; when the activity was opened without
        // an extra, the extra is null, equals returns false, and the picked file is uploaded.
        final boolean upload1 = !card1.equals(getIntent().getStringExtra("IdCardFront"));
        final boolean upload2 = !card2.equals(getIntent().getStringExtra("IdCardContrary"));
        if (upload1) {
            pathSrc.add(card1);
        }
        if (upload2) {
            pathSrc.add(card2);
        }
        // Nothing changed, so both fields are already server paths and go to submit as they are.
        if (pathSrc.isEmpty()) {
            cardPath1 = card1;
            cardPath2 = card2;
            ProgressUtil.hideProgress();
            submit();
            return;
        }

        // Fetches an OSS token first, then uploads pathSrc with it.
        OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
            @Override
            public void ossToken(OssUploadUtils.OSSUploadDocumentsBean ossUploadDocuments) {
                OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, mFileList, ossFileList, false, ossUploadDocuments, new OssUploadUtils.OssCallBack() {
                    @Override
                    public void onSuccess(List<String> mFileList, List<String> ossFileList) {
                        // Results are indexed in pathSrc order: with both changed, card1 is index
                        // 0 and card2 is index 1; with only card2 changed, pathSrc holds just
                        // card2, so it is index 0.
                        cardPath1 = upload1 ? mFileList.get(0) : card1;
                        cardPath2 = upload2 ? mFileList.get(upload1 ? 1 : 0) : card2;
                        ProgressUtil.hideProgress();
                        // Posting through runOnUiThread keeps submit on the main thread, whichever
                        // thread delivers this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submit();
                            }
                        });
                    }
                });
            }
        });
    }
}
