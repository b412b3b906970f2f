/*
 * Collects the return shipment details for a refund: courier company, tracking number, contact
 * phone, notes and optional photos, which are sent through WriteReturnPresenter. The courier comes
 * back from SelectLogisticsCompanyActivity through onActivityResult into dvyName and dvyId.
 * Submitting validates the fields in order, then either calls submit directly or first uploads the
 * selected photos to OSS. In the upload case, the success callback calls submit with the joined
 * addresses. The first item of the RefundDetailBean passed in the Intent is only displayed.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.ixvera.base.utils.ArithUtils;
import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityWriteReturnInfoBinding;
import com.ixvera.jingjiu.ui.mine.bean.RefundDetailBean;
import com.ixvera.jingjiu.ui.presenter.WriteReturnPresenter;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写退货信息
 */
public class WriteReturnInfoActivity extends BindingBaseActivity<ActivityWriteReturnInfoBinding> implements View.OnClickListener, WriteReturnPresenter.WriteReturnView {
    /**
     * 物流公司的名字 和id
     */
    private String dvyName = "";
    private String dvyId = "";
    /**
     * The refund detail comes from the Intent under "bean"; submit reads its id.
     */
    private RefundDetailBean mDetailGoodsBean;
    private WriteReturnPresenter writeReturnPresenter;
    private List<UpdatePhotoInfo> infoList = new ArrayList<>();
    private String imgUrl = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("填写邮寄地址");
        mDetailGoodsBean = (RefundDetailBean) getIntent().getSerializableExtra("bean");
        mBinding.tvLogisticsCompany.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        // The header only shows the first order item, and only when the bean and a non-empty item
        // list are present.
        if (mDetailGoodsBean != null && mDetailGoodsBean.getOrderItemList() != null && !mDetailGoodsBean.getOrderItemList().isEmpty()) {
            Glide.with(mActivity).load(BaseRequestApi.getImageUrl(mDetailGoodsBean.getOrderItemList().get(0).getGoodsPicture())).error(R.mipmap.ic_default_wide).into(mBinding.rivPic);
            mBinding.tvTitle.setText("" + mDetailGoodsBean.getOrderItemList().get(0).getGoodsName());
            mBinding.tvDes.setText("" + mDetailGoodsBean.getOrderItemList().get(0).getSkuName());
            mBinding.tvPrice.setText("" + ArithUtils.saveSecond(mDetailGoodsBean.getOrderItemList().get(0).getPrice()));
            mBinding.tvSaleNum.setText("x" + mDetailGoodsBean.getOrderItemList().get(0).getNum());
        }

        mBinding.ivSelect.setCamera(false);
        // Results for this request code are handled by ivSelect itself, through the forward in
        // onActivityResult.
        mBinding.ivSelect.setRequestCode(101);
        mBinding.ivSelect.setSelectList(mBinding.ivSelect.getSelectImageList());

        writeReturnPresenter = new WriteReturnPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_write_return_info;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_logistics_company) {
            //选择物流公司
            openActivityForResult(SelectLogisticsCompanyActivity.class, 123);

        }
        if (v.getId() == R.id.tv_submit) {
            // The checks run in this order and stop at the first failure with a toast: company,
            // tracking number, phone present, then phone format.
            if (StringUtils.isEmpty(mBinding.tvLogisticsCompany.getText().toString().trim())) {
                toast("请选择物流公司");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etLogicticsNumber.getText().toString().trim())) {
                toast("请填写物流单号");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etPhone.getText().toString().trim())) {
                toast("请填写联系电话");
                return;
            }
            if (!StringUtils.isMobileNO(mBinding.etPhone.getText().toString().trim())) {
                toast(getString(R.string.login_lib_str_input_correct_phone));
                return;
            }
            // Photos are optional; with none selected, the request goes out at once with an empty
            // image string.
            if (mBinding.ivSelect.getSelectImageList().size() > 0) {
                //上传图片
                upLoadImg();
            } else {
                submit("");
            }


        }
    }

    public void submit(String imgUrls) {
        /**
         * 物流公司
         * 物流单号
         * 联系电话
         * 填写退货说明
         * 需要name name取 dvyName
         * 需要id  id取dvyID
         * detailGoodsBean.getId()  明细id
         */
        writeReturnPresenter.writeReturn(mActivity, imgUrls, mBinding.etLogicticsNumber.getText().toString().trim(), mBinding.etPhone.getText().toString(),
                mBinding.etIntrodution.getText().toString(), dvyName, mDetailGoodsBean.getId(), dvyId, this);
    }

    /**
     * 上传图片
     */
    public void upLoadImg() {
        ProgressUtil.showProgress(mActivity, "");
        infoList.clear();
        infoList = mBinding.ivSelect.getSelectImageList();
        //文件路径的地址
        ArrayList<String> pathSrc = new ArrayList<>();
        //上传返回的cdnUrl,前面不加任何地址
        ArrayList<String> pathCdnResult = new ArrayList<>();
        //上传返回的oss 地址
        ArrayList<String> pathOssResult = new ArrayList<>();
        for (int j = 0; j < infoList.size(); j++) {
            // Uploads use each selected photo's local path, in list order.
            pathSrc.add(infoList.get(j).localPath);
        }
        OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
            @Override
            public void ossToken(OssUploadUtils.OSSUploadDocumentsBean token) {
                OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, pathCdnResult, pathOssResult, false, token, new OssUploadUtils.OssCallBack() {
                    @Override
                    //cdnResult是目标文件的对应地址数组
                    public void onSuccess(List<String> cdnResult, List<String> ossResult) {
                        // The result is the first address followed by ",next" for each later one,
                        // so a, b and c give "a,b,c". cdnResult.get(0) needs at least one result,
                        // and onClick only calls upLoadImg when the selector holds photos. The
                        // short addresses are sent as they come, without getImageUrl.
                        imgUrl = cdnResult.get(0);
                        for (int i = 1; i < cdnResult.size(); i++) {
                            imgUrl = imgUrl + "," + cdnResult.get(i);
                        }
                        // Hiding the progress and calling submit run on the main thread, since
                        // submit reads the EditText fields.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressUtil.hideProgress();
                                submit(imgUrl);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to the image selector, so picker results reach it
        // whatever the request code.
        mBinding.ivSelect.onActivityResult(requestCode, resultCode, data);
        // Only the courier screen's reply, request 123 with result 888, carries the name and id
        // extras.
        if (requestCode == 123 && resultCode == 888) {
            dvyName = data.getStringExtra("name");
            dvyId = data.getStringExtra("id");
            mBinding.tvLogisticsCompany.setText(dvyName);
        }
    }

    @Override
    public void writeSuccess() {
        // Result 888 tells the caller the return info was sent. The "order_change" string is
        // posted to the default EventBus after finish is called.
        setResult(888);
        finish();
        EventBus.getDefault().post("order_change");
    }
}
