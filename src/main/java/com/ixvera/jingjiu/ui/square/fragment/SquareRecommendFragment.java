/*
 * Shows one square category's posts in a two-column staggered grid with pull-to-refresh and
 * load-more. SquareItemPresenter feeds both the paged list and a tapped post's video list into
 * squareData, and the isVideo flag tells the two replies apart. A like goes through
 * DoLikePresenter; its success updates the stored post and posts a type 19 event. Incoming type 19
 * and 20 events update matching posts, so likes and collections made elsewhere show here. A
 * "square_change" action reloads page 1.
 */
package com.ixvera.jingjiu.ui.square.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentSquareRecommendBinding;
import com.ixvera.jingjiu.ui.presenter.DoLikePresenter;
import com.ixvera.jingjiu.ui.presenter.SquareItemPresenter;
import com.ixvera.jingjiu.ui.square.activity.DynamicDetailActivity;
import com.ixvera.jingjiu.ui.square.adapter.SquareAdapter;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The "recommend" page of the square: the posts of the pid argument as a two-column grid of
 * covers. A picture post opens its detail; a video post asks for the video list from it on and
 * plays it; the heart likes the post.
 */
public class SquareRecommendFragment extends BindingBaseFragment<FragmentSquareRecommendBinding>
        implements SquareItemPresenter.SquareItemView, DoLikePresenter.DoLikeView {

    private SquareAdapter squareAdapter;
    private SquareItemPresenter squareItemPresenter;
    private DoLikePresenter doLikePresenter;
    /**
     * pid and classifyId come from the arguments and are passed with every square request.
     */
    private String pid;
    private String classifyId;
    private int page = 1;
    /**
     * True only while squareData is handed the reply of the video list request that a tap started; it then plays it.
     */
    private boolean isVideo;
    /**
     * The post whose heart was tapped. doLikeSuccess toggles this post because the success
     * callback names none.
     */
    private SquareBean flagItem;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_square_recommend;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        pid = getArguments().getString("pid");
        classifyId = getArguments().getString("classifyId");
        squareItemPresenter = new SquareItemPresenter();
        doLikePresenter = new DoLikePresenter();
        squareAdapter = new SquareAdapter();
        mBinding.rvRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBinding.rvRecommend.setAdapter(squareAdapter);
        squareAdapter.setOnItemClickListener((adapter, v, position) -> {
            SquareBean item = squareAdapter.getItem(position);
            // Picture posts open the detail screen by id. Any other type requests page 1 with this
            // post's id and handles the reply in a lambda instead of this fragment.
            if ("1".equals(item.getVideoType())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                openActivity(DynamicDetailActivity.class, bundle);
            } else {
                squareItemPresenter.getSquare(mActivity, "", pid, 1, item.getId(), "", "", "", classifyId, data -> {
                    // Setting the flag just before the direct call routes this reply to the video
                    // branch, which clears the flag again.
                    isVideo = true;
                    squareData(data);
                });
            }
        });
        squareAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            // Only the heart is handled, and only after the login check passes.
            if (v.getId() == R.id.iv_like && AccountManger.getInstance().checkLogin(mActivity)) {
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
                    return;
                }
                // Example: if SIZE were 20, 40 rows on page 2 lead to a request for page 3.
                page++;
                getData();
                mBinding.srLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes squareData replace the grid and recompute the empty view.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        getData();
    }

    private void getData() {
        // Clears the flag so a list reply through this fragment is never taken for a video list.
        isVideo = false;
        squareItemPresenter.getSquare(mActivity, "", pid, page, "", "", "", "", classifyId, this);
    }

    @Override
    public void squareData(List<SquareBean> data) {
        if (isVideo) {
            isVideo = false;
            if (data == null || data.size() == 0) {
                toast("获取视频失败");
                return;
            }
            Bundle bundle = new Bundle();
            // The whole list goes to the player as one JSON string under "data".
            bundle.putString("data", new Gson().toJson(data));
            routeActivity("/lib_tiktok_1/DynamicVideoActivity", bundle);
        } else if (page == 1) {
            // Only page 1 toggles the empty view. Later pages append, and a null later page is
            // skipped.
            boolean empty = data == null || data.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvRecommend.setVisibility(empty ? View.GONE : View.VISIBLE);
            squareAdapter.setNewInstance(data);
        } else if (data != null) {
            squareAdapter.addData(data);
        }
    }

    @Override
    public void doLikeSuccess() {
        // The flag is flipped and the count moved one step in the same direction. Not liked with 5
        // becomes liked with 6, and liked with 6 becomes not liked with 5.
        SquareBean item = flagItem;
        item.setLike(!item.isLike());
        item.setLikeNum(item.getLikeNum() + (item.isLike() ? 1 : -1));
        squareAdapter.notifyDataSetChanged();
        // The event carries type 19, the new flag, the post id and the count as text, the same
        // shape the BenMessageEvent handler reads.
        EventBus.getDefault().post(new BenMessageEvent<>(19, item.isLike(), item.getId(), item.getLikeNum() + ""));
    }

    @Override
    public void onEventMainThread(String action) {
        // The base class handles the action first; only "square_change" reloads from page 1.
        super.onEventMainThread(action);
        if ("square_change".equals(action)) {
            page = 1;
            getData();
        }
    }

    /** A like (19) or collect (20) of a post elsewhere: the post's flag, and its count when one is given. */
    @Subscribe
    public void onEventMainThread(BenMessageEvent msg) {
        // This reads as (type is neither 19 nor 20) or no adapter yet, because && binds tighter
        // than ||.
        if (msg.getType() != 19 && msg.getType() != 20 || squareAdapter == null) {
            return;
        }
        // For these two types getData must hold a Boolean, and getPass must be an integer string
        // or empty.
        boolean on = (boolean) msg.getData();
        String count = msg.getPass();
        // The loop does not stop at the first match, so every row with the post's id is updated.
        for (int i = 0; i < squareAdapter.getItemCount(); i++) {
            SquareBean item = squareAdapter.getItem(i);
            if (!msg.getContent().equals(item.getId())) {
                continue;
            }
            if (msg.getType() == 19) {
                item.setLike(on);
                // A given count replaces the stored one, so the event this fragment posts itself
                // sets the same values again instead of counting twice. With no count, the stored
                // number moves by one.
                item.setLikeNum(TextUtils.isEmpty(count) ? item.getLikeNum() + (on ? 1 : -1) : Integer.parseInt(count));
            } else {
                item.setCollection(on);
                item.setCollectionNum(TextUtils.isEmpty(count) ? item.getCollectionNum() + (on ? 1 : -1) : Integer.parseInt(count));
            }
            squareAdapter.notifyItemChanged(i);
        }
    }
}
