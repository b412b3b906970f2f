/*
 * Shows one goods item picked for a price-cut activity and, on a tap of the cut button, submits it
 * to the server along with the chosen address and SKU. initViewsAndEvents reads every value from
 * the launching intent, and submit later sends those same fields. A successful reply hands the
 * returned ReduceBean and the display fields to SelectHaggleResultActivity. It also posts an
 * event, then closes both the detail screen and this one.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySelectHaggleGoodsBinding;
import com.ixvera.jingjiu.ui.mine.popup.RulePopup;
import com.ixvera.jingjiu.ui.shop.bean.ReduceBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class SelectHaggleGoodsActivity extends BindingBaseActivity<ActivitySelectHaggleGoodsBinding> implements View.OnClickListener {
    /**
     * Sent to the server as activityGoodsId and passed to the result screen as activityId.
     */
    private String id = "";

    private String skuId = "";

    private String addressId = "";

    private String name = "";

    private String image = "";

    private String goodsId = "";

    private String activityType = "";

    private RulePopup rulePopup;

    @Override
    protected void initViewsAndEvents() {
        // The bundle is created here and filled only in submit's success callback, so it must
        // exist before the first tap.
        bundle = new Bundle();
        initTitle("");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.tvHaggle.setOnClickListener(this);

        // getStringExtra returns null for a missing extra, so these lines can replace the
        // empty-string defaults with null.
        skuId = getIntent().getStringExtra("skuId");
        addressId = getIntent().getStringExtra("addressId");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        goodsId = getIntent().getStringExtra("goodsId");
        activityType = getIntent().getStringExtra("activityType");
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(image)).into(mBinding.ivGoods);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_title) {
            rulePopup = new RulePopup(mActivity, 1);
            rulePopup.showCenter();
        }

        if (v.getId() == R.id.tv_haggle) {
            submit();
        }
    }


    public void submit() {
        // The request is asynchronous, and exactly one of onSuccess or onFail handles the outcome.
        // No local check guards against repeated taps, so each tap sends another request.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/zeroMoneyGetGoods/submit"))
                .addParam("goodsId", goodsId)
                .addParam("activityGoodsId", id)
                .addParam("addressId", addressId)
                .addParam("skuId", skuId)
                .build().postBodyAsync(new ICallback<MyBaseResponse<ReduceBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ReduceBean> data) {
                if (data.isSucc()) {
                    // The server's ReduceBean travels as a Serializable extra, which the result
                    // screen casts back before reading its money and percentage.
                    bundle.putSerializable("bean", data.data);
                    bundle.putString("name", name);
                    bundle.putString("image", image);
                    bundle.putString("activityType", activityType);
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("activityId", id);
                    openActivity(SelectHaggleResultActivity.class, bundle);
                    // Posts the plain string event "bargain" to EventBus subscribers. Closing the
                    // detail activity afterwards keeps the back stack from returning to the goods
                    // being cut.
                    EventBus.getDefault().post("bargain");

                    AppManager.getAppManager().finishActivity(HaggleGoodsDetailActivity.class);
                    finish();
                } else {
                    // The server rejected the request, so its message is shown and the screen
                    // stays open for another try.
                    toast(data.msg);
                }
            }

            @Override
            public void onFail(String code, String err) {
                toast(err);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_haggle_goods;
    }
}
