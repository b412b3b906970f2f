/*
 * Share sheet that sends a title, content, url and icon to UMShareUtils for WeChat, WeChat
 * Moments, QQ or QQ Zone, copies the url to the clipboard, or passes the report and poster actions
 * back to the caller through ShareView. The constructor stores its inputs and calls initView.
 * initView picks the visible targets by shareType and turns the icon into a full image url.
 * onClick then dispatches on the view id.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopShareBinding;
import com.ixvera.share.utils.UMShareUtils;

public class SharePopup extends BindingBasePopup<PopShareBinding> implements View.OnClickListener {
    /**
     * Holds shareType, which drives the layout; the int type goes only to the superclass.
     */
    private String type;
    private String title;
    private String content;
    private String url;
    private String icon;
    /**
     * Stays 0 in the shown code and is passed with the icon to every share call.
     */
    private int imageID = 0;
    private ShareView shareView;

    public SharePopup(Activity activity, int type, String shareType, String title, String content, String url, String icon, ShareView shareView) {
        super(activity, type);
        this.type = shareType;
        this.title = title;
        this.content = content;
        this.url = url;
        this.icon = icon;
        this.shareView = shareView;
        initView();
    }


    public void initView() {
        // For "1", the url target is hidden and the bottom row and photo target are shown. For
        // "3", the bottom row is removed. Any other value, null included, removes QQ Zone and the
        // bottom row and shows the poster target. INVISIBLE keeps the view's space in the layout,
        // while GONE frees it.
        if ("1".equals(type)) {
            mBinding.tvUrl.setVisibility(View.INVISIBLE);
            mBinding.linBottom.setVisibility(View.VISIBLE);
            mBinding.tvPhoto.setVisibility(View.VISIBLE);
            mBinding.tvCopy.setVisibility(View.INVISIBLE);
        } else if ("3".equals(type)) {
            mBinding.linBottom.setVisibility(View.GONE);
            mBinding.tvUrl.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvQqZone.setVisibility(View.GONE);
            mBinding.tvPic.setVisibility(View.VISIBLE);
            mBinding.linBottom.setVisibility(View.GONE);
        }
        // Only a non-empty icon is resolved through getImageUrl; an empty or null icon is passed
        // on as it is.
        if(!StringUtils.isEmpty(icon)){
            icon = BaseRequestApi.getImageUrl(icon);
        }
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.tvWx.setOnClickListener(this);
        mBinding.tvCircle.setOnClickListener(this);
        mBinding.tvQq.setOnClickListener(this);
        mBinding.tvQqZone.setOnClickListener(this);
        mBinding.tvUrl.setOnClickListener(this);
        mBinding.tvPic.setOnClickListener(this);
        mBinding.tvPhoto.setOnClickListener(this);
        mBinding.tvCopy.setOnClickListener(this);
        mBinding.view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_cancel) {
            dismiss();
        }
        if (view.getId() == R.id.view) {
            dismiss();
        }
        if (view.getId() == R.id.tv_wx) {
            // The result callback is empty, so the share outcome is ignored. The popup closes
            // right after the share starts, whether or not the share succeeds.
            UMShareUtils.getInstance().shareUMWebToWx(mActivity, url, title, content, icon, imageID, new UMShareUtils.OnShareInfoListener() {
                @Override
                public void onInfo(String result) {

                }
            });
            dismiss();
        }
        if (view.getId() == R.id.tv_circle) {
            UMShareUtils.getInstance().shareUMWebToWxCircle(mActivity, url, title, content, icon, imageID, new UMShareUtils.OnShareInfoListener() {
                @Override
                public void onInfo(String result) {

                }
            });
            dismiss();
        }
        if (view.getId() == R.id.tv_qq) {
            UMShareUtils.getInstance().shareQQ(mActivity, url, title, content, icon, imageID, new UMShareUtils.OnShareInfoListener() {
                @Override
                public void onInfo(String result) {

                }
            });
            dismiss();
        }
        if (view.getId() == R.id.tv_qq_zone) {
            UMShareUtils.getInstance().shareQQZone(mActivity, url, title, content, icon, imageID, new UMShareUtils.OnShareInfoListener() {
                @Override
                public void onInfo(String result) {

                }
            });
            dismiss();
        }
        if (view.getId() == R.id.tv_photo) {
            // shareView must be non-null here. Report hands control to the host and then closes
            // the sheet.
            shareView.report();
            dismiss();
        }
        if (view.getId() == R.id.tv_pic) {
            // Unlike the other targets, this one does not dismiss the sheet, so the host's poster
            // handling runs while the sheet stays open.
            shareView.sharePhoto();
        }
        if (view.getId() == R.id.tv_url) {
            ClipboardManager clip = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip gets a null label and holds the url as plain text.
            clip.setPrimaryClip(ClipData.newPlainText(null, url));
            ToastUtils.show(mActivity, "复制成功");
            dismiss();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share;
    }

    /**
     * Callbacks implemented by the host. The popup calls report for tv_photo and sharePhoto for
     * tv_pic.
     */
    public interface ShareView {
        void report();

        void sharePhoto();
    }
}
