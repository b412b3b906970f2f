/*
 * Builds the invite-a-friend screen from the logged-in user's profile in AccountManger. It then
 * asks the server for a share link, renders it as a QR code and keeps the link for WeChat sharing
 * through UMShareUtils. The save button snapshots the code card view with loadBitmapFromView and
 * writes it as a PNG. When storage permission is missing it asks for it first, and after saving it
 * notifies the media scanner.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.BitmapUtils;
import com.ixvera.base.utils.ScreenUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.MainRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityInviteBinding;
import com.ixvera.jingjiu.utils.SystemDir;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.share.utils.UMShareUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.List;

/**
 * 邀请
 */
public class InviteActivity extends BindingBaseActivity<ActivityInviteBinding> {

    private Bitmap QRcode;

    /**
     * Chosen on the first save and reused afterwards, so saving again overwrites the same PNG
     * instead of adding a new file.
     */
    private String mFilePath;
    /**
     * Empty until getInvitation succeeds; a share tapped before then sends an empty link.
     */
    private String inviteUrl = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("邀请好友");
        Glide.with(mActivity)
                .load(AccountManger.getInstance().getUserInfo().getAvatar())
                .into(mBinding.ivAvatar);
        mBinding.tvUsername.setText(AccountManger.getInstance().getUserInfo().getNickName());
        mBinding.inviteCode.setText("邀请码: " + AccountManger.getInstance().getUserInfo().getInvitationCode());

        this.initStatusBar(false);

        getInvitation();

        mBinding.savePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission a confirm dialog comes first. Declining it does
                // nothing, and the save runs only when every permission in the group is granted.
                if (!XXPermissions.isGranted(mActivity, Permission.Group.STORAGE)) {
                    showTwoBtnDialog("提示", "保存邀请码到本地需要手机存储权限,是否同意?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            XXPermissions.with(mActivity)
                                    .permission(Permission.Group.STORAGE)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                if (StringUtils.isEmpty(mFilePath)) {
                                                    mFilePath = SystemDir.DIR_IMAGE + "/" + System.currentTimeMillis() + ".png";
                                                }
                                                // Snapshot of the code card as it is currently
                                                // drawn, so the QR image has to be loaded already to
                                                // appear in the saved picture.
                                                BitmapUtils.saveBitmap(loadBitmapFromView(mBinding.relCode), mFilePath);
                                                ToastUtils.show(mActivity, "保存成功");
                                                // Lets the system media scanner index the new file
                                                // so it shows up in the gallery.
                                                mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mFilePath))));
                                            } else {
                                                ToastUtils.show(mActivity, "未获得存储权限,无法存储");
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean quick) {
                                            ToastUtils.show(mActivity, "未获得存储权限,无法存储");
                                        }
                                    });
                        }

                        @Override
                        public void leftClick() {
                        }
                    });
                } else {
                    // Permission is already held, so this runs the same path choice, save and scan
                    // as the granted branch above.
                    if (StringUtils.isEmpty(mFilePath)) {
                        mFilePath = SystemDir.DIR_IMAGE + "/" + System.currentTimeMillis() + ".png";
                    }
                    BitmapUtils.saveBitmap(loadBitmapFromView(mBinding.relCode), mFilePath);
                    ToastUtils.show(mActivity, "保存成功");
                    mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mFilePath))));
                }
            }
        });
        mBinding.tvShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share result callback is left empty, so nothing is shown to the user after
                // sharing.
                UMShareUtils.getInstance().shareUMWebToWx(mActivity, inviteUrl, getString(R.string.app_name), "我发现了一个好棒的应用,好东西要在第一时间来和您分享呢~", "", 0, new UMShareUtils.OnShareInfoListener() {
                    @Override
                    public void onInfo(String msg) {

                    }
                });
            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite;
    }

    /**
     * 获取邀请好友链接
     */
    public void getInvitation() {
        // Requests the share URL keyed by the user's invitation code with type inviterUser; the
        // response's data field holds the link itself.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("/api/v2/config/queryShareUrl"))
                .addParam("id", AccountManger.getInstance().getUserInfo().getInvitationCode())
                .addParam("type", "inviterUser")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<Object> data) {
                        Bitmap bitmap;
                        try {
                            // The link is stored before the QR code is made, so sharing still
                            // works if QR generation fails.
                            inviteUrl = data.data.toString();
                            // 260 dp is converted to pixels, so the QR code keeps the same
                            // physical size across screen densities.
                            bitmap = ZXingUtils.createQRCode(data.data.toString(), ScreenUtils.dip2px(mActivity, 260));
                            Glide.with(mActivity).load(bitmap).into(mBinding.ivInvitation);
                        } catch (Exception e) {
                            // A null data field or a QR failure lands here and leaves the
                            // invitation image empty.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Draws a view into a new bitmap of its current width and height; returns null for a null
     * view.
     */
    public static Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        // The view must already be laid out, because Bitmap.createBitmap rejects a width or height
        // of zero; ARGB_4444 uses two bytes per pixel.
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(screenshot);
        // Shifting by the negative scroll offsets draws the scrolled-to content at the bitmap's
        // origin.
        canvas.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(canvas);
        return screenshot;
    }
}
