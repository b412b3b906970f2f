/*
 * Shows a simpler payment result page. The type extra picks the same method labels as
 * PaySuccessActivity, the current time is shown down to the second, and "sale_change" is posted on
 * EventBus. Only the home button navigates, opening MainActivity and closing this page.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.MainActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPaySuccessYanxueBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessYanxueActivity extends BindingBaseActivity<ActivityPaySuccessYanxueBinding> implements View.OnClickListener {
    private String type = "";

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("支付结果");
        type = getIntent().getStringExtra("type");
        // Any type other than "ali", "wx_chat" or "balance", including a missing extra, shows the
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


        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        mBinding.tvContent.setText(format.format(new Date(time)) + "");

        mBinding.tvHome.setOnClickListener(this);
        mBinding.ivLuck.setOnClickListener(this);
        EventBus.getDefault().post("sale_change");

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_home) {
            openActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success_yanxue;
    }

}
