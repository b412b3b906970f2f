/*
 * Shows whether the camera, storage and background-location permissions are granted, and opens a
 * system permission page so the user can change them. checkAuthority labels each row 已开启 or 去开启.
 * It runs both at setup and in every onResume, so the rows update after the user returns from the
 * settings page. All three rows open the same page, which openSetting picks by ROM.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.Manifest;
import android.view.View;

import com.ixvera.base.utils.PermissionPageManagement;
import com.ixvera.base.utils.RomUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPurviewBinding;
import com.yanzhenjie.permission.AndPermission;

/**
 * @describe：权限设置
 */
public class PurviewActivity extends BindingBaseActivity<ActivityPurviewBinding> implements View.OnClickListener {
    @Override
    protected void initViewsAndEvents() {
        initTitle("权限设置");
        checkAuthority();
        mBinding.tvLocation.setOnClickListener(this);
        mBinding.tvStorage.setOnClickListener(this);
        mBinding.tvCream.setOnClickListener(this);
    }

    /**
     * Each row reflects one permission; the location row checks only background location.
     */
    public void checkAuthority() {
        //检测是否有相机权限
        if (AndPermission.hasPermissions(mActivity, new String[]{Manifest.permission.CAMERA})) {
            mBinding.tvCream.setText("已开启");
        } else {
            mBinding.tvCream.setText("去开启");
        }
        //检测是否有存储权限
        if (AndPermission.hasPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            mBinding.tvStorage.setText("已开启");
        } else {
            mBinding.tvStorage.setText("去开启");
        }
        //检测是否有后台定位权限
        if (AndPermission.hasPermissions(mActivity, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION})) {
            mBinding.tvLocation.setText("已开启");
        } else {
            mBinding.tvLocation.setText("去开启");
        }

    }

    @Override
    public void onClick(View v) {
        // The three rows share one target: each tap opens the app's permission page instead of
        // requesting that permission directly.
        if (v.getId() == R.id.tv_location) {
            openSetting();
        }
        if (v.getId() == R.id.tv_cream) {
            openSetting();
        }
        if (v.getId() == R.id.tv_storage) {
            openSetting();
        }
    }

    public void openSetting() {
        // ROMs are checked in this order, and the first match opens its own vendor page. Any other
        // ROM falls back to the generic application info page.
        if (RomUtil.isMiui()) {
            PermissionPageManagement.Xiaomi(mActivity);
        } else if (RomUtil.isEmui()) {
            PermissionPageManagement.Huawei(mActivity);
        } else if (RomUtil.isVivo()) {
            PermissionPageManagement.VIVO(mActivity);
        } else if (RomUtil.isFlyme()) {
            PermissionPageManagement.Meizu(mActivity);
        } else if (RomUtil.isOppo()) {
            PermissionPageManagement.OPPO(mActivity);
        } else {
            PermissionPageManagement.ApplicationInfo(mActivity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks here because permissions may have been changed in system settings while this
        // screen was hidden.
        checkAuthority();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purview;
    }
}
