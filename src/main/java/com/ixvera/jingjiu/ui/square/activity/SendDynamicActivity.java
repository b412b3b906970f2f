/*
 * Lets the user publish a post made of text, a category, an optional topic, an optional mentioned
 * user, attached goods and images or a video. Media arrive in the intent either as one edited
 * video path or as serialized LocalMedia and UpdatePhotoInfo lists, and are shown in the ivSelect
 * picker. The debounced submit button checks the input, builds the goods id list and calls
 * uploadFile. uploadFile sends the picker's files to OSS, and its callback fills videoUrlList and
 * videoPic before calling send on the UI thread. The popups and the MailActivity result set
 * videoPid, topicId and atUserIdList, which send reads when it publishes.
 */
package com.ixvera.jingjiu.ui.square.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySendDynamicBinding;
import com.ixvera.jingjiu.ui.live.activity.PreLiveActivity;
import com.ixvera.jingjiu.ui.live.bean.LiveTabBean;
import com.ixvera.jingjiu.ui.message.bean.MailBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.mine.bean.TopicBean;
import com.ixvera.jingjiu.ui.presenter.PublishPresenter;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.presenter.TopicPresenter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.square.popup.ClassifyPopup;
import com.ixvera.jingjiu.ui.square.popup.SuccessPopup;
import com.ixvera.jingjiu.ui.square.popup.TalkPopup;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SendDynamicActivity extends BindingBaseActivity<ActivitySendDynamicBinding> implements View.OnClickListener,
        PublishPresenter.PublishView, RulePresenter.RuleView, TopicPresenter.TopicView {

    /**
     * pathList is only read for the MIME type of its first entry, while infoList feeds the picker
     * and is replaced by the picker's selection in uploadFile.
     */
    private List<LocalMedia> pathList = new ArrayList<>();
    private List<UpdatePhotoInfo> infoList = new ArrayList<>();
    private String videoPid = "";//分类标签id
    private String atUserIdList = "";//@人员的id
    /**
     * Set here from the intent, but uploadFile recomputes it from what is actually selected before
     * publishing.
     */
    private String videoType = "0";//视频类型0，视频文件，1图片文件(string)
    private String goodsIdList = "";//商品id列表，用，分开，如挂商品视频
    private String videoUrlList = "";//视频或图片地址列表，用，分开
    private String videoPic = "";//作品封面地址
    private List<GoodsBean> goodsList = new ArrayList<>();
    private SuccessPopup successPopup;
    private String myTopicId;
    private String myTopicName;
    private TopicPresenter topicPresenter;
    private String topicId;
    private TalkPopup talkPopup;
    private ClassifyPopup classifyPopup;
    private String editer_path = "";
    private boolean isVideo = false;
    private PublishPresenter publishPresenter;
    private RulePresenter rulePresenter;

    @Override
    protected void initViewsAndEvents() {
        // The topic list is requested only when a myTopicId extra is present, so topicList runs
        // only in that case and can compare against it.
        if (getIntent().hasExtra("myTopicName")) {
            myTopicName = getIntent().getStringExtra("myTopicName");
        }
        if (getIntent().hasExtra("myTopicId")) {
            myTopicId = getIntent().getStringExtra("myTopicId");
            topicPresenter = new TopicPresenter();
            topicPresenter.topicList(mActivity, this);
        }
        bundle = new Bundle();
        initTitle("发布");
        // With an edited video path, a LocalMedia carrying only the MIME type "video" is added so
        // that the check below takes the video branch.
        editer_path = getIntent().getStringExtra("key_video_editer_path");
        LogUtils.d(editer_path);
        if (!StringUtils.isEmpty(editer_path)) {
            LocalMedia mMedia = new LocalMedia();
            mMedia.setMimeType("video");
            pathList.add(mMedia);

            UpdatePhotoInfo updatePhotoInfo = new UpdatePhotoInfo();
            updatePhotoInfo.localPath = editer_path;
            updatePhotoInfo.isVideo = true;
            infoList.add(updatePhotoInfo);
        } else {
            // Either list may be null here if the extra is absent; the null checks below guard
            // against that.
            pathList = (List<LocalMedia>) getIntent().getSerializableExtra("path");
            infoList = (List<UpdatePhotoInfo>) getIntent().getSerializableExtra("data");
        }
        goodsList = (List<GoodsBean>) getIntent().getSerializableExtra("goods");
        // Requires a non-empty pathList and, for a video, a non-null infoList with at least one
        // entry; otherwise get(0) throws.
        if (pathList != null) {
            if (pathList.get(0).getMimeType().contains("video")) {
                videoType = "0";
                mBinding.ivSelect.setMax();
                infoList.get(0).isVideo = true;
            } else {
                videoType = "1";
            }
        }

        mBinding.ivSelect.setAll(true);
        // The picker launches with request code 101, and onActivityResult forwards that code back
        // to it.
        mBinding.ivSelect.setRequestCode(101);
        if (infoList != null) {
            // The picker shows the media passed in and its clicks are turned off.
            mBinding.ivSelect.setClickEnable(false);
            mBinding.ivSelect.setSelectList(infoList);
            mBinding.ivSelect.setCamera(false);
        }
        mBinding.tvClassify.setOnClickListener(this);
        mBinding.tvTalk.setOnClickListener(this);
        mBinding.tvUser.setOnClickListener(this);
        publishPresenter = new PublishPresenter();
        //防止重复点击
        ClickUtils.applySingleDebouncing(mBinding.tvSubmit, 3000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure: content, then
                // category, then goods ids, then media.
                if (StringUtils.isEmpty(mBinding.etContent.getText().toString())) {
                    toast("请输入内容");
                    return;
                }
                if (StringUtils.isEmpty(videoPid)) {
                    toast("请选择分类");
                    return;
                }
                // Reset on every submit, then built with a leading comma that is cut off, e.g. ids
                // 7 and 9 give ",7,9" and then "7,9"; null or empty goods leave "".
                goodsIdList = "";
                if (goodsList != null) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsIdList += "," + goodsList.get(i).getGoodsId();
                    }
                }
                if (!StringUtils.isEmpty(goodsIdList)) {
                    goodsIdList = goodsIdList.substring(1);
                }
                LogUtils.d(goodsIdList);
                if (mBinding.ivSelect.getSelectImageList() == null || mBinding.ivSelect.getSelectImageList().size() <= 0) {
                    toast("请上传图片或视频");
                    return;
                }
                uploadFile();
            }
        });
        rulePresenter = new RulePresenter();
    }

    /**
     * Called only from the upload success callback, so videoUrlList and videoPic already hold the
     * uploaded addresses.
     */
    public void send() {
        publishPresenter.publish(mActivity, videoType, goodsIdList, videoUrlList, mBinding.etContent.getText().toString(),
                videoPic, videoPid, atUserIdList, topicId, "50", this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_send_dynamic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            mBinding.ivSelect.onActivityResult(requestCode, resultCode, data);
        }
        // MailActivity answers request code 111 with result 666 and a MailBean; only one user id
        // is kept, and a new pick replaces the old one.
        if (requestCode == 111 && resultCode == 666) {
            MailBean user = (MailBean) data.getSerializableExtra("user");
            mBinding.tvUser.setText(user.getNickName());
            atUserIdList = user.getFriendId();
        }

    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any popup or activity opens.
        hideSoftInput(v);
        if (v.getId() == R.id.tv_classify) {
            // A new popup is built on each click and gets the current videoPid as the selected
            // category.
            classifyPopup = new ClassifyPopup(mActivity, 1, videoPid, new ClassifyPopup.ItemClick() {
                @Override
                public void itemSelect(LiveTabBean liveTabBean) {
                    mBinding.tvClassify.setText(liveTabBean.getName());
                    videoPid = liveTabBean.getId();
                }
            });
            classifyPopup.show();
        }

        if (v.getId() == R.id.tv_talk) {
            talkPopup = new TalkPopup(mActivity, 1, new TalkPopup.ItemClick() {
                @Override
                public void itemSelect(TopicBean topicBean) {
                    mBinding.tvTalk.setText(topicBean.getTopicTitle());
                    topicId = topicBean.getId();
                }
            });
            talkPopup.show();
        }

        if (v.getId() == R.id.tv_user) {
            openActivityForResult(MailActivity.class, 111);
        }

        if (v.getId() == R.id.tv_submit) {

        }

    }

    /**
     * The upload type comes from the final selection: more than one item counts as images ("1"),
     * and a single item is probed with isVideoFile.
     */
    public void uploadFile() {
        infoList = mBinding.ivSelect.getSelectImageList();
        if (infoList == null || infoList.size() == 0) {
            toast("请上传图片或视频");
            return;

        }
        if (infoList.size() > 1) {
            videoType = "1";
        } else {
            if (isVideoFile(infoList.get(0).localPath)) {
                videoType = "0";
            } else {
                videoType = "1";
            }
        }
        ProgressUtil.showProgress(mActivity, "正在上传");
        // The two result lists go into the uploader; the uploaded addresses come back through
        // onSuccess.
        ArrayList<String> pathSrc = new ArrayList<>();
        ArrayList<String> pathCdnResult = new ArrayList<>();
        ArrayList<String> pathOssResult = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            pathSrc.add(infoList.get(i).localPath);
        }
        // isVideo follows videoType, and both the uploader and the callback read it.
        if ("0".equals(videoType)) {
            isVideo = true;
        } else {
            isVideo = false;
        }
        OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
            @Override
            public void ossToken(OssUploadUtils.OSSUploadDocumentsBean tokenBean) {
                OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, pathCdnResult, pathOssResult, isVideo, tokenBean, new OssUploadUtils.OssCallBack() {

                    @Override
                    public void onSuccess(List<String> cdnResults, List<String> ossResults) {
                        // For a video only the first upload result is used.
                        if (isVideo) {
                            videoUrlList = cdnResults.get(0);
                            // The cover is the OSS video snapshot of the frame at 1000 ms, as a
                            // JPEG, taken from the OSS address.
                            videoPic = ossResults.get(0) + "?x-oss-process=video/snapshot,t_1000,f_jpg";
                        } else {
                            // Image addresses are joined with commas, e.g. a, b, c give "a,b,c",
                            // and the first image is the cover.
                            videoUrlList = cdnResults.get(0);
                            for (int i = 1; i < cdnResults.size(); i++) {
                                videoUrlList = videoUrlList + "," + cdnResults.get(i);
                            }
                            videoPic = cdnResults.get(0);
                        }
                        // The progress dialog is hidden and publishing starts on the main thread,
                        // whatever thread the upload callback ran on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressUtil.hideProgress();
                                send();
                            }
                        });
                    }
                });
            }
        });

    }


    /**
     * Closes this screen together with any open AddLabelActivity and PreLiveActivity.
     */
    @Override
    public void sendSuccess() {
        toast("发布成功");
        AppManager.getAppManager().finishActivity(AddLabelActivity.class);
        AppManager.getAppManager().finishActivity(PreLiveActivity.class);
        finish();
    }

    /**
     * The popup takes no focus; dismissing it closes the same activities as sendSuccess.
     */
    public void showSuccess(String str) {
        successPopup = new SuccessPopup(mActivity,1, str);
        successPopup.setFocusable(false);
        successPopup.showCenter();
        successPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.getAppManager().finishActivity(AddLabelActivity.class);
                AppManager.getAppManager().finishActivity(PreLiveActivity.class);
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the success popup is showing, every touch on the activity is swallowed.
        if (successPopup != null && successPopup.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void sendFail() {

    }

    @Override
    public void getRule(String key, RuleBean ruleBean) {
        // The config value must be a decimal integer: a positive value shows the success popup
        // with that text, zero or below finishes, and non-numeric text throws
        // NumberFormatException.
        if (!StringUtils.isEmpty(ruleBean.getConfigValue())) {
            if (Integer.parseInt(ruleBean.getConfigValue()) > 0) {
                showSuccess(ruleBean.getConfigValue());
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    /**
     * Reads the file's MIME type with MediaMetadataRetriever. Any failure returns false, including
     * a null MIME type, whose NullPointerException is caught; the retriever is released in every
     * case.
     */
    public boolean isVideoFile(String videoPath) {
        // release() declares a checked exception; it is rethrown unchecked
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                LogUtils.e("是否是视频 = " + mimeType.startsWith("video/"));
                return mimeType.startsWith("video/");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                retriever.release();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast is unchecked and erased, so the original throwable propagates unchanged while the
     * caller needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void topicList(List<TopicBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Every entry is compared with myTopicId; if ids repeat, the last match sets the
                // title.
                if (myTopicId.equals(list.get(i).getId())) {
                    mBinding.tvTalk.setText(list.get(i).getTopicTitle());
                    topicId = myTopicId;
                }
            }
        }
    }
}
