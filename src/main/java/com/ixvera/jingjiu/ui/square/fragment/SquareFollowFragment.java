/*
 * Shows one square feed as a list that can be refreshed and paged, and keeps its rows in step with
 * actions taken here or on other screens. The arguments pid and classifyId choose the feed. With
 * an empty pid the feed is tied to the user's city, taken first from stored data and then from a
 * one-shot AMap location fix. Follow, like and collection taps remember the row in flagItem, call
 * a presenter, and on success post an EventBus event. The BenMessageEvent handler then updates
 * every matching row, so changes from this screen and from other screens take the same path. Feed
 * and video requests share one squareData callback, told apart by isVideo.
 */
package com.ixvera.jingjiu.ui.square.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.permission.PermissionUtil;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentSquareFollowBinding;
import com.ixvera.jingjiu.ui.mine.activity.AnchorActivity;
import com.ixvera.jingjiu.ui.mine.activity.TopicActivity;
import com.ixvera.jingjiu.ui.presenter.CollectionPresenter;
import com.ixvera.jingjiu.ui.presenter.DoLikePresenter;
import com.ixvera.jingjiu.ui.presenter.FollowUserPresenter;
import com.ixvera.jingjiu.ui.presenter.SquareItemPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.DynamicDetailActivity;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.ixvera.jingjiu.ui.square.adapter.SquareFollowAdapter;
import com.ixvera.jingjiu.ui.square.adapter.SquareNewAdapter;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for four presenters at once, so each presenter reports back through the
 * matching interface method below. The adapter actually used is a SquareNewAdapter with its own
 * anonymous click handler.
 */
public class SquareFollowFragment extends BindingBaseFragment<FragmentSquareFollowBinding> implements
        SquareItemPresenter.SquareItemView,
        SquareFollowAdapter.GoodsClick,
        FollowUserPresenter.FollowUserView,
        DoLikePresenter.DoLikeView,
        CollectionPresenter.CollectionView {

    /**
     * Created near the end of initView, before the first getData call. getData and getVideo both
     * depend on it.
     */
    private SquareItemPresenter squareItemPresenter;
    private SquareNewAdapter squareFollowAdapter;
    private CollectionPresenter collectionPresenter;
    private DoLikePresenter doLikePresenter;
    private FollowUserPresenter followUserPresenter;

    /**
     * Shared by the navigation code. Some paths replace it with a new Bundle before filling it,
     * while others add keys to whatever it already holds.
     */
    private Bundle bundle;

    /**
     * Feed selector read from the arguments. "2" marks the feed that needs a login, and an empty
     * value selects the city-based feed.
     */
    private String pid = "";
    private String classifyId = "";


    /**
     * City sent with every list request. It stays "" unless pid is empty, and then it follows the
     * stored or freshly located city.
     */
    private String pubCityId = "";
    /**
     * One-based page of the feed list. Refresh, the location callback and several events reset it
     * to 1 before reloading.
     */
    private int page = 1;
    private boolean isVideo = false;
    /**
     * Row whose follow, like or collection request is pending. It stays null until the first tap.
     */
    private SquareBean flagItem;

    /**
     * Fixed values sent with every like request from this screen. They are never changed here.
     */
    private String type = "1";
    private String replyId = "";

    @Override
    protected boolean isUseEventBus() {
        // Registers the fragment with EventBus through the base class, so both onEventMainThread
        // overloads receive posts, including the ones this fragment posts itself.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_square_follow;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {}

    /**
     * Builds the presenters, the list, the tap handlers, the pull-to-refresh and the location
     * banner, then starts the first load. getArguments() must hold the fragment's arguments, or
     * the pid read below throws a NullPointerException.
     */
    public void initView() {
        collectionPresenter = new CollectionPresenter();
        doLikePresenter = new DoLikePresenter();
        followUserPresenter = new FollowUserPresenter();

        bundle = new Bundle();

        pid = getArguments().getString("pid");
        classifyId = getArguments().getString("classifyId");
        LogUtils.e("Square 111   FollowFragment = " + pid);

        if (TextUtils.isEmpty(pid)) {
            // Seeds the city from the last stored location, so the first request already has a
            // city before any new fix arrives.
            pubCityId = AccountManger.getInstance().getLocationCity();
            //检测是否开启定位
            if (!XXPermissions.isGranted(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Without location permission the banner stays visible, offering the tvOpen button
                // that asks for it. With permission the fix is taken silently, with type 0 and no
                // progress dialog.
                mBinding.llAddress.setVisibility(View.VISIBLE);
            } else {
                mBinding.llAddress.setVisibility(View.GONE);
                initLocation(0);
            }


        }


        mBinding.rvFollow.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each of these callbacks starts from a new Bundle, so keys from an earlier tap are not
        // passed to the next screen.
        squareFollowAdapter = new SquareNewAdapter(new SquareNewAdapter.GoodsClick() {
            @Override
            public void itemClick(String id, String userId) {
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("shareUserId", userId);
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
                //查看他人主页
                bundle = new Bundle();
                bundle.putString("userid", userId);
                // Opening your own profile goes to AnchorActivity, and anyone else's goes to
                // HomepageActivity. The same split is used for avatar taps and in userClick.
                if (userId.equals(AccountManger.getInstance().getUserId())) {
                    openActivity(AnchorActivity.class, bundle);
                } else {
                    openActivity(HomepageActivity.class, bundle);
                }
            }
        });
        mBinding.rvFollow.setAdapter(squareFollowAdapter);
        squareFollowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A videoType of "1" opens the dynamic detail screen. Every other value fetches
                // the video list for that row, which squareData then passes to the video player
                // route.
                if("1".equals(squareFollowAdapter.getItem(position).getVideoType())){
                    //动态详情
                    bundle.putString("id", squareFollowAdapter.getItem(position).getId());
                    openActivity(DynamicDetailActivity.class, bundle);
                }else{
                    // The video request sends the page too, so it starts again from 1. The list
                    // page is put back afterwards so the next load-more continues from it.
                    int listPage = page;
                    page = 1;
                    getVideo(squareFollowAdapter.getItem(position).getId());
                    page = listPage;
                }

            }
        });

        squareFollowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //关注
                if (view.getId() == R.id.tv_follow) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        // Tapping follow on your own post shows a message and sends no request.
                        if (AccountManger.getInstance().getUserId().equals(squareFollowAdapter.getItem(position).getUserId())) {
                            toast("自己无法关注自己");
                            return;
                        }
                        // The success callbacks read this row, so it is set only after the login
                        // check passes.
                        flagItem = squareFollowAdapter.getItem(position);
                        // On these rows isCollect holds the follow state, so a true value sends an
                        // unfollow request and a false value sends a follow request.
                        if (squareFollowAdapter.getItem(position).isCollect()) {
                            cancelFollow(squareFollowAdapter.getItem(position).getUserId());
                        } else {
                            followUser(squareFollowAdapter.getItem(position).getUserId());
                        }
                    }
                }
                //点赞
                if (view.getId() == R.id.tv_like) {
                    // checkLogin takes the Activity, which suggests it may act on that screen when
                    // the user is not logged in. The request is sent only when it returns true.
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        flagItem = squareFollowAdapter.getItem(position);
                        doLike(squareFollowAdapter.getItem(position).getId());
                    }
                }
                //收藏
                if (view.getId() == R.id.tv_collection) {
                    if (AccountManger.getInstance().checkLogin(mActivity)) {
                        flagItem = squareFollowAdapter.getItem(position);
                        //动态的收藏
                        doCollection(squareFollowAdapter.getItem(position).getId());
                    }
                }
                //查看用户主页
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

        //拿数据
        squareItemPresenter = new SquareItemPresenter();

        // First load for page 1. The refresh listener is attached after it, so this call does not
        // come from a pull gesture.
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A full page is taken to mean that more may follow. For example, with a page size
                // of 10 on page 2, 17 loaded items is under 20, so no-more-data is shown and no
                // request is sent. At exactly 20 items, page 3 is requested.
                if (squareFollowAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // The page is raised before the request, because getData reads the field.
                // squareData treats any page above 1 as an append.
                page++;
                getData();
                mBinding.srLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes squareData replace the list and re-check the empty state, instead
                // of appending.
                page = 1;
                getData();

                mBinding.srLayout.finishRefresh();
            }
        });


        // Explains the location use in a two-button dialog. Only the confirm button requests both
        // location permissions, and the permission callback then starts a fix with the progress
        // dialog shown.
        mBinding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTwoBtnDialog("提示", "访问位置权限,用来获取当前城市的动态信息,是否允许?", "取消", "确认", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        PermissionUtil.getInstance().requestPermission(mActivity, new PermissionUtil.IPermissionsCallBck() {
                            @Override
                            public void permissionCallback(boolean type) {
                                initLocation(1);
                            }
                        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }

                    @Override
                    public void leftClick() {
                    }
                });

            }
        });


    }

    /**
     * Holds at most one client at a time. It is destroyed before a new one is made and again in
     * onDestroy.
     */
    private AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Starts one high-accuracy location fix. A type of 1 shows a progress dialog, which the
     * listener hides. Any exception from the SDK setup is caught and only printed, so no location
     * and no reload follow.
     */
    private void initLocation(int type) {
        if(type==1){
            showProgress(true, "加载中...");
        }

        try {
            //隐私合规设置
            MapsInitializer.updatePrivacyShow(mActivity, true, true);
            MapsInitializer.updatePrivacyAgree(mActivity, true);

            //初始化定位
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(mActivity);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位场景
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            mLocationClient.setLocationOption(mLocationOption);
            //高精度定位模式

            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);

            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //获取最近精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);

            //停止定位
            mLocationClient.stopLocation();

            //启动定位开关
            mLocationClient.startLocation();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Frees the AMap client together with the fragment, so no location callback is
            // delivered afterwards.
            mLocationClient.onDestroy();
        }
    }

    //定位回调
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Runs for every callback, including fixes started with type 0 where no dialog was
            // shown.
            hideProgress();
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    if (amapLocation != null) {
                        // On success the city, district, longitude and latitude are stored in
                        // AccountManger, where the event 36 handler and later requests read them.
                        AccountManger.getInstance().setLocationCity(amapLocation.getCity());
                        AccountManger.getInstance().setLocationArea(amapLocation.getDistrict());
                        LogUtils.e("定位 区域 = " + amapLocation.getDistrict());
                        AccountManger.getInstance().setLocationLongitude(amapLocation.getLongitude() + "");
                        AccountManger.getInstance().setLocationLatitude(amapLocation.getLatitude() + "");
                        // Reloads from page 1 only when the city changed. For example, a stored
                        // city equal to the new fix gives no reload here.
                        if (!amapLocation.getCity().equals(pubCityId)) {
                            pubCityId = amapLocation.getCity();
                            page = 1;
                            getData();
                        }
                        mBinding.llAddress.setVisibility(View.GONE);
                        // Event 36 tells every subscriber, this fragment included, that the stored
                        // city may have changed.
                        EventBus.getDefault().post(new BenMessageEvent<>(36));
                    }
                } else {
                    toast("定位失败");
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 收藏
     */
    public void doCollection(String id) {
        // Collection request for a dynamic. The result comes back through collectionSuccess, which
        // acts on flagItem.
        collectionPresenter.addOrCancel(mActivity, "3", id, this);
    }

    //点赞
    public void doLike(String id) {
        // Sends the fixed type and replyId fields. The result arrives in doLikeSuccess.
        doLikePresenter.doLike(mActivity, id, type, replyId, this);
    }

    //关注
    public void followUser(String followId) {
        // Follow and unfollow report success through followSuccess, which builds its event from
        // flagItem.
        followUserPresenter.followUser(mActivity, followId, this);
    }

    public void cancelFollow(String followId) {
        followUserPresenter.cancelFollow(mActivity, followId, this);
    }


    /**
     * 获取数据
     */
    public void getData() {
        //需要登录才能看到关注
        if ("2".equals(pid)) {
            // Without a login, the login-only feed shows the empty view and hides the list, with
            // no request sent.
            if (AccountManger.getInstance().isLogin()) {
                // Clears the video flag before each feed request, so the shared squareData
                // callback treats the reply as list data.
                isVideo = false;
                squareItemPresenter.getSquare(mActivity, pubCityId, pid, page, "", "", "", "", classifyId, this);
            } else {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvFollow.setVisibility(View.GONE);
            }
        } else {
            isVideo = false;
            squareItemPresenter.getSquare(mActivity, pubCityId, pid, page, "", "", "", "", classifyId, this);
        }
    }

    /**
     * 获取视频列表
     */
    public void getVideo(String id) {
        // Passes a lambda as the view, so only this reply goes through the video branch of
        // squareData. The flag is cleared again right after, ready for feed replies.
        squareItemPresenter.getSquare(mActivity, pubCityId, pid, page, id, "", "", "", classifyId, data -> {
            isVideo = true;
            squareData(data);
            isVideo = false;
        });
    }


    /**
     * 列表数据回调
     */
    @Override
    public void squareData(List<SquareBean> data) {
        // Feed requests and video requests share this callback; isVideo is set only while the
        // reply of a video request is handed in, and decides how the result is used.
        if (isVideo) {
            // An empty or null video list shows a failure message and opens nothing.
            if (data == null || data.size() == 0) {
                toast("获取视频失败");
                return;
            }
            Gson gson = new Gson();
            // The whole list is turned into JSON and passed to the video screen under the key
            // "data", through the shared bundle.
            bundle.putString("data", gson.toJson(data));
            routeActivity("/lib_tiktok_1/DynamicVideoActivity", bundle);
        } else {
            // Page 1 replaces the list and toggles the empty view. Later pages are appended to the
            // existing rows.
            if (page == 1) {
                if (data == null || data.size() == 0) {
                    mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                    mBinding.rvFollow.setVisibility(View.GONE);
                } else {
                    mBinding.noData.linNothing.setVisibility(View.GONE);
                    mBinding.rvFollow.setVisibility(View.VISIBLE);
                }
                squareFollowAdapter.setNewInstance(data);
            } else {
                squareFollowAdapter.addData(data);
            }

        }

    }

    /**
     * 商品
     */
    @Override
    public void itemClick(String goodId, String userId) {
        // Goods tap from this fragment's own GoodsClick implementation. It adds to the shared
        // bundle rather than building a new one.
        bundle.putString("id", pid);
        bundle.putString("shareUserId", userId);
        openActivity(GoodsDetailActivity.class, bundle);
    }

    @Override
    public void topicClick(String topicId) {
        bundle.putString("topicId", topicId);
        openActivity(TopicActivity.class, bundle);
    }

    @Override
    public void userClick(String userId) {
        //查看他人主页
        bundle.putString("userid", userId);
        if (userId.equals(AccountManger.getInstance().getUserId())) {
            openActivity(AnchorActivity.class, bundle);
        } else {
            openActivity(HomepageActivity.class, bundle);
        }
    }


    @Override
    public void onEventMainThread(String action) {
        super.onEventMainThread(action);

        // Both actions reload the feed from page 1, whatever is shown at the moment.
        if ("square_change".equals(action)) {
            page = 1;
            getData();
        }

        //IM
        if ("im_change".equals(action)) {
            page = 1;
            getData();
        }
    }

    @Subscribe
    public void onEventMainThread(BenMessageEvent msg) {
        // The cases map event types to updates. 18 is follow state, 19 is like, 20 is collection,
        // 22 is deletion, 23 is the current user's profile, 24 and 25 are comment counts, 32 is a
        // conditional reload and 36 is a city change.
        switch (msg.getType()) {
            case 18:
                //关注/取消关注
                if ("2".equals(pid)) {
                    //关注页面 重新加载
                    page = 1;
                    getData();
                    break;
                }
                // getData carries the new follow state as a Boolean, and getContent carries the
                // author's user id.
                boolean collect = (boolean) msg.getData();
                String userId = msg.getContent();
                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    // Every row by that author is updated, because one author can have several
                    // posts in the list.
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        if (userId.equals(squareFollowAdapter.getItem(i).getUserId())) {
                            squareFollowAdapter.getItem(i).setCollect(collect);
                            squareFollowAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case 19:
                //点赞
                boolean islike = (boolean) msg.getData();
                String id = msg.getContent();
                // getPass carries the new count as text. When it is empty, the count is moved by
                // one from its current value. Otherwise it is parsed, and a non-numeric string
                // makes parseInt throw NumberFormatException.
                String likeNum = msg.getPass();
                LogUtils.e("isLike = " + islike + "  id = " + id + "   likeNum = " + likeNum);
                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        if (id.equals(squareFollowAdapter.getItem(i).getId())) {
                            // With a set count this is idempotent. For example, a row changed by
                            // doLikeSuccess to liked with a count of 6 receives true and "6", and
                            // keeps both values.
                            squareFollowAdapter.getItem(i).setLike(islike);
                            //处理点赞数量
                            if (TextUtils.isEmpty(likeNum)) {
                                if (squareFollowAdapter.getItem(i).isLike()) {
                                    squareFollowAdapter.getItem(i).setLikeNum(squareFollowAdapter.getItem(i).getLikeNum() + 1);
                                } else {
                                    squareFollowAdapter.getItem(i).setLikeNum(squareFollowAdapter.getItem(i).getLikeNum() - 1);
                                }
                            } else {
                                Integer num = Integer.parseInt(likeNum);
                                squareFollowAdapter.getItem(i).setLikeNum(num);
                            }
                            squareFollowAdapter.notifyItemChanged(i);
                        }
                    }
                }

                break;
            case 20:
                //收藏的回调
                boolean iscollection = (boolean) msg.getData();
                String id2 = msg.getContent();
                // Same scheme as likes. A non-empty pass replaces the count, and an empty pass
                // moves it by one in the direction of the new state.
                String collectNum = msg.getPass();


                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        if (id2.equals(squareFollowAdapter.getItem(i).getId())) {
                            squareFollowAdapter.getItem(i).setCollection(iscollection);
                            //处理收藏数量
                            if (TextUtils.isEmpty(collectNum)) {
                                if (squareFollowAdapter.getItem(i).isCollection()) {
                                    squareFollowAdapter.getItem(i).setCollectionNum(squareFollowAdapter.getItem(i).getCollectionNum() + 1);
                                } else {
                                    squareFollowAdapter.getItem(i).setCollectionNum(squareFollowAdapter.getItem(i).getCollectionNum() - 1);
                                }
                            } else {
                                Integer num = Integer.parseInt(collectNum);
                                squareFollowAdapter.getItem(i).setCollectionNum(num);
                            }
                            squareFollowAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case 22:
                //动态删除

                String ids = (String) msg.getData();
                if (TextUtils.isEmpty(ids)) {
                    return;
                }
                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        if (ids.equals(squareFollowAdapter.getItem(i).getId())) {

                            // removeAt moves the next row into index i, so i is lowered to check
                            // that row too. For example, matches at 3 and 4 both go, because the
                            // second one moves to 3 and is checked again.
                            squareFollowAdapter.removeAt(i);
                            i--;
                        }
                    }
                }

                break;
            case 23:
                //用户信息更新
                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        // Changes only rows by the current user. It writes straight into views
                        // that are bound at the moment, and getViewByPosition returns null for
                        // rows without one, which the null checks skip.
                        if (squareFollowAdapter.getItem(i).getUserId().equals(AccountManger.getInstance().getUserId())) {

                            TextView tvUserName = (TextView) squareFollowAdapter.getViewByPosition(i, R.id.tv_name);
                            RoundedImageView ivAvatar = (RoundedImageView) squareFollowAdapter.getViewByPosition(i, R.id.iv_avatar);
                            if (tvUserName != null) {
                                tvUserName.setText(AccountManger.getInstance().getUserName());
                            }
                            if (ivAvatar != null) {
                                Glide.with(mActivity).load(AccountManger.getInstance().getUserInfo().getAvatar()).into(ivAvatar);
                            }
                        }
                    }
                }
                break;
            case 24:
                //动态评论
                Object objects = msg.getData();
                String ids2 = msg.getContent();
                if (TextUtils.isEmpty(ids2)) {
                    return;
                }
                String commentNum = (String) objects;
                if (TextUtils.isEmpty(commentNum)) {
                    return;
                }


                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        if (ids2.equals(squareFollowAdapter.getItem(i).getId())) {
                            // Only the visible comment label is changed. The row's data object is
                            // left as it is.
                            TextView tvCommentNum = (TextView) squareFollowAdapter.getViewByPosition(i, R.id.tv_comment);
                            LogUtils.e("tvCommentNum = " + (tvCommentNum == null));
                            if(tvCommentNum!=null){
                                tvCommentNum.setText(commentNum + "");
                            }
                        }
                    }
                }

                break;
            case 25:
                //动态评论数量
                String ids3 = msg.getContent();
                if (TextUtils.isEmpty(ids3)) {
                    return;
                }
                String commentNum2 = (String) msg.getData();
                if (TextUtils.isEmpty(commentNum2)) {
                    return;
                }
                if (squareFollowAdapter != null && squareFollowAdapter.getItemCount() > 0) {
                    for (int i = 0; i < squareFollowAdapter.getItemCount(); i++) {
                        if (ids3.equals(squareFollowAdapter.getItem(i).getId())) {
                            TextView tvCommentNum2 = (TextView) squareFollowAdapter.getViewByPosition(i, R.id.tv_comment);
                            if (tvCommentNum2 != null) {
                                tvCommentNum2.setText(commentNum2 + "");
                            }
                        }
                    }
                }
                break;
            case 32:
                //有数据时刷新
                if (TextUtils.isEmpty((String) msg.getData())) {
                    return;
                }
                page = 1;
                getData();
                break;
            case 36:
                // Only the city-based feed, with an empty pid, reacts. An empty stored city leaves
                // the current city and list as they are.
                if (TextUtils.isEmpty(pid)) {
                    //为空是定位  更换更新
                    String publicId = AccountManger.getInstance().getLocationCity();
                    if (TextUtils.isEmpty(publicId)) {
                        return;
                    }
                    pubCityId = publicId;
                    page = 1;
                    getData();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void followSuccess() {
        //刷新列表
        EventBus.getDefault().post(new BenMessageEvent<>(18, !flagItem.isCollect(), flagItem.getUserId()));
    }

    @Override
    public void doLikeSuccess() {
        // flagItem is the row that was tapped, so the reply applies to that row even if the list
        // is refreshed or changed before the server replies.
        if (flagItem.isLike()) {
            flagItem.setLike(false);
            flagItem.setLikeNum(flagItem.getLikeNum() - 1);
        } else {
            flagItem.setLike(true);
            flagItem.setLikeNum(flagItem.getLikeNum() + 1);
        }
        // The count is posted as text, so the event 19 handler sets it directly instead of moving
        // it by one a second time.
        EventBus.getDefault().post(new BenMessageEvent<>(19, flagItem.isLike(), flagItem.getId(), flagItem.getLikeNum() + ""));
    }

    @Override
    public void collectionSuccess() {
        // Same toggle as doLikeSuccess, applied to the collection flag and count. It is then
        // posted as event 20, with the new count as text.
        if (flagItem.isCollection()) {
            flagItem.setCollection(false);
            flagItem.setCollectionNum(flagItem.getCollectionNum() - 1);
        } else {
            flagItem.setCollection(true);
            flagItem.setCollectionNum(flagItem.getCollectionNum() + 1);
        }
        EventBus.getDefault().post(new BenMessageEvent<>(20, flagItem.isCollection(), flagItem.getId(), flagItem.getCollectionNum() + ""));
    }


}
