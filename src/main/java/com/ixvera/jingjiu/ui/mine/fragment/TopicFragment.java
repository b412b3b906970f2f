/*
 * Shows a paged list of posts for the "topicId" argument, ordered by the "type" argument, fed by
 * TopicDynamicPresenter through dynamicList. A tap on a post with videoType "1" opens
 * DynamicDetailActivity. A tap on any other post gathers the non-"1" posts from that row on and
 * routes them as JSON to a video page. Avatar and user taps go through openUser, which opens
 * AnchorActivity for the signed-in user and HomepageActivity for anyone else. A like stores the
 * tapped post in flagItem, and doLikeSuccess flips that post's like state and count, redraws and
 * posts an EventBus event.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentAnchorBinding;
import com.ixvera.jingjiu.ui.mine.activity.AnchorActivity;
import com.ixvera.jingjiu.ui.presenter.DoLikePresenter;
import com.ixvera.jingjiu.ui.presenter.TopicDynamicPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.DynamicDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.ixvera.jingjiu.ui.square.adapter.SquareNewAdapter;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of one topic (argument "topicId"), sorted by the "type" argument: "1" hot, "2"
 * newest, page by page. A picture post opens its detail, a video post plays the loaded videos
 * from it on.
 */
public class TopicFragment extends BindingBaseFragment<FragmentAnchorBinding> implements TopicDynamicPresenter.TopicDynamicView, DoLikePresenter.DoLikeView {
    private String type = "";
    private String topicId = "";
    /**
     * Starts at 1. Load-more compares it with the item count, and dynamicList reads it to choose
     * between replace and append.
     */
    private int page = 1;
    /**
     * Set just before doLike is sent. doLikeSuccess updates whichever post this holds when the
     * answer arrives.
     */
    private SquareBean flagItem;
    private SquareNewAdapter squareAdapter;
    private TopicDynamicPresenter topicDynamicPresenter;
    private DoLikePresenter doLikePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_anchor;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // getArguments() must not be null. A missing "type" or "topicId" key leaves that field
        // null instead of "".
        type = getArguments().getString("type");
        topicId = getArguments().getString("topicId");
        topicDynamicPresenter = new TopicDynamicPresenter();
        doLikePresenter = new DoLikePresenter();
        mBinding.rvDynamic.setLayoutManager(new LinearLayoutManager(mActivity));
        squareAdapter = new SquareNewAdapter(new SquareNewAdapter.GoodsClick() {
            @Override
            public void itemClick(String goodsId, String shareUserId) {
                Bundle bundle = new Bundle();
                bundle.putString("id", goodsId);
                bundle.putString("shareUserId", shareUserId);
                openActivity(GoodsDetailActivity.class, bundle);
            }

            @Override
            public void userClick(String userId) {
                openUser(userId);
            }

            @Override
            public void topicClick(String id) {
                // Every post here is of this topic already.
            }
        });
        mBinding.rvDynamic.setAdapter(squareAdapter);
        squareAdapter.setOnItemClickListener((adapter, v, position) -> {
            SquareBean item = squareAdapter.getItem(position);
            // Only videoType "1" counts as a picture post; any other value, null included, goes to
            // the video player.
            if ("1".equals(item.getVideoType())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                openActivity(DynamicDetailActivity.class, bundle);
            } else {
                playVideos(position);
            }
        });
        squareAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.iv_avatar) {
                openUser(squareAdapter.getItem(position).getUserId());
            }
            // The like is sent only when checkLogin returns true for this tap.
            if (v.getId() == R.id.tv_like && AccountManger.getInstance().checkLogin(mActivity)) {
                flagItem = squareAdapter.getItem(position);
                doLikePresenter.doLike(mActivity, squareAdapter.getItem(position).getId(), "1", "", this);
            }
        });
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page means there is nothing more.
                if (squareAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Worked case: with a page size of 10 and page 3, 30 rows pass the check and
                    // page becomes 4; 25 rows would have stopped at the branch above.
                    page++;
                    getData();
                    // Called without waiting for dynamicList, so the load-more state closes before
                    // the new rows arrive.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so that dynamicList replaces the rows instead of
                // appending them.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        getData();
    }

    public void getData() {
        topicDynamicPresenter.getDynamic(mActivity, topicId, page, type, "", "", this);
    }

    private void openUser(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        // The null check runs first, so equals never runs on null; a null or foreign id opens
        // HomepageActivity. Both targets receive the id under "userid".
        if (userId != null && userId.equals(AccountManger.getInstance().getUserId())) {
            openActivity(AnchorActivity.class, bundle);
        } else {
            openActivity(HomepageActivity.class, bundle);
        }
    }

    /**
     * The video posts loaded so far, from the tapped one on.
     */
    private void playVideos(int position) {
        // Example: for rows [video, picture, video, video], a tap on row 0 gives three videos and
        // a tap on row 2 gives two. Rows before the tapped one are left out, so the tapped video
        // comes first.
        List<SquareBean> videos = new ArrayList<>();
        for (int i = position; i < squareAdapter.getItemCount(); i++) {
            if (!"1".equals(squareAdapter.getItem(i).getVideoType())) {
                videos.add(squareAdapter.getItem(i));
            }
        }
        Bundle bundle = new Bundle();
        // The list travels as a Gson JSON string under "data", since the target is opened by route
        // path. The receiving page has to parse it back into SquareBean.
        bundle.putString("data", new Gson().toJson(videos));
        routeActivity("/lib_tiktok_1/DynamicVideoActivity", bundle);
    }

    @Override
    public void dynamicList(List<SquareBean> list) {
        // Page 1 replaces the rows and toggles the empty view; later pages append and skip a null
        // list.
        if (page == 1) {
            boolean empty = list == null || list.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvDynamic.setVisibility(empty ? View.GONE : View.VISIBLE);
            squareAdapter.setNewInstance(list);
        } else if (list != null) {
            squareAdapter.addData(list);
        }
    }

    @Override
    public void doLikeSuccess() {
        SquareBean item = flagItem;
        // The flag is flipped first, so the count change reads the new state. An unliked post with
        // 5 likes becomes liked with 6, and a liked one with 6 becomes unliked with 5.
        item.setLike(!item.isLike());
        item.setLikeNum(item.getLikeNum() + (item.isLike() ? 1 : -1));
        // Redraws every row, because the position of the changed post is not kept.
        squareAdapter.notifyDataSetChanged();
        // The event carries code 19, the new like state, the post id and the new count as a
        // String.
        EventBus.getDefault().post(new BenMessageEvent<>(19, item.isLike(), item.getId(), item.getLikeNum() + ""));
    }
}
