/*
 * Shows a group's share card (group name, a QR code built from the group id and a collage of
 * member avatars) and saves that card as a PNG image. initViewsAndEvents reads the group id and
 * name from the launching intent and takes the member list from the AccountManger singleton before
 * building the QR code and avatar. saveCode first checks storage access: all-files access on
 * Android 11 and later, or read/write runtime permissions after a confirm dialog on earlier
 * versions. It then renders linCode through loadBitmapFromView, writes the PNG to mFilePath, shows
 * a toast and broadcasts a media scan.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.BitmapUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityGroupCodeBinding;
import com.ixvera.jingjiu.utils.SystemDir;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GroupCodeActivity extends BindingBaseActivity<ActivityGroupCodeBinding> {
    /**
     * Stays empty until the first save builds a timestamped path, and every later save reuses that
     * path, so repeat saves write to the same file.
     */
    private String mFilePath = "";
    private String group_id = "";
    private String group_name = "";
    /**
     * Replaced in initViewsAndEvents by the AccountManger list, whose face URLs feed the avatar
     * collage.
     */
    private List<V2TIMGroupMemberFullInfo> userList = new ArrayList<>();
    private Bitmap QRcode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_code;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        // When an extra is absent, getStringExtra returns null and the field holds null, so the
        // label shows "群聊: null".
        group_id = getIntent().getStringExtra("group_id");
        group_name = getIntent().getStringExtra("group_name");
        userList = AccountManger.getInstance().getUserList();
        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCode();
            }
        });
        mBinding.tvName.setText("群聊: " + group_name);
        // The QR payload is the fixed prefix followed by the group id, and 260 is the size
        // argument handed to ZXingUtils.
        QRcode = ZXingUtils.createQRCode("type=yunshang," + group_id, 260);
        Glide.with(mActivity).load(QRcode).into(mBinding.ivCode);
        List<String> urls = new ArrayList<>();
        // A URL is added only while the list holds eight or fewer, so at most nine faces are used;
        // with 20 members, the first nine are kept and the rest are skipped.
        for(int i =0 ; i< userList.size() ; i++){
            if(urls.size() <= 8){
                urls.add(userList.get(i).getFaceUrl());
            }
        }
        // The same key, the group id with "0" appended, is given to both setImageId and load.
        mBinding.groupAvatar.setImageId(group_id + "0");
        mBinding.groupAvatar.displayImage(urls).load(group_id + "0");
        mBinding.groupAvatar.setRadius(ScreenUtil.dip2px(0f));
    }

    public void saveCode() {
        // On API 30 (Android 11) and later, this path checks all-files access instead of the
        // legacy storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //先判断有没有权限,没有就去申请

            if (Environment.isExternalStorageManager()) {
                if (StringUtils.isEmpty(mFilePath)) {
                    mFilePath = SystemDir.DIR_IMAGE + "/" + System.currentTimeMillis() + ".png";
                }
                BitmapUtils.saveBitmap(loadBitmapFromView(mBinding.linCode), mFilePath);
                ToastUtils.show(mActivity, "保存成功");
                //保存图片后刷新图库
                mActivity.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mFilePath))));
            } else {
                // Without access, this opens the system all-files access page for this package,
                // and nothing is saved on this tap.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + mActivity.getApplication().getPackageName()));
                mActivity.startActivityForResult(intent, 101);
            }

        } else {
            // The dialog appears only when either permission is missing; the cancel button
            // (leftClick) does nothing.
            if (!XXPermissions.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showTwoBtnDialog("提示", "保存图片到手机需要访问文件存储权限,是否允许?", "取消", "确定", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // A partial grant leaves all false, and it is reported
                                        // with the same failure toast as a denial.
                                        if (all) {
                                            if (StringUtils.isEmpty(mFilePath)) {
                                                mFilePath =
                                                        SystemDir.DIR_IMAGE + "/" + System.currentTimeMillis() + ".png";
                                            }
                                            BitmapUtils.saveBitmap(loadBitmapFromView(mBinding.linCode), mFilePath);
                                            ToastUtils.show(mActivity, "保存成功");
                                            //保存图片后刷新图库
                                            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                    Uri.fromFile(new File(mFilePath))));
                                        } else {
                                            ToastUtils.show(mActivity, "未获得存储权限,无法存储");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        ToastUtils.show(mActivity, "未获得存储权限,无法存储");
                                    }
                                });
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            } else {
                if (StringUtils.isEmpty(mFilePath)) {
                    mFilePath = SystemDir.DIR_IMAGE + "/" + System.currentTimeMillis() + ".png";
                }
                BitmapUtils.saveBitmap(loadBitmapFromView(mBinding.linCode), mFilePath);
                ToastUtils.show(mActivity, "保存成功");
                //保存图片后刷新图库
                mActivity.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mFilePath))));
            }
        }
    }

    /**
     * Static and independent of the activity; a null view gives a null bitmap.
     */
    public static Bitmap loadBitmapFromView(View v) {
        if (null == v) {
            return null;
        }
        int w = v.getWidth();
        int h = v.getHeight();
        // createBitmap rejects zero width or height, so the view must already be laid out;
        // ARGB_4444 stores 16 bits per pixel.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmp);
        // Shifting by the negative scroll offsets draws the scrolled-to content at the bitmap's
        // origin instead of the view's unscrolled top-left.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return bmp;
    }
}
