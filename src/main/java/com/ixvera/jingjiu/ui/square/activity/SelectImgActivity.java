/*
 * Starts a gallery picker as soon as it opens and has no screen of its own beyond that. For each
 * picked item it picks a local file path based on compression and Android version, and stores it
 * in an UpdatePhotoInfo. It passes those paths and the raw picker list to AddLabelActivity. It
 * finishes after any result, so it is gone from the back stack once the picker returns.
 */
package com.ixvera.jingjiu.ui.square.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySelectImgBinding;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectImgActivity extends BindingBaseActivity<ActivitySelectImgBinding> {

    @Override
    protected void initViewsAndEvents() {
        showSelect();
    }

    private void showSelect() {
        // Allows up to 9 items of any media type with compression on. Videos may run up to 2 * 60
        // * 60 = 7200 seconds. The request code 120 must match the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .isZoomAnim(true)
                .isCompress(true)//开启压缩
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .videoMaxSecond(2 * 60 * 60)
                .isGif(false)//gif
                .minimumCompressSize(100)
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .isCamera(true)
                .forResult(120);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> mPhotoList;

        // Only a successful picker result for request 120 is forwarded; a cancel still reaches
        // finish below.
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            mPhotoList = PictureSelector.obtainMultipleResult(data);
            LogUtils.d(mPhotoList.get(0).getMimeType(), mPhotoList.get(0).getRealPath());
            List<UpdatePhotoInfo> obtainPhotoInfos = new ArrayList<>();
            String photoPath;
            if (mPhotoList != null && mPhotoList.size() != 0) {
                for (int i = 0; i < mPhotoList.size(); i++) {
                    LocalMedia media = mPhotoList.get(i);
                    UpdatePhotoInfo info = new UpdatePhotoInfo();
                    // Prefers the compressed file, and falls back to a path chosen by Android
                    // version only when compression did not produce one.
                    if (media.isCompressed()) {
                        photoPath = media.getCompressPath();
                        info.localPath = photoPath;
                    } else {
                        // From Android R on, the real path is used. On Q, AndroidQToPath is used
                        // when it is non-empty and the real path otherwise. Older versions use
                        // getPath.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            photoPath = media.getRealPath();
                            info.localPath = photoPath;
                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            if (!StringUtils.isEmpty(media.getAndroidQToPath())) {
                                photoPath = media.getAndroidQToPath();
                                info.localPath = photoPath;
                            } else {
                                photoPath = media.getRealPath();
                                info.localPath = photoPath;
                            }
                        } else {
                            photoPath = media.getPath();
                            info.localPath = photoPath;
                        }
                    }
                    obtainPhotoInfos.add(info);
                }
                // bundle is a field inherited from the base activity and is replaced on each
                // result.
                bundle = new Bundle();
                // AddLabelActivity gets the derived paths under "data" and the original LocalMedia
                // list under "path".
                bundle.putSerializable("data", (Serializable) obtainPhotoInfos);
                bundle.putSerializable("path", (Serializable) mPhotoList);
                openActivity(AddLabelActivity.class, bundle);
            }
        }
        // Runs for every result, including cancel and other request codes, so this activity never
        // outlives the picker.
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_img;
    }
}
