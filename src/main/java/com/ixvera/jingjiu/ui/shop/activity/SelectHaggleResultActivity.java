/*
 * Shows the outcome of a price cut: the amount already cut, a progress bar and a label giving the
 * share still to be cut, and a button to share a link. The share link is fetched from
 * SharePresenter as soon as the screen opens and arrives later through shareLink. A tap on the
 * help button uses the link if it has come back, or requests it again if not.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySelfHaggleResultBinding;
import com.ixvera.jingjiu.ui.mine.popup.RulePopup;
import com.ixvera.jingjiu.ui.presenter.SharePresenter;
import com.ixvera.jingjiu.ui.shop.bean.ReduceBean;
import com.ixvera.share.utils.UMShareUtils;
import com.bumptech.glide.Glide;
import com.xuexiang.xutil.display.DensityUtils;
import com.xuexiang.xutil.display.ScreenUtils;

public class SelectHaggleResultActivity extends BindingBaseActivity<ActivitySelfHaggleResultBinding>
        implements View.OnClickListener, SharePresenter.ShareView {
    /**
     * The default is replaced by the intent extra. If the extra is missing, reduceBean becomes
     * null and the reads in initViewsAndEvents throw.
     */
    private ReduceBean reduceBean = new ReduceBean();

    private String name = "";

    private String image = "";

    private String activityId = "";

    private String activityType = "";

    private String goodsId = "";

    /**
     * Stays null until shareLink is called, and the help-button tap checks for that.
     */
    private String shareUrl;

    private SharePresenter sharePresenter;

    private RulePopup rulePopup;

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        mBinding.tvHelp.setOnClickListener(this);

        reduceBean = (ReduceBean) getIntent().getSerializableExtra("bean");
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        activityType = getIntent().getStringExtra("activityType");
        activityId = getIntent().getStringExtra("activityId");
        goodsId = getIntent().getStringExtra("goodsId");

        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(image)).into(mBinding.ivGoods);
        mBinding.tvPrice.setText(reduceBean.getReduceMoney() + "元");
        // The percentage string is a fraction, so "0.35" rounds to a progress of 35. A value that
        // is not a number makes parseDouble throw.
        mBinding.seekBar.setProgress((int) Math.round(100 * Double.parseDouble(reduceBean.getPercentage())));
        mBinding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps the bar from being dragged, so it only displays
                // progress.
                return true;
            }
        });

        sharePresenter = new SharePresenter();
        // Runs before the layout code below, but the URL arrives asynchronously through shareLink.
        shareUrl();

        double percentage = Double.parseDouble(reduceBean.getPercentage());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.tvProgress.getLayoutParams();
        // The label is positioned along the bar's width. For example, with a screen width of 1080
        // and dip2px(100) = 300, a fraction of 0.35 gives (780 × 0.35) − 50 = 223 px.
        layoutParams.leftMargin = (int) ((ScreenUtils.getScreenWidth() - DensityUtils.dip2px(100)) * percentage - 50);
        mBinding.tvProgress.setLayoutParams(layoutParams);
        // The result is rounded to an int, so 0.5 gives 50.
        mBinding.tvProgress.setText("剩余" + (int) Math.round(100 * (1 - percentage)) + "%免费拿");
    }

    public void shareUrl() {
        // Passing this as the ShareView lets the presenter deliver the URL to shareLink.
        sharePresenter.getShareUrl(mActivity, activityId, activityType, goodsId, reduceBean.getId(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_title) {
            rulePopup = new RulePopup(mActivity, 1);
            rulePopup.showCenter();
        }

        if (v.getId() == R.id.tv_help) {
            // Without a link yet, the link is requested again and nothing is shared on this tap.
            if (shareUrl == null) {
                shareUrl();
                return;
            }
            UMShareUtils.getInstance().shareUMWebToWx(mActivity, shareUrl, mActivity.getString(R.string.app_name), name, image, 0, new UMShareUtils.OnShareInfoListener() {
                @Override
                public void onInfo(String json) {

                }
            });
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_self_haggle_result;
    }


    @Override
    public void shareLink(String url) {
        this.shareUrl = url;
    }
}
