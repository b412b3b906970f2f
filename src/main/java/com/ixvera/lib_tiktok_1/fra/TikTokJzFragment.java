/*
 * Shows a vertical feed of short videos in a RecyclerView, one page at a time, and plays the video
 * on the page in view. It also handles the like, follow, collect, comment, share, delete and
 * record actions for that page. Rows come from the list passed in the arguments or, when that list
 * is empty, from TikTokPresenter page by page. PagerLayoutManager reports page changes, which move
 * mCurrentPosition and playingPosition, release the old player, start the new one and count a
 * play. Presenter success callbacks read posAdapter to update the clicked row and its visible
 * views, then post a BenMessageEvent whose types onEventMainThread applies to this list.
 */
package com.ixvera.lib_tiktok_1.fra;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both presenter views, so TikTokPresenter and AddPlayNumPresenter report their results
 * back through the callbacks below.
 */
public class TikTokJzFragment extends BindingBaseFragment<FragVideoJzBinding> implements TikTokPresenter.TikTokView, AddPlayNumPresenter.AddPlayNumView {
    /**
     * Page counter for the feed request; 1 is the first page, onRefresh resets it and onLoadMore
     * adds one before each request.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String currentId;
    /**
     * Feed type from the arguments, passed to the presenter as a string.
     */
    private int type;

    /**
     * Initial rows from the arguments; may be null or empty, in which case the first page is
     * fetched.
     */
    private List<DynamicVideo> videoDynamics;
    /**
     * Row treated as the one on screen for share, delete and event 22; it is updated together with
     * mCurrentPosition on each page change.
     */
    private int playingPosition = 0;
    private PagerLayoutManager pagerLayoutManager;
    private TikTokPresenter presenter;
    /**
     * Row of the last follow, like or collect click; set before the request and read by the
     * matching success callback, so a second click before the reply arrives redirects that
     * callback to the newer row.
     */
    private int posAdapter;
    private ShareVideoPopup shareVideoPopup;
    private String shareUrl;
    private CommentPop commentPop;
    private TikTokJzAdapter jzAdapter;

    /**
     * Packs the arguments read by initViewsAndEvents; the list is cast to Serializable, so the
     * caller must pass a serializable List implementation such as ArrayList or the cast throws
     * ClassCastException.
     */
    public static TikTokJzFragment newInstance(int type, List<DynamicVideo> jzvdDataList, int mCurrentPosition) {
        TikTokJzFragment fragment = new TikTokJzFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("POS", mCurrentPosition);
        bundle.putSerializable("VIDEO_DATA", (Serializable) jzvdDataList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Arguments are read before any view setup, because initTikTokRecyclerView scrolls to
        // mCurrentPosition and binds videoDynamics.
        videoDynamics = (List<DynamicVideo>) getArguments().getSerializable("VIDEO_DATA");
        mCurrentPosition = getArguments().getInt("POS");
        playingPosition = mCurrentPosition;
        type = getArguments().getInt("type");

        presenter = new TikTokPresenter(mActivity, this);
        onInitView();
        onEvent();
        // initPop reads the item at mCurrentPosition, so it only runs when the adapter holds rows.
        if (jzAdapter.getData().size() > 0) {
            initPop();
        }
        if (videoDynamics == null || videoDynamics.size() == 0) {
            getData();
        }
        // SAVE_PROGRESS is a static field on Jzvd, so turning it off affects every Jzvd player in
        // the process, not only this feed.
        Jzvd.SAVE_PROGRESS = false;
        addPlayNumPresenter = new AddPlayNumPresenter();
    }

    protected void onInitView() {
        initTikTokRecyclerView();
        jzAdapter.setNewInstance(videoDynamics);
    }

    /**
     * Builds a CommentPop for the current row and wires its count callback to update the model and
     * the visible counter, then post event 24.
     */
    private void initPop() {
        // The item id and user id are taken from the page shown when the popup is built. It is
        // built again each time the comments are opened.
        final int popPosition = mCurrentPosition;
        commentPop = new CommentPop(mActivity, jzAdapter.getItem(popPosition).getId(), jzAdapter.getItem(popPosition).getUserId());
        commentPop.setCommentListener(new CommentPop.CommentListener() {
            @Override
            public void commentCount(String commentCount) {
                // This writes to the row the popup was built for.
                jzAdapter.getItem(popPosition).setReplyNum(commentCount);
                TextView chatNum = (TextView) jzAdapter.getViewByPosition(popPosition, R.id.tv_chat_num);
                if (chatNum != null) {
                    chatNum.setText(jzAdapter.getItem(popPosition).getReplyNum() + "");
                }
                // Event 24 carries the new count, the video id and the string true;
                // onEventMainThread sets the count only when the third value equals true.
                EventBus.getDefault().post(new BenMessageEvent<>(24, jzAdapter.getItem(popPosition).getReplyNum(), jzAdapter.getItem(popPosition).getId(), "true"));
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_video_jz;
    }

    /**
     * Player view of the page last started by autoPlayVideo; onResume restarts it after a pause.
     */
    private JzvdStdTikTok nowPlayer;
    /**
     * Adapter position of the page in view; starts from the POS argument and drives autoplay, the
     * comment popup and play counting.
     */
    private int mCurrentPosition = 0;
    /**
     * Never assigned in this class, so the recorder always receives 0 as the aspect ratio.
     */
    private int mAspectRatio;

    private void initTikTokRecyclerView() {
        jzAdapter = new TikTokJzAdapter();
        pagerLayoutManager = new PagerLayoutManager(mActivity);
        mBinding.rvTiktok.setLayoutManager(pagerLayoutManager);
        mBinding.rvTiktok.setAdapter(jzAdapter);
        jzAdapter.setNewInstance(videoDynamics);

        ((SimpleItemAnimator) mBinding.rvTiktok.getItemAnimator()).setSupportsChangeAnimations(false);
        // Jumps to the start page without smooth scrolling; both branches scroll, and the else
        // branch just targets page 0.
        if (mCurrentPosition != 0) {
            mBinding.rvTiktok.scrollToPosition(mCurrentPosition);
        } else {
            mBinding.rvTiktok.scrollToPosition(0);
        }
        pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Starts the page restored from the arguments; autoPlayVideo returns early if the
                // RecyclerView has no child laid out yet.
                autoPlayVideo(mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {
                // Only releasing the page that is playing stops the players; releasing a neighbour
                // page that was never started leaves the current video running.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View itemView) {
                // Settling again on the same page neither restarts the video nor counts another
                // play.
                if (mCurrentPosition == position) {
                    return;
                }
                // autoPlayVideo runs while mCurrentPosition still holds the old page, and moves it
                // to the new page at its end.
                autoPlayVideo(position);
                mCurrentPosition = position;
                playingPosition = position;
                // addPlay is also called inside autoPlayVideo; playedId keeps the second call from
                // counting the same video twice.
                addPlay();
            }
        });

        mBinding.rvTiktok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the window and its player holds the URL now playing, every
                // player is released unless the current one is fullscreen, so audio stops for a
                // page scrolled past.
                Jzvd jzvd = view.findViewById(R.id.view_video);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    protected void onEvent() {
        // Both listeners only change pageNo and refetch; getVideoListSuccess uses pageNo to choose
        // between replacing and appending. Example: after two load-mores pageNo is 3, and a
        // pull-to-refresh sets it back to 1 so the reply replaces the list.
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getData();
            }
        });
        jzAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // All clickable children share this listener and are told apart by view id;
                // position is the adapter position of the clicked row.
                if (view.getId() == R.id.iv_avatar) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", jzAdapter.getItem(position).getUserId() + "");
                    // A tap on one's own avatar opens AnchorActivity and any other author opens
                    // HomepageActivity; getUserId must be non-null here or equals throws.
                    if (jzAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                        routeActivity("/app/AnchorActivity", bundle);

                    } else {
                        routeActivity("/app/HomepageActivity", bundle);
                    }
                } else if (view.getId() == R.id.iv_follow) {//关注
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        // posAdapter is stored before the request so followUserSuccess knows which
                        // row's author was followed.
                        posAdapter = position;
                        presenter.followUser(jzAdapter.getItem(position).getUserId());
                    }
                } else if (view.getId() == R.id.ll_like) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        posAdapter = position;
                        presenter.likeDynamic(jzAdapter.getItem(position).getId());
                    }
                } else if (view.getId() == R.id.tv_label) {

                } else if (view.getId() == R.id.ll_commont) {
                    // The popup is rebuilt on every open so its ids and reply count match the row
                    // now in view.
                    initPop();
                    commentPop.setCommentNum(jzAdapter.getItem(mCurrentPosition).getReplyNum());
                    commentPop.show();
                } else if (view.getId() == R.id.ll_share) {
                    // Only the share URL is requested here; the popup is built in
                    // getShareUrlSuccess from the row at playingPosition.
                    presenter.getShareUrl(jzAdapter.getItem(position).getId());
                }
                if (view.getId() == R.id.ll_shop) {
                    Bundle bundle = new Bundle();
                    // Opens the first goods entry of the row; the list must hold at least one item
                    // or get(0) throws.
                    bundle.putString("id", jzAdapter.getItem(position).getGoodsList().get(0).getGoodsId());
                    bundle.putString("shareUserId", jzAdapter.getItem(position).getUserId());
                    routeActivity("/app/GoodsDetailActivity", bundle);
                } else if (view.getId() == R.id.ll_collect) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        posAdapter = position;
                        presenter.addOrCancel(jzAdapter.getItem(position).getId());
                    }
                }
                if (view.getId() == R.id.iv_edit) {
                    //显示编辑按钮
                    new XPopup.Builder(mActivity)
                            .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                            .asCustom(new VideoEditPopup(mActivity, new VideoEditPopup.ItemClick() {
                                @Override
                                public void edit() {
                                }

                                @Override
                                public void delete() {
                                    // Deletion runs only when the right button of the confirmation
                                    // dialog is pressed.
                                    showTwoBtnDialog("提示", "确认删除动态吗?", "取消", "确认", new QuickActivity.IDialogListener() {
                                        @Override
                                        public void rightClick() {
                                            deleteDynamic();
                                        }

                                        @Override
                                        public void leftClick() {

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
                    // Flips the row's open flag, then sizes the text from the new flag, using 17
                    // characters per line as the wrap estimate.
                    jzAdapter.getItem(position).setOpen(!jzAdapter.getItem(position).isOpen());
                    TextView viewContent = (TextView) jzAdapter.getViewByPosition(position, R.id.tv_label);
                    TextView tv_open = (TextView) jzAdapter.getViewByPosition(position, R.id.tv_open);
                    viewContent.setText(jzAdapter.getItem(position).getVideoContent() + "");
                    int contentLength = jzAdapter.getItem(position).getVideoContent() == null ? 0 : jzAdapter.getItem(position).getVideoContent().length();

                    if (jzAdapter.getItem(position).isOpen()) {
                        // Example: with the flag now true, content of 10 characters gets 1 line
                        // and 30 characters gets 2, both ending in an ellipsis.
                        if (contentLength < 17) {
                            viewContent.setLines(1);
                        } else {
                            viewContent.setLines(2);
                        }
                        viewContent.setEllipsize(TextUtils.TruncateAt.END);
                        tv_open.setText("展开");
                    } else {
                        // Example: 40 characters gives 40 / 17 + 1 = 3 lines, and null content
                        // gives 0 / 17 + 1 = 1 line.
                        viewContent.setLines(contentLength / 17 + 1);
                        viewContent.setEllipsize(TextUtils.TruncateAt.END);
                        tv_open.setText("收起");
                    }
                }
                if (view.getId() == R.id.iv_send) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        // Storage, camera, microphone and phone-state permissions are requested
                        // together, and only a logged-in user reaches this request.
                        XXPermissions.with(mActivity)
                                // 申请多个权限
                                .permission(Permission.Group.STORAGE)
                                .permission(Permission.Group.CAMERA)
                                .permission(Permission.Group.MICROPHONE)
                                .permission(Permission.READ_PHONE_STATE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // A partial grant still reports onGranted, so all is
                                        // checked and anything less shows the same toast as a
                                        // denial.
                                        if (all) {
                                            Intent intent = new Intent(mActivity, TCVideoRecordActivity.class);
                                            // Recorder settings go in as extras: duration bounds
                                            // of 5000 and 60000, the unset aspect ratio,
                                            // orientation 1, touch focus off and moving on to the
                                            // editor after recording.
                                            intent.putExtra("record_config_min_duration", 5000);
                                            intent.putExtra("record_config_max_duration", 60000);
                                            intent.putExtra("record_config_aspect_ratio", mAspectRatio);
                                            intent.putExtra("record_config_home_orientation", 1);
                                            intent.putExtra("record_config_touch_focus", false);
                                            intent.putExtra("record_config_go_editer", true);
                                            startActivity(intent);

                                        } else {
                                            toast("未获得所需权限,无法发布动态");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        toast("未获得所需权限,无法发布动态");
                                    }
                                });
                    }


                }
            }
        });
    }

    /**
     * Starts the player of the page at position: counts a play, syncs an existing comment popup's
     * count, releases the players, then starts the row's JzvdStdTikTok view and records it as
     * nowPlayer and mCurrentPosition.
     */
    private void autoPlayVideo(int position) {
        addPlay();

        if (commentPop != null) commentPop.setCommentNum(jzAdapter.getItem(position).getReplyNum());
        // Leaves without starting anything when the RecyclerView has no child yet, as before the
        // first layout.
        if (position < 0 || position > jzAdapter.getData().size() || mBinding.rvTiktok == null || mBinding.rvTiktok.getChildAt(0) == null) {
            return;
        }

        if (mCurrentPosition != -1) {
            DynamicVideo outplay = jzAdapter.getData().get(mCurrentPosition);

            if (nowPlayer != null) {
                // The previous player is released before the new one starts, so one video plays at
                // a time.
                Jzvd.releaseAllVideos();
            }

        }

        DynamicVideo dataBean = jzAdapter.getData().get(position);
        // getViewByPosition gives null for a row that is not bound on screen; then nothing starts
        // and nowPlayer is left null.
        nowPlayer = (JzvdStdTikTok) jzAdapter.getViewByPosition(position, R.id.view_video);

        if (nowPlayer != null) {
            nowPlayer.startVideoAfterPreloading();
            LogUtils.e("开始播放");
        }

        // Set last so the release step above still sees the previous page.
        mCurrentPosition = position;

    }

    public void getData() {
        // type is sent as a string. currentId is never assigned in this class, so it is always null.
        presenter.selectVideoDynamic(pageNo, pageSize, currentId, type + "");
    }

    @Override
    public void getVideoListSuccess(List<DynamicVideo> data) {
        // Both spinners are stopped, whichever kind of request this reply answers.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        // Both refresh and load-more replies arrive here. First-page rows replace the list, and
        // later pages are appended.
        if (pageNo == 1) {
            jzAdapter.setNewInstance(data);
        } else {
            jzAdapter.addData(data);
        }
    }

    @Override
    public void followUserSuccess(Boolean isCollect) {
        // Every row by the same author is updated, since one user can appear in several rows; a
        // followed author's follow button is hidden.
        for (int i = 0; i < jzAdapter.getItemCount(); i++) {
            if (jzAdapter.getItem(i).getUserId().equals(jzAdapter.getItem(posAdapter).getUserId())) {
                jzAdapter.getItem(i).setCollect(isCollect);
                ImageView ivFollow = (ImageView) jzAdapter.getViewByPosition(i, R.id.iv_follow);
                if (ivFollow != null) {
                    ivFollow.setVisibility(jzAdapter.getItem(i).isCollect() ? View.GONE : View.VISIBLE);
                }
            }
        }
        // Event 18 carries the follow state and the author id; onEventMainThread applies the same
        // update to rows with that id.
        EventBus.getDefault().post(new BenMessageEvent<>(18, isCollect, jzAdapter.getItem(posAdapter).getUserId()));
    }

    @Override
    public void likeDynamicSuccess() {
        // The flag and count are toggled locally from the row's current state, not read from the
        // reply. Example: liked with 5 likes becomes unliked with 4.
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
        TextView tvLikeNum = (TextView) jzAdapter.getViewByPosition(posAdapter, R.id.tv_like_num);
        if (tvLikeNum != null) {
            tvLikeNum.setText(jzAdapter.getItem(posAdapter).getLikeNum() + "");
        }
        // Event 19 carries the like state, the video id and the new count as a string; a receiver
        // of this event sets that count directly.
        EventBus.getDefault().post(new BenMessageEvent<>(19, jzAdapter.getItem(posAdapter).isLike(), jzAdapter.getItem(posAdapter).getId(), jzAdapter.getItem(posAdapter).getLikeNum() + ""));
    }

    @Override
    public void getShareUrlSuccess(String url) {
        shareUrl = url;
        // Text, author and id come from playingPosition, the page in view, not from the row whose
        // share button led to this URL.
        shareVideoPopup = new ShareVideoPopup(mActivity, 1, "1", mActivity.getString(R.string.app_name), jzAdapter.getItem(playingPosition).getVideoContent(), shareUrl, "", jzAdapter.getItem(playingPosition).getUserId(), jzAdapter.getItem(playingPosition).getId(), new ShareVideoPopup.ShareView() {
            @Override
            public void report() {
                Bundle bundle = new Bundle();
                // The report screen gets type 2 and the id of the page in view.
                bundle.putString("type", "2");
                bundle.putString("reportContentId", jzAdapter.getItem(playingPosition).getId());
                ARouter.getInstance().build("/app/ReportActivity").with(bundle).navigation();
            }
        });
        shareVideoPopup.show();
    }

    @Override
    public void collectionSuccess() {
        // Same toggle as for likes, applied to the collection flag and count. Example: collected
        // with 3 becomes uncollected with 2.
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
        TextView tvCollect = (TextView) jzAdapter.getViewByPosition(posAdapter, R.id.tv_collect);
        if (tvCollect != null) {
            tvCollect.setText(jzAdapter.getItem(posAdapter).getCollectionNum() + "");
        }
        // Event 20 mirrors event 19 for collections: state, video id and count as a string.
        EventBus.getDefault().post(new BenMessageEvent<>(20, jzAdapter.getItem(posAdapter).isCollection(), jzAdapter.getItem(posAdapter).getId(), jzAdapter.getItem(posAdapter).getCollectionNum() + ""));
    }

    public void deleteDynamic() {

        // Deletes the video of the page in view; on success the deleted id is posted as event 22
        // and the host activity closes, while onFail leaves the screen unchanged.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/video/delete")).addParam("videoId", jzAdapter.getItem(playingPosition).getId()).build().postBodyAsync(new ICallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                toast("删除成功");
                EventBus.getDefault().post(new BenMessageEvent<>(22, jzAdapter.getItem(playingPosition).getId()));
                mActivity.finish();
            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd player while the fragment is paused.
        Jzvd.goOnPlayOnPause();
        isPause = true;
    }

    /**
     * Set in onPause so that onResume only resumes playback after a pause, not on the first resume
     * after creation.
     */
    private boolean isPause = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isPause) {
            isPause = false;
            Jzvd.goOnPlayOnResume();
            if (nowPlayer != null) {

                // After resuming, the last started player is started again from its preloaded
                // state.
                nowPlayer.startVideoAfterPreloading();
                LogUtils.e("开始播放");
            }
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * Applies BenMessageEvent updates to the rows held here, picking the case by event type; the
     * cases for 18, 19, 20 and 23 return early when the adapter is missing or empty.
     */
    @Subscribe
    public void onEventMainThread(BenMessageEvent msg) {
        switch (msg.getType()) {
            case 18:
                //关注用户
                boolean isFollow = (Boolean) msg.getData();
                String userId = msg.getContent();
                if (jzAdapter == null || jzAdapter.getItemCount() <= 0) {
                    return;
                }
                for (int i = 0; i < jzAdapter.getItemCount(); i++) {
                    if (userId.equals(jzAdapter.getItem(i).getUserId())) {
                        jzAdapter.getItem(i).setCollect(isFollow);
                        ImageView iv_follow = (ImageView) jzAdapter.getViewByPosition(i, R.id.iv_follow);
                        LogUtils.d("第" + i + "个", jzAdapter.getItem(i).isCollect());
                        if (iv_follow != null) {
                            iv_follow.setVisibility(jzAdapter.getItem(i).isCollect() ? View.GONE : View.VISIBLE);
                        }
                    }
                }
                break;
            case 19:
                //点赞动态
                boolean isLike = (Boolean) msg.getData();
                String likedVideoId = msg.getContent();
                String num = msg.getPass();
                if (jzAdapter == null || jzAdapter.getItemCount() <= 0) {
                    return;
                }
                for (int i = 0; i < jzAdapter.getItemCount(); i++) {
                    if (likedVideoId.equals(jzAdapter.getItem(i).getId())) {
                        jzAdapter.getItem(i).setLike(isLike);
                        ImageView ivLike = (ImageView) jzAdapter.getViewByPosition(i, R.id.iv_like);
                        if (ivLike != null) {
                            ivLike.setImageResource(jzAdapter.getItem(i).isLike() ? R.mipmap.lib_tik_tok_ic_like : R.mipmap.lib_tik_tok_ic_unlike);
                        }
                        TextView tvLikeNum = (TextView) jzAdapter.getViewByPosition(i, R.id.tv_like_num);
                        // An empty count means adjust by one from the new state, otherwise the
                        // sent count replaces the local one. Example: liked with pass 7 sets 7,
                        // while liked with an empty pass turns 5 into 6; a non-numeric pass makes
                        // parseInt throw NumberFormatException.
                        if (TextUtils.isEmpty(num)) {
                            if (jzAdapter.getItem(i).isLike()) {
                                jzAdapter.getItem(i).setLikeNum(jzAdapter.getItem(i).getLikeNum() + 1);
                            } else {
                                jzAdapter.getItem(i).setLikeNum(jzAdapter.getItem(i).getLikeNum() - 1);

                            }
                        } else {
                            jzAdapter.getItem(i).setLikeNum(Integer.parseInt(num));

                        }
                        if (tvLikeNum != null) {
                            tvLikeNum.setText(jzAdapter.getItem(i).getLikeNum() + "");
                        }
                    }
                }
                break;
            case 23:
                //用户信息变更
                if (jzAdapter == null || jzAdapter.getItemCount() <= 0) {
                    return;
                }
                for (int i = 0; i < jzAdapter.getItemCount(); i++) {
                    // Rows whose author is the logged-in user get the current account name and
                    // avatar.
                    if (jzAdapter.getItem(i).getUserId().equals(AccountManger.getInstance().getUserId())) {
                        TextView user = (TextView) jzAdapter.getViewByPosition(i, R.id.tv_user);
                        RoundedImageView userImg = (RoundedImageView) jzAdapter.getViewByPosition(i, R.id.iv_avatar);
                        if (user != null) {
                            user.setText(AccountManger.getInstance().getUserName());
                        }
                        if (userImg != null) {
                            Glide.with(mActivity).load(AccountManger.getInstance().getUserInfo().getAvatar()).into(userImg);
                        }
                    }
                }
                break;
            case 20:
                //收藏动态
                boolean isCollection = (Boolean) msg.getData();
                String collectedVideoId = msg.getContent();
                String numCollection = msg.getPass();
                if (jzAdapter == null || jzAdapter.getItemCount() <= 0) {
                    return;
                }
                for (int i = 0; i < jzAdapter.getItemCount(); i++) {
                    if (collectedVideoId.equals(jzAdapter.getItem(i).getId())) {
                        jzAdapter.getItem(i).setCollection(isCollection);
                        ImageView ivCollect = (ImageView) jzAdapter.getViewByPosition(i, R.id.iv_collect);
                        if (ivCollect != null) {
                            ivCollect.setImageResource(jzAdapter.getItem(i).isCollection() ? R.mipmap.lib_tik_tok_ic_collect : R.mipmap.lib_tik_tok_ic_uncollect);
                        }
                        TextView tvCollect = (TextView) jzAdapter.getViewByPosition(i, R.id.tv_collect);
                        // Same rule as the like case: an empty count adjusts by one, otherwise the
                        // parsed count replaces the local one.
                        if (TextUtils.isEmpty(numCollection)) {
                            if (jzAdapter.getItem(i).isCollection()) {
                                jzAdapter.getItem(i).setCollectionNum(jzAdapter.getItem(i).getCollectionNum() + 1);
                            } else {
                                jzAdapter.getItem(i).setCollectionNum(jzAdapter.getItem(i).getCollectionNum() - 1);
                            }
                        } else {
                            jzAdapter.getItem(i).setCollectionNum(Integer.parseInt(numCollection));
                        }
                        if (tvCollect != null) {
                            tvCollect.setText(jzAdapter.getItem(i).getCollectionNum() + "");
                        }
                    }
                }
                break;
            case 24:
                // Sets the reply count only on the row with the matching id when the third value
                // is true, and rewrites every visible counter from its model.
                for (int i = 0; i < jzAdapter.getItemCount(); i++) {
                    LogUtils.d(jzAdapter.getItem(i).getUserId());
                    if (jzAdapter.getItem(i).getId().equals(msg.getContent()) && "true".equals(msg.getPass())) {
                        jzAdapter.getItem(i).setReplyNum((String) msg.getData());
                    }
                    TextView tvChatNum = (TextView) jzAdapter.getViewByPosition(i, R.id.tv_chat_num);
                    if (tvChatNum != null) {
                        tvChatNum.setText(jzAdapter.getItem(i).getReplyNum() + "");
                    }
                }
                break;
            case 22:
                // A blank data value is ignored; otherwise the activity closes when the deleted id
                // matches the page in view.
                if (TextUtils.isEmpty((String) msg.getData())) {
                    return;
                }
                if (jzAdapter.getItem(playingPosition).getId().equals(msg.getContent())) {
                    mActivity.finish();
                }
                break;
            default:
                break;
        }
    }

    private AddPlayNumPresenter addPlayNumPresenter;// 视频播放量
    private String playedId;// 已计入播放量的视频

    public void addPlay() {
        // Counted once the page in view has settled, and once per video until another one plays.
        mBinding.rvTiktok.post(() -> {
            // Runs after the posted layout pass, so mCurrentPosition already holds the new page;
            // an index outside the list, such as one left over after a refresh shrank it, skips
            // counting.
            if (mCurrentPosition < 0 || mCurrentPosition >= jzAdapter.getData().size()) return;
            String videoId = jzAdapter.getItem(mCurrentPosition).getId();
            // Example: playing A, then B, then A again sends three requests, while repeated calls
            // on A alone send one.
            if (videoId.equals(playedId)) return;
            playedId = videoId;
            addPlayNumPresenter.addPlay(mActivity, videoId, this);
        });
    }
}
