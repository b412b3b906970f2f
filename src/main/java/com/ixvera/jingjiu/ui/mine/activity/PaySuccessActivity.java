/*
 * Shows the payment result page. The type extra picks the method label, the current time is shown
 * as yyyy.MM.dd HH:mm, and "sale_change" is posted on EventBus. The query-order button is hidden
 * when isHelp is 0; otherwise it opens an order list chosen by activityType. A lucky-draw query
 * runs at start. If luckData returns a non-empty id, the lucky icon appears, and tapping it opens
 * LuckyActivity with that id. Each of the three buttons closes this page after opening the next
 * one.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.MainActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPaySuccessBinding;
import com.ixvera.jingjiu.ui.mine.bean.LuckBean;
import com.ixvera.jingjiu.ui.mine.popup.DrawPopup;
import com.ixvera.jingjiu.ui.points_mall.activity.PointsOrderActivity;
import com.ixvera.jingjiu.ui.presenter.QueryLuckPresenter;
import com.ixvera.jingjiu.ui.shop.bean.PrizeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BindingBaseActivity<ActivityPaySuccessBinding> implements View.OnClickListener, QueryLuckPresenter.QueryLuckView {
    private String type = "";
    private DrawPopup drawPopup;
    private QueryLuckPresenter queryLuckPresenter;
    private String luckId = "";
    private String activityType = "";
    private int isHelp = 0;

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("支付结果");
        type = getIntent().getStringExtra("type");
        activityType = getIntent().getStringExtra("activityType");
        if (StringUtils.isEmpty(activityType)) {
            activityType = "";
        }
        // PayMoneyActivity sends "ali", "wx_chat" or "balance". A missing or other type shows the
        // label for an order that needed no payment.
        if ("ali".equals(type)) {
            mBinding.tvType.setText("支付方式:支付宝支付");
        } else if ("wx_chat".equals(type)) {
            mBinding.tvType.setText("支付方式:微信支付");
        } else if ("balance".equals(type)) {
            mBinding.tvType.setText("支付方式:余额支付");
        } else {
            mBinding.tvType.setText("支付方式:无需支付");
        }

        isHelp = getIntent().getIntExtra("isHelp", 0);
        // The default of 0 applies when the extra is absent, so the button is hidden unless a
        // nonzero value is passed.
        if (isHelp == 0) {
            mBinding.tvQueryOrder.setVisibility(View.GONE);
        }
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        mBinding.tvContent.setText(format.format(new Date(time)) + "");
        mBinding.tvQueryOrder.setOnClickListener(this);
        mBinding.tvHome.setOnClickListener(this);
        mBinding.ivLuck.setOnClickListener(this);
        // A running lucky draw shows iv_luck (luckData).
        queryLuckPresenter = new QueryLuckPresenter();
        queryLuckPresenter.queryLuck(mActivity, this);
        EventBus.getDefault().post("sale_change");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_query_order) {
            // "integral" opens the points orders, "1" CollateActivity, "14" MyHaggleActivity and
            // "13" AdvanceActivity. Anything else, including the "" default, opens
            // MyOrderActivity.
            if ("integral".equals(activityType)) {
                openActivity(PointsOrderActivity.class);
            } else if ("1".equals(activityType)) {
                openActivity(CollateActivity.class);
            } else if ("14".equals(activityType)) {
                openActivity(MyHaggleActivity.class);
            } else if ("13".equals(activityType)) {
                openActivity(AdvanceActivity.class);
            } else {
                openActivity(MyOrderActivity.class);
            }
            finish();
        }
        if (v.getId() == R.id.tv_home) {
            openActivity(MainActivity.class);
            finish();
        }
        if (v.getId() == R.id.iv_luck) {
            // luckId is "" until luckData stores a value.
            bundle.putString("luckId", luckId);
            openActivity(LuckyActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void turntableList(List<PrizeBean> list) {
    }

    @Override
    public void start(PrizeBean bean) {

    }

    @Override
    public void luckData(LuckBean luckBean) {
        // The icon is only made visible here. An empty or null id leaves it as the layout defines
        // it.
        luckId = luckBean.getId();
        if (!StringUtils.isEmpty(luckId)) {
            mBinding.ivLuck.setVisibility(View.VISIBLE);
        }
    }

}
