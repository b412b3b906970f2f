/*
 * Re-submits an after-sale request for one order item passed in the launching intent as a
 * RefundDetailBean. On start it fills the product card from the first item of that detail, then
 * asks ApplyRefundPresenter for the list of refund reasons and for a refund-amount preview. Each
 * choice in the type or reason picker requests a new preview, so the amount shown follows the
 * current selections. On submit it checks that a type and a reason were chosen, uploads any
 * selected pictures to OSS first, then sends either an edit or a new request depending on the
 * "flag" extra. The presenter reports back through success, getReturnReason and getReturnPreView.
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
import com.ixvera.jingjiu.ui.mine.bean.RefundDetailBean;
import com.ixvera.jingjiu.ui.mine.bean.ReturnReasonBean;
import com.ixvera.jingjiu.ui.presenter.ApplyRefundPresenter;
import com.ixvera.jingjiu.ui.shop.bean.ReturnPreViewBean;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 再次申请售后
 */
public class AgainRefundActivity extends BindingBaseActivity<ActivityApplyRefundBinding> implements View.OnClickListener, ApplyRefundPresenter.ApplyRefundView {
    /**
     * Options for the type picker, rebuilt from scratch on each tap of the type field.
     */
    private List<String> mTypeList = new ArrayList<>();
    private OptionsPickerView reasonView, typeView;
    private ApplyRefundPresenter applyRefundPresenter;
    /**
     * reasonId stays null until a reason is picked, and is passed as-is to the preview and submit
     * requests.
     */
    private String orderId, reasonId;
    private RefundDetailBean refundDetail;
    /**
     * A value of "1" routes submission to submitEdit; any other value, including null from a
     * missing extra, routes it to submit.
     */
    private String flag = "";
    private List<ReturnReasonBean> reasonList = new ArrayList<>();
    /**
     * Reason names in the same order as reasonList, so a picker index selects the matching bean in
     * both lists.
     */
    private List<String> textList = new ArrayList<>();
    private List<OrderGoodsBean> goodsBeans;
    /**
     * -1 means no type chosen yet. Otherwise it is the picker index plus one: 1 for refund only, 2
     * for return and refund.
     */
    private int mType = -1;
    /**
     * Only used to block submission while it is empty.
     */
    private String mReason = "";
    /**
     * Stays null until an upload succeeds, then holds the CDN URLs that are sent with the request.
     */
    private List<String> refundPicList;//上传图片

    private List<UpdatePhotoInfo> infoList = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("申请售后");
        flag = getIntent().getStringExtra("flag");
        refundDetail = (RefundDetailBean) getIntent().getSerializableExtra("bean");

        // Only the first order item is displayed and sent, so goodsBeans holds at most one entry.
        // Without a bean, orderId and goodsBeans stay null.
        if (refundDetail != null) {
            orderId = refundDetail.getOriOrderId();
            goodsBeans = new ArrayList<>();
            if (refundDetail.getOrderItemList() != null && !refundDetail.getOrderItemList().isEmpty()) {
                Glide.with(mActivity).load(BaseRequestApi.getImageUrl(refundDetail.getOrderItemList().get(0).getGoodsPicture()))
                        .error(R.mipmap.ic_default_wide).into(mBinding.ivImg);
                mBinding.tvName.setText(refundDetail.getOrderItemList().get(0).getGoodsName());
                mBinding.tvSpec.setText(refundDetail.getOrderItemList().get(0).getSkuName());
                mBinding.tvPrice.setText("" + refundDetail.getOrderItemList().get(0).getPrice());
                mBinding.tvCount.setText("x" + refundDetail.getOrderItemList().get(0).getNum());
                mBinding.tvRefundPrice.setText("" + refundDetail.getOrderItemList().get(0).getPayMoney());
                goodsBeans.add(refundDetail.getOrderItemList().get(0));
            }
        }
        mBinding.tvType.setOnClickListener(this);
        mBinding.tvReason.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        applyRefundPresenter = new ApplyRefundPresenter();
        // Reasons arrive asynchronously in getReturnReason. Until then the reason picker has no
        // entries.
        applyRefundPresenter.returnOrderReason(mActivity, this);

        mBinding.ivSelect.setCamera(false);
        // The picture selector uses request code 101 and reads its own result, which
        // onActivityResult forwards to it.
        mBinding.ivSelect.setRequestCode(101);

        mBinding.edtExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the typed length out of 800; for example, 12 characters display as
                // "12/800".
                if (!StringUtils.isEmpty(s.toString())) {
                    mBinding.tvLimit.setText(s.length() + "/800");
                } else {
                    mBinding.tvLimit.setText("0/800");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The first preview is requested with type "-1" and no reason, because nothing has been
        // picked yet.
        getReturnData();
    }

    /**
     * Sends the current order, goods, reason, pictures, type and description to the preview
     * endpoint. The reply updates the refund amount in getReturnPreView.
     */
    private void getReturnData(){
        applyRefundPresenter.returnOrderPreView(mActivity,orderId,goodsBeans,reasonId,refundPicList,""+mType,mBinding.edtExplain.getText().toString(),this);
    }

    /**
     * Creates a new after-sale request for the order, including the goods list.
     */
    public void submit() {
        //申请维权
        applyRefundPresenter.apply(mActivity, orderId, goodsBeans, reasonId, refundPicList, "" + mType, mBinding.edtExplain.getText().toString(), this);
    }

    /**
     * Edits the existing after-sale record by its id. Unlike submit, it sends no order id or goods
     * list.
     */
    public void submitEdit() {
        //编辑售后
        applyRefundPresenter.applyEdit(mActivity, refundDetail.getId(), reasonId, refundPicList, "" + mType, mBinding.edtExplain.getText().toString(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the selector can pick up the pictures the user chose.
        mBinding.ivSelect.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void success() {
        // Returns result code 123 and also closes AfterSaleServiceDetailActivity. The
        // "order_change" event lets other subscribers refresh.
        setResult(123);
        ActivityUtils.finishActivity(AfterSaleServiceDetailActivity.class);
        finish();
        EventBus.getDefault().post("order_change");
    }

    @Override
    public void getReturnReason(List<ReturnReasonBean> bean) {
        // Names are appended to textList in the same order as reasonList, keeping the two lists
        // aligned by index.
        reasonList = bean;
        for (int i = 0; i < reasonList.size(); i++) {
            textList.add(reasonList.get(i).getName());
        }
    }

    @Override
    public void getReturnPreView(ReturnPreViewBean bean) {
        mBinding.tvRefundPrice.setText(""+bean.refundAmount);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_type) {
            mTypeList.clear();
            mTypeList.add("退款(无需退货)");
            // Return-and-refund is offered only when the shipping status is "1". Otherwise mType
            // can only become 1.
            if ("1".equals(refundDetail.getShippingStatus())) {
                mTypeList.add("退货退款");
            }

            typeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置

                    mBinding.tvType.setText(mTypeList.get(options1));
                    // Picking the second entry (index 1) gives mType 2.
                    mType = options1 + 1;
                    getReturnData();
                }
            })
                    .setTitleText("售后类型")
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
                    //返回的分别是三个级别的选中位置
                    if (options1 >= textList.size() || options1 >= reasonList.size()) {
                        return;
                    }
                    mBinding.tvReason.setText(textList.get(options1));
                    mReason = reasonList.get(options1).getName();
                    reasonId = reasonList.get(options1).getId();
                    getReturnData();
                }
            })
                    .setTitleText("退款原因")
                    .setCancelColor(getColor(R.color.color_BFBFBF))
                    .setSubmitColor(getColor(R.color.color_fd513d))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();

            reasonView.setPicker(textList);
            reasonView.show();
        }
        if (v.getId() == R.id.tv_submit) {
            // 申请售后
            if (mType == -1) {
                toast("请选择售后类型");
                return;
            }
            if (StringUtils.isEmpty(mReason)) {
                toast("请选择售后原因");
                return;
            }

            // With pictures selected, submission waits for the upload callback. Without them,
            // refundPicList keeps whatever an earlier upload left, or null.
            if (mBinding.ivSelect.getSelectImageList() != null && mBinding.ivSelect.getSelectImageList().size() > 0) {
                upLoadImg();
            } else {
                if ("1".equals(flag)) {
                    submitEdit();
                } else {
                    submit();
                }
            }

        }
    }

    public void upLoadImg() {
        // The progress dialog is hidden only in the upload success callback.
        ProgressUtil.showProgress(mActivity, "");
        infoList.clear();
        infoList = mBinding.ivSelect.getSelectImageList();

        ArrayList<String> pathSrc = new ArrayList<>();
        ArrayList<String> pathCdnResult = new ArrayList<>();
        ArrayList<String> pathOssResult = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            // Collects the local file paths of the selected pictures for the uploader.
            pathSrc.add(infoList.get(i).localPath);
        }
        // An OSS token is fetched first, and the upload runs only inside the token callback.
        OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
            @Override
            public void ossToken(OssUploadUtils.OSSUploadDocumentsBean uploadBean) {
                //执行上传.
                OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, pathCdnResult, pathOssResult, false, uploadBean, new OssUploadUtils.OssCallBack() {
                    @Override
                    public void onSuccess(List<String> cdnList, List<String> ossList) {
                        // The CDN URLs, not the OSS paths, become the pictures attached to the
                        // request.
                        refundPicList = cdnList;
                        // Hiding the dialog and sending the request are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressUtil.hideProgress();
                                if ("1".equals(flag)) {
                                    submitEdit();
                                } else {
                                    submit();
                                }
                            }
                        });

                    }

                });
            }
        });
    }
}
