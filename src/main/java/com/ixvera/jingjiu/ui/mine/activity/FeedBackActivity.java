/*
 * Collects a feedback type, text and optional images and submits them through FeedBackPresenter.
 * Types are loaded from the server into a three-column grid, with the first type taken as the
 * default. Submit checks the type and text, then either sends at once or first uploads the picked
 * images to OSS. The upload fetches a token, uploads the images, stores the CDN URLs in imgUrl and
 * then submits on the main thread. A successful submit opens the feedback record screen and closes
 * this one.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityFeedbackBinding;
import com.ixvera.jingjiu.ui.mine.adapter.FeedbackTypeAdapter;
import com.ixvera.jingjiu.ui.mine.bean.FeedBackConfigBean;
import com.ixvera.jingjiu.ui.presenter.FeedBackPresenter;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BindingBaseActivity<ActivityFeedbackBinding> implements FeedBackPresenter.FeedBackView {

    private FeedbackTypeAdapter feedbackTypeAdapter;
    private FeedBackPresenter feedBackPresenter;
    /**
     * -1 means no type is chosen, and submit refuses while it is -1. It is set once the config
     * arrives or when the user taps a type.
     */
    private int feedbackTypes = -1;
    //图片列表
    private List<UpdatePhotoInfo> infoList = new ArrayList<>();
    //上传成功的图片列表
    private List<String> imgUrl = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("意见反馈");
        initRightTextTitle("反馈记录");
        mBinding.includeTitle.rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FeedBackRecordActivity.class);
            }
        });
        mBinding.ivSelect.setCamera(false);
        // The picker uses request code 101. onActivityResult forwards results so the picker view
        // can record what was chosen.
        mBinding.ivSelect.setRequestCode(101);

        mBinding.rlvType.setLayoutManager(new GridLayoutManager(mActivity, 3));
        feedbackTypeAdapter = new FeedbackTypeAdapter();
        mBinding.rlvType.setAdapter(feedbackTypeAdapter);

        feedbackTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the type that is already selected does nothing.
                if (feedbackTypeAdapter.getSelectPos() == position){
                    return;
                }

                feedbackTypeAdapter.setSelectPos(position);
                feedbackTypes = feedbackTypeAdapter.getItem(position).getType();
                // A full refresh is used so the old selection loses its highlight.
                feedbackTypeAdapter.notifyDataSetChanged();
            }
        });
        feedBackPresenter = new FeedBackPresenter();

        // Types arrive asynchronously through configSuccess; submitting before then hits the -1
        // check.
        feedBackPresenter.getFeedBackConfig(mActivity, this);

        //提交
        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feedbackTypes == -1) {
                    toast("请选择反馈类型");
                    return;
                }
                if (StringUtils.isEmpty(mBinding.edtContent.getText().toString())) {
                    toast("请输入反馈内容");
                    return;
                }
                // With images, addFeedBack runs from the upload callback after the URLs are
                // stored. Without images it runs at once with an empty imgUrl.
                if (mBinding.ivSelect.getSelectImageList() != null
                        && mBinding.ivSelect.getSelectImageList().size() > 0) {//有图片时先上传
                    upLoadImg();
                } else {
                    addFeedBack();
                }
            }
        });

        mBinding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int startNum, int before, int count) {
                // The counter shows the current length out of 300, such as "12/300". No limit is
                // enforced in this watcher.
                mBinding.tvLength.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 添加反馈
     */
    public void addFeedBack() {
        // Sends whatever feedbackTypes, text and imgUrl hold when it is called.
        feedBackPresenter.addFeedBack(mActivity, feedbackTypes, mBinding.edtContent.getText().toString(), imgUrl, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mBinding.ivSelect.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void success() {
        // The record screen is opened before this activity finishes, so Back does not return to
        // the filled form.
        openActivity(FeedBackRecordActivity.class);
        finish();
    }

    @Override
    public void configSuccess(List<FeedBackConfigBean> data) {
        // addData appends to the adapter. It is requested once from initViewsAndEvents.
        feedbackTypeAdapter.addData(data);

        if (feedbackTypeAdapter.getItemCount() > 0) {
            // Only feedbackTypes is preset to the first type; the adapter's selected position is
            // not changed here.
            feedbackTypes = feedbackTypeAdapter.getItem(0).getType();
        }
    }

    //上传图片
    public void upLoadImg() {
        // The progress dialog is hidden inside the upload success runnable, just before
        // submitting.
        ProgressUtil.showProgress(mActivity, "");
        infoList.clear();
        infoList = mBinding.ivSelect.getSelectImageList();
        ArrayList<String> pathSrc = new ArrayList<>();
        ArrayList<String> pathCdnResult = new ArrayList<>();
        ArrayList<String> pathOssResult = new ArrayList<>();
        // Only local paths go to the uploader. The two result lists are handed to uploadOss, and
        // the URLs come back through onSuccess.
        for (int i = 0; i < infoList.size(); i++) {
            pathSrc.add(infoList.get(i).localPath);
        }
        // The token is fetched first, and the upload starts only inside its callback.
        OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
            @Override
            public void ossToken(OssUploadUtils.OSSUploadDocumentsBean data) {
                OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, pathCdnResult, pathOssResult, false, data, new OssUploadUtils.OssCallBack() {
                    @Override
                    public void onSuccess(List<String> cdnUrl, List<String> ossUrl) {
                        for (int i = 0; i < cdnUrl.size(); i++) {
                            LogUtils.e("上传成功 = " + cdnUrl.get(i));
                        }
                        // The CDN URLs are kept, not the OSS URLs. The UI work is posted to the
                        // main thread because this callback's thread is not assumed to be it.
                        imgUrl = cdnUrl;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressUtil.hideProgress();
                                addFeedBack();
                            }
                        });

                    }
                });
            }
        });

    }
}
