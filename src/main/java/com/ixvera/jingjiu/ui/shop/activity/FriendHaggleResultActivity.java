/*
 * Shows the result of a friend's bargaining on a haggle order: the goods picture, the amount cut,
 * the progress and the list of bargaining records, plus a rules popup and a share button. Setup
 * reads zeroId, activityType, activityId and goodsId from the intent. It asks the detail presenter
 * for the order by zeroId and asks the share presenter for a link. The two replies arrive
 * separately: orderBean fills the views and stores the order, shareLink stores the URL, and the
 * share click needs the stored order.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityFriendHaggleBinding;
import com.ixvera.jingjiu.ui.mine.popup.RulePopup;
import com.ixvera.jingjiu.ui.presenter.HaggleDetailPresenter;
import com.ixvera.jingjiu.ui.presenter.SharePresenter;
import com.ixvera.jingjiu.ui.shop.adapter.RecordAdapter;
import com.ixvera.jingjiu.ui.shop.bean.HaggleOrderBean;
import com.ixvera.share.utils.UMShareUtils;
import com.bumptech.glide.Glide;

/**
 * Describe:好友砍价-砍价结果
 */
public class FriendHaggleResultActivity extends BindingBaseActivity<ActivityFriendHaggleBinding> implements View.OnClickListener, HaggleDetailPresenter.HaggleDetailView, SharePresenter.ShareView {

    private HaggleDetailPresenter haggleDetailPresenter;
    private RecordAdapter recordAdapter;
    /**
     * Keys both the order detail request and the share link request.
     */
    private String zeroId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_friend_haggle;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.includeTitle.centerTitle.setTextColor(getColor(R.color.white));
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setText("规则");
        mBinding.includeTitle.rightTitle.setTextColor(getColor(R.color.white));
        mBinding.includeTitle.rightTitle.setOnClickListener(this);
        mBinding.tvShare.setOnClickListener(this);

        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        recordAdapter = new RecordAdapter();
        mBinding.rvRecord.setAdapter(recordAdapter);

        zeroId = getIntent().getStringExtra("zeroId");
        // These share fields are declared further down; their empty defaults are overwritten here,
        // with null for any extra that is absent.
        activityType = getIntent().getStringExtra("activityType");
        activityId = getIntent().getStringExtra("activityId");
        goodsId = getIntent().getStringExtra("goodsId");
        haggleDetailPresenter = new HaggleDetailPresenter();
        haggleDetailPresenter.getDetail(mActivity, zeroId, this);
        //分享
        sharePresenter = new SharePresenter();
        // The share presenter must be created on the line above before shareUrl uses it.
        shareUrl();
    }


    //分享
    private String shareUrl;
    private SharePresenter sharePresenter;
    private String activityType = "";
    private String goodsId = "";
    private String activityId = "";

    /**
     * Sends the four intent values; the link comes back through shareLink.
     */
    public void shareUrl() {
        sharePresenter.getShareUrl(mActivity, activityId, activityType, goodsId, zeroId, this);
    }

    @Override
    public void shareLink(String data) {
        shareUrl = data;
    }

    private HaggleOrderBean haggleOrderBean;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_title) {
            // A new popup is built on every tap of the rules title.
            rulePopup = new RulePopup(mActivity, 1);
            rulePopup.showCenter();
        }
        // Share taps do nothing until orderBean has stored the order, whose goods name and picture
        // fill the shared card.
        if (v.getId() == R.id.tv_share && haggleOrderBean != null) {
            UMShareUtils.getInstance().shareUMWebToWx(mActivity, shareUrl, mActivity.getString(R.string.app_name), haggleOrderBean.getGoodsName(),
                    haggleOrderBean.getGoodsPicture(), 0, new UMShareUtils.OnShareInfoListener() {
                        @Override
                        public void onInfo(String info) {
                        }
                    });
        }
    }

    @Override
    public void orderBean(HaggleOrderBean data) {
        haggleOrderBean = data;
        //商品信息
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(data.getGoodsPicture())).error(R.mipmap.ic_default_wide)
                .into(mBinding.ivGoods);
        // The cut amount is shown with the yuan suffix appended; e.g. "5.5" becomes "5.5元".
        mBinding.tvSubtract.setText(data.getReduceMoney() + "元");

        // "1" in whetherComplete hides the progress row; any other value shows it with the
        // remaining rate, e.g. "30" as "30%".
        if ("1".equals(data.getWhetherComplete())) {
            //已完成
            mBinding.linProgress.setVisibility(View.GONE);
        } else {
            //进行中
            mBinding.linProgress.setVisibility(View.VISIBLE);
            mBinding.tvLeave.setText(data.getLeftRate() + "%");
        }
        // The progress string is parsed and truncated toward zero, so "66.7" sets the bar to 66.
        mBinding.seekBar.setProgress((int) Double.parseDouble(data.getProcessRate()));
        // Each reply replaces the bargaining records shown in the list.
        recordAdapter.setNewInstance(data.getDetailList());
        // 进度条仅展示，屏蔽拖动
        mBinding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private RulePopup rulePopup;

}
