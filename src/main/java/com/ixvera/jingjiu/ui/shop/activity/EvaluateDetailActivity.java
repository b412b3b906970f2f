/*
 * Shows one product review passed in as JSON through the intent, pages through its replies, posts
 * new replies and toggles a like on the review. The review is parsed once in initViewsAndEvents,
 * and its id drives both presenters. The reply presenter calls back evaluateList for each page and
 * evaluateSuccess after a post; the like presenter calls back doLikeSuccess. pageNum is shared by
 * pull-to-refresh, load-more and evaluateList, which uses it to choose between replacing and
 * appending rows. Successful posts and likes are posted on the default EventBus with codes 35 and
 * 34, each carrying the review id.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.PreventKeyboardBlockUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityEvaluateDetailBinding;
import com.ixvera.jingjiu.ui.presenter.EvaluateLikePresenter;
import com.ixvera.jingjiu.ui.presenter.EvaluateReplyListPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.EvaluateReplyListAdapter;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateBean;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateReplyListBean;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.preview.NineGridViewClickAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluateDetailActivity extends BindingBaseActivity<ActivityEvaluateDetailBinding> implements View.OnClickListener, EvaluateReplyListPresenter.EvaluateView, EvaluateLikePresenter.DoLikeView {

    /**
     * Page of replies to request next; while it is 1, a result replaces the list instead of
     * extending it.
     */
    private int pageNum = 1;
    private EvaluateBean evaluateBean;
    private EvaluateReplyListPresenter replyListPresenter;
    private EvaluateReplyListAdapter listAdapter;
    private String goodsId;
    private String json;
    private EvaluateLikePresenter likePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("评论详情");
        // The JSON extra holds the whole review; goodsId is only passed on to the like request.
        json = getIntent().getStringExtra("JSON");
        goodsId = getIntent().getStringExtra("goodsId");
        evaluateBean = JSONUtils.parseObject(json, EvaluateBean.class);
        // When parsing yields null, the method returns before any listener, presenter or adapter
        // is set up, so the buttons and refresh layout stay inert.
        if (evaluateBean == null) {
            toast("暂无数据");
            return;
        }
        mBinding.tvNum.setText(evaluateBean.getEvaluateReplySum() + "条回复");

        ImageLoader.loadNetImage(mActivity, BaseRequestApi.getImageUrl(evaluateBean.getAvatar()), mBinding.ivHeader);
        mBinding.tvTime.setText(evaluateBean.getCreateTime() + "");
        if (StringUtils.isEmpty(evaluateBean.getContent())) {
            mBinding.tvContent.setText("此用户没有填写评价");
        } else {
            mBinding.tvContent.setText(evaluateBean.getContent() + "");
        }
        mBinding.tvSpec.setText(evaluateBean.getSkuName() + "");
        mBinding.ratingbar.setStar(evaluateBean.getEvaluateScores());
        mBinding.ratingbar.setClickable(false);
        mBinding.tvName.setText(evaluateBean.getMemberName());
        //查看图片
        List<ImageInfo> list = new ArrayList<>();
        // The image field is a comma-separated list of paths, e.g. "a.jpg,b.jpg" gives two cells,
        // and each path serves as both thumbnail and full-size URL.
        if (StringUtils.isEmpty(evaluateBean.getImage())) {
            mBinding.nvPic.setVisibility(View.GONE);
        } else {
            mBinding.nvPic.setVisibility(View.VISIBLE);
            String[] split = evaluateBean.getImage().split(",");
            for (int i = 0; i < split.length; i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBigImageUrl(BaseRequestApi.getImageUrl(split[i]));
                imageInfo.setThumbnailUrl(BaseRequestApi.getImageUrl(split[i]));
                list.add(imageInfo);
            }
            NineGridViewClickAdapter notifyAdapter = new NineGridViewClickAdapter(mActivity, list);
            mBinding.nvPic.setAdapter(notifyAdapter);

        }
        // isLike is a string flag where "1" means liked; any other value, null included, shows the
        // unselected icon.
        if ("1".equals(evaluateBean.getIsLike())) {
            ImageLoader.loadLocalImage(mActivity, mBinding.ivCommentLike, R.mipmap.ic_square_like_select, R.mipmap.ic_square_like_select);
        } else {
            ImageLoader.loadLocalImage(mActivity, mBinding.ivCommentLike, R.mipmap.ic_square_like, R.mipmap.ic_square_like);
        }

        replyListPresenter = new EvaluateReplyListPresenter();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The loader is closed at once; the rows arrive later through evaluateList, which
                // appends because pageNum is now above 1.
                mBinding.srLayout.finishLoadMore();
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mBinding.srLayout.finishRefresh();
                // Resetting to 1 makes evaluateList replace the rows and recheck the empty view.
                pageNum = 1;
                getData();
            }
        });
        // Requests page 1, since pageNum starts at 1.
        getData();
        mBinding.stvPublish.setOnClickListener(this);
        mBinding.llCommentLike.setOnClickListener(this);

        listAdapter = new EvaluateReplyListAdapter();
        mBinding.rvComment.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvComment.setAdapter(listAdapter);

        likePresenter = new EvaluateLikePresenter();

    }

    public void setLike() {
        // Only sends the toggle request; the local flag and icon change in doLikeSuccess.
        likePresenter.doLike(mActivity, evaluateBean.getId(), goodsId, this);


    }

    private void getData() {
        replyListPresenter.getEvaluate(mActivity, evaluateBean.getId(), pageNum, this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.stv_publish) {
            // An empty box shows its own hint text as the toast instead of sending anything.
            if (TextUtils.isEmpty(mBinding.etComment.getText().toString())) {
                toast(mBinding.etComment.getHint().toString());
                return;
            }
            replyListPresenter.toEvaluate(mActivity, mBinding.etComment.getText().toString(), evaluateBean.getId(), this);
            hideSoftInput(mBinding.etComment);
            // The box is cleared as soon as the request is sent, not when evaluateSuccess arrives.
            mBinding.etComment.setText("");
        }

        if (view.getId() == R.id.ll_comment_like) {
            setLike();
        }
    }


    @Override
    public void evaluateList(List<EvaluateReplyListBean> list) {
        // On page 1 the empty view is shown for a null or empty list; on later pages an empty
        // result is appended and leaves the list as it is.
        if (pageNum == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvComment.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvComment.setVisibility(View.VISIBLE);
            }
            listAdapter.setNewInstance(list);
        } else {
            listAdapter.addData(list);
        }
    }

    @Override
    public void evaluateSuccess() {
        // Reloads from page 1 so the new reply appears, and raises the count locally, e.g. 4
        // becomes "5条回复", without fetching the review again.
        pageNum = 1;
        getData();
        evaluateBean.setEvaluateReplySum(evaluateBean.getEvaluateReplySum() + 1);
        mBinding.tvNum.setText(evaluateBean.getEvaluateReplySum() + "条回复");

        // Code 35 with the review id tells subscribers a reply was added to this review.
        EventBus.getDefault().post(new BenMessageEvent<>(35, evaluateBean.getId()));

    }

    @Override
    public void doLikeSuccess() {
        // Flips the flag: "1" becomes "0", and any other value becomes "1".
        if ("1".equals(evaluateBean.getIsLike())) {
            evaluateBean.setIsLike("0");
        } else {
            evaluateBean.setIsLike("1");
        }
        if ("1".equals(evaluateBean.getIsLike())) {
            ImageLoader.loadLocalImage(mActivity, mBinding.ivCommentLike, R.mipmap.ic_square_like_select, R.mipmap.ic_square_like_select);
        } else {
            ImageLoader.loadLocalImage(mActivity, mBinding.ivCommentLike, R.mipmap.ic_square_like, R.mipmap.ic_square_like);
        }
        // Code 34 carries the new flag followed by the review id.
        EventBus.getDefault().post(new BenMessageEvent<>(34, evaluateBean.getIsLike(), evaluateBean.getId()));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the keyboard helper only tracks the
        // comment box while the screen is in the foreground.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(mBinding.etComment).register();

    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }
}
