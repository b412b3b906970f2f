/*
 * Shows one shipment's track. The bundle gives the id, the picture and the type, and
 * initViewsAndEvents loads the picture and sends one LogisticsPresenter request. logistics() then
 * fills the carrier, the number and the adapter from the reply. The copy button reads the number
 * back from its text view, so it copies an empty string until a reply with a number has arrived.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityLogisticsDetailBinding;
import com.ixvera.jingjiu.ui.mine.adapter.LogisticsAdapter;
import com.ixvera.jingjiu.ui.mine.bean.OrderLogisticsBean;
import com.ixvera.jingjiu.ui.presenter.LogisticsPresenter;

/**
 * The shipment track of an order or of an after-sale return, looked up by "businessId". "image" is the first goods picture, shown beside the carrier and number.
 */
public class LogisticsDetailActivity extends BindingBaseActivity<ActivityLogisticsDetailBinding> implements View.OnClickListener, LogisticsPresenter.LogisticsView {

    private String businessId = "";
    private String image = "";
    /**
     * Sent with the request as given; "1" when the caller passes no type.
     */
    private String type = "1";
    private LogisticsAdapter logisticsAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        businessId = extras.getString("businessId", "");
        image = extras.getString("image", "");
        type = extras.getString("type", "1");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("物流详情");
        // The key goes through getImageUrl, and the wide default picture stands in until or unless
        // the real one loads.
        ImageLoader.loadNetImage(mActivity, BaseRequestApi.getImageUrl(image), R.mipmap.ic_default_wide, mBinding.ivGoods);
        mBinding.rvLogistics.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is made before the request is sent, so logistics() finds it set when the
        // reply comes.
        logisticsAdapter = new LogisticsAdapter();
        mBinding.rvLogistics.setAdapter(logisticsAdapter);
        mBinding.tvCopy.setOnClickListener(this);
        new LogisticsPresenter().getLogistics(mActivity, businessId, type, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy) {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, mBinding.tvNumber.getText().toString()));
            toast("复制成功");
        }
    }

    @Override
    public void logistics(OrderLogisticsBean bean) {
        // A null bean, a null list and an empty list all show the empty view instead of the list.
        boolean empty = bean == null || bean.getData() == null || bean.getData().isEmpty();
        mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.rvLogistics.setVisibility(empty ? View.GONE : View.VISIBLE);
        // With no bean the carrier line and the number keep their previous text.
        if (bean == null) {
            return;
        }
        // A missing carrier or number shows as blank text rather than the word null.
        mBinding.tvCompany.setText("物流公司：" + (bean.getCom() == null ? "" : bean.getCom()));
        mBinding.tvNumber.setText(bean.getNu() == null ? "" : bean.getNu());
        // "1" marks a signed-for shipment; the first row's title follows it.
        logisticsAdapter.setIsCheck(bean.getIscheck());
        logisticsAdapter.setNewInstance(bean.getData());
    }
}
