/*
 * Builds a share poster that shows the signed-in user's avatar and name, a QR bitmap, a goods
 * image and name, and an optional price, and lets the user save the rendered poster as a PNG. The
 * constructor stores its inputs and then calls initView, which binds them into the layout returned
 * by getLayoutId. Tapping save checks the storage permission group. If it is already granted, the
 * poster is saved at once; otherwise a confirm dialog appears, and the permission is requested
 * only after the user confirms. A save renders llContent through loadBitmapFromView, writes it
 * with BitmapUtils and broadcasts a media scan so the gallery can list the file.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvera.base.utils.BitmapUtils;
import com.ixvera.base.utils.DialogUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupSharePhotoBinding;
import com.ixvera.jingjiu.utils.SystemDir;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.List;

public class SharePhotoPopup extends BindingBasePopup<PopupSharePhotoBinding> implements View.OnClickListener {
    private Bitmap  bitmap;
    private String  img;
    private String  price;
    private String  name;
    /**
     * Path of the saved poster. It is built on the first save and kept afterwards, so a second
     * save from the same popup writes to the same file.
     */
    private String  mFilePath;

    public SharePhotoPopup(Activity activity, int type, Bitmap bitmap, String img, String price, String name) {
        super(activity, type);
        this.bitmap = bitmap;
        this.img = img;
        this.price = price;
        this.name = name;
        // initView reads the fields set above, so it must run after them; mBinding has to exist
        // already from the super constructor.
        initView();
    }


    public void initView() {
        Glide.with(mActivity).load(AccountManger.getInstance().getUserInfo().getAvatar()).into(mBinding.ivAvatar);
        mBinding.tvUsername.setText(AccountManger.getInstance().getUserName());
        Glide.with(mActivity).load(bitmap).into(mBinding.ivQrc);
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(img)).into(mBinding.ivGoods);
        // A null or empty price selects the shop wording and hides the price row. Any non-empty
        // price shows the row and uses the goods wording instead.
        if (TextUtils.isEmpty(price)) {
            mBinding.llPrice.setVisibility(View.GONE);
            mBinding.tvText.setText("推荐一个好店给你，请查收");
        } else {
            mBinding.tvPrice.setText(price);
            mBinding.llPrice.setVisibility(View.VISIBLE);
            mBinding.tvText.setText("推荐一个好物给你，请查收");
        }
        mBinding.tvGoodsName.setText(name);
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_cancel) {
            dismiss();
        }
        if (view.getId() == R.id.tv_save) {
            // The check only decides whether the explanatory dialog comes first; both routes end
            // in the same save steps.
            if (!XXPermissions.isGranted(mActivity, Permission.Group.STORAGE)) {
                Dialog dialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_two_btn);
                TextView txtTitle = dialog.findViewById(R.id.txt_title);
                TextView txtTips = dialog.findViewById(R.id.txt_tips);
                Button btnLeft = dialog.findViewById(R.id.btn_left);
                Button btnRight = dialog.findViewById(R.id.btn_right);
                txtTips.setVisibility(View.VISIBLE);
                txtTips.setText("提示");
                txtTitle.setText("保存海报到本地需要访问手机存储权限，是否允许?");
                btnLeft.setText("取消");
                btnRight.setText("确认");
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm dialog is closed before the system permission request, so
                        // the two never show at once.
                        dialog.dismiss();
                        XXPermissions.with(mActivity).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // When all is false, only part of the storage group was granted;
                                // this is treated the same as a denial and nothing is saved.
                                if (all) {
                                    if (StringUtils.isEmpty(mFilePath)) {
                                        // The current millisecond count serves as the file name,
                                        // so each new popup gets a fresh file under
                                        // SystemDir.DIR_IMAGE.
                                        mFilePath = SystemDir.DIR_IMAGE + "/" + System.currentTimeMillis() + ".png";
                                    }
                                    BitmapUtils.saveBitmap(loadBitmapFromView(mBinding.llContent), mFilePath);
                                    ToastUtils.show(mActivity, "保存成功");
                                    // 通知图库更新
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mFilePath)));
                                    mActivity.sendBroadcast(mediaScanIntent);
                                    // This route closes the popup after saving; the
                                    // already-granted route below leaves it open.
                                    dismiss();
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
                });
                dialog.show();
            } else {
                if (StringUtils.isEmpty(mFilePath)) {
                    mFilePath = SystemDir.DIR_IMAGE + "/" + System.currentTimeMillis() + ".png";
                }
                BitmapUtils.saveBitmap(loadBitmapFromView(mBinding.llContent), mFilePath);
                ToastUtils.show(mActivity, "保存成功");
                // 通知图库更新
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mFilePath)));
                mActivity.sendBroadcast(mediaScanIntent);
            }

        }
    }

    /**
     * Draws the view's current content into a new bitmap of its laid-out size and returns null for
     * a null view. The view must already have been measured so that its width and height are set.
     * ARGB_4444 uses 2 bytes per pixel, so a 600×900 view needs 1,080,000 bytes.
     */
    public static Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll offset puts the scrolled-to content at the bitmap's
        // origin, so the capture matches what is on screen.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.popup_share_photo;
    }
}
