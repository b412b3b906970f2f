/*
 * Lets the user request an after-sales refund for one ordered item passed in the launching Intent.
 * On start it shows the item and asks ApplyRefundPresenter for refund reasons and a refund
 * preview. The type and reason pickers fill mType, mReason and reasonId, and each choice requests
 * the preview again. Submitting first checks those fields, uploads any selected images through
 * OssUploadUtils, and then calls apply with the uploaded URLs. On success it posts "order_change"
 * on EventBus, sets result 123 and finishes.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityApplyRefundBinding;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.ixvera.jingjiu.ui.mine.bean.ReturnReasonBean;
import com.ixvera.jingjiu.ui.presenter.ApplyRefundPresenter;
import com.ixvera.jingjiu.ui.shop.bean.ReturnPreViewBean;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyRefundActivity extends BindingBaseActivity<ActivityApplyRefundBinding> implements View.OnClickListener, ApplyRefundPresenter.ApplyRefundView {

    private OptionsPickerView typeView;
    private List<String> mTypeList = new ArrayList<>();
    private OptionsPickerView reasonView;
    private List<ReturnReasonBean> reasonList = new ArrayList<>();
    /**
     * Holds the reason names in the same order as reasonList, so a picker index picks the matching
     * ReturnReasonBean.
     */
    private List<String> textList = new ArrayList<>();
    /**
     * Stays -1 until a type is picked, then holds the picker index plus one (first option 1,
     * second 2). It is sent as a string, so preview requests made before a choice carry "-1".
     */
    private int mType = -1;
    public OrderGoodsBean orderGoodsBean;
    /**
     * Holds the single item from the Intent, or stays null when no "bean" extra was given; both
     * presenter calls receive it as is.
     */
    private List<OrderGoodsBean> goodsBeans;
    private ApplyRefundPresenter applyRefundPresenter;
    private String reasonId;
    private String orderId;
    private String orderState = "";
    /**
     * Used only to check that a reason was chosen; the requests send reasonId instead.
     */
    private String mReason = "";
    /**
     * Stays null until an image upload succeeds, so a submit without images sends null.
     */
    private List<String> refundPicList;
    private List<UpdatePhotoInfo> infoList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        initTitle("申请售后");
        orderState = getIntent().getStringExtra("orderState");
        orderId = getIntent().getStringExtra("orderId");
        orderGoodsBean = (OrderGoodsBean) getIntent().getSerializableExtra("bean");
        // Without a "bean" extra the item views keep their layout defaults and goodsBeans stays
        // null.
        if(orderGoodsBean != null) {
            goodsBeans = new ArrayList<>();
            goodsBeans.add(orderGoodsBean);
            Glide.with(mActivity).load(BaseRequestApi.getImageUrl(orderGoodsBean.getGoodsPicture())).error(R.mipmap.ic_default_wide).into(mBinding.ivImg);
            mBinding.tvName.setText(orderGoodsBean.getGoodsName());
            mBinding.tvSpec.setText(orderGoodsBean.getSkuName());
            mBinding.tvPrice.setText("" + orderGoodsBean.getPrice());
            mBinding.tvCount.setText("x" + orderGoodsBean.getNum());
            mBinding.tvRefundPrice.setText("" + orderGoodsBean.getPayMoney());
        }
        mBinding.tvType.setOnClickListener(this);
        mBinding.tvReason.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        applyRefundPresenter = new ApplyRefundPresenter();
        // Reasons arrive later through getReturnReason; until then textList is empty and the
        // reason picker shows nothing.
        applyRefundPresenter.returnOrderReason(mActivity, this);

        mBinding.ivSelect.setCamera(false);
        // onActivityResult forwards every result to this selector, which uses code 101 to
        // recognise its own picks.
        mBinding.ivSelect.setRequestCode(101);
        mBinding.edtExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!StringUtils.isEmpty(s.toString())) {
                    // Shows the current length against the 800 limit, e.g. 25 typed characters
                    // give "25/800".
                    mBinding.tvLimit.setText(s.length() + "/800");
                }else {
                    mBinding.tvLimit.setText("0/800");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The first preview is requested before any choice, with type "-1" and a null reasonId.
        getReturnData();
    }

    private void getReturnData() {
        // Sends the current form state in the same argument order as apply, so the preview
        // reflects the chosen type and reason.
        applyRefundPresenter.returnOrderPreView(mActivity, orderId, goodsBeans, reasonId, refundPicList, mType + "", mBinding.edtExplain.getText().toString(), this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_type) {
            mTypeList.clear();
            mTypeList.add("退款(无需退货)");
            // The return-goods option is added only when orderState is not "2020", so the picker
            // has one or two entries and mType can be only 1 or 2.
            if(!"2020".equals(orderState)) {
                mTypeList.add("退货退款");
            }
            typeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvType.setText(mTypeList.get(options1));
                    // Index 0 gives type 1 and index 1 gives type 2, matching the numbering the
                    // requests expect.
                    mType = options1 + 1;
                    getReturnData();
                }
            }).setTitleText("售后类型")
                    .setCancelColor(getColor(R.color.color_BFBFBF))
                    .setSubmitColor(getColor(R.color.color_fd513d))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            typeView.setPicker(mTypeList);
            typeView.show();
        }
        if (v.getId() == R.id.tv_reason) {
            reasonView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Guards against an index outside either list, for example when the reasons
                    // have not loaded and both lists are empty.
                    if (options1 < 0 || options1 >= textList.size() || options1 >= reasonList.size()) {
                        return;
                    }
                    mBinding.tvReason.setText(textList.get(options1));
                    mReason = reasonList.get(options1).getName();
                    reasonId = reasonList.get(options1).getId();
                    getReturnData();
                }
            }).setTitleText("退款原因")
                    .setCancelColor(getColor(R.color.color_BFBFBF))
                    .setSubmitColor(getColor(R.color.color_fd513d))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            reasonView.setPicker(textList);
            reasonView.show();
        }
        if (v.getId() == R.id.tv_submit) {
            // Type and reason must both be chosen before anything is sent; images are optional.
            if(mType == -1) {
                toast("请选择售后类型");
                return;
            }
            if(StringUtils.isEmpty(mReason)) {
                toast("请选择售后原因");
                return;
            }
            // With no selected images the request goes out at once and refundPicList is still
            // null; otherwise the upload must finish first.
            if (mBinding.ivSelect.getSelectImageList() == null || mBinding.ivSelect.getSelectImageList().size() <= 0) {
                submit();
            } else {
                upLoadImg();
            }
        }
    }

    @Override
    public void success() {
        // Other screens subscribed to this string event can reload their orders; result code 123
        // tells the caller the refund was filed.
        EventBus.getDefault().post("order_change");
        setResult(123);
        finish();
    }

    @Override
    public void getReturnReason(List<ReturnReasonBean> list) {
        reasonList = list;
        // Appends the names in list order, keeping textList index-aligned with reasonList for the
        // reason picker.
        for (int i = 0; i < reasonList.size(); i++) {
            textList.add(reasonList.get(i).getName());
        }
    }

    @Override
    public void getReturnPreView(ReturnPreViewBean returnPreViewBean) {
        // Replaces the payMoney shown at start with the amount computed by the preview request.
        mBinding.tvRefundPrice.setText("" + returnPreViewBean.refundAmount);
    }

    public void submit() {
        applyRefundPresenter.apply(mActivity, orderId, goodsBeans, reasonId, refundPicList, mType + "", mBinding.edtExplain.getText().toString(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mBinding.ivSelect.onActivityResult(requestCode, resultCode, data);
    }

    public void upLoadImg() {
        ProgressUtil.showProgress(mActivity, "");
        infoList.clear();
        // infoList now refers to the selector's own list rather than a copy.
        infoList = mBinding.ivSelect.getSelectImageList();

        // The source paths keep the selection order, while the two result lists are handed to the
        // upload utility to fill.
        List<String> pathSrc = new ArrayList<>();
        List<String> pathCdnResult = new ArrayList<>();
        List<String> pathOssResult = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            pathSrc.add(infoList.get(i).localPath);
        }
        // The upload can start only after an OSS token has been fetched, so the upload call sits
        // inside the token callback.
        OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
            @Override
            public void ossToken(OssUploadUtils.OSSUploadDocumentsBean ossInfo) {
                OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, pathCdnResult, pathOssResult, false, ossInfo, new OssUploadUtils.OssCallBack() {
                    @Override
                    public void onSuccess(List<String> cdnList, List<String> ossPath) {
                        // The CDN URLs become the refund picture list; hiding the progress and
                        // submitting are posted to the UI thread because this callback is not
                        // assumed to run there.
                        refundPicList = cdnList;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressUtil.hideProgress();
                                submit();
                            }
                        });

                    }
                });
            }
        });
    }
}
