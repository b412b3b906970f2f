/*
 * Shows the signed-in user's profile for editing and sends back only the fields that changed.
 * initView fills the views from the cached UserInfo and builds the date and gender pickers. The
 * pickers and the image result write pending values into fields, and the save button reads the two
 * text boxes. With no new image, saving goes straight to saveUser; otherwise it first fetches an
 * OSS token, uploads the image and stores its URL as the avatar. A successful edit calls getData,
 * which refreshes the cached user, posts an event and closes the screen.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.base.bean.UserInfo;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPersonDataBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe：我的资料
 */
public class PersonDataActivity extends BindingBaseActivity<ActivityPersonDataBinding> implements View.OnClickListener {


    /**
     * Cached profile, read once in initView. saveUser compares every pending value against it to
     * decide what to send, and always sends its id.
     */
    private UserInfo userInfo;
    private TimePickerView mPvTime = null;

    private OptionsPickerView genderPicker;
    /**
     * Pending birthday in yyyy-MM-dd form, set only by the date picker. It stays empty, and is
     * left out of the edit, until a date is confirmed.
     */
    private String birthday = "";
    //性别列表
    private List<String> genderList = new ArrayList<>();
    /**
     * Pending gender code from the picker: "1", "2" or "0". It stays empty until the picker is
     * confirmed.
     */
    private String sex = "";
    /**
     * URL of the uploaded avatar, taken from the OSS upload result just before saveUser runs.
     */
    private String avatar = "";
    /**
     * nickname and personalProfile are copied from the edit boxes only when save is clicked.
     */
    private String nickname = "";
    private String personalProfile = "";

    /**
     * Local path of the image picked and cropped in onActivityResult. A non-empty value makes save
     * upload it before editing the profile.
     */
    private String headImg = "";


    @Override
    protected void initViewsAndEvents() {
        initView();
    }


    public void initView() {
        initTitle("我的资料");
        //性别
        genderList.add("男");
        genderList.add("女");
        genderList.add("保密");
        // Loaded before the views are filled, because the steps below read it throughout.
        userInfo = AccountManger.getInstance().getUserInfo();
        initBirth();
        // Must run after genderList is filled, since the picker takes its items from that list.
        initGenderPicker();
        mBinding.ivHeader.setOnClickListener(this);
        mBinding.tvBirth.setOnClickListener(this);
        mBinding.tvSex.setOnClickListener(this);
        mBinding.btSave.setOnClickListener(this);
        mBinding.ivRight.setOnClickListener(this);
        // The avatar is loaded by passing the stored avatar value through
        // BaseRequestApi.getImageUrl.
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(AccountManger.getInstance().getUserInfo().getAvatar())).into(mBinding.ivHeader);
        mBinding.tvId.setText(userInfo.getId() + "");
        mBinding.edtName.setText(userInfo.getNickName() + "");
        // Server code "1" shows 男, "2" shows 女, and any other value, null included, shows 保密.
        if ("1".equals(userInfo.getSex())) {
            mBinding.tvSex.setText("男");
        } else if ("2".equals(userInfo.getSex())) {
            mBinding.tvSex.setText("女");
        } else {
            mBinding.tvSex.setText("保密");
        }
        // The label shows the stored birthday, but the birthday field stays empty, so saving
        // without picking a date does not resend it.
        if (StringUtils.isEmpty(userInfo.getBirthday())) {
            mBinding.tvBirth.setText("");
        } else {
            mBinding.tvBirth.setText(userInfo.getBirthday() + "");

        }
        mBinding.edtIntroduction.setText(userInfo.getUserSign());
    }

    @Override
    public void onClick(View v) {
        hideSoftInput(v);
        // The header image and the right-hand icon both lead to the gallery, which needs read
        // access to storage.
        if (v.getId() == R.id.iv_header || v.getId() == R.id.iv_right) {
            // Without the permission, a dialog explains the request first. The system request
            // starts only if the user confirms, and cancel does nothing.
            if (!XXPermissions.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //未授权时先提示再申请
                showTwoBtnDialog("提示", "访问存储权限,用来获取图片设置用户头像,是否允许?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // The gallery opens only when every requested permission
                                        // was granted. A denial leaves the screen as it was.
                                        if (all) {
                                            showImgSelect();
                                        }
                                    }

                                });
                    }
                });

            } else {
                showImgSelect();
            }


        }
        if (v.getId() == R.id.tv_birth) {
            // Both pickers are built in initView, so these clicks depend on it having run.
            mPvTime.show();
        }
        if (v.getId() == R.id.tv_sex) {
            genderPicker.show();
        }

        if (v.getId() == R.id.bt_save) {
            // The text boxes are read only at save time, so typing alone changes no field.
            personalProfile = mBinding.edtIntroduction.getText().toString();
            nickname = mBinding.edtName.getText().toString();

            // With no newly picked image, the profile is saved at once without contacting OSS.
            if (StringUtils.isEmpty(headImg)) {
                saveUser();
            } else {
                // The upload takes the source paths and fills the two result lists. Only the
                // single picked image is passed.
                ArrayList<String> pathSrc = new ArrayList<>();
                ArrayList<String> pathCdnResult = new ArrayList<>();
                ArrayList<String> pathOssResult = new ArrayList<>();
                pathSrc.add(headImg);
                OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
                    @Override
                    public void ossToken(OssUploadUtils.OSSUploadDocumentsBean ossUploadDocuments) {
                        // 上传头像到OSS
                        OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, pathCdnResult, pathOssResult, false, ossUploadDocuments, new OssUploadUtils.OssCallBack() {
                            @Override
                            public void onSuccess(List<String> fullPathList, List<String> ossResultList) {
                                // One image was uploaded, so its full path is the first entry. It
                                // becomes the avatar value that saveUser compares and sends.
                                String url = fullPathList.get(0);
                                avatar = url;
                                // saveUser is handed to the UI thread rather than run in the
                                // upload callback's own thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveUser();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        }
    }

    // 选择图片
    private void showImgSelect() {
        // Opens the gallery for a single still image with GIFs excluded, cropped to a 1:1 circle.
        // The result returns to onActivityResult under request code 110.
        PictureSelector.create(this).
                openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)//是否压缩
                .isEnableCrop(true)// 是否裁剪输出
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪边框
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .showCropGrid(false)// 是否显示裁剪矩阵网格
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isGif(false) //屏蔽gif
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewEggs(true)
                .forResult(110);
    }

    // 拍照
    private void showCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)//是否压缩
                .isEnableCrop(true)// 是否裁剪输出
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪边框
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .showCropGrid(false)// 是否显示裁剪矩阵网格
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isGif(false) //屏蔽gif
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewEggs(true)
                .forResult(110);
    }


    //生日
    private void initBirth() {
        //时间选择器，包含年月日
        Calendar calendar = Calendar.getInstance();
        // The allowed range runs from the same day 100 years ago up to today, so year Y gives a
        // start in year Y-100. Month is raised by 1 here and lowered by 1 below, so Calendar still
        // receives its zero-based month.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        startDate.set(year - 100, month - 1, date);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month - 1, date);
        // The picker opens on today. Confirming a date writes it as yyyy-MM-dd into both birthday
        // and the label.
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                birthday = sdf.format(date);
                mBinding.tvBirth.setText(birthday);
            }
        }).setRangDate(startDate, endDate)
                .setDate(endDate)
                .setSubmitColor(getColor(R.color.color_fd513d))//确定按钮文字颜色
                .setCancelColor(getColor(R.color.color_BFBFBF))
                .build();
    }


    public void initGenderPicker() {
        // The selected index becomes the code sent to the server: index 0 gives "1", index 1 gives
        // "2", and index 2 (保密) gives "0" rather than "3".
        genderPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mBinding.tvSex.setText(genderList.get(options1));
                if (options1 == 2) {
                    sex = "0";
                } else {
                    sex = (options1 + 1) + "";
                }
            }
        })
                .setCancelColor(getColor(R.color.color_BFBFBF))
                .setSubmitColor(getColor(R.color.color_fd513d))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        genderPicker.setPicker(genderList); //添加数据

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code that showImgSelect passes to forResult. A cancelled picker does
        // not return RESULT_OK, so nothing changes.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
            if (photos == null || photos.size() == 0) return;
            // Items are handled in turn, so if several were returned the last valid one would win.
            // The picker allows only one.
            for (int i = 0; i < photos.size(); i++) {
                LocalMedia localMedia = photos.get(i);
                UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
                String path = ""; //本地图片路径
                // Path choice: the compressed copy if there is one. Otherwise getRealPath on
                // Android 11 and later; on Android 10, getAndroidQToPath when not empty, else
                // getRealPath; and getPath below Android 10.
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else {
                    // 兼容 Android 11 问题
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        path = localMedia.getRealPath();
                    } else {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            if (!StringUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                path = localMedia.getAndroidQToPath();
                            } else {
                                path = localMedia.getRealPath();
                            }
                        } else {
                            path = localMedia.getPath();
                        }
                    }
                }
                photoInfo.localPath = path;
                long fileSize = FileUtil.getInstance().getFileSizeL(mActivity, photoInfo.localPath);
                // Size in whole kilobytes, truncated: a 900-byte file gives 0 and is rejected as
                // damaged, while a 2,500-byte file gives 2.
                photoInfo.photoSize = (int) (fileSize / 1024);
                if (photoInfo.photoSize == 0) {
                    ToastUtils.show(mActivity, "所选图片已损坏");
                    // Returns before headImg is set, so any earlier pick stays pending.
                    return;
                }
                // The local image is shown at once with rounded corners, but nothing is uploaded
                // until save.
                ImageLoader.displayRound(this, mBinding.ivHeader, photoInfo.localPath, 15);
                headImg = photoInfo.localPath;

            }

        }
    }

    /**
     * Runs only after a successful edit. It replaces the cached UserInfo with the server's copy,
     * posts event 23 to EventBus subscribers and closes the screen.
     */
    public void getData() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/getUserInfo"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<UserInfo>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        AccountManger.getInstance().setUserInfo(data.data);
                        EventBus.getDefault().post(new BenMessageEvent<>(23));
                        finish();


                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_person_data;
    }

    /**
     * Builds the edit from the id plus each pending value that is non-empty and differs from the
     * cached profile. For example, changing only the nickname sends id and nickName. An emptied
     * nickname or intro is not sent, so the server keeps the old text.
     */
    public void saveUser() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", userInfo.getId());
        if (!TextUtils.isEmpty(birthday) && !birthday.equals(userInfo.getBirthday())) {
            params.put("birthday", birthday);

        }
        if (!TextUtils.isEmpty(sex) && !sex.equals(userInfo.getSex())) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(avatar) && !avatar.equals(userInfo.getAvatar())) {
            params.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(nickname) && !nickname.equals(userInfo.getNickName())) {
            params.put("nickName", nickname);

        }

        if (!TextUtils.isEmpty(personalProfile) && !personalProfile.equals(userInfo.getUserSign())) {
            params.put("userSign", personalProfile);

        }

        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/edit"))
                .addParams(params)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {

                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // Only a successful server reply reloads the profile and closes the
                        // screen. A rejected reply shows the server message, and a transport
                        // failure shows its error message.
                        if (data.isSucc()) {
                            getData();
                        } else {
                            toast(data.msg);

                        }


                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        toast(errorMsg);
                    }
                });
    }

}
