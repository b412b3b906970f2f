/*
 * Summary screen shown after a live session ends, filled from the FinishBean passed in the "bean"
 * extra. The duration is formatted by getVideoFormat. Taps lead to the new-fans list, the income
 * page, or on to the pre-live screen.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityCloseLiveBinding;
import com.ixvera.jingjiu.ui.live.bean.FinishBean;
import com.ixvera.jingjiu.ui.mine.activity.NewFansActivity;
import com.bumptech.glide.Glide;

public class CloseLiveActivity extends BindingBaseActivity<ActivityCloseLiveBinding> implements View.OnClickListener {

    private String mLiveId;
    private FinishBean bean;

    @Override
    protected void initViewsAndEvents() {
        // One Bundle is reused by every click, so keys put for one tap stay in it for the next.
        bundle = new Bundle();
        initStatusBar(false);
        initTitle("");
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.linFans.setOnClickListener(this);
        mBinding.linIncome.setOnClickListener(this);
        mBinding.tvContinue.setOnClickListener(this);
        mLiveId = getIntent().getStringExtra("mLiveId");
        // The bean is read without a null check, so the launching screen must always pass it.
        bean = (FinishBean) getIntent().getSerializableExtra("bean");
        mBinding.tvTime.setText("直播时长:" + getVideoFormat(bean.getDuration()));
        mBinding.tvLiveTime.setText("" + getVideoFormat(bean.getDuration()));
        mBinding.tvName.setText("" + bean.getNickName());
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(bean.getAvatar())).error(R.mipmap.ic_default_wide).into(mBinding.ivAvatar);
        mBinding.tvLookNum.setText("" + bean.getChatNum());
        mBinding.tvFansNum.setText("" + bean.getNewFun());
        mBinding.tvGiftNum.setText("" + bean.getTotalGiftNum());
        mBinding.tvIconNum.setText("" + StringUtils.getWanStr(bean.getTotalMoney()));
        mBinding.tvLikeNum.setText("" + bean.getLikeNum());
    }

    /**
     * Formats a duration in seconds as zero-padded hours, minutes and seconds, leaving out the
     * hours part when it is zero. For example, 3725 gives h=1, m=2, s=5 and "01小时02分05秒", while
     * 125 gives "02分05秒".
     */
    public static String getVideoFormat(long time) {
        int h,s,m;
        h = (int) time / 3600;
        m = (int) time % 3600 / 60;
        s = (int) time % 60;
        String str = "";
        if (h > 0) {
            // Padding is added only below 10, so 100 hours prints as "100".
            str = (h < 10 ? "0" + h : h) + "小时" + (m < 10 ? "0" + m : m)  + "分" + (s < 10 ? "0" + s : s) + "秒";
        }else {
            str = (m < 10 ? "0" + m : m)  + "分" + (s < 10 ? "0" + s : s) + "秒";
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_fans) {
            bundle.putString("mLiveId", mLiveId);
            openActivity(NewFansActivity.class,bundle);

        }

        if (v.getId() == R.id.lin_income) {
            // Passes the total money as text together with the live id.
            bundle.putString("income", "" + bean.getTotalMoney());
            bundle.putString("mLiveId", mLiveId);
            openActivity(IncomeActivity.class, bundle);

        }

        if (v.getId() == R.id.tv_continue) {
            // Starts a new pre-live screen and closes this summary, so back does not return here.
            openActivity(PreLiveActivity.class);
            finish();

        }

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_close_live;
    }


}
