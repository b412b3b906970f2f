/*
 * Shows one comment, parsed from a JSON intent extra, above a paged list of its replies, and lets
 * the user toggle likes on either. AllCommentPresenter fetches replies one page at a time and
 * calls back dynamicData. Page 1 replaces the list and later pages are appended. Likes go through
 * DoLikePresenter. Before each request the caller records in fields which item it targets:
 * isParen, tag, videoId and replyId. doLikeSuccess takes no arguments, so it reads those fields
 * and flips the like state and count locally.
 */
package com.ixvera.jingjiu.ui.square.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAllCommentBinding;
import com.ixvera.jingjiu.ui.presenter.AllCommentPresenter;
import com.ixvera.jingjiu.ui.presenter.DoLikePresenter;
import com.ixvera.jingjiu.ui.square.adapter.AllCommentAdapter;
import com.ixvera.jingjiu.ui.square.bean.CommentBean;
import com.ixvera.lib_tiktok_1.bean.Comment;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/app/AllCommentActivity")
public class AllCommentActivity extends BindingBaseActivity<ActivityAllCommentBinding> implements AllCommentPresenter.AllCommentView,
        DoLikePresenter.DoLikeView, View.OnClickListener {
    private AllCommentAdapter replayAdapter;
    /**
     * The parent comment, whose like state and count are changed in place by doLikeSuccess.
     */
    private Comment commentBean;
    private String discussId = "";
    /**
     * Holds only the most recent page delivered, not the accumulated list.
     */
    private List<CommentBean> commentData;
    private int page = 1;
    private AllCommentPresenter allCommentPresenter;
    private DoLikePresenter doLikePresenter;
    private String videoId = "";
    private String replyId = "";
    private String authorId = "";
    /**
     * true when the pending like request is for the parent comment, false when it is for the reply
     * at adapter position tag.
     */
    private boolean isParen = true;
    private int tag;
    private Drawable likeDrawable;
    private Drawable likedDrawable;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void initViewsAndEvents() {
        String stringExtra = getIntent().getStringExtra("JSON");
        LogUtils.e("数据 = " + stringExtra);
        // A null or empty extra leaves commentBean null. The screen then shows a toast and
        // finishes, and the early return stops every later line from reading the null bean.
        if (!TextUtils.isEmpty(stringExtra)) {
            commentBean = JSONUtils.parseObject(stringExtra, Comment.class);
        }
        if (commentBean == null) {
            toast("暂无数据");
            finish();
            return;
        }
        discussId = commentBean.getId();
        authorId = getIntent().getStringExtra("authorId");
        initTitle("全部评论");
        likeDrawable = mActivity.getDrawable(R.mipmap.ic_like);
        // setCompoundDrawables draws a drawable within its own bounds, so without setBounds the
        // icon would have zero size.
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        likedDrawable = mActivity.getDrawable(R.mipmap.ic_like_select);
        likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(), likedDrawable.getMinimumHeight());
        allCommentPresenter = new AllCommentPresenter();
        mBinding.rvReply.setLayoutManager(new LinearLayoutManager(mActivity));
        replayAdapter = new AllCommentAdapter();
        mBinding.rvReply.setAdapter(replayAdapter);
        replayAdapter.setAuthorId(authorId);
        replayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only taps on tv_num trigger a like. The target is stored in fields first because
                // the success callback cannot tell which row it belongs to.
                if (view.getId() == R.id.tv_num) {
                    videoId = replayAdapter.getItem(position).getVideoId();
                    replyId = replayAdapter.getItem(position).getId();
                    tag = position;
                    isParen = false;
                    doLike();
                }
            }
        });
        // setData uses likeDrawable and likedDrawable, so it must run after they are created.
        setData();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A full page was returned only if the adapter holds at least page times SIZE
                // items. For example, with SIZE 10 on page 2, 15 items is less than 20, so no
                // further request is made. The load-more spinner is closed at once, not when the
                // data arrives.
                if (replayAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes dynamicData replace the list instead of appending to it.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        doLikePresenter = new DoLikePresenter();
        mBinding.tvComment.setOnClickListener(this);
    }

    private void setData() {
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(commentBean.getDiscussAvatar())).error(R.mipmap.ic_default_wide).into(mBinding.ivImg);
        mBinding.tvName.setText(commentBean.getDiscussNickname());
        mBinding.tvContent.setText(commentBean.getDiscussContent());
        mBinding.tvComment.setText("" + commentBean.getLikeNum());
        // The icon reflects the like state parsed from the extra.
        if (commentBean.getIsLike()) {
            mBinding.tvComment.setCompoundDrawables(likedDrawable, null, null, null);
        } else {
            mBinding.tvComment.setCompoundDrawables(likeDrawable, null, null, null);
        }
        mBinding.tvTime.setText(commentBean.getCreateTime());
    }

    public void getData() {
        allCommentPresenter.allComment(mActivity, discussId, page, this);
    }

    public void doLike() {
        // Sends whatever videoId and replyId the caller stored just before.
        doLikePresenter.doLike(mActivity, videoId, "2", replyId, this);
    }

    @Override
    public void dynamicData(List<CommentBean> data) {
        commentData = data;
        // The check uses the page value current when the response arrives.
        if (page == 1) {
            replayAdapter.setNewInstance(data);
        } else {
            replayAdapter.addData(data);
        }
    }


    @Override
    public void doLikeSuccess() {
        // The server response is not read. The state is flipped locally, so a liked parent with
        // likeNum 5 becomes unliked with 4 and the outline icon, and the next success flips it
        // back.
        if (isParen) {
            if (commentBean.getIsLike()) {
                commentBean.setIsLike(false);
                commentBean.setLikeNum(commentBean.getLikeNum() - 1);
                mBinding.tvComment.setCompoundDrawables(likeDrawable, null, null, null);
            } else {
                commentBean.setIsLike(true);
                commentBean.setLikeNum(commentBean.getLikeNum() + 1);
                mBinding.tvComment.setCompoundDrawables(likedDrawable, null, null, null);
            }
            mBinding.tvComment.setText("" + commentBean.getLikeNum());
        } else {
            if (replayAdapter.getItem(tag).getIsLike()) {
                replayAdapter.getItem(tag).setIsLike(false);
                replayAdapter.getItem(tag).setLikeNum(replayAdapter.getItem(tag).getLikeNum() - 1);
            } else {
                replayAdapter.getItem(tag).setIsLike(true);
                replayAdapter.getItem(tag).setLikeNum(replayAdapter.getItem(tag).getLikeNum() + 1);
            }
            // Rebinds only the changed row so its count and state refresh.
            replayAdapter.notifyItemChanged(tag);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_comment) {
            // For the parent, its own id is sent as replyId and isParen routes the success
            // callback to the header.
            videoId = commentBean.getVideoId();
            replyId = commentBean.getId();
            isParen = true;
            doLike();
        }
    }
}
