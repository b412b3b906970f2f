/*
 * Shows the details of one activity sign-up from a YanxueBean parsed from the "JSON" intent extra.
 * Setup parses the bean and leaves at once if that gives nothing. It then fills the status, price,
 * schedule, sign-up and payment fields, switching between a free layout and a paid layout based on
 * the money field.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivittyMyYanxueDetailBinding;
import com.ixvera.jingjiu.ui.mine.bean.YanxueBean;

public class MyYanxueDetailActivity extends BindingBaseActivity<ActivittyMyYanxueDetailBinding> {

    private YanxueBean bean;
    private String strJson;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activitty_my_yanxue_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("报名详情");
        strJson = getIntent().getStringExtra("JSON");
        bean = JSONUtils.parseObject(strJson, YanxueBean.class);
        // When parsing gives null, the screen shows a no-data toast and closes, and the return
        // keeps every later field access from running.
        if (bean == null) {
            toast("暂无数据");
            finish();
            return;
        }
        // Only type "2" shows as signed up; any other type, including null, shows as expired.
        if ("2".equals(bean.type)) {
            mBinding.tvState.setText("已报名");
        } else {
            mBinding.tvState.setText("已过期");
        }
        mBinding.tvTitle.setText(bean.studyName);
        mBinding.tvPrice.setText(bean.price);
        mBinding.tvPriceMoney.setText("￥" + bean.price);
        // When the compare call reports money equal to "0", the sign-up is shown as free: the
        // price texts and the payment amount, method and time rows are hidden and the fee views
        // shown. Any other amount gives the reverse.
        if (BigDecimalUtils.compare("0", bean.money) == 0) {
            mBinding.tvPrice.setVisibility(View.GONE);
            mBinding.tvFee.setVisibility(View.VISIBLE);
            mBinding.tvPriceMoney.setVisibility(View.GONE);
            mBinding.tvFee1.setVisibility(View.VISIBLE);
            mBinding.llFkje.setVisibility(View.GONE);
            mBinding.llZffs.setVisibility(View.GONE);
            mBinding.llZfsj.setVisibility(View.GONE);
        } else {
            mBinding.tvPrice.setVisibility(View.VISIBLE);
            mBinding.tvFee.setVisibility(View.GONE);
            mBinding.tvPriceMoney.setVisibility(View.VISIBLE);
            mBinding.tvFee1.setVisibility(View.GONE);
            mBinding.llFkje.setVisibility(View.VISIBLE);
            mBinding.llZffs.setVisibility(View.VISIBLE);
            mBinding.llZfsj.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadNetImage(mActivity, BaseRequestApi.getImageUrl(bean.picture), R.mipmap.banner_default, mBinding.ivImage);
        mBinding.tvPriceTotal.setText(bean.money);
        mBinding.tvTime.setText(bean.startTime + "-" + bean.endTime);
        mBinding.tvAddress.setText(bean.address);
        mBinding.tvBmTime.setText(bean.createTime);
        mBinding.tvName.setText(bean.userName);
        mBinding.tvPhone.setText(bean.mobile);
        mBinding.tvPayMoney.setText(bean.money);
        // Null is checked first because the later == comparisons unbox payType. Codes 2, 1 and 6
        // map to WeChat, Alipay and balance payment, and any other code shows as needing no
        // payment.
        if (bean.payType == null) {
            mBinding.tvPayType.setText("无需支付");
        } else if (bean.payType == 2) {
            mBinding.tvPayType.setText("微信支付");
        } else if (bean.payType ==1) {
            mBinding.tvPayType.setText("支付宝支付");
        } else if (bean.payType == 6) {
            mBinding.tvPayType.setText("余额支付");
        } else {
            mBinding.tvPayType.setText("无需支付");
        }
        mBinding.tvPayTime.setText(bean.payTime);
    }
}
