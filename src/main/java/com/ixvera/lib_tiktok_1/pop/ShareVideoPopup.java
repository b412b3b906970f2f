/*
 * Share sheet for one video. The constructor stores the share data and a report callback, and
 * initView then chooses which options to show. Each platform button starts a UMShareUtils share
 * with the stored url, title, content and icon, then dismisses the popup. When that share's
 * listener fires, shareVideo posts videoId to /api/v1/video/share. The remaining buttons copy the
 * url or pass reporting to ShareView.
 */
package com.ixvera.lib_tiktok_1.pop;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.api.RequestApi;
import com.ixvera.lib_tiktok_1.databinding.PopShareVideoBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.share.utils.UMShareUtils;

public class ShareVideoPopup extends BindingBasePopup<PopShareVideoBinding> implements View.OnClickListener {
    private String title, content, icon, url, type, userId, videoId;
    /**
     * Passed as the image argument to every share call and stays 0 throughout.
     */
    private int imageID = 0;
    private ShareView shareView;

    public ShareVideoPopup(Activity activity, int popupType, String type, String title, String content, String url, String icon, String userId,String videoId, ShareView shareView) {
        super(activity, popupType);
        this.type = type;
        this.title = title;
        this.content = content;
        this.url = url;
        this.icon = icon;
        this.shareView = shareView;
        this.userId = userId;
        this.videoId = videoId;
        // initView reads type, icon and userId, so it has to run after they are assigned.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share_video;
    }

    public void initView() {
        // type "1" hides the copy-link row and shows the bottom bar and the tv_photo report entry;
        // any other value hides QQ Zone and the bottom bar. INVISIBLE keeps tv_copy's space in the
        // layout, which GONE would not.
        if ("1".equals(type)) {
            mBinding.tvUrl.setVisibility(View.GONE);
            mBinding.linBottom.setVisibility(View.VISIBLE);
            mBinding.tvPhoto.setVisibility(View.VISIBLE);
            mBinding.tvCopy.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvQqZone.setVisibility(View.GONE);
            mBinding.tvPic.setVisibility(View.VISIBLE);
            mBinding.linBottom.setVisibility(View.GONE);
        }

        // A non-empty icon path is expanded by BaseRequestApi.getImageUrl before sharing;
        // otherwise it becomes "".
        if (!StringUtils.isEmpty(icon)) {
            icon = BaseRequestApi.getImageUrl(icon);
        } else {
            icon = "";
        }

        // For the viewer's own video, this runs after the type rules and hides the bottom bar and
        // the report entry even when type is "1". userId must be non-null here.
        if (userId.equals(AccountManger.getInstance().getUserId())) {
            mBinding.linBottom.setVisibility(View.GONE);
            mBinding.tvPhoto.setVisibility(View.GONE);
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
    }

    @Override
    public void onClick(View view) {
        // The ids are checked with separate ifs, and because the ids differ only one branch acts
        // per click.
        if (view.getId() == R.id.iv_cancel) {
            dismiss();
        }

        if (view.getId() == R.id.tv_wx) {
            // dismiss runs as soon as the share call returns, so the onInfo callback that records
            // the share may arrive after the popup has closed.
            UMShareUtils.getInstance().shareUMWebToWx(mActivity, url, title,
                    content, icon, imageID, new UMShareUtils.OnShareInfoListener() {
                        @Override
                        public void onInfo(String str) {
                            shareVideo();
                        }
                    });
            dismiss();
        }

        if (view.getId() == R.id.tv_circle) {
            UMShareUtils.getInstance().shareUMWebToWxCircle(mActivity, url, title,
                    content, icon, imageID, new UMShareUtils.OnShareInfoListener() {
                        @Override
                        public void onInfo(String str) {
                            shareVideo();
                        }
                    });
            dismiss();
        }

        if (view.getId() == R.id.tv_qq) {
            UMShareUtils.getInstance().shareQQ(mActivity, url, title,
                    content, icon, imageID, new UMShareUtils.OnShareInfoListener() {
                        @Override
                        public void onInfo(String str) {
                            shareVideo();
                        }
                    });
            dismiss();
        }


        if (view.getId() == R.id.tv_qq_zone) {
            UMShareUtils.getInstance().shareQQZone(mActivity, url, title,
                    content, icon, imageID, new UMShareUtils.OnShareInfoListener() {
                        @Override
                        public void onInfo(String str) {
                            shareVideo();
                        }
                    });
            dismiss();
        }

        if (view.getId() == R.id.tv_photo) {
            // Reporting is left to the ShareView owner.
            shareView.report();
            dismiss();
        }
        if (view.getId() == R.id.tv_pic) {
        }
        if (view.getId() == R.id.tv_url) {
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the url as plain text with no label, then confirms with a toast.
            cmb.setPrimaryClip(ClipData.newPlainText(null, url));
            ToastUtils.show(mActivity, "复制成功");
            dismiss();
        }
    }

    /**
     * Records a share of videoId on the server. Both the success and failure callbacks are empty.
     */
    public void shareVideo() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/video/share"))
                .addParam("videoId", videoId).build().postBodyAsync(new ICallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * Implemented by the caller to handle reporting the video.
     */
    public interface ShareView {
        void report();
    }
}
