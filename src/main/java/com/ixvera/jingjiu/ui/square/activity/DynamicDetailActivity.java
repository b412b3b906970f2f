/*
 * Shows a post and its comments using three presenters that share the post id.
 * SquareDetailPresenter loads the post into detailBean and refreshes the count through upData.
 * DiscussPresenter pages the comments into commentList. SendCommendPresenter posts a comment and
 * reports back through sendSuccess. page is shared state: refreshing and sending reset it to 1 so
 * commentList replaces the list, while load-more raises it so the next reply is appended. The "id"
 * extra is read before any request, since every call passes it.
 */
package com.ixvera.jingjiu.ui.square.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ixvera.base.widget.InputTextMsgDialog;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityDynamicDetailBinding;
import com.ixvera.jingjiu.ui.mine.activity.TopicActivity;
import com.ixvera.jingjiu.ui.mine.adapter.SquareGoodsAdapter;
import com.ixvera.jingjiu.ui.presenter.DiscussPresenter;
import com.ixvera.jingjiu.ui.presenter.SendCommendPresenter;
import com.ixvera.jingjiu.ui.presenter.SquareDetailPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.square.adapter.AllCommentAdapter;
import com.ixvera.jingjiu.ui.square.bean.CommentBean;
import com.ixvera.jingjiu.ui.square.bean.DynamicDetailBean;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture post, by the "id" extra: its author, text, pictures, goods (a tap opens the goods) and
 * topic (a tap opens it), its comment count and its comments, paged by pull-to-refresh and
 * load-more, and a field to comment on it.
 */
public class DynamicDetailActivity extends BindingBaseActivity<ActivityDynamicDetailBinding> implements SquareDetailPresenter.SquareDetailView,
        DiscussPresenter.DiscussView, SendCommendPresenter.SendCommendView {

    /**
     * getStringExtra returns null when the extra is absent, so the initial "" holds only until the
     * extra is read.
     */
    private String id = "";
    /**
     * page is 1-based, and commentList tests page == 1 to choose between replacing and appending.
     */
    private int page = 1;
    private AllCommentAdapter commentAdapter;
    private SquareDetailPresenter squareDetailPresenter;
    private DiscussPresenter discussPresenter;
    private SendCommendPresenter sendCommendPresenter;
    private InputTextMsgDialog inputTextMsgDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("动态详情");
        id = getIntent().getStringExtra("id");
        mBinding.rvComment.setLayoutManager(new LinearLayoutManager(mActivity));
        commentAdapter = new AllCommentAdapter();
        mBinding.rvComment.setAdapter(commentAdapter);
        squareDetailPresenter = new SquareDetailPresenter();
        discussPresenter = new DiscussPresenter();
        sendCommendPresenter = new SendCommendPresenter();
        inputTextMsgDialog = new InputTextMsgDialog(mActivity, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // The message is posted for this post with an empty second argument. The outcome
                // comes back through sendSuccess.
                sendCommendPresenter.sendCommend(mActivity, id, "", msg, DynamicDetailActivity.this);
            }
        });
        inputTextMsgDialog.setMaxNumber(200);
        mBinding.tvComment.setOnClickListener(v -> {
            inputTextMsgDialog.setHint("说点什么吧…");
            inputTextMsgDialog.show();
        });
        // The post details and the first comment page are requested separately. Each reply lands
        // in its own callback, so the order in which they arrive does not matter.
        squareDetailPresenter.getSquareDetail(mActivity, id, this);
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A full page means more may follow. With page at 2, more is requested only if at
                // least 2 × SIZE comments are shown. Fewer means the last page came back short, so
                // the footer switches to no more data.
                if (commentAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // finishLoadMore is called right after getData sends the request, not from
                    // commentList, so the spinner stops before the new rows arrive.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before the request so commentList replaces the list instead of
                // appending the first page again.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        discussPresenter.getDiscuss(mActivity, id, page, this);
    }

    @Override
    public void detailBean(DynamicDetailBean data) {
        // upData runs before the null check and checks for null itself. A null post therefore
        // leaves the whole screen as it was.
        upData(data);
        if (data == null) {
            return;
        }
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(data.getAvatar())).error(R.mipmap.ic_default_wide).into(mBinding.ivAvatar);
        mBinding.tvName.setText(data.getNickName());
        mBinding.tvContent.setText(data.getVideoContent());
        List<ImageInfo> pictures = new ArrayList<>();
        // A null picture list is treated as empty, so the grid gets no images. Each url is passed
        // through getImageUrl and used as both the large image and the thumbnail.
        for (String url : data.getVideoUrl() == null ? new ArrayList<String>() : data.getVideoUrl()) {
            ImageInfo picture = new ImageInfo();
            picture.setBigImageUrl(BaseRequestApi.getImageUrl(url));
            picture.setThumbnailUrl(BaseRequestApi.getImageUrl(url));
            pictures.add(picture);
        }
        mBinding.nvPic.setAdapter(new NineGridViewClickAdapter(mActivity, pictures));
        // A new goods adapter is created and set on every detailBean call, so a later reply
        // replaces the goods row.
        SquareGoodsAdapter goodsAdapter = new SquareGoodsAdapter();
        mBinding.rvGoods.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewInstance(data.getGoodsList());
        goodsAdapter.setOnItemClickListener((adapter, v, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", goodsAdapter.getItem(position).getGoodsId());
            // The post author's id goes along with the goods id under "shareUserId".
            bundle.putString("shareUserId", data.getUserId());
            openActivity(GoodsDetailActivity.class, bundle);
        });
        // The text is set in both cases but shown only when a topic name exists. For example, the
        // topic Spring shows as "#Spring".
        mBinding.tvTopic.setVisibility(TextUtils.isEmpty(data.getTopicName()) ? View.GONE : View.VISIBLE);
        mBinding.tvTopic.setText("#" + data.getTopicName());
        mBinding.tvTopic.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("topicId", data.getTopicId());
            openActivity(TopicActivity.class, bundle);
        });
    }

    @Override
    public void upData(DynamicDetailBean data) {
        if (data != null) {
            // A null replyNum shows as 0, giving "共0条评论". A replyNum of 12 gives "共12条评论", meaning
            // 12 comments in all.
            mBinding.tvCommentNum.setText("共" + (data.getReplyNum() == null ? "0" : data.getReplyNum()) + "条评论");
        }
    }

    @Override
    public void getShareUrlSuccess(String shareUrl) {
    }

    @Override
    public void commentList(List<CommentBean> commentBeans) {
        // Only the first page toggles the empty view: a null or empty reply shows it and hides the
        // list. Later pages append without touching either view.
        if (page == 1) {
            if (commentBeans == null || commentBeans.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvComment.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvComment.setVisibility(View.VISIBLE);
            }
            commentAdapter.setNewInstance(commentBeans);
        } else {
            commentAdapter.addData(commentBeans);
        }
    }

    @Override
    public void sendSuccess() {
        // The new comment shows at the top of a reloaded first page, with the new count.
        inputTextMsgDialog.dismiss();
        // page must be reset before getData so that commentList replaces the list rather than
        // appending the first page after later ones.
        page = 1;
        getData();
        squareDetailPresenter.upDataComment(mActivity, id, this);
    }
}
