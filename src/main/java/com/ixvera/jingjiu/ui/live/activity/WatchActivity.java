/*
 * Runs the viewer side of a live room: it loads the room record, plays the room's pull stream,
 * joins the room's IM group, and reacts to group events and custom group messages. The roomInfo
 * callback drives startup. It checks the room status, builds the TXLivePlayer, and hands the
 * stream URL to mHandler after a one-second delay. It then joins the group, which leads to
 * userEnter and a viewer-count fetch. Custom messages arrive through EventBus as BenMessageEvent
 * type 1 and are dispatched on an inner cmd string; these update the chat list, avatar row, pinned
 * goods, red-packet countdown and this viewer's own permissions kept in roomInfo. Leaving goes
 * through a confirm dialog that reports the exit, quits the group and finishes.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.qssq666.giftmodule.bean.GiftDemoModel;
import cn.qssq666.giftmodule.bean.UserDemoInfo;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.widget.InputMsgDialog;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.MainRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityWatchLiveBinding;
import com.ixvera.jingjiu.ui.live.adapter.LiveMsgAdapter;
import com.ixvera.jingjiu.ui.live.adapter.LookLiveGiftBarAdapter;
import com.ixvera.jingjiu.ui.live.bean.BlessingBean;
import com.ixvera.jingjiu.ui.live.bean.LiveGoodsBean;
import com.ixvera.jingjiu.ui.live.bean.LiveMsgBean;
import com.ixvera.jingjiu.ui.live.bean.LiveRankBean;
import com.ixvera.jingjiu.ui.live.bean.MsgDataBean;
import com.ixvera.jingjiu.ui.live.bean.RoomInfoBean;
import com.ixvera.jingjiu.ui.live.popup.EnvelopePopup;
import com.ixvera.jingjiu.ui.live.popup.GifeNewPop;
import com.ixvera.jingjiu.ui.live.popup.LiveGoodsNewPop;
import com.ixvera.jingjiu.ui.live.popup.WinningPopup;
import com.ixvera.jingjiu.ui.mine.activity.RechargeActivity;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.FollowUserPresenter;
import com.ixvera.jingjiu.ui.presenter.LiveLikePresenter;
import com.ixvera.jingjiu.ui.presenter.RoomInfoPresenter;
import com.ixvera.jingjiu.ui.presenter.RoomNumberPresenter;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.presenter.SendGiftPresenter;
import com.ixvera.jingjiu.ui.presenter.UserRoomPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.bean.ObtainBean;
import com.ixvera.jingjiu.ui.shop.popup.SharePopup;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.ixvera.jingjiu.ui.square.activity.ReportActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.KeyboardUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchActivity  extends BindingBaseActivity<ActivityWatchLiveBinding> implements RoomInfoPresenter.RoomInfoView, View.OnClickListener,
        UserRoomPresenter.UserRoomView, RoomNumberPresenter.RoomNumberView,
        FollowUserPresenter.FollowUserView, SendGiftPresenter.SendGiftView,
        LiveLikePresenter.LiveLikeView, RulePresenter.RuleView {
    private int mStatusBarHeight;
    /**
     * Room id read from the launch intent's "id" extra; every presenter call, the red-packet flow
     * and every navigation that needs the room pass this value.
     */
    private String id = "";
    private RoomInfoPresenter roomInfoPresenter;
    private RoomInfoBean roomInfo;
    /**
     * IM group of the room, copied from roomInfo just before enterRoom joins it; sending chat and
     * quitGroup both address this id.
     */
    private String groupId = "";
    private LiveMsgAdapter liveMsgAdapter;
    /**
     * Chat entries shown by liveMsgAdapter; local sends, parsed group messages and gift notices
     * are appended here, then followed by notifyDataSetChanged and a scroll to the last row.
     */
    private List<LiveMsgBean> msgList = new ArrayList<>();
    private InputMsgDialog inputMsgDialog;
    private UserRoomPresenter userRoomPresenter;
    private RoomNumberPresenter roomNumberPresenter;
    /**
     * Null until roomInfo accepts a live room, and replaced with a fresh instance when the anchor
     * rejoins the group; every use checks it for null first.
     */
    private TXLivePlayer mLivePlayer; // 播放器

    /**
     * User id of the room owner, taken from roomInfo, and used as the target of followUser.
     */
    private String anchorId = "";
    private LiveLikePresenter liveLikePresenter;
    /**
     * Cached viewer count shown in tvLookNum; groupNumber() sets it from the server, and
     * onMemberLeave decrements it locally between refreshes.
     */
    private int groupNumber = 0;
    private FollowUserPresenter followUserPresenter;
    private SendGiftPresenter sendGiftPresenter;
    public SharePopup sharePopup;
    private RulePresenter rulePresenter;
    /**
     * Message.what tag that the delay threads post and mHandler matches before starting playback.
     */
    final int PLAY = 0x000102;
    private String shareUrl = "";
    private LiveMsgBean liveMsgBean;
    /**
     * Red packet that receiveBlessing claims; set from the room's live red packet and replaced
     * when a cmd 21 message announces a new one.
     */
    private String redPacketId = "";
    private TimerUtil timerUtil;
    private BlessingBean blessingBean;
    /**
     * Gates the envelope's claim button; true once the countdown finishes or the begin time has
     * already passed, reset to false when cmd 21 starts a new countdown.
     */
    private boolean canReceive = false;
    private EnvelopePopup envelopePopup;
    private WinningPopup winningPopup;
    /**
     * Points value from the last gift-popup send; sendFail forwards it to the recharge screen.
     */
    private String rechargePoints = "";
    private LookLiveGiftBarAdapter lookLiveGiftBarAdapter;
    @Override
    protected void initViewsAndEvents() {
        // One Bundle is created here and reused by every openActivity call in this class, each
        // call putting its own keys before navigating.
        bundle = new Bundle();
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        // Sizes the spacer view to the real status bar height so the content below it starts under
        // the bar.
        mBinding.statusBarView.getLayoutParams().height = mStatusBarHeight;
        roomInfoPresenter = new RoomInfoPresenter();
        id = getIntent().getStringExtra("id");
        // Requests the room record; the result arrives in roomInfo, which starts playback and
        // group entry.
        getRoomData();
        mBinding.ivClose.setOnClickListener(this);
        mBinding.sllMoreLive.setOnClickListener(this);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(mActivity));
        liveMsgAdapter = new LiveMsgAdapter();
        mBinding.rvMsg.setAdapter(liveMsgAdapter);
        liveMsgAdapter.setNewInstance(msgList);
        mBinding.tvSendMsg.setOnClickListener(this);
        inputMsgDialog = new InputMsgDialog(mActivity, R.style.dialog_center);
        // Builds the outgoing chat payload in the same shape that onEventMainThread parses: an
        // outer cmd "CustomCmdMsg" whose data is a LiveMsgBean with cmd "0", the text, and the
        // sender's avatar and name.
        inputMsgDialog.setmOnTextSendListener(new InputMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                MsgDataBean msgDataBean=new MsgDataBean();
                msgDataBean.setCmd("CustomCmdMsg");
                LiveMsgBean liveMsgBean=new LiveMsgBean();
                liveMsgBean.setMsg(msg);
                liveMsgBean.setCmd("0");
                liveMsgBean.setUserAvatar(AccountManger.getInstance().getUserInfo().getAvatar());
                liveMsgBean.setNickName(AccountManger.getInstance().getUserName());
                msgDataBean.setData(liveMsgBean);
                Gson gson=new Gson();
                // Sends the JSON bytes as a custom group message to groupId; success needs no
                // action, and failure only shows a send-failed toast.
                V2TIMManager.getInstance().sendGroupCustomMessage(gson.toJson(msgDataBean).getBytes(), groupId,
                        V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                            }

                            @Override
                            public void onError(int code, String s) {
                                toast("消息发送失败");
                            }
                        });
                // The message is echoed into the local list straight away, without waiting for the
                // send callback, so it shows even if the send later fails.
                msgList.add(liveMsgBean);

                liveMsgAdapter.notifyDataSetChanged();
                mBinding.rvMsg.scrollToPosition(liveMsgAdapter.getItemCount()-1);
            }
        });
        // Caps the input dialog at 200 characters.
        inputMsgDialog.setMaxNumber(200);
        userRoomPresenter = new UserRoomPresenter();
        roomNumberPresenter = new RoomNumberPresenter();
        mBinding.rlGoods.setOnClickListener(this);
        mBinding.ivLike.setOnClickListener(this);
        mBinding.ivGift.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.tvConcern.setOnClickListener(this);
        mBinding.relUser.setOnClickListener(this);
        mBinding.tvLookNum.setOnClickListener(this);
        mBinding.ivBuy.setOnClickListener(this);
        mBinding.linGoods.setOnClickListener(this);
        mBinding.ivHeader.setOnClickListener(this);
        mBinding.llName.setOnClickListener(this);
        mBinding.relBlessing.setOnClickListener(this);
        followUserPresenter = new FollowUserPresenter();
        sendGiftPresenter = new SendGiftPresenter();
        liveLikePresenter = new LiveLikePresenter();
        showLiveGift();

        // Sets the images the floating like animation uses; taps on the video, message area or
        // list replay it without sending a like.
        mBinding.likeBtn.setLikeDrawables(R.mipmap.xin1,R.mipmap.xin2,R.mipmap.xin1,R.mipmap.xin2);
        rulePresenter = new RulePresenter();
        mBinding.videoView.setOnClickListener(this);
        mBinding.linMessage.setOnClickListener(this);
        mBinding.rvMsg.setOnClickListener(this);
    }

    /**
     * Starts the room-record request; roomInfo() receives the result on this activity as the view.
     */
    private void getRoomData() {
        roomInfoPresenter.getRoomInfo(mActivity, id, this);
    }
    /**
     * Configures the gift banner layout used by cmd 9 messages: at most three banners on screen, a
     * one-second count animation, a hide animation, and a cache of three views.
     */
    private void showLiveGift() {
        lookLiveGiftBarAdapter = new LookLiveGiftBarAdapter(mActivity);
        mBinding.giftAnimLayout.setGiftAdapterAndCallBack(lookLiveGiftBarAdapter);

        mBinding.giftAnimLayout.setMaxShowCount(3);
        //设置同屏存在最大个数

        mBinding.giftAnimLayout.setHidenAnim(R.anim.follow_anim_from_left_vertical_hidden);
        //移除动画

        mBinding.giftAnimLayout.setShowDuration(1000);
        //礼物数量动画的展示时长

        mBinding.giftAnimLayout.setMustAnimHide(true);

        mBinding.giftAnimLayout.setAllowAcrossAnimBug(false);

        mBinding.giftAnimLayout.setThanQueueClearFirstAndNotAddQueue(false);

        mBinding.giftAnimLayout.setCacheVewCount(3);
        //缓存队列最大数量

        mBinding.giftAnimLayout.setThanMaxShowClearZero(true);

    }
    /**
     * Reports this viewer's entry to the server; called only after the group join succeeds (or
     * from the error code that enterRoom treats as success).
     */
    public void userEnter() {
        userRoomPresenter.userEnter(mActivity, id, this);
    }

    /**
     * Reports the exit; the presenter's leaveSuccess callback stops the player and finishes the
     * activity.
     */
    public void userLeave() {

        userRoomPresenter.userLeave(mActivity, id, this);
    }

    public void getRoomNumber() {
        roomNumberPresenter.getNumberCount(mActivity, id, this);
    }

    /**
     * Sends a gift to this room; a shortage of points comes back through sendFail, which offers
     * recharge.
     */
    public void sendGift(String goodsId, String number) {
        sendGiftPresenter.sendGift(mActivity, id, goodsId, number, this);
    }

    @Override
    public void onClick(View view) {
        // Each branch is a separate if keyed on a distinct view id, so at most one runs per tap;
        // an early return inside a branch ends the whole handler.
        if (view.getId() == R.id.iv_close || view.getId() == R.id.sll_more_live) {
            showDialog();
        }
        if (view.getId() == R.id.tv_send_msg) {
            // Sending, goods, user list, anchor page and envelope all need the room record and the
            // viewer's own status, so these branches do nothing until roomInfo has arrived.
            if(roomInfo==null||roomInfo.getCurrentUserInfo()==null){
                return;
            }
            long currentTime= System.currentTimeMillis();
            LogUtils.d(currentTime,roomInfo.getCurrentUserInfo().getNoSpeakTime());
            // noSpeakTime is compared as an epoch-millisecond expiry: if the mute is set and the
            // current time has passed it, the mute is lifted locally. For example, a noSpeakTime
            // 5,000 ms in the past gives a positive difference and clears the flag. A muted state
            // with noSpeakTime 0 also counts as expired.
            if(!roomInfo.getCurrentUserInfo().isCanSpeak()&&currentTime-roomInfo.getCurrentUserInfo().getNoSpeakTime()>0){
                roomInfo.getCurrentUserInfo().setCanSpeak(true);
                roomInfo.getCurrentUserInfo().setNoSpeakTime(0);

            }

            // Still muted after the expiry check, so the toast says the viewer is muted and the
            // input dialog is not opened.
            if(!roomInfo.getCurrentUserInfo().isCanSpeak()){
               toast("您已被禁言");
               return;
            }
                // Raises the soft keyboard before showing the input dialog with its prompt text.
                KeyboardUtils.showSoftInput(view);
            inputMsgDialog.setHint("说点什么吧…");
            inputMsgDialog.show();
        }
        if (view.getId() == R.id.tv_concern){
            followUser();
        }
        if (view.getId() == R.id.rl_goods) {
            if(roomInfo==null||roomInfo.getCurrentUserInfo()==null){
               return;
            }
            // Blocks the goods list for a viewer whose buy permission is off; cmd 12 and 13
            // messages flip this flag.
            if(!roomInfo.getCurrentUserInfo().isCanBuy()){
               toast("您已被禁止购买");
               return;
          }

            // Opens the room's goods list; choosing an item opens GoodsDetailActivity with the
            // live id, goods id and the anchor as shareUserId.
            new XPopup.Builder(mActivity)
                    .dismissOnTouchOutside(true)
                    .asCustom(new LiveGoodsNewPop(mActivity, id, new LiveGoodsNewPop.ToBuy() {
                        @Override
                        public void clickItem(String goodsId) {
                         // Checked again on tap because a cmd 12 message can revoke buying while
                         // the list is open.
                         if(!roomInfo.getCurrentUserInfo().isCanBuy()){
                             toast("您已被禁止购买");
                             return;
                         }
                            bundle.putString("liveId", id);
                            bundle.putString("id", goodsId);
                            bundle.putString("shareUserId", roomInfo.getUserId());
                            openActivity(GoodsDetailActivity.class, bundle);
                        }
                    }))
                    .show();
        }
        // Plays the like animation and also reports a like to the server, unlike the video and
        // message taps below, which only animate.
        if (view.getId() == R.id.iv_like) {
            mBinding.likeBtn.clickLikeView();
            doLike();
        }
        if(view.getId()==R.id.video_view ||view.getId()==R.id.lin_message||view.getId()==R.id.rv_msg){
            mBinding.likeBtn.clickLikeView();
        }
        if (view.getId() == R.id.iv_gift) {
            // Opens the gift picker; its callback records the points value for a possible recharge
            // and sends the gift with the count converted to a string.
            new XPopup.Builder(mActivity)
                    .dismissOnTouchOutside(true)
                    .asCustom(new GifeNewPop(mActivity, new GifeNewPop.SendGift() {
                        @Override
                        public void btnClick(String giftId, int number, String easemobId,String points) {
                            rechargePoints=points;
                            sendGift(giftId,number+"");
                        }
                    }))
                    .show();
        }
        if (view.getId() == R.id.iv_share) {
            // Fetches the share link first; the popup is built in getShareUrlSuccess once the URL
            // returns.
            roomInfoPresenter.getShare(mActivity, id, this);
        }

        if (view.getId() == R.id.rel_user||view.getId() == R.id.tv_look_num) {
            if(roomInfo==null||roomInfo.getCurrentUserInfo()==null){
                return;
            }
            bundle.putString("mLiveId", id);
            // The online-user screen opens in admin or spectator mode from the viewer's current
            // admin flag, which cmd 14 and 15 messages change.
            if(roomInfo.getCurrentUserInfo().isAdmin()){
                bundle.putString("identity", "admin");
            }else{
                bundle.putString("identity", "spectator");
            }
            openActivity(OnlineUserActivity.class, bundle);
        }
        // The pinned-goods bar and the buy button both open the goods held in roomInfo, which
        // comes from the room record or the latest cmd 18 message; with no goods set the tap is
        // ignored.
        if(view.getId()==R.id.iv_buy||view.getId()==R.id.lin_goods){
            if(roomInfo==null||roomInfo.getCurrentUserInfo()==null){
                return;
            }
            if(!roomInfo.getCurrentUserInfo().isCanBuy()){
               toast("您已被禁止购买");
               return;
            }
            if(roomInfo.getGoodsData()==null){
                return;
            }
            bundle.putString("liveId", id);
            bundle.putString("id", roomInfo.getGoodsData().getGoodsId());
            bundle.putString("shareUserId", roomInfo.getUserId());
            openActivity(GoodsDetailActivity.class, bundle);
        }
        // Opens the anchor's homepage using the room owner id.
        if(view.getId()==R.id.ll_name||view.getId()==R.id.iv_header){
            if(roomInfo==null||roomInfo.getCurrentUserInfo()==null){
                return;
            }
            bundle.putString("userid", roomInfo.getUserId());
            openActivity(HomepageActivity.class, bundle);
        }
        if(view.getId()==R.id.rel_blessing){
            if(roomInfo==null||roomInfo.getCurrentUserInfo()==null){
                return;
            }
            // Shows the red-packet envelope with the shop logo and name; its button claims only
            // when canReceive is set, otherwise a not-yet-time toast appears.
            envelopePopup=new EnvelopePopup(mActivity, 1, new EnvelopePopup.ClickEnvelope() {
                @Override
                public void click() {
                    if(canReceive){
                        receiveBlessing();
                    }else{
                        toast("未到领取时间");
                    }
                }
            });
            envelopePopup.setAvatar(BaseRequestApi.getImageUrl(roomInfo.getShopLogo()));
            envelopePopup.setName(roomInfo.getShopName());
            envelopePopup.showCenter();

        }

    }

    /**
     * Follows the anchor; followSuccess hides the follow button.
     */
    public void followUser() {
        followUserPresenter.followUser(mActivity, anchorId, this);
    }

    /**
     * Reports a like for this room to the server.
     */
    public void doLike() {
        liveLikePresenter.liveLike(mActivity, id, this);
    }

    /**
     * Claims the current red packet by posting redPacketId. On a successful response the envelope
     * closes and a result popup opens: mode "1" with the response data as text when isSucc is
     * true, mode "0" with empty text otherwise. A transport failure closes the envelope and shows
     * a claim-failed toast.
     */
    public void receiveBlessing() {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("/api/v1/redpacket/redpacketrecord/drawRedPacket"))
                .addParam("redPacketId", redPacketId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        envelopePopup.dismiss();
                        if (data.isSucc()) {
                            winningPopup=new WinningPopup(mActivity,"1",data.data.toString(),1);
                        } else {
                            winningPopup=new WinningPopup(mActivity,"0","",1);
                        }
                        winningPopup.showCenter();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        envelopePopup.dismiss();
                        toast("领取失败");
                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_watch_live;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Unregisters the group listener added in roomInfo and stops the player, so neither outlives
     * the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
    }

    /**
     * Entry point after the room record loads; the record is kept in roomInfo because click
     * handlers and message handlers read and change it later.
     */
    @Override
    public void roomInfo(RoomInfoBean roomInfoBean) {
        roomInfo = roomInfoBean;
        // Any status other than "2" is treated as an ended broadcast: it tells other screens
        // through the "leave_live" event and closes before a player or group listener is created.
        if(!"2".equals(roomInfoBean.getStatus())){
            toast("直播已结束");
            EventBus.getDefault().post("leave_live");
            finish();
            return;
        }
        // Render mode and rotation are both set to 0 before playback starts.
        mLivePlayer = new TXLivePlayer(mActivity);
        mLivePlayer.setPlayerView(mBinding.videoView);
        // 设置播放模式为铺满
        mLivePlayer.setRenderMode(0);
        //  设置播放画面的顺时旋转角度
        mLivePlayer.setRenderRotation(0);
        final String flvUrl=roomInfoBean.getPullUrl();
        // A worker thread waits one second, then posts the pull URL to mHandler, so startPlay
        // itself runs on the main-thread handler rather than on this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    Message message=new Message();
                    message.what=PLAY;
                    message.obj=flvUrl;
                    mHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
        mBinding.tvName.setText(roomInfoBean.getNickname()+"");
        Glide.with(mActivity)
                .load(BaseRequestApi.getImageUrl(roomInfoBean.getAvatar()))
                .error(R.mipmap.ic_default_wide)
                .into(mBinding.ivHeader);
        mBinding.tvGoodsNumber.setText(roomInfoBean.getGoodsNum()+"");
        // groupId must be set before enterRoom, which joins that group and, on success, reports
        // the viewer's entry.
        groupId = roomInfoBean.getGroupId();
        enterRoom();
        getRoomNumber();
        anchorId = roomInfoBean.getUserId();
        // With goods on the record, the pinned-goods bar shows picture, name and promotion price,
        // and the list price with a strike-through flag added to the existing paint flags.
        if(roomInfo.getGoodsData()!=null){
            mBinding.linGoods.setVisibility(View.VISIBLE);
            Glide.with(mActivity)
                    .load(BaseRequestApi.getImageUrl(roomInfo.getGoodsData().getPicture()))
                    .error(R.mipmap.ic_default_wide)
                    .into(mBinding.ivGoods);
            mBinding.tvGoodsName.setText(roomInfo.getGoodsData().getGoodsName());
            mBinding.tvGoodsPrice.setText(roomInfo.getGoodsData().getPromotionPrice()+"");
            mBinding.tvGoodsValue.setText("¥"+roomInfo.getGoodsData().getPrice());
            mBinding.tvGoodsValue.setPaintFlags(mBinding.tvGoodsValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The follow button is shown only when the record says the viewer does not yet follow.
        if(roomInfo.isIsFollowShop()){
            mBinding.tvConcern.setVisibility(View.GONE);
        }else{
            mBinding.tvConcern.setVisibility(View.VISIBLE);
        }
        mBinding.tvAddress.setText(roomInfo.getLiveAddress()+"");
        // With a live red packet, the envelope shows and either becomes claimable at once or
        // counts down to its begin time.
        if(roomInfoBean.getLiveRedPacket()!=null){
            redPacketId=roomInfoBean.getLiveRedPacket().getRedPacketId();
            timerUtil = null;
            // Milliseconds until the packet opens; for example, a begin time 90,000 ms ahead gives
            // 90,000 and starts a countdown, while one 5,000 ms in the past gives -5,000.
            long remaining=roomInfoBean.getLiveRedPacket().getRedPacketBeginTime()-System.currentTimeMillis();
            // Already open: the countdown text is hidden, claiming is allowed, and the listener is
            // registered here because the return skips the registration at the end of this method.
            if(remaining<0){
                mBinding.relBlessing.setVisibility(View.VISIBLE);
                mBinding.tvTime.setVisibility(View.GONE);
                canReceive=true;
                V2TIMManager.getInstance().addGroupListener(groupListener);
                return;
            }
            canReceive=false;
            mBinding.relBlessing.setVisibility(View.VISIBLE);
            // The countdown length is passed through TimerUtil's static millisInFuture rather than
            // the constructor, and is assigned before the timer is built and started.
            TimerUtil.millisInFuture=remaining;
            timerUtil = new TimerUtil(mBinding.tvTime);
            timerUtil.halfHourTimers();
            timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                @Override
                public void onFinish() {
                    mBinding.tvTime.setVisibility(View.GONE);
                    canReceive=true;
                }
            });
        }else{
            mBinding.relBlessing.setVisibility(View.GONE);
        }
        roomInfo.getLiveType();

        // Registers for member enter and leave events; each path through this method that starts
        // playback registers the listener once, and onDestroy removes it.
        V2TIMManager.getInstance().addGroupListener(groupListener);

    }

    /**
     * Builds the share popup with the returned link and the room theme; its report action opens
     * ReportActivity with type "4" and this room as reportContentId.
     */
    @Override
    public void getShareUrlSuccess(String url) {
        this.shareUrl = url;
        sharePopup = new SharePopup(mActivity, 1, "1", mActivity.getString(R.string.app_name), roomInfo.getTheme(), this.shareUrl, "", new SharePopup.ShareView() {
            @Override
            public void report() {
                bundle.putString("type", "4");
                bundle.putString("reportContentId",id);
                openActivity(ReportActivity.class,bundle);
            }
            @Override
            public void sharePhoto() {
            }
        });
        sharePopup.show();
    }

    /**
     * Back does not close directly; it goes through the same leave confirmation as the close
     * button.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }

    @Override
    public void sendSuccess() {

    }
    /**
     * Confirming reports the exit, leaves the IM group and finishes; cancelling does nothing.
     */
    public void showDialog() {
        showTwoDialog("提示", "确定离开直播间?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {

                userLeave();
                quitGroup();
                finish();
            }
        });
    }


    /**
     * 加入房间
     */
    public void enterRoom() {

        // Joins the room's group. On success the viewer's entry is reported to the server; error
        // code 10013 is routed to onSuccess and follows the same path. Code 10007 closes the room
        // with a removed-from-room message, and any other code closes it with a could-not-join
        // message.
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("加入组群成功");
                userEnter();

            }

            @Override
            public void onError(int code, String s) {
                if(code==10013){
                    onSuccess();
                }else if(code==10007){
                    toast("您已被直播间踢出,无法进入");
                    finish();
                }else{
                    toast("无法加入组群");
                    finish();
                }

            }
        });

    }
    /**
     * Listens to the room group's membership. Joins refresh the count and restart playback if the
     * anchor is among them, and leaves decrement the cached count.
     */
    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList ) {
            LogUtils.d("用户加入 = " +memberList.size());
            // The anchor is found by comparing each joining member's user id with the room owner
            // id from the record.
            boolean isAnchor=false;
            for(int i=0;i<memberList.size();i++){
                LogUtils.d(i+" 用户 = " +memberList.get(i).getUserID()+"  主播 = "+roomInfo.getUserId());
                if(roomInfo!=null&&roomInfo.getUserId().equals(memberList.get(i).getUserID())){
                    isAnchor=true;
                }

            }
            // Starts a fresh count request; the text is set now from the cached value, and
            // groupNumber() overwrites it when the response comes.
            getRoomNumber();
            mBinding.tvLookNum.setText(groupNumber+"");
            // The anchor rejoining means the stream may have restarted, so the old player is
            // stopped and a new one is built and started after the same one-second delay as at
            // startup.
            if(isAnchor){
                if (mLivePlayer != null) {
                    mLivePlayer.stopPlay(true);
                }
                mLivePlayer = new TXLivePlayer(mActivity);
                mLivePlayer.setPlayerView(mBinding.videoView);
                mLivePlayer.setRenderMode(0);
                mLivePlayer.setRenderRotation(0);
                final String flvUrl=roomInfo.getPullUrl();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            Message message=new Message();
                            message.what=PLAY;
                            message.obj=flvUrl;
                            mHandler.sendMessage(message);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
            }
        }
        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member ) {
            LogUtils.d("用户离开");
            // A zero count is left as it is, so the local counter never goes below zero.
            if(groupNumber==0){
                return;
            }
            groupNumber--;
            // Between server refreshes the count is kept locally and refetched every tenth step:
            // for example, 21 becomes 20, and 20 % 10 == 0 triggers getRoomNumber, while 19 only
            // updates the text.
            if(groupNumber%10==0){
                getRoomNumber();
            }
            mBinding.tvLookNum.setText(groupNumber+"");
        }
        @Override
        public void onReceiveRESTCustomData ( String groupID, byte[] customData ) {

        }
    };
    /**
     * 登陆腾讯IM
     */
    public void loginIm() {
        // Logs into the IM service only when the app account is signed in, then joins the room
        // group; a login error closes the activity.
        if (AccountManger.getInstance().isLogin()) {
            TUILogin.login(mActivity, 0 /* SDKAppID */,
                    AccountManger.getInstance().getUserId(),
                    AccountManger.getInstance().getUsersig(),
                    new TUICallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.d("登陆成功");
                            enterRoom();
                        }

                        @Override
                        public void onError(int i, String s) {
                            LogUtils.d(i,s.toString());
                            LogUtils.e("222222222222222222");
                            finish();
                        }
                    });
        }

    }

    /**
     * Runs for every BenMessageEvent posted while the activity is registered; type 1 carries a
     * group message, and type 18 carries a follow state change. Missing JSON keys raise
     * JSONException out of this method.
     */
    @Subscribe
    public void onEventMainThread(BenMessageEvent event) throws JSONException {
        switch (event.getType()) {
            case 1:

                V2TIMMessage v2TIMMessage = (V2TIMMessage) event.getData();
                // Plain text group messages are only logged; all room commands arrive as custom
                // messages.
                if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    // 普通消息
                    LogUtils.e("接受后台消息");
                     if("".equals(v2TIMMessage.getTextElem().getText())){

                     }
                }
                if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    // 自定义消息
                    byte[] data =v2TIMMessage.getCustomElem().getData();
                    // The custom payload is decoded with the platform default charset, which on
                    // Android is UTF-8, then parsed as JSON.
                    String json = new String(data);
                    JSONObject obj = new JSONObject(json);
                    // Messages whose outer cmd is "notifyPusherChange" carry no inner data for
                    // this screen and are skipped before the "data" object is read.
                    if("notifyPusherChange".equals(obj.getString("cmd"))){
                        return;
                    }
                    // Every other message keeps its real command in data.cmd; the checks below are
                    // independent ifs, but each compares the same string, so only one matches.
                    JSONObject objData = obj.getJSONObject("data");
                    String cmd=objData.getString("cmd");
                    LogUtils.d(cmd,objData.toString());
                    // Commands "0", "2" and "3" become chat rows, the whole message being parsed
                    // as MsgDataBean so its data is a LiveMsgBean.
                    if("0".equals(cmd)||"2".equals(cmd)||"3".equals(cmd)){
                        MsgDataBean msgDataBean=new Gson().fromJson(json,MsgDataBean.class);
                        if(msgDataBean.getCmd().equals("notifyPusherChange")){
                            return;
                        }
                        // For "2" and "3" the message also carries the online users, which drive
                        // the three avatar slots.
                        if("2".equals(cmd)||"3".equals(cmd)){
                            final List<LiveRankBean> onlineUserList=new ArrayList<>();
                            onlineUserList.addAll(msgDataBean.getData().getOnlineUserList());
                            // Slots fill from ivUser3 toward ivUser1: one user uses ivUser3, two
                            // use ivUser3 and ivUser2, and three use all three. An empty list
                            // hides all slots, and a list longer than three leaves the slots
                            // unchanged.
                            if(onlineUserList.size()==0){
                                mBinding.ivUser1.setVisibility(View.GONE);
                                mBinding.ivUser2.setVisibility(View.GONE);
                                mBinding.ivUser3.setVisibility(View.GONE);
                            }else if(onlineUserList.size()==1){
                                mBinding.ivUser1.setVisibility(View.GONE);
                                mBinding.ivUser2.setVisibility(View.GONE);
                                mBinding.ivUser3.setVisibility(View.VISIBLE);
                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(onlineUserList.get(0).getAvatar()))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser3);
                            }
                            if(onlineUserList.size()==2){
                                mBinding.ivUser1.setVisibility(View.GONE);
                                mBinding.ivUser2.setVisibility(View.VISIBLE);
                                mBinding.ivUser3.setVisibility(View.VISIBLE);

                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(onlineUserList.get(0).getAvatar()))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser3);

                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(onlineUserList.get(1).getAvatar()))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser2);
                            }
                            if(onlineUserList.size()==3){
                                mBinding.ivUser1.setVisibility(View.VISIBLE);
                                mBinding.ivUser2.setVisibility(View.VISIBLE);
                                mBinding.ivUser3.setVisibility(View.VISIBLE);
                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(onlineUserList.get(0).getAvatar()))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser3);
                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(onlineUserList.get(1).getAvatar()))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser2);
                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(onlineUserList.get(2).getAvatar()))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser1);

                            }

                        }
                        // The message data itself is appended to the chat list; a local send
                        // produces a row with cmd "0" in this same form.
                        msgList.add(msgDataBean.getData());

                        liveMsgAdapter.notifyDataSetChanged();
                        mBinding.rvMsg.scrollToPosition(liveMsgAdapter.getItemCount()-1);
                    }
                    // Commands "7" and "17" announce that the broadcast closed: other screens get
                    // "leave_live", and a one-button dialog finishes this screen when confirmed.
                    if("7".equals(cmd)||"17".equals(cmd)){
                        EventBus.getDefault().post("leave_live");
                        showOneDialog("提示", "直播已关闭", "确定", new BindingQuickActivity.IOneDialogListener() {
                            @Override
                            public void clickListener() {
                                finish();
                            }
                        });
                    }
                    // Command "9" is a gift. It refreshes the avatar slots from topPicList in the
                    // same reverse order as above, plays a gift banner, and adds a cmd "4" chat
                    // row with the gift picture and count.
                    if("9".equals(cmd)){
                        ObtainBean obtainBean=new Gson().fromJson(objData.toString(),ObtainBean.class);
                        // A null topPicList, an empty list or a list longer than three leaves the
                        // avatar slots as they were.
                        if(obtainBean.getTopPicList()!=null){
                            if(obtainBean.getTopPicList().size()==1){
                                mBinding.ivUser1.setVisibility(View.GONE);
                                mBinding.ivUser2.setVisibility(View.GONE);
                                mBinding.ivUser3.setVisibility(View.VISIBLE);

                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(obtainBean.getTopPicList().get(0)))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser3);
                            }
                            if(obtainBean.getTopPicList().size()==2){
                                mBinding.ivUser1.setVisibility(View.GONE);
                                mBinding.ivUser2.setVisibility(View.VISIBLE);
                                mBinding.ivUser3.setVisibility(View.VISIBLE);
                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(obtainBean.getTopPicList().get(0)))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser3);

                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(obtainBean.getTopPicList().get(1)))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser2);
                            }
                            if(obtainBean.getTopPicList().size()==3){
                                mBinding.ivUser1.setVisibility(View.VISIBLE);
                                mBinding.ivUser2.setVisibility(View.VISIBLE);
                                mBinding.ivUser3.setVisibility(View.VISIBLE);
                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(obtainBean.getTopPicList().get(0)))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser3);
                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(obtainBean.getTopPicList().get(1)))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser2);
                                Glide.with(mActivity)
                                        .load(BaseRequestApi.getImageUrl(obtainBean.getTopPicList().get(2)))
                                        .error(R.mipmap.ic_default_wide)
                                        .into(mBinding.ivUser1);

                            }
                        }

                        UserDemoInfo userDemoInfo = new UserDemoInfo();
                        userDemoInfo.setName(obtainBean.getNickName());
                        userDemoInfo.setUserId(obtainBean.getNickName());
                        userDemoInfo.setPortraitUri(obtainBean.getNickName());

                        GiftDemoModel giftDemoModel = new GiftDemoModel();
                        giftDemoModel.setId(0);
                        giftDemoModel.setImage(BaseRequestApi.getImageUrl(obtainBean.getPicture()));
                        // The gift count must be a decimal integer string; anything else makes
                        // Integer.parseInt throw before the banner and chat row are added.
                        giftDemoModel.setShowcount(Integer.parseInt(obtainBean.getNumber()));
                        giftDemoModel.setTitle("");
                        giftDemoModel.setMoney(0);
                        mBinding.giftAnimLayout.showNewGift(mActivity, userDemoInfo, giftDemoModel);
                        LiveMsgBean giftMsg=new LiveMsgBean();
                        giftMsg.setNickName(obtainBean.getNickName());
                        giftMsg.setCmd("4");
                        giftMsg.setMsg("赠送礼物");
                        giftMsg.setGoodsNum(obtainBean.getNumber());
                        giftMsg.setUrl(obtainBean.getPicture());
                        msgList.add(giftMsg);

                        liveMsgAdapter.notifyDataSetChanged();
                        mBinding.rvMsg.scrollToPosition(liveMsgAdapter.getItemCount()-1);



                    }
                    // Commands "10" to "16" target one user; each acts only when the message's
                    // userId equals the signed-in user, and changes that user's status in
                    // roomInfo, which onClick reads.
                    if("10".equals(cmd)){
                       liveMsgBean=new Gson().fromJson(objData.toString(),LiveMsgBean.class);
                       // A mute stores the expiry from the message as noSpeakTime; onClick lifts
                       // the mute by itself once the current time passes that value.
                       if(liveMsgBean.getUserId().equals(AccountManger.getInstance().getUserId())){
                           toast("您已被禁言");
                           roomInfo.getCurrentUserInfo().setCanSpeak(false);
                           roomInfo.getCurrentUserInfo().setNoSpeakTime(liveMsgBean.getNoSpeakTime());
                       }
                    }
                    // Lifting the mute clears both the flag and the expiry.
                    if("11".equals(cmd)){
                        liveMsgBean=new Gson().fromJson(objData.toString(),LiveMsgBean.class);
                        if(liveMsgBean.getUserId().equals(AccountManger.getInstance().getUserId())){
                            toast("您的禁言已被解除");
                            roomInfo.getCurrentUserInfo().setCanSpeak(true);
                            roomInfo.getCurrentUserInfo().setNoSpeakTime(0);
                        }
                    }
                    // Commands "12" and "13" switch canBuy off and on, which gates the goods list,
                    // item taps and the buy button.
                    if("12".equals(cmd)){
                        liveMsgBean=new Gson().fromJson(objData.toString(),LiveMsgBean.class);
                        if(liveMsgBean.getUserId().equals(AccountManger.getInstance().getUserId())){
                            toast("您已被禁止购买");
                            roomInfo.getCurrentUserInfo().setCanBuy(false);
                        }
                    }
                    if("13".equals(cmd)){
                        liveMsgBean=new Gson().fromJson(objData.toString(),LiveMsgBean.class);
                        if(liveMsgBean.getUserId().equals(AccountManger.getInstance().getUserId())){
                            toast("您已被取消禁买");
                            roomInfo.getCurrentUserInfo().setCanBuy(true);
                        }
                    }
                    // Commands "14" and "15" set and clear the admin flag, which chooses the
                    // identity passed to the online-user screen.
                    if("14".equals(cmd)){
                        liveMsgBean=new Gson().fromJson(objData.toString(),LiveMsgBean.class);
                        if(liveMsgBean.getUserId().equals(AccountManger.getInstance().getUserId())){
                            toast("您已被设置为管理员");
                            roomInfo.getCurrentUserInfo().setAdmin(true);
                        }
                    }
                    if("15".equals(cmd)){
                        liveMsgBean=new Gson().fromJson(objData.toString(),LiveMsgBean.class);
                        if(liveMsgBean.getUserId().equals(AccountManger.getInstance().getUserId())){
                            toast("您的管理员身份已被取消");
                            roomInfo.getCurrentUserInfo().setAdmin(false);
                        }
                    }
                    // Being removed posts "leave_live" and reports the exit; leaveSuccess then
                    // stops the player and finishes.
                    if("16".equals(cmd)){
                        liveMsgBean=new Gson().fromJson(objData.toString(),LiveMsgBean.class);
                        if(liveMsgBean.getUserId().equals(AccountManger.getInstance().getUserId())){
                            toast("您已被踢出直播间");
                            EventBus.getDefault().post("leave_live");
                            userLeave();
                        }
                    }
                    // Command "18" pins a new product: the goods bar is filled like in roomInfo,
                    // and the product is stored on the record so the buy button opens it.
                    if("18".equals(cmd)){
                        LiveGoodsBean liveGoodsBean=new Gson().fromJson(objData.toString(),LiveGoodsBean.class);
                        mBinding.linGoods.setVisibility(View.VISIBLE);
                        Glide.with(mActivity)
                                .load(BaseRequestApi.getImageUrl(liveGoodsBean.getPicture()))
                                .error(R.mipmap.ic_default_wide)
                                .into(mBinding.ivGoods);
                        mBinding.tvGoodsName.setText(liveGoodsBean.getGoodsName());
                        mBinding.tvGoodsPrice.setText(liveGoodsBean.getPromotionPrice()+"");
                        mBinding.tvGoodsValue.setText("¥"+liveGoodsBean.getPrice());
                        mBinding.tvGoodsValue.setPaintFlags(mBinding.tvGoodsValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        roomInfo.setGoodsData(liveGoodsBean);
                    }
                    // Command "19" only hides the goods bar.
                    if("19".equals(cmd)){
                        mBinding.linGoods.setVisibility(View.GONE);
                    }
                    // Command "20" updates the goods count badge from the message's goodsNum.
                    if("20".equals(cmd)){
                        liveMsgBean=new Gson().fromJson(objData.toString(),LiveMsgBean.class);
                        mBinding.tvGoodsNumber.setText(liveMsgBean.getGoodsNum()+"");
                    }
                    // Command "21" announces a new red packet: claiming is blocked, the envelope
                    // and countdown show, and a fresh countdown runs to the new begin time before
                    // enabling claims.
                    if("21".equals(cmd)){
                        canReceive=false;
                        blessingBean=new Gson().fromJson(objData.toString(),BlessingBean.class);
                        redPacketId=blessingBean.getRedPacketId();
                        mBinding.relBlessing.setVisibility(View.VISIBLE);
                        mBinding.tvTime.setVisibility(View.VISIBLE);
                        timerUtil = null;
                        TimerUtil.millisInFuture=blessingBean.getRedPacketBeginTime()-System.currentTimeMillis();
                        timerUtil = new TimerUtil(mBinding.tvTime);
                        timerUtil.halfHourTimers();
                        timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                            @Override
                            public void onFinish() {
                                mBinding.tvTime.setVisibility(View.GONE);
                                canReceive=true;
                            }
                        });
                    }
                    // Command "23" hides the envelope.
                    if("23".equals(cmd)){
                        mBinding.relBlessing.setVisibility(View.GONE);
                    }
                }
                break;
            // Type 18 carries a follow state in data and a user id in content; it applies only
            // when that id is the room owner, keeping the follow button in step with changes made
            // elsewhere.
            case 18:
                boolean follow=(boolean) event.getData();
                String userId= event.getContent();
                if(!TextUtils.isEmpty(userId)&&userId.equals(roomInfo.getUserId())){
                    roomInfo.setIsFollowShop(follow);
                    if(roomInfo.isIsFollowShop()){
                        mBinding.tvConcern.setVisibility(View.GONE);
                    }else{
                        mBinding.tvConcern.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 退出房间
     */
    public void quitGroup() {
        // Leaves the room's IM group; the outcome is only logged on success and ignored on error.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("退出组群成功");
            }

            @Override
            public void onError(int code, String s) {

            }
        });
    }

    @Override
    public void followSuccess() {
        toast("关注成功");
        mBinding.tvConcern.setVisibility(View.GONE);
    }

    @Override
    public void sendFail() {
        showTwoDialog("提示", "当前积分币不足", "取消", "去充值", new BindingQuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                bundle.putString("type","1");
                bundle.putString("points", rechargePoints);
                openActivityForResult(RechargeActivity.class, bundle,666);
            }

            @Override
            public void leftClick() {

            }
        });
    }

    @Override
    public void leaveSuccess() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        finish();
    }

    @Override
    public void getRule(String key, RuleBean value) {
        if ("1".equals(value.getConfigValue())) {
            mBinding.ivGift.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivGift.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * Created with the activity on the main thread, so the delayed PLAY messages from the worker
     * threads are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==PLAY){
                String playUrl= (String) msg.obj;
                // An empty URL or no player stops any current playback and drops its listener
                // instead of starting.
                if (StringUtils.isEmpty(playUrl) || mLivePlayer == null) {
                    if (mLivePlayer != null) {
                        mLivePlayer.stopPlay(true);
                        mLivePlayer.setPlayListener(null);
                    }
                    return;
                }
                // The play type comes from the URL suffix: ".mp4" plays as an MP4 video, ".flv" as
                // a live FLV stream, and anything else as RTMP; for example, "room.flv" takes the
                // FLV branch.
                if (playUrl.endsWith(".mp4")) {
                    mLivePlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_VOD_MP4);
                } else if (playUrl.endsWith(".flv")) {
                    mLivePlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                } else {
                    mLivePlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                }

            }
        }
    };

    @Override
    public void groupNumber(int num) {
        if(num>1){
            num=num-1;
        }
        groupNumber=num;
        mBinding.tvLookNum.setText(num+"");
    }
}
