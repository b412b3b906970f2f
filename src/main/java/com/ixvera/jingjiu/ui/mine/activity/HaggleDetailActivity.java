/*
 * Shows one bargaining order and lets the user share it, view the order or start again.
 * initViewsAndEvents reads the "zeroId" and "id" extras and asks HaggleDetailPresenter for the
 * detail. The presenter answers through orderBean, which stores the HaggleOrderBean and switches
 * the page among three states: completed, expired or in progress. The click handlers and both
 * share steps read goods and order ids from that stored bean. Sharing takes two steps: shareUrl
 * asks SharePresenter for a link, and shareLink receives it and opens the WeChat web share.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityHaggleDetailBinding;
import com.ixvera.jingjiu.ui.presenter.HaggleDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.SharePresenter;
import com.ixvera.jingjiu.ui.shop.activity.HaggleGoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.adapter.RecordAdapter;
import com.ixvera.jingjiu.ui.shop.bean.HaggleOrderBean;
import com.ixvera.share.utils.UMShareUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.DateUtils;

/**
 * @desc 砍价详情
 */
public class HaggleDetailActivity extends BindingBaseActivity<ActivityHaggleDetailBinding> implements View.OnClickListener
        , HaggleDetailPresenter.HaggleDetailView,SharePresenter.ShareView {
    private HaggleDetailPresenter haggleDetailPresenter;
    /**
     * zeroId identifies the bargaining order; it is sent to getDetail and to the share request.
     * activityId is passed as "id" when sharing and when reopening the goods page.
     */
    private String zeroId = "";
    private String activityId="";
    private RecordAdapter recordAdapter;
    /**
     * A new instance is created on each in-progress render to drive the countdown text in
     * tvDownTime.
     */
    private TimerUtil timerUtil;
    /**
     * Only orderBean sets this, so it stays null until the detail callback arrives; onClick and
     * both share steps read it.
     */
    private HaggleOrderBean haggleOrderBean;
    private SharePresenter sharePresenter;

    /**
     *1获取链接
     */
    public void shareUrl() {
        // Requests the link for this activity with type "14", the goods and the order.
        // SharePresenter returns the result through shareLink on this same activity.
        sharePresenter.getShareUrl(mActivity,activityId,"14",haggleOrderBean.getGoodsId(),zeroId,HaggleDetailActivity.this);
    }

    /**
     *2获取分享链接，弹出分享
     */
    @Override
    public void shareLink(String url) {

        // Shares the link as a web card titled with the app name and described by the goods name
        // and picture; onInfo does nothing with what it receives.
        UMShareUtils.getInstance().shareUMWebToWx(mActivity, url,mActivity.getString(R.string.app_name), haggleOrderBean.getGoodsName()
                , haggleOrderBean.getGoodsPicture(), 0, new UMShareUtils.OnShareInfoListener() {
                    @Override
                    public void onInfo(String info) {



                    }
                });

    }

    @Override
    protected void initViewsAndEvents() {
        // This one Bundle serves every onClick branch, so keys put by one click are still there on
        // the next.
        bundle = new Bundle();
        initTitle("订单详情");

        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        // getStringExtra returns null when an extra is absent, which replaces the "" defaults.
        zeroId = getIntent().getStringExtra("zeroId");
        activityId=getIntent().getStringExtra("id");
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        recordAdapter = new RecordAdapter();
        mBinding.rvRecord.setAdapter(recordAdapter);
        haggleDetailPresenter = new HaggleDetailPresenter();
        // The detail request starts at once; orderBean fills the page when the answer comes back.
        haggleDetailPresenter.getDetail(mActivity, zeroId, this);

        sharePresenter = new SharePresenter();
        mBinding.tvFriend.setOnClickListener(this);
        mBinding.tvOrder.setOnClickListener(this);
        mBinding.tvAgain.setOnClickListener(this);
        mBinding.tvInvitation.setOnClickListener(this);
        // Returning true consumes every touch, so the seek bar only shows progress and cannot be
        // dragged.
        mBinding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_haggle_detail;
    }

    @Override
    public void onClick(View v) {
        // The friend button and the invitation button start the same share flow, and orderBean
        // makes both visible only while bargaining is in progress.
        if (v.getId() == R.id.tv_friend || v.getId() == R.id.tv_invitation) {
            //邀请好友砍价  去分享
            shareUrl();

        }
        if (v.getId() == R.id.tv_order) {
            //查看订单
            bundle.putString("id", haggleOrderBean.getOrderId());
            openActivity(OrderDetailActivity.class, bundle);
        }
        // Reopens the goods page for the same activity as a type "14" item so the user can bargain
        // again; orderBean shows this button only after expiry.
        if (v.getId() == R.id.tv_again) {
            bundle.putString("id", activityId);
            bundle.putString("goodsId",haggleOrderBean.getGoodsId());
            bundle.putString("activityType", "14");
            openActivity(HaggleGoodsDetailActivity.class, bundle);
        }
    }

    @Override
    public void orderBean(HaggleOrderBean haggleOrderBean) {
        this.haggleOrderBean=haggleOrderBean;

        // The checks run in order: a "1" in whetherComplete wins over expiry, and anything else
        // counts as in progress. For example, complete "1" with expired "1" shows success.
        if ("1".equals(haggleOrderBean.getWhetherComplete())) {
            //砍价成功
            mBinding.tvStatue.setText("砍价成功");
            mBinding.tvDownTime.setVisibility(View.GONE);
            mBinding.linProgress.setVisibility(View.GONE);
            mBinding.tvLeave.setText("砍价完成");
            mBinding.tvInvitation.setVisibility(View.GONE);
            mBinding.tvOrder.setVisibility(View.VISIBLE);
            mBinding.tvFriend.setVisibility(View.GONE);
            mBinding.tvAgain.setVisibility(View.GONE);

        } else if ("1".equals(haggleOrderBean.getWhetherExpired())) {
            //砍价失败
            mBinding.tvStatue.setText("砍价失败");
            mBinding.tvDownTime.setVisibility(View.VISIBLE);
            mBinding.tvDownTime.setText("砍价已超时,下次努力哦~");
            // Shows the remaining share as a percentage; a leftRate of 35 gives "35%".
            mBinding.tvLeave.setText(""+haggleOrderBean.getLeftRate()+"%");
            mBinding.tvInvitation.setVisibility(View.GONE);
            mBinding.tvOrder.setVisibility(View.GONE);
            mBinding.tvFriend.setVisibility(View.GONE);
            mBinding.tvAgain.setVisibility(View.VISIBLE);
        }else {
            //砍价中
            mBinding.tvStatue.setText("砍价中");
            mBinding.tvDownTime.setVisibility(View.VISIBLE);
            mBinding.tvLeave.setText(""+haggleOrderBean.getLeftRate()+"%");
            mBinding.tvInvitation.setVisibility(View.VISIBLE);
            mBinding.tvOrder.setVisibility(View.GONE);
            mBinding.tvFriend.setVisibility(View.VISIBLE);
            mBinding.tvAgain.setVisibility(View.GONE);
            //倒计时
            timerUtil = null;
            // The remaining milliseconds are the parsed expiry instant minus the current time,
            // assigned to the static TimerUtil.millisInFuture before the timer is created and
            // started. An expiry 90000 ms away gives 90000; a past expiry gives a negative value.
            TimerUtil.millisInFuture = DateUtils.getTime(DateUtils.YmdHmsToDate(haggleOrderBean.getExpiredTime())) - System.currentTimeMillis();
            timerUtil = new TimerUtil(mBinding.tvDownTime);
            timerUtil.halfHourTimers();
            mBinding.tvDesc.setVisibility(View.VISIBLE);
        }

        // The label row is hidden when the address label is empty.
        if (StringUtils.isEmpty(haggleOrderBean.getAddressLabel())){
            mBinding.tvLabel.setVisibility(View.GONE);
        }else {
            mBinding.tvLabel.setVisibility(View.VISIBLE);
            mBinding.tvLabel.setText(haggleOrderBean.getAddressLabel());
        }
        mBinding.tvName.setText(haggleOrderBean.getReceiverName());
        mBinding.tvPhone.setText(haggleOrderBean.getReceiverMobile());
        // Joins province, city, district and street with no separators.
        mBinding.tvAddress.setText(haggleOrderBean.getReceiverProvince() + haggleOrderBean.getReceiverCity()
                + haggleOrderBean.getReceiverDistrict() + haggleOrderBean.getReceiverAddress());
        mBinding.tvShopName.setText("" + haggleOrderBean.getShopName());
        // BaseRequestApi.getImageUrl turns the stored picture path into a full URL before Glide
        // loads it.
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(haggleOrderBean.getGoodsPicture())).into(mBinding.ivImg);
        mBinding.tvGoodsName.setText(haggleOrderBean.getGoodsName());
        mBinding.tvStyle.setText(haggleOrderBean.getSkuName());
        mBinding.tvPrice.setText(haggleOrderBean.getMoney() + "");
        mBinding.tvCurrency.setText("¥");
        // The quantity is always shown as "x1".
        mBinding.tvNumber.setText("x" + 1);
        // processRate arrives as text, is parsed as a double and truncated, so "66.7" gives
        // progress 66. The text must hold a number.
        mBinding.seekBar.setProgress((int) Double.parseDouble(haggleOrderBean.getProcessRate()));
        // Replaces the record list with this order's detail list.
        recordAdapter.setNewInstance(haggleOrderBean.getDetailList());
        mBinding.tvSubtract.setText(haggleOrderBean.getReduceMoney()+"");

        mBinding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
}
