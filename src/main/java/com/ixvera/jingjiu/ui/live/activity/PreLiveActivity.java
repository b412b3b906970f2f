/*
 * Prepares a live broadcast. It shows a camera preview through TXLivePusher, collects a cover
 * image, title, live type, channel, address and optional goods, and checks the user's
 * certification status, which is fetched again on every onResume. The start button validates the
 * form, uploads the cover to OSS and then calls createLive; createSuccess stops the preview and
 * opens LiveActivity with the returned bean and the camera facing. Two side entries leave the
 * normal flow: the album picker forwards its media to AddLabelActivity and closes this screen, and
 * the recorder pauses the preview, which onResume restarts. Picker and address results come back
 * through onActivityResult, keyed by request code and result code.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPreLiveBinding;
import com.ixvera.jingjiu.ui.live.bean.AttestationBean;
import com.ixvera.jingjiu.ui.live.bean.LiveGoodsBean;
import com.ixvera.jingjiu.ui.live.bean.OpenLiveBean;
import com.ixvera.jingjiu.ui.live.popup.ChannelPopup;
import com.ixvera.jingjiu.ui.live.popup.GiftPopup;
import com.ixvera.jingjiu.ui.live.popup.PopupAddGoods;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.CreateLivePresenter;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.presenter.UserAttestationPresenter;
import com.ixvera.jingjiu.ui.square.activity.AddLabelActivity;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.tencent.rtmp.TXLivePusher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters: attestation receives the certification status,
 * createSuccess receives the created live, and getRule receives the live convention text.
 */
public class PreLiveActivity extends BindingBaseActivity<ActivityPreLiveBinding> implements View.OnClickListener, UserAttestationPresenter.UserAttestationView, CreateLivePresenter.CreateLiveView, RulePresenter.RuleView {
    /**
     * Toggled by the iv_sure icon; the start button refuses to continue while this is false.
     */
    private boolean isSure = false;//是否阅读直播公约
    /**
     * Set to "1" by rb_voice and "2" by rb_video; it stays empty until one of them is tapped,
     * which blocks the start button.
     */
    private String liveType = "";//直播类型 1:语音直播 2:视频直播
    private String classifyId = "";//频道id
    private CreateLivePresenter createLivePresenter;
    private UserAttestationPresenter userAttestationPresenter;
    /**
     * Local path of the chosen cover; it is set only by the request 110 result, and after upload
     * thumb holds the CDN address sent to createLive.
     */
    private String imagePath = "";
    private String thumb = "";
    private AttestationBean attestationBean;
    private ChannelPopup channelPopup;
    /**
     * Holds the "city" extra from the address result, not the fuller "address" text shown in
     * tvAddress.
     */
    private String liveAddress = "";
    private String lng;
    private String lat;
    private List<LiveGoodsBean> liveGoodsList = new ArrayList<>();
    private PopupAddGoods popupAddGoods;
    private RulePresenter rulePresenter;
    private GiftPopup giftPopup;
    /**
     * Comma-joined ids of the selected goods, for example ids "7" and "9" give "7,9"; it is empty
     * when nothing is selected.
     */
    private String goodsIds = "";
    private TXLivePusher mLivePusher;
    /**
     * Flipped on every camera switch and passed to LiveActivity.
     */
    private boolean frontCamera = true;
    //视频录制
    private int mAspectRatio;
    /**
     * True after voice mode stops the preview; rb_video restarts the preview only when this is
     * set, so the preview is not started twice.
     */
    private boolean isVoice = false;
    //拍摄前停止的预览,返回时恢复
    private boolean isShotPaused = false;
    /**
     * Original goods label, restored when a goods result comes back empty.
     */
    private CharSequence goodsLabel;

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // One Bundle reused by most later launches, so keys such as "reason", "isAdd" and "goods"
        // remain in it and ride along with LiveActivity's extras.
        bundle = new Bundle();
        initTitle("开直播");
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        mBinding.includeTitle.centerTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        mBinding.includeTitle.ivRight.setImageResource(R.mipmap.ic_camera_switch);
        mBinding.includeTitle.ivRight.setOnClickListener(this);
        mBinding.ivCover.setOnClickListener(this);
        mBinding.rbVoice.setOnClickListener(this);
        mBinding.rbVideo.setOnClickListener(this);
        mBinding.tvChannel.setOnClickListener(this);
        mBinding.tvAddress.setOnClickListener(this);
        mBinding.tvSelectGoods.setOnClickListener(this);
        // Read before any result can change the text, so it keeps the layout's initial label.
        goodsLabel = mBinding.tvSelectGoods.getText();
        mBinding.ivSure.setOnClickListener(this);
        mBinding.tvRule.setOnClickListener(this);
        mBinding.rlAlbum.setOnClickListener(this);
        mBinding.rlShot.setOnClickListener(this);
        createLivePresenter = new CreateLivePresenter();
        //初始化推流并启动预览
        initLivePush();
        //获取公约
        rulePresenter = new RulePresenter();
        // Debounced for 3000 ms so quick repeated taps cannot start two uploads and two create
        // requests.
        ClickUtils.applySingleDebouncing(mBinding.tvStart, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: agreement, loaded certification, certification
                // status, then the form fields. The first failing check shows its message and
                // returns, so the user sees one problem at a time.
                if (!isSure) {
                    toast("请先同意《直播公约》");
                    return;
                }
                // Stays null until the attestation callback from the request made in onResume
                // arrives.
                if (attestationBean == null) {
                    toast("获取用户信息失败");
                    return;
                }
                // Same prompt as in attestation, but here cancel only closes the dialog and the
                // screen stays open.
                if ("1".equals(attestationBean.getCertificationStatus())) {
                    showTwoBtnDialog("", "实名认证后才能开启直播,去实名?", "取消", "确认", new IDialogListener() {
                        @Override
                        public void rightClick() {
                            stopLive();
                            openActivity(AnchorAuthenticationActivity.class);
                            finish();
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                    return;
                }
                // Status "3" opens the waiting screen without finishing this one.
                if ("3".equals(attestationBean.getCertificationStatus())) {
                    openActivity(ExamineWaitingActivity.class);
                    toast("实名认证审核中,请耐心等待结果");
                    return;
                }
                if ("4".equals(attestationBean.getCertificationStatus())) {
                    showTwoBtnDialog("实名认证失败", "实名认证失败,请重新认证", "取消", "确认", new IDialogListener() {
                        @Override
                        public void rightClick() {
                            // The bean travels under "reason" in the shared bundle.
                            bundle.putSerializable("reason", attestationBean);
                            openActivity(ExamineResultActivity.class, bundle);
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                    return;
                }
                // A cover counts as chosen only after the size check in onActivityResult has
                // accepted it.
                if (StringUtils.isEmpty(imagePath)) {
                    toast("请选择直播封面");
                    return;
                }
                if (StringUtils.isEmpty(mBinding.etTitle.getText().toString())) {
                    toast("请输入直播标题");
                    return;
                }
                if (StringUtils.isEmpty(liveType)) {
                    toast("请选择直播类型");
                    return;
                }
                if (StringUtils.isEmpty(classifyId)) {
                    toast("请选择直播频道");
                    return;
                }
                if (StringUtils.isEmpty(liveAddress)) {
                    toast("请选择直播地点");
                    return;
                }
                // Rebuilt from the current list on every start, so the value never depends on an
                // earlier build.
                goodsIds = "";
                //拼接所选商品id
                if (liveGoodsList != null && liveGoodsList.size() > 0) {
                    for (int i = 0; i < liveGoodsList.size(); i++) {
                        if (StringUtils.isEmpty(goodsIds)) {
                            goodsIds = liveGoodsList.get(i).getId();
                        } else {
                            goodsIds = goodsIds + "," + liveGoodsList.get(i).getId();
                        }
                    }
                }
                // The upload runs first; createLive is called only after it succeeds, so no live
                // is created without a cover address.
                uploadImg();
            }
        });
    }

    /**
     * 初始化推流并启动预览
     */
    private void initLivePush() {
        //创建LivePusher对象
        mLivePusher = new TXLivePusher(mActivity);
        mLivePusher.setVideoQuality(2, true, true);
        //启动预览
        mLivePusher.startCameraPreview(mBinding.videoView);
    }

    //停止预览
    private void stopLive() {
        // The null guard makes repeat calls harmless; createSuccess or the dialog can stop the
        // preview before onDestroy calls this again.
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher = null;
        }
    }

    /**
     * Uploads the single cover path: it first gets an OSS token, then uploads, and in the success
     * callback keeps the first CDN address and posts createLive to the UI thread, since createLive
     * reads the title field.
     */
    public void uploadImg() {
        List<String> pathSrc = new ArrayList<>();
        List<String> pathCdnResult = new ArrayList<>();
        List<String> pathOssResult = new ArrayList<>();
        pathSrc.add(imagePath);
        OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
            @Override
            public void ossToken(OssUploadUtils.OSSUploadDocumentsBean ossToken) {
                OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, pathCdnResult, pathOssResult, false, ossToken, new OssUploadUtils.OssCallBack() {
                    @Override
                    public void onSuccess(List<String> cdnResults, List<String> ossResult) {
                        // Only one path was queued, so index 0 is the cover.
                        thumb = cdnResults.get(0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //创建直播
                                createLive();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Sends the collected form. goodsIds may be empty. lng and lat are non-null here because
     * liveAddress is required and the same address result sets all three.
     */
    public void createLive() {
        //创建直播
        createLivePresenter.createLive(mActivity,
                liveAddress,
                thumb,
                classifyId,
                liveType,
                goodsIds,
                mBinding.etTitle.getText().toString(),
                lng,
                lat, this);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click before the branches run. Each branch is a separate
        // if keyed on the view id.
        hideSoftInput(view);
        if (view.getId() == R.id.iv_right) {
            //切换摄像头
            mLivePusher.switchCamera();
            // Tracks the facing after the switch for the later hand-off.
            frontCamera = !frontCamera;
        }
        //封面
        if (view.getId() == R.id.iv_cover) {
            // Without storage permission, a dialog explains the need first; permission is
            // requested only on confirm, and the picker opens only when all requested permissions
            // are granted.
            if (!XXPermissions.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片进行上传,是否允许?", "取消", "确认", new IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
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
        //点击语音
        if (view.getId() == R.id.rb_voice) {
            liveType = "1";
            // Voice mode needs no camera, so the preview stops and isVoice records it for a later
            // switch back.
            mLivePusher.stopCameraPreview(true);
            isVoice = true;
        }
        //点击视频
        if (view.getId() == R.id.rb_video) {
            // The preview is restarted only when voice mode stopped it; tapping video twice does
            // nothing more.
            if (isVoice) {
                //启动预览
                mLivePusher.startCameraPreview(mBinding.videoView);
            }
            liveType = "2";
            isVoice = false;
        }
        //点击频道
        if (view.getId() == R.id.tv_channel) {
            // The current classifyId is passed so the popup knows the present selection; the
            // callback stores the new id and shows its name.
            channelPopup = new ChannelPopup(mActivity, 1, classifyId, new ChannelPopup.ClickItem() {
                @Override
                public void changeTab(String classId, String className) {
                    classifyId = classId;
                    mBinding.tvChannel.setText(className);
                }
            });
            channelPopup.show();
        }
        if (view.getId() == R.id.tv_address) {
            //直播地址
            openActivityForResult(MapSelectAddressActivity.class, 666);
        }
        //点击商品
        if (view.getId() == R.id.tv_select_goods) {
            // The current list is sent so the goods screen can start from the present selection.
            bundle.putBoolean("isAdd", true);
            bundle.putBoolean("isLive", false);
            bundle.putSerializable("goods", (Serializable) liveGoodsList);
            openActivityForResult(LiveGoodsActivity.class, bundle, 666);
        }
        if (view.getId() == R.id.iv_sure) {
            // Only the flag and icon change; the start button reads the flag.
            isSure = !isSure;
            if (isSure) {
                mBinding.ivSure.setImageResource(R.mipmap.ic_edit_select);
            } else {
                mBinding.ivSure.setImageResource(R.mipmap.ic_edit_unselect);
            }
        }
        if (view.getId() == R.id.tv_rule) {
            getRule();
        }
        // The album accepts up to nine images or videos, and a result leaves this screen for
        // AddLabelActivity.
        if (view.getId() == R.id.rl_album) {
            showSelect();
        }
        if (view.getId() == R.id.rl_shot) {
            Intent intent = new Intent(mActivity, TCVideoRecordActivity.class);
            // Durations are in milliseconds: a minimum of 5000 and a maximum of 60000.
            intent.putExtra("record_config_min_duration", 5 * 1000);//视频最短录制时间
            intent.putExtra("record_config_max_duration", 60 * 1000);
            intent.putExtra("record_config_aspect_ratio", mAspectRatio);
            intent.putExtra("record_config_home_orientation", 1);
            intent.putExtra("record_config_touch_focus", false);
            intent.putExtra("record_config_go_editer",true);

            // In video mode the preview is stopped before the recorder opens, and isShotPaused
            // tells onResume to start it again.
            if (!isVoice && mLivePusher != null) {
                mLivePusher.stopCameraPreview(true);
                isShotPaused = true;
            }
            startActivity(intent);
        }
    }

    public void getRule() {
        // The convention is looked up by this config key; the result arrives in getRule(String,
        // RuleBean).
        rulePresenter.getRule(mActivity, "app.liveAgreement", this);
    }

    /**
     * Opens the picker for a single image, cropped 1:1. Images under 100 KB are not compressed,
     * and the result returns under request code 110.
     */
    private void showImgSelect() {
        //图片选择器
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)// 是否压缩
                .isEnableCrop(true)
                .withAspectRatio(1, 1)// 裁剪比例
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isGif(false)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(110);//结果回调onActivityResult code
    }

    /**
     * Opens the picker for up to nine items of any media type, with no crop. Videos may be up to
     * 7200 seconds (60 * 60 * 2), and the result returns under request code 120.
     */
    private void showSelect() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .isZoomAnim(true)
                .isCompress(true)// 是否压缩
                .isEnableCrop(false)
                .withAspectRatio(1, 1)// 裁剪比例
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .videoMaxSecond(60 * 60 * 2)
                .isGif(false)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(120);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path is chosen like this: the compressed path if there is one; otherwise on R and
        // above the real path; on Q the Android Q copy path when it is non-empty, else the real
        // path; below Q getPath.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null && localMedia.size() != 0) {
                UpdatePhotoInfo photoInfo;
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia media = localMedia.get(i);
                    photoInfo = new UpdatePhotoInfo();
                    if (localMedia.get(i).isCompressed()) {
                        photoInfo.localPath = media.getCompressPath();
                    } else {
                        int sdk=Build.VERSION.SDK_INT;
                        if (sdk>= Build.VERSION_CODES.R) {
                            photoInfo.localPath = media.getRealPath();
                        } else if(sdk==Build.VERSION_CODES.Q){
                            if(!StringUtils.isEmpty(localMedia.get(i).getAndroidQToPath())){
                                photoInfo.localPath=localMedia.get(i).getAndroidQToPath();
                            }else{
                                photoInfo.localPath=localMedia.get(i).getRealPath();
                            }
                        }else{
                            photoInfo.localPath = media.getPath();
                        }
                    }
                    // Size is in KB by integer division, so any file under 1024 bytes gives 0, for
                    // example 800 / 1024 = 0. It is reported as damaged, and the loop stops before
                    // imagePath changes, so the previous cover stays.
                    photoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, photoInfo.localPath) / 1024);
                    if (photoInfo.photoSize == 0) {
                        ToastUtils.show(mActivity, "所选图片已损坏");
                        break;
                    }
                    // Shows the cover with rounded corners of radius 15.
                    ImageLoader.displayRound(this, mBinding.ivCover, photoInfo.localPath,15);
                    imagePath = photoInfo.localPath;
                }
            }
        }
        // Album results are handed to AddLabelActivity; these paths are chosen by the same rules
        // as for the cover.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            LogUtils.d(localMedia.get(0).getMimeType(),localMedia.get(0).getRealPath());
            List<UpdatePhotoInfo> photoInfos = new ArrayList<>();
            UpdatePhotoInfo photoInfo;
            if (localMedia != null && localMedia.size() != 0) {
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia media = localMedia.get(i);
                    photoInfo = new UpdatePhotoInfo();
                    if (localMedia.get(i).isCompressed()) {
                        photoInfo.localPath = media.getCompressPath();
                    } else {
                        int sdk=Build.VERSION.SDK_INT;
                        if (sdk>= Build.VERSION_CODES.R) {
                            photoInfo.localPath = media.getRealPath();
                        } else if(sdk==Build.VERSION_CODES.Q){
                            if(!StringUtils.isEmpty(localMedia.get(i).getAndroidQToPath())){
                                photoInfo.localPath=localMedia.get(i).getAndroidQToPath();
                            }else{
                                photoInfo.localPath=localMedia.get(i).getRealPath();
                            }
                        }else{
                            photoInfo.localPath = media.getPath();
                        }
                    }
                    photoInfos.add(photoInfo);
                }
                // A fresh Bundle keeps keys from earlier launches out of AddLabelActivity; finish
                // then closes the pre-live screen.
                bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) photoInfos);
                bundle.putSerializable("path", (Serializable) localMedia);
                openActivity(AddLabelActivity.class, bundle);
                finish();
            }
        }
        //商品
        if (requestCode == 666 && resultCode == 888) {
            // Result code 888 carries the selected goods list under "goods".
            liveGoodsList = (List<LiveGoodsBean>) data.getSerializableExtra("goods");
            if (liveGoodsList != null && liveGoodsList.size() > 0) {
                mBinding.tvSelectGoods.setText("已选择商品");
            } else {
                mBinding.tvSelectGoods.setText(goodsLabel);
            }
            // The ids are rebuilt here for the log; the start button rebuilds them again before
            // use.
            goodsIds = "";
            if (liveGoodsList != null && liveGoodsList.size() > 0) {
                for (int i = 0; i < liveGoodsList.size(); i++) {
                    if (StringUtils.isEmpty(goodsIds)) {
                        goodsIds = liveGoodsList.get(i).getId();
                    } else {
                        goodsIds = goodsIds + "," + liveGoodsList.get(i).getId();
                    }
                }
            }
            LogUtils.e("选择的商品 = " + goodsIds);
        }
        //直播地址
        if (requestCode == 666 && resultCode == 999) {
            // The display text and the stored liveAddress come from different extras: "address"
            // and "city".
            mBinding.tvAddress.setText(data.getStringExtra("address"));
            liveAddress = data.getStringExtra("city");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pre_live;
    }

    @Override
    public void attestation(AttestationBean bean) {
        attestationBean = bean;
        if ("1".equals(attestationBean.getCertificationStatus())) {
            showTwoBtnDialog("", "实名认证后才能开启直播,去实名?", "取消", "确认", new IDialogListener() {
                @Override
                public void rightClick() {
                    stopLive();
                    openActivity(AnchorAuthenticationActivity.class);
                    finish();
                }

                @Override
                public void leftClick() {
                    finish();
                }
            });
        } else if ("3".equals(attestationBean.getCertificationStatus())) {
            showOneDialog("", "您的实名认证正在审核中，请耐心等待", "确认", new IOneDialogListener() {
                @Override
                public void clickListener() {
                    finish();
                }
            });
        } else if ("4".equals(attestationBean.getCertificationStatus())) {
            showTwoBtnDialog("实名认证失败", "实名认证失败,请重新认证", "取消", "确认", new IDialogListener() {
                @Override
                public void rightClick() {
                    // Reuses the shared bundle, so earlier keys go along with "reason".
                    bundle.putSerializable("reason", attestationBean);
                    openActivity(ExamineResultActivity.class, bundle);
                    finish();
                }

                @Override
                public void leftClick() {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview restarts only if the recorder launch paused it and the pusher still exists;
        // the flag is cleared either way.
        if (isShotPaused && mLivePusher != null) {
            //启动预览
            mLivePusher.startCameraPreview(mBinding.videoView);
        }
        isShotPaused = false;
        // Certification is fetched again on every resume, so a status changed on another screen is
        // seen when the user returns.
        userAttestationPresenter = new UserAttestationPresenter();
        userAttestationPresenter.getUserAttestation(mActivity, this);
    }

    @Override
    public void createSuccess(OpenLiveBean bean) {
        // The preview is stopped and the pusher dropped before LiveActivity opens, and onDestroy's
        // later stopLive then does nothing.
        stopLive();
        bundle.putSerializable("bean", bean);
        // frontCamera tells LiveActivity which camera was last in use here.
        bundle.putBoolean("frontCamera", frontCamera);
        bundle.putString("mLiveId", bean.getId());
        openActivity(LiveActivity.class, bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the preview if no earlier path has done so already.
        stopLive();
    }

    @Override
    public void getRule(String key, RuleBean liveBean) {
        // Opens a web page titled with the convention name, showing the config value from the
        // rule.
        openWebActivity("直播公约",liveBean.getConfigValue());
    }
}
