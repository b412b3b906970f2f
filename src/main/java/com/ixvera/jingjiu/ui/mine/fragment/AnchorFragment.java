/*
 * Shows one user's posts as a paged list with pull-to-refresh and load-more, using the id, type
 * and formType passed in the fragment arguments. initView builds the presenters and the adapter
 * and loads page 1; UserDynamicPresenter hands each reply back to dynamicList, which either fills
 * the list or opens the video screen, depending on isVideo. Row taps on follow, like and collect
 * record the row in flagPos and call a presenter; its success callback updates that row and posts
 * an EventBus event. onEventMainThread applies events of the same types to matching rows, so other
 * screens and this one stay in step. The shared state is page, flagPos, isVideo and bundle, and
 * replies depend on their values at the moment each one arrives.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentAnchorBinding;
import com.ixvera.jingjiu.ui.mine.activity.AnchorActivity;
import com.ixvera.jingjiu.ui.mine.activity.TopicActivity;
import com.ixvera.jingjiu.ui.presenter.CollectionPresenter;
import com.ixvera.jingjiu.ui.presenter.DoLikePresenter;
import com.ixvera.jingjiu.ui.presenter.FollowUserPresenter;
import com.ixvera.jingjiu.ui.presenter.UserDynamicPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.DynamicDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.ixvera.jingjiu.ui.square.adapter.SquareNewAdapter;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnchorFragment extends BindingBaseFragment<FragmentAnchorBinding> implements UserDynamicPresenter.UserDynamicView, FollowUserPresenter.FollowUserView, DoLikePresenter.DoLikeView, CollectionPresenter.CollectionView {
    private String type = "";//2喜欢 3收藏
    /**
     * User whose posts are loaded; it is the first argument of every getDynamic call, including
     * the one in getVideo, whose own id parameter hides this field.
     */
    private String id = "";
    private SquareNewAdapter squareFollowAdapter;
    private UserDynamicPresenter userDynamicPresenter;
    /**
     * One-based page number. dynamicList reads it when a reply arrives to choose between replacing
     * and appending, and refresh, events 32, 19 and 20 reset it to 1.
     */
    private int page = 1;
    /**
     * Reused across navigations. The item-click path and dynamicList write into whichever Bundle
     * was created last instead of making a new one.
     */
    private Bundle bundle;
    /**
     * Tells dynamicList which request a reply belongs to. It is set only while the reply of a video
     * request is handed in.
     */
    private boolean isVideo = false;
    private FollowUserPresenter followUserPresenter;
    /**
     * Position of the row whose follow, like or collect request was sent last. The success
     * callbacks read the row from here, so it is set before each presenter call.
     */
    private int flagPos = -1;
    private DoLikePresenter doLikePresenter;
    /**
     * typeLike and replyId are passed unchanged to doLike and are not reassigned here.
     */
    private String typeLike = "1";
    private String replyId = "";
    private CollectionPresenter collectionPresenter;
    /**
     * Read from the arguments and handed to the adapter through setFormType.
     */
    private int formType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_anchor;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(@Nullable View view, @Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void lazyInit(View view, @Nullable Bundle bundle) {

    }

    public void initView() {
        bundle = new Bundle();
        // getArguments() must be non-null here. A missing formType reads as 0, and missing strings
        // read as null.
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        formType = getArguments().getInt("formType");
        collectionPresenter = new CollectionPresenter();
        followUserPresenter = new FollowUserPresenter();
        doLikePresenter = new DoLikePresenter();
        mBinding.rvDynamic.setLayoutManager(new LinearLayoutManager(mActivity));
        squareFollowAdapter = new SquareNewAdapter(new SquareNewAdapter.GoodsClick() {
            @Override
            public void itemClick(String goodsid,String shareUserId) {
                bundle = new Bundle();
                bundle.putString("id", goodsid);
                bundle.putString("shareUserId", shareUserId);
                openActivity(GoodsDetailActivity.class, bundle);
            }

            @Override
            public void topicClick(String topicId) {
                bundle = new Bundle();
                bundle.putString("topicId", topicId);
                openActivity(TopicActivity.class, bundle);
            }

            @Override
            public void userClick(String userId) {
                bundle = new Bundle();
                bundle.putString("userid", userId);
                // The signed-in user's own avatar opens AnchorActivity and any other user opens
                // HomepageActivity. The avatar branch in the child-click listener below makes the
                // same choice.
                if (userId.equals(AccountManger.getInstance().getUserId())) {
                    openActivity(AnchorActivity.class, bundle);
                } else {
                    openActivity(HomepageActivity.class, bundle);
                }
            }
        }).setFormType(formType);
        mBinding.rvDynamic.setAdapter(squareFollowAdapter);
        squareFollowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only a videoType of "1" opens the detail screen; any other value, null included,
                // takes the video path.
                if ("1".equals(squareFollowAdapter.getItem(position).getVideoType())){
                    bundle.putString("id", squareFollowAdapter.getItem(position).getId());
                    openActivity(DynamicDetailActivity.class, bundle);
                }else {
                    //播放视频
                    int listPage = page;
                    page = 1;
                    getVideo(squareFollowAdapter.getItem(position).getId());
                    page = listPage;
                }

            }
        });
        squareFollowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // These checks are separate ifs on the clicked view id, so at most one branch runs
                // for a click.
                if (view.getId() == R.id.tv_follow) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        if (AccountManger.getInstance().getUserId().equals(squareFollowAdapter.getItem(position).getUserId())) {
                            toast("自己无法关注自己");
                            return;
                        }
                        flagPos = position;
                        // isCollect on a post holds whether its author is followed; event 18
                        // writes it. Its current value decides between cancelling and following.
                        if (squareFollowAdapter.getItem(position).isCollect()) {
                            cancelFollow(squareFollowAdapter.getItem(position).getUserId());
                        } else {
                            followUser(squareFollowAdapter.getItem(position).getUserId());
                        }
                    }
                }

                if (view.getId() == R.id.tv_like) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        flagPos = position;
                        doLike(squareFollowAdapter.getItem(position).getId());
                    }
                }

                if (view.getId() == R.id.tv_collection) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        flagPos = position;
                        doCollection(squareFollowAdapter.getItem(position).getId());
                    }
                }

                if (view.getId() == R.id.iv_avatar) {
                    bundle = new Bundle();
                    bundle.putString("userid", squareFollowAdapter.getItem(position).getUserId());
                    if (squareFollowAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                        openActivity(AnchorActivity.class, bundle);
                    } else {
                        openActivity(HomepageActivity.class, bundle);
                    }
                }

            }
        });
        userDynamicPresenter = new UserDynamicPresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each page holds at most SIZE items, so a short last page means nothing is left.
                // With SIZE 10 and page 2, 17 items are fewer than 20 and loading stops; 20 items
                // move on to page 3.
                if (squareFollowAdapter.getItemCount() < (page * BaseRequestApi.SIZE)) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The spinner is closed right after the request is sent, not when the reply
                    // arrives.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void doCollection(String id) {
        // Sends "3" as the collection kind. Whether the call adds or cancels is left to the
        // presenter; collectionSuccess flips the local state afterwards.
        collectionPresenter.addOrCancel(mActivity, "3", id, this);
    }

    public void doLike(String id) {
        doLikePresenter.doLike(mActivity, id, typeLike, replyId, this);
    }

    public void followUser(String id) {
        followUserPresenter.followUser(mActivity, id, this);
    }

    public void cancelFollow(String id) {
        followUserPresenter.cancelFollow(mActivity, id, this);
    }

    public void getData() {
        // Clears the flag so the reply is treated as list data, even if a video reply left it in
        // an unexpected state.
        isVideo = false;
        userDynamicPresenter.getDynamic(mActivity, id, page, type, "", "", this);
    }

    public void getVideo(String id) {
        // The extra "0" and post id ask for that one video. The reply comes through this lambda,
        // which raises isVideo only while dynamicList runs.
        userDynamicPresenter.getDynamic(mActivity, this.id, page, type, "0", id, list -> {
            isVideo = true;
            dynamicList(list);
            isVideo = false;
        });
    }

    @Override
    public void dynamicList(List<SquareBean> list) {
        if (isVideo) {
            // A video reply with no items shows a toast and opens nothing.
            if (list == null || list.size() == 0) {
                toast("获取视频失败");
                return;
            }
            Gson gson = new Gson();
            // The whole reply list is serialised to JSON and sent as "data" to the routed video
            // screen.
            bundle.putString("data", gson.toJson(list));
            routeActivity("/lib_tiktok_1/DynamicVideoActivity1", bundle);
        } else {
            // Page 1 replaces the list and switches between the empty view and the list. Later
            // pages only append, so an empty later page leaves the screen unchanged.
            if (page == 1) {
                if (list == null || list.size() == 0) {
                    mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                    mBinding.rvDynamic.setVisibility(View.GONE);
                } else {
                    mBinding.noData.linNothing.setVisibility(View.GONE);
                    mBinding.rvDynamic.setVisibility(View.VISIBLE);
                }
                squareFollowAdapter.setNewInstance(list);
            } else {
                squareFollowAdapter.addData(list);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(BenMessageEvent msgEvent) {
        // Each case reads getData, getContent and getPass in its own way, so senders must match
        // the layout that case expects.
        switch (msgEvent.getType()) {
            case 22:
                // Event 22 carries the id of a post that was removed; every row with that id is
                // dropped.
                String data = (String) msgEvent.getData();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        if (data.equals(squareFollowAdapter.getItem(i).getId())) {
                            squareFollowAdapter.removeAt(i);
                        }
                    }
                }
                break;
            case 25:
                //刷新评论数量
                String content = msgEvent.getContent();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Event 25 carries the post id in content and the new reply count as a string in
                // data. Both must be non-empty.
                String value = ((String) msgEvent.getData());
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        if (content.equals(squareFollowAdapter.getItem(i).getId())) {
                            // The count is kept in the SquareBean, so a row off screen shows it
                            // when it is bound again.
                            squareFollowAdapter.getItem(i).setReplyNum(value);
                            squareFollowAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case 32:
                // Any non-empty payload reloads from page 1.
                if (TextUtils.isEmpty((String) msgEvent.getData())) {
                    return;
                }
                page = 1;
                getData();
                break;
            case 23:
                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        // Event 23 updates the name and avatar on rows written by the signed-in
                        // user, using the values held by AccountManger.
                        if (squareFollowAdapter.getItem(i).getUserId().equals(AccountManger.getInstance().getUserId())) {
                            // getViewByPosition returns null for rows that are not currently
                            // bound, so only visible rows are touched directly.
                            TextView nameView = (TextView) squareFollowAdapter.getViewByPosition(i, R.id.tv_name);
                            RoundedImageView avatarView = (RoundedImageView) squareFollowAdapter.getViewByPosition(i, R.id.iv_avatar);
                            if (nameView != null) {
                                nameView.setText(AccountManger.getInstance().getUserName());
                            }
                            if (avatarView != null) {
                                Glide.with(mActivity).load(AccountManger.getInstance().getUserInfo().getAvatar()).into(avatarView);
                            }
                        }
                    }
                }
                break;
            case 18:
                // Event 18 needs a Boolean in data, because the cast unboxes it, and the followed
                // user id in content. Every post by that user gets the new follow state.
                boolean follow = (boolean) msgEvent.getData();
                String follwUserId = msgEvent.getContent();
                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        if (follwUserId.equals(squareFollowAdapter.getItem(i).getUserId())) {
                            squareFollowAdapter.getItem(i).setCollect(follow);
                            squareFollowAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case 19:
                boolean isLiked = (boolean) msgEvent.getData();
                String id = msgEvent.getContent();
                String number = msgEvent.getPass();
                // In the list for type "2", a like reloads the list so the post appears, and an
                // unlike removes the post from the list.
                if ("2".equals(this.type)) {
                    //喜欢
                    if (isLiked) {
                        page = 1;
                        getData();
                    } else {
                        if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                            for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                                if (id.equals(squareFollowAdapter.getItem(i).getId()) && !isLiked) {
                                    squareFollowAdapter.removeAt(i);
                                }
                            }
                        }
                    }
                } else {
                    if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                        for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                            if (id.equals(squareFollowAdapter.getItem(i).getId())) {
                                squareFollowAdapter.getItem(i).setLike(isLiked);
                                // With no count in pass, the number moves by one toward the new
                                // state; otherwise the sent count is used as is. doLikeSuccess
                                // turns 5 into 6 and sends "6", so a receiver sets 6 instead of
                                // adding another one.
                                if (TextUtils.isEmpty(number)) {
                                    if (squareFollowAdapter.getItem(i).isLike()) {
                                        squareFollowAdapter.getItem(i).setLikeNum(squareFollowAdapter.getItem(i).getLikeNum() + 1);
                                    } else {
                                        squareFollowAdapter.getItem(i).setLikeNum(squareFollowAdapter.getItem(i).getLikeNum() - 1);
                                    }
                                } else {
                                    Integer num = Integer.parseInt(number);
                                    squareFollowAdapter.getItem(i).setLikeNum(num);
                                }
                                squareFollowAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                break;
            case 20:
                boolean isCollect = (boolean) msgEvent.getData();
                String collectedId = msgEvent.getContent();
                String collectCount = msgEvent.getPass();
                // Mirrors event 19 for collections: the list for type "3" reloads or drops the
                // post, and other lists update the flag and the count.
                if ("3".equals(this.type)) {
                    //收藏
                    if (isCollect) {
                        page = 1;
                        getData();
                    } else {
                        if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                            for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                                if (collectedId.equals(squareFollowAdapter.getItem(i).getId()) && !isCollect) {
                                    squareFollowAdapter.removeAt(i);
                                }
                            }
                        }
                    }
                } else {
                    if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                        for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                            if (collectedId.equals(squareFollowAdapter.getItem(i).getId())) {
                                squareFollowAdapter.getItem(i).setCollection(isCollect);
                                if (TextUtils.isEmpty(collectCount)) {
                                    if (squareFollowAdapter.getItem(i).isCollection()) {
                                        squareFollowAdapter.getItem(i).setCollectionNum(squareFollowAdapter.getItem(i).getCollectionNum() + 1);
                                    } else {
                                        squareFollowAdapter.getItem(i).setCollectionNum(squareFollowAdapter.getItem(i).getCollectionNum() - 1);
                                    }
                                } else {
                                    Integer num = Integer.parseInt(collectCount);
                                    squareFollowAdapter.getItem(i).setCollectionNum(num);
                                }
                                squareFollowAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Used after both follow and cancel. It leaves the row untouched and posts event 18 with the
     * inverse of the row's current follow state; the row only changes if event 18 comes back
     * through onEventMainThread.
     */
    @Override
    public void followSuccess() {
        //关注
        EventBus.getDefault().post(new BenMessageEvent(18, !squareFollowAdapter.getItem(flagPos).isCollect(), squareFollowAdapter.getItem(flagPos).getUserId()));
    }

    /**
     * Flips the like state of the row at flagPos and moves its count by one, then posts event 19
     * with the new state, post id and count. Listeners can then set the count directly instead of
     * adding to it.
     */
    @Override
    public void doLikeSuccess() {
        //点赞
        if (!squareFollowAdapter.getItem(flagPos).isLike()) {
            squareFollowAdapter.getItem(flagPos).setLike(true);
            squareFollowAdapter.getItem(flagPos).setLikeNum(squareFollowAdapter.getItem(flagPos).getLikeNum() + 1);
        } else {
            squareFollowAdapter.getItem(flagPos).setLike(false);
            squareFollowAdapter.getItem(flagPos).setLikeNum(squareFollowAdapter.getItem(flagPos).getLikeNum() - 1);
        }
        EventBus.getDefault().post(new BenMessageEvent(19, squareFollowAdapter.getItem(flagPos).isLike()
                , squareFollowAdapter.getItem(flagPos).getId(), squareFollowAdapter.getItem(flagPos).getLikeNum() + ""));
    }

    /**
     * Same flow as doLikeSuccess for collections, posting event 20 with the new state, post id and
     * collection count.
     */
    @Override
    public void collectionSuccess() {
        //收藏
        if (!squareFollowAdapter.getItem(flagPos).isCollection()) {
            squareFollowAdapter.getItem(flagPos).setCollection(true);
            squareFollowAdapter.getItem(flagPos).setCollectionNum(squareFollowAdapter.getItem(flagPos).getCollectionNum() + 1);
        } else {
            squareFollowAdapter.getItem(flagPos).setCollection(false);
            squareFollowAdapter.getItem(flagPos).setCollectionNum(squareFollowAdapter.getItem(flagPos).getCollectionNum() - 1);
        }
        EventBus.getDefault().post(new BenMessageEvent(20, squareFollowAdapter.getItem(flagPos).isCollection()
                , squareFollowAdapter.getItem(flagPos).getId(), squareFollowAdapter.getItem(flagPos).getCollectionNum() + ""));
    }
}
