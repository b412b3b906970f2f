/*
 * Shows a vertical, page-by-page feed of short videos in a RecyclerView, plays the video on the
 * page in view through the JZVideo player and counts one play per video. initViewsAndEvents reads
 * the list and start position from the arguments, builds the list and its listeners, and asks
 * TikTokPresenter for data when no list was passed in. From then on, PagerLayoutManager callbacks
 * drive autoPlayVideo as pages change. Taps on follow, like and collect store the row in
 * posAdapter and call the presenter; the matching success callback flips that row's state and
 * posts a BenMessageEvent, which onEventMainThread applies to every row with the same id or user
 * id. mCurrentPosition and playingPosition track the page in view and are shared by playback,
 * sharing, deleting and the comment popup.
 */
package com.ixvera.lib_tiktok_1.fra;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.adapter.OnViewPagerListener;
import com.ixvera.lib_tiktok_1.adapter.PagerLayoutManager;
import com.ixvera.lib_tiktok_1.adapter.TikTokJzAdapter;
import com.ixvera.lib_tiktok_1.bean.DynamicVideo;
import com.ixvera.lib_tiktok_1.databinding.FragVideoJzBinding;
import com.ixvera.lib_tiktok_1.pop.CommentPop;
import com.ixvera.lib_tiktok_1.pop.ShareVideoPopup;
import com.ixvera.lib_tiktok_1.pop.VideoEditPopup;
import com.ixvera.lib_tiktok_1.presenter.AddPlayNumPresenter;
import com.ixvera.lib_tiktok_1.presenter.TikTokPresenter;
import com.ixvera.lib_tiktok_1.view.JzvdStdTikTok;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TikTokJzFragment1 extends BindingBaseFragment<FragVideoJzBinding> implements TikTokPresenter.TikTokView, AddPlayNumPresenter.AddPlayNumView {
    /**
     * Set by getShareUrlSuccess from the presenter's reply and passed on to the share popup.
     */
    private String shareUrl;


    private TikTokJzAdapter jzAdapter;

    private TikTokPresenter presenter;
    private ShareVideoPopup shareVideoPopup;
    private PagerLayoutManager pagerLayoutManager;
    /**
     * The player of the page last started by autoPlayVideo; it may be null when that page's view
     * was not bound yet.
     */
    private JzvdStdTikTok nowPlayer;
    private String currentId;

    /**
     * Comes from the arguments as passed; a null or empty list makes initViewsAndEvents load page
     * 1 from the server instead.
     */
    private List<DynamicVideo> videoDynamics;
    /**
     * Sent with each list request as a string, e.g. 3 becomes "3".
     */
    private int type;
    private int pageNo = 1;
    /**
     * With pageNo, selects which block of 20 items the next request returns.
     */
    private int pageSize = 20;
    /**
     * Follows mCurrentPosition on page changes; sharing, reporting, deleting and the type 22 event
     * act on the item at this index.
     */
    private int playingPosition = 0;
    /**
     * Index of the page in view, starting at the "POS" argument; autoPlayVideo and addPlay read
     * it, and page callbacks compare against it to skip repeats.
     */
    private int mCurrentPosition = 0;
    private CommentPop commentPop;
    private AddPlayNumPresenter addPlayNumPresenter;

    /**
     * The cast to Serializable throws ClassCastException if the list type is not Serializable (an
     * ArrayList is). The keys "type", "POS" and "VIDEO_DATA" must match the ones read back in
     * initViewsAndEvents.
     */
    public static TikTokJzFragment1 newInstance(int type, List<DynamicVideo> videoDynamics, int pos) {
        TikTokJzFragment1 fragment = new TikTokJzFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("POS", pos);
        bundle.putSerializable("VIDEO_DATA", (Serializable) videoDynamics);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_video_jz;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Arguments must be read before onInitView, because the adapter is filled from
        // videoDynamics there. A request is made only when no list, or an empty one, was passed
        // in; the comment popup is then built when the comments are opened.
        videoDynamics = (List<DynamicVideo>) getArguments().getSerializable("VIDEO_DATA");
        mCurrentPosition = getArguments().getInt("POS");
        playingPosition = mCurrentPosition;
        type = getArguments().getInt("type");
        presenter = new TikTokPresenter(mActivity, this);
        onInitView();
        onEvent();
        // initPop reads the item at mCurrentPosition, so the popup is only built up front when the
        // adapter holds data.
        if (jzAdapter.getData().size() > 0) {
            initPop();
        }
        if (videoDynamics == null || videoDynamics.size() == 0) {
            getData();
        }
        // Turns off JZVideo's saved playback progress, so a video brought back into view starts
        // from the beginning.
        Jzvd.SAVE_PROGRESS = false;
        addPlayNumPresenter = new AddPlayNumPresenter();
        // Queues the play count for the start page; addPlay posts to the list, so it runs after
        // layout has settled.
        addPlay();
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    protected void onInitView() {
        initTikTokRecyclerView();
        jzAdapter.setNewInstance(videoDynamics);
    }

    private void initTikTokRecyclerView() {

        jzAdapter = new TikTokJzAdapter();
        pagerLayoutManager = new PagerLayoutManager(mActivity);
        mBinding.rvTiktok.setLayoutManager(pagerLayoutManager);
        mBinding.rvTiktok.setAdapter(jzAdapter);
        jzAdapter.setNewInstance(videoDynamics);
        ((SimpleItemAnimator) mBinding.rvTiktok.getItemAnimator()).setSupportsChangeAnimations(false);
        // Jumps straight to the start page; both branches scroll, and position 0 leaves the list
        // at the top.
        if (mCurrentPosition != 0) {
            mBinding.rvTiktok.scrollToPosition(mCurrentPosition);

        } else {
            mBinding.rvTiktok.scrollToPosition(0);
        }
        pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Fires once the first page is laid out, which is the earliest point at which
                // getViewByPosition can find the start page's player.
                autoPlayVideo(mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {

                // Only a release of the page counted as current stops playback; releases of
                // neighbouring pages leave the running video alone.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom, View itemView) {

                // Guards against a repeated callback for the same page, which would otherwise
                // restart the video and count it again.
                if (mCurrentPosition == position) {
                    return;
                }
                autoPlayVideo(position);
                mCurrentPosition = position;
                playingPosition = position;

            }
        });
        mBinding.rvTiktok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // The player's data source is matched against the globally current one, so
                // detaching a row whose player holds another URL leaves the running video alone.
                Jzvd jzvd = view.findViewById(R.id.view_video);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {

                    // A fullscreen player lives outside the row, so it keeps playing when its row
                    // leaves the window.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }


    protected void onEvent() {

        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is moved before the request. getVideoListSuccess appends later
                // pages and replaces the list with page 1.
                pageNo++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getData();
            }
        });
        jzAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The owner's own videos open AnchorActivity and anyone else's open
                // HomepageActivity, both with the user id under the key "userid".
                if (view.getId() == R.id.iv_avatar) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", "" + jzAdapter.getItem(position).getUserId());
                    if (jzAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                        routeActivity("/app/AnchorActivity", bundle);
                    } else {
                        routeActivity("/app/HomepageActivity", bundle);
                    }

                }
                if (view.getId() == R.id.iv_follow) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        // posAdapter holds only the last row tapped, so followUserSuccess,
                        // likeDynamicSuccess and collectionSuccess act on whichever row was tapped
                        // most recently.
                        posAdapter = position;
                        presenter.followUser(jzAdapter.getItem(position).getUserId());
                    }
                }
                if (view.getId() == R.id.ll_like) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        posAdapter = position;
                        presenter.likeDynamic(jzAdapter.getItem(position).getId());
                    }
                }
                if (view.getId() == R.id.tv_label) {

                }
                if (view.getId() == R.id.ll_commont) {
                    // The popup is built again each time, so it always belongs to the page in
                    // view, whichever row's button was tapped.
                    initPop();
                    commentPop.setCommentNum(jzAdapter.getItem(mCurrentPosition).getReplyNum());
                    commentPop.show();
                }
                if (view.getId() == R.id.ll_share) {
                    // Only the request is made here; the popup opens in getShareUrlSuccess once
                    // the URL arrives.
                    presenter.getShareUrl(jzAdapter.getItem(position).getId());
                }
                if (view.getId() == R.id.ll_shop) {
                    Bundle bundle = new Bundle();
                    // Reads the first goods entry, so this button assumes the row has at least one
                    // item in getGoodsList.
                    bundle.putString("id", jzAdapter.getItem(position).getGoodsList().get(0).getGoodsId());
                    bundle.putString("shareUserId", jzAdapter.getItem(position).getUserId());
                    routeActivity("/app/GoodsDetailActivity", bundle);
                }
                if (view.getId() == R.id.ll_collect) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        posAdapter = position;
                        presenter.addOrCancel(jzAdapter.getItem(position).getId());
                    }
                }
                if (view.getId() == R.id.iv_edit) {
                    XPopup.Builder builder = new XPopup.Builder(mActivity);
                    // Anchors the edit menu at the tapped view; only its delete action does
                    // anything, after a two-button confirm dialog whose right button calls
                    // deleteDynamic.
                    builder.atView(view).asCustom(new VideoEditPopup(mActivity, new VideoEditPopup.ItemClick() {
                        @Override
                        public void edit() {

                        }

                        @Override
                        public void delete() {
                            showTwoBtnDialog("提示", "确认删除动态吗?", "取消", "确认", new QuickActivity.IDialogListener() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    deleteDynamic();
                                }
                            });
                        }

                    })).show();
                }
                if (view.getId() == R.id.tv_talk) {

                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", jzAdapter.getItem(position).getTopicId());
                    routeActivity("/app/TopicActivity", bundle);

                }
                if (view.getId() == R.id.tv_open) {
                    // The open flag is toggled before the views are changed, so the branch below
                    // sees the new value.
                    jzAdapter.getItem(position).setOpen(!jzAdapter.getItem(position).isOpen());
                    TextView tvLabel = (TextView) jzAdapter.getViewByPosition(position, R.id.tv_label);
                    TextView tvOpen = (TextView) jzAdapter.getViewByPosition(position, R.id.tv_open);
                    tvLabel.setText("" + jzAdapter.getItem(position).getVideoContent());
                    int contentLength = jzAdapter.getItem(position).getVideoContent() == null ? 0 : jzAdapter.getItem(position).getVideoContent().length();
                    if (jzAdapter.getItem(position).isOpen()) {
                        tvLabel.setLines(2);
                        tvLabel.setEllipsize(TextUtils.TruncateAt.END);
                        tvOpen.setText("展开");
                    } else {
                        // Estimates lines at 17 characters each: content of 40 characters gives 40
                        // / 17 + 1 = 3 lines, and empty or null content gives 1.
                        tvLabel.setLines(contentLength / 17 + 1);
                        tvLabel.setEllipsize(TextUtils.TruncateAt.END);
                        tvOpen.setText("收起");
                    }
                }

            }
        });
    }

    private void initPop() {
        // Built from the page in view, and again each time the comments are opened, so the list must
        // hold the item in view.
        final int popPosition = mCurrentPosition;
        // popPosition is copied at build time, so the listener writes to this row even after the
        // user has scrolled to another page.
        commentPop = new CommentPop(mActivity, jzAdapter.getItem(popPosition).getId(), jzAdapter.getItem(popPosition).getUserId());
        commentPop.setCommentListener(new CommentPop.CommentListener() {
            @Override
            public void commentCount(String count) {

                // The new count is written to the popup's row and then posted as type 24 with the
                // video id and "true". Receivers update only matching rows.
                jzAdapter.getItem(popPosition).setReplyNum(count);
                TextView textView = (TextView) jzAdapter.getViewByPosition(popPosition, R.id.tv_chat_num);
                if (textView != null) {
                    textView.setText("" + jzAdapter.getItem(popPosition).getReplyNum());
                }
                EventBus.getDefault().post(new BenMessageEvent<>(24, jzAdapter.getItem(popPosition).getReplyNum(), jzAdapter.getItem(popPosition).getId(), "true"));
            }
        });
    }

    private int posAdapter;

    public void getData() {
        // currentId and type are passed through as they are. pageNo is changed by the refresh listener,
        // not here.
        presenter.selectVideoDynamic(pageNo, pageSize, currentId, "" + type);
    }

    /**
     * addPlay runs first but posts its work, so by the time it counts, mCurrentPosition has
     * already been set to position further down.
     */
    private void autoPlayVideo(int position) {
        addPlay();
        if (commentPop != null) commentPop.setCommentNum(jzAdapter.getItem(position).getReplyNum());
        // Out-of-range positions stop here, before any player is touched.
        if (position < 0 || position > jzAdapter.getData().size()) {
            return;
        }
        // No child at index 0 means nothing is laid out yet, so there is no player to start.
        if (mBinding.rvTiktok == null || mBinding.rvTiktok.getChildAt(0) == null) {
            return;
        }
        if (mCurrentPosition != -1) {
            DynamicVideo dynamicVideo = jzAdapter.getData().get(mCurrentPosition);
            if (nowPlayer != null) {
                // Stops whatever JZVideo is playing before the new page starts, so only one video
                // plays at a time.
                Jzvd.releaseAllVideos();
            }
        }
        DynamicVideo dynamicVideo = jzAdapter.getData().get(position);
        // getViewByPosition returns null for a row not currently bound, and in that case nothing
        // is started.
        JzvdStdTikTok videoPlayer = (JzvdStdTikTok) jzAdapter.getViewByPosition(position, R.id.view_video);
        nowPlayer = videoPlayer;

        if (videoPlayer != null) {
            videoPlayer.startVideoAfterPreloading();
            LogUtils.e("开始播放");
        }
        mCurrentPosition = position;
    }


    @Override
    public void getVideoListSuccess(List<DynamicVideo> data) {
        // Both indicators are stopped whichever request this was, so neither a pull-to-refresh nor
        // a load-more keeps spinning after the reply.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        // pageNo of 1 means a refresh or the first load, and replaces the list; any later page is
        // appended after the existing rows.
        if (pageNo == 1) {
            jzAdapter.setNewInstance(data);
        } else {
            jzAdapter.addData(data);
        }
    }

    @Override
    public void followUserSuccess(Boolean isFollow) {
        // Every row by the same author gets the new follow state, so the follow button disappears
        // from all of that user's videos at once, not only the tapped one.
        for (int i = 0; i < jzAdapter.getItemCount(); i++) {
            if (jzAdapter.getItem(i).getUserId().equals(jzAdapter.getItem(posAdapter).getUserId())) {
                // The follow state is kept in the item's collect flag, and the follow button shows
                // only while that flag is false.
                jzAdapter.getItem(i).setCollect(isFollow);
                ImageView ivFollow = (ImageView) jzAdapter.getViewByPosition(i, R.id.iv_follow);
                if (ivFollow != null) {
                    ivFollow.setVisibility(jzAdapter.getItem(i).isCollect() ? View.GONE : View.VISIBLE);
                }
            }
        }

        // Type 18 carries the new follow state and the user id; onEventMainThread applies it to
        // rows by user id.
        EventBus.getDefault().post(new BenMessageEvent<>(18, isFollow, jzAdapter.getItem(posAdapter).getUserId()));
    }

    @Override
    public void likeDynamicSuccess() {
        // The local state is flipped rather than read from the reply, e.g. a liked row at 5
        // becomes unliked at 4, and an unliked row at 5 becomes liked at 6.
        if (jzAdapter.getItem(posAdapter).isLike()) {
            jzAdapter.getItem(posAdapter).setLike(false);
            jzAdapter.getItem(posAdapter).setLikeNum(jzAdapter.getItem(posAdapter).getLikeNum() - 1);
        } else {
            jzAdapter.getItem(posAdapter).setLike(true);
            jzAdapter.getItem(posAdapter).setLikeNum(jzAdapter.getItem(posAdapter).getLikeNum() + 1);
        }

        // A row scrolled out of view has no views; it shows the new state when bound again.
        ImageView ivLike = (ImageView) jzAdapter.getViewByPosition(posAdapter, R.id.iv_like);
        if (ivLike != null) {
            ivLike.setImageResource(jzAdapter.getItem(posAdapter).isLike() ? R.mipmap.lib_tik_tok_ic_like : R.mipmap.lib_tik_tok_ic_unlike);
        }
        TextView textView = (TextView) jzAdapter.getViewByPosition(posAdapter, R.id.tv_like_num);
        if (textView != null) {
            textView.setText("" + jzAdapter.getItem(posAdapter).getLikeNum());
        }
        // Type 19 carries the like state, the video id and the new count as a string; receivers
        // set the count from that string rather than adding or subtracting 1.
        EventBus.getDefault().post(new BenMessageEvent<>(19, jzAdapter.getItem(posAdapter).isLike(), jzAdapter.getItem(posAdapter).getId(), jzAdapter.getItem(posAdapter).getLikeNum() + ""));

    }

    @Override
    public void getShareUrlSuccess(String url) {
        shareUrl = url;
        // The popup uses the item at playingPosition, the page in view, for its text, user id and
        // video id, not the position passed to the click listener.
        shareVideoPopup = new ShareVideoPopup(mActivity, 1, "1", mActivity.getString(R.string.app_name), jzAdapter.getItem(playingPosition).getVideoContent(), shareUrl, "", jzAdapter.getItem(playingPosition).getUserId(), jzAdapter.getItem(playingPosition).getId(), new ShareVideoPopup.ShareView() {
            @Override
            public void report() {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("reportContentId", jzAdapter.getItem(playingPosition).getId());
                // Opens the report screen with type "2" and the video id of the page in view.
                ARouter.getInstance().build("/app/ReportActivity").with(bundle).navigation();
            }
        });
        shareVideoPopup.show();
    }

    @Override
    public void collectionSuccess() {


        // Same flip as for likes, on the collect state and count, e.g. collected at 10 becomes
        // uncollected at 9.
        if (jzAdapter.getItem(posAdapter).isCollection()) {
            jzAdapter.getItem(posAdapter).setCollection(false);
            jzAdapter.getItem(posAdapter).setCollectionNum(jzAdapter.getItem(posAdapter).getCollectionNum() - 1);
        } else {
            jzAdapter.getItem(posAdapter).setCollection(true);
            jzAdapter.getItem(posAdapter).setCollectionNum(jzAdapter.getItem(posAdapter).getCollectionNum() + 1);
        }

        ImageView ivCollect = (ImageView) jzAdapter.getViewByPosition(posAdapter, R.id.iv_collect);
        if (ivCollect != null) {
            ivCollect.setImageResource(jzAdapter.getItem(posAdapter).isCollection() ? R.mipmap.lib_tik_tok_ic_collect : R.mipmap.lib_tik_tok_ic_uncollect);
        }
        TextView textView = (TextView) jzAdapter.getViewByPosition(posAdapter, R.id.tv_collect);
        if (textView != null) {
            textView.setText("" + jzAdapter.getItem(posAdapter).getCollectionNum());
        }
        // Type 20 carries the collect state, the video id and the new count as a string, for the
        // matching rows in any receiver.
        EventBus.getDefault().post(new BenMessageEvent<Boolean>(20, jzAdapter.getItem(posAdapter).isCollection(), jzAdapter.getItem(posAdapter).getId(), jzAdapter.getItem(posAdapter).getCollectionNum() + ""));
    }

    /**
     * null until the first count, and String.equals(null) is false, so the first settled video
     * always passes the check in addPlay.
     */
    private String playedId;// 已计入播放量的视频

    public void addPlay() {
        // Counted once the page in view has settled, and once per video until another one plays.
        mBinding.rvTiktok.post(() -> {
            // The bounds check runs inside the posted block, because the list may have changed
            // between posting and running.
            if (mCurrentPosition < 0 || mCurrentPosition >= jzAdapter.getData().size()) return;
            String videoId = jzAdapter.getItem(mCurrentPosition).getId();
            if (videoId.equals(playedId)) return;
            playedId = videoId;
            addPlayNumPresenter.addPlay(mActivity, videoId, this);
        });
    }

    public void deleteDynamic() {


        // Deletes the video on the page in view by its id; only a success reply posts the type 22
        // event and closes the screen.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/video/delete"))
                .addParam("videoId", jzAdapter.getItem(playingPosition).getId())
                .build()
                .postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        toast("删除成功");
                        // The event carries the deleted id, so other screens with case 22 can
                        // close themselves if they show that video.
                        EventBus.getDefault().post(new BenMessageEvent<>(22, jzAdapter.getItem(playingPosition).getId()));
                        mActivity.finish();
                    }

                    @Override
                    public void onFail(String code, String error) {

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current JZVideo player when the fragment leaves the foreground; onResume
        // resumes it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Subscribe
    public void onEventMainThread(BenMessageEvent event) {
        switch (event.getType()) {
            // Follow change: every row whose user id matches gets the new flag, and bound rows
            // show or hide their follow button.
            case 18:
                boolean isFollow = (boolean) event.getData();
                String userId = event.getContent();
                if (jzAdapter != null && jzAdapter.getItemCount() > 0) {
                    for (int i = 0; i < jzAdapter.getItemCount(); i++) {
                        if (userId.equals(jzAdapter.getItem(i).getUserId())) {
                            jzAdapter.getItem(i).setCollect(isFollow);
                            ImageView ivFollow = (ImageView) jzAdapter.getViewByPosition(i, R.id.iv_follow);
                            LogUtils.d("第" + i + "个", jzAdapter.getItem(i).isCollect());
                            if (ivFollow != null) {
                                ivFollow.setVisibility(jzAdapter.getItem(i).isCollect() ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            // Like change for one video id: an empty count string adjusts the stored count by 1 in
            // the direction of the new state, otherwise the string is parsed, e.g. "7" sets the
            // count to 7.
            case 19:
                boolean isLike = (boolean) event.getData();
                String id = event.getContent();
                String likeNum = event.getPass();

                if (jzAdapter != null && jzAdapter.getItemCount() > 0) {
                    for (int i = 0; i < jzAdapter.getItemCount(); i++) {
                        if (id.equals(jzAdapter.getItem(i).getId())) {
                            jzAdapter.getItem(i).setLike(isLike);
                            ImageView ivLike = (ImageView) jzAdapter.getViewByPosition(i, R.id.iv_like);
                            if (ivLike != null) {
                                ivLike.setImageResource(jzAdapter.getItem(i).isLike() ? R.mipmap.lib_tik_tok_ic_like : R.mipmap.lib_tik_tok_ic_unlike);
                            }
                            TextView textView = (TextView) jzAdapter.getViewByPosition(i, R.id.tv_like_num);
                            if (TextUtils.isEmpty(likeNum)) {
                                if (jzAdapter.getItem(i).isLike()) {
                                    jzAdapter.getItem(i).setLikeNum(jzAdapter.getItem(i).getLikeNum() + 1);
                                } else {
                                    jzAdapter.getItem(i).setLikeNum(jzAdapter.getItem(i).getLikeNum() - 1);
                                }
                            } else {
                                // Integer.parseInt throws NumberFormatException on text that is
                                // not a whole number.
                                Integer value = Integer.parseInt(likeNum);
                                jzAdapter.getItem(i).setLikeNum(value);
                            }

                            if (textView != null) {
                                textView.setText("" + jzAdapter.getItem(i).getLikeNum());
                            }
                        }
                    }
                }
                break;
            // Collect change, handled like case 19: an empty count string adjusts by 1, otherwise
            // the given number is set.
            case 20:
                boolean isCollection = (boolean) event.getData();
                String collectionId = event.getContent();
                String colNum = event.getPass();

                if (jzAdapter != null && jzAdapter.getItemCount() > 0) {
                    for (int i = 0; i < jzAdapter.getItemCount(); i++) {
                        if (collectionId.equals(jzAdapter.getItem(i).getId())) {
                            jzAdapter.getItem(i).setCollection(isCollection);
                            ImageView ivCollect = (ImageView) jzAdapter.getViewByPosition(i, R.id.iv_collect);
                            if (ivCollect != null) {
                                ivCollect.setImageResource(jzAdapter.getItem(i).isCollection() ? R.mipmap.lib_tik_tok_ic_collect : R.mipmap.lib_tik_tok_ic_uncollect);
                            }
                            TextView textView = (TextView) jzAdapter.getViewByPosition(i, R.id.tv_collect);
                            if (TextUtils.isEmpty(colNum)) {
                                if (jzAdapter.getItem(i).isCollection()) {
                                    jzAdapter.getItem(i).setCollectionNum(jzAdapter.getItem(i).getCollectionNum() + 1);

                                } else {
                                    jzAdapter.getItem(i).setCollectionNum(jzAdapter.getItem(i).getCollectionNum() - 1);
                                }
                            } else {
                                Integer value = Integer.parseInt(colNum);
                                jzAdapter.getItem(i).setCollectionNum(value);
                            }
                            if (textView != null) {
                                textView.setText("" + jzAdapter.getItem(i).getCollectionNum());
                            }
                        }
                    }
                }
                break;
            // Account profile change: only rows owned by the logged-in user get the new name and
            // avatar, and only in views that are currently bound.
            case 23:
                if (jzAdapter != null && jzAdapter.getItemCount() > 0) {
                    for (int i = 0; i < jzAdapter.getItemCount(); i++) {
                        if (jzAdapter.getItem(i).getUserId().equals(AccountManger.getInstance().getUserId())) {
                            TextView tvUser = (TextView) jzAdapter.getViewByPosition(i, R.id.tv_user);
                            RoundedImageView ivAvator = (RoundedImageView) jzAdapter.getViewByPosition(i, R.id.iv_avatar);
                            if (tvUser != null) {
                                tvUser.setText(AccountManger.getInstance().getUserName());
                            }
                            //设置头像
                            if (ivAvator != null) {
                                Glide.with(mActivity)
                                        .load(AccountManger.getInstance().getUserInfo().getAvatar())
                                        .into(ivAvator);
                            }
                        }
                    }
                }
                break;
            // The count is stored only when the id matches and the extra field is "true", but
            // every bound row's comment text is rewritten from its own stored value.
            case 24:
                for (int i = 0; i < jzAdapter.getItemCount(); i++) {
                    LogUtils.d(jzAdapter.getItem(i).getUserId());
                    if (jzAdapter.getItem(i).getId().equals(event.getContent()) && "true".equals(event.getPass())) {
                        jzAdapter.getItem(i).setReplyNum((String) event.getData());
                    }

                    TextView textView = (TextView) jzAdapter.getViewByPosition(i, R.id.tv_chat_num);
                    if (textView != null) {
                        textView.setText("" + jzAdapter.getItem(i).getReplyNum());
                    }
                }
                break;
            case 22:
                // An empty payload means no video id to check, so nothing happens.
                if (TextUtils.isEmpty((String) event.getData())) {
                    return;
                }
                // Only the page in view is compared; the screen closes when that video is the one
                // deleted.
                if (jzAdapter.getItem(playingPosition).getId().equals(event.getContent())) {
                    mActivity.finish();
                }
                break;

        }
    }
}
