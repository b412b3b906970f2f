/*
 * Two presenters start the live and fetch the room; roomInfo then joins the IM group named by the
 * room and registers groupListener, whose member events refresh the audience count. Room messages
 * arrive over EventBus as type-1 events and are appended to msgList, the list the adapter shows;
 * the anchor's own lines are appended only once the IM send succeeds. groupId, set in roomInfo, is
 * used by both sending and quitting. Ending goes through the confirm dialog, then finishLive,
 * which quits the group, stops the camera and opens CloseLiveActivity.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.widget.InputMsgDialog;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityLiveBinding;
import com.ixvera.jingjiu.ui.live.adapter.LiveMsgAdapter;
import com.ixvera.jingjiu.ui.live.bean.FinishBean;
import com.ixvera.jingjiu.ui.live.bean.LiveMsgBean;
import com.ixvera.jingjiu.ui.live.bean.MsgDataBean;
import com.ixvera.jingjiu.ui.live.bean.OpenLiveBean;
import com.ixvera.jingjiu.ui.live.bean.RoomInfoBean;
import com.ixvera.jingjiu.ui.presenter.FinishLivePresenter;
import com.ixvera.jingjiu.ui.presenter.RoomInfoPresenter;
import com.ixvera.jingjiu.ui.presenter.RoomNumberPresenter;
import com.ixvera.jingjiu.ui.shop.bean.ObtainBean;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.TXLivePusher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The anchor's side of a live room. It takes the created or resumed live from the "bean"
 * OpenLiveBean extra (its id is the room id; "frontCamera" picks the camera), starts the camera
 * and the live, loads the room to join its chat group, shows the chat and the audience count,
 * and opens the audience and the goods lists. Ending the live shows its summary in
 * CloseLiveActivity.
 */
public class LiveActivity extends BindingBaseActivity<ActivityLiveBinding> implements View.OnClickListener,
        RoomInfoPresenter.RoomInfoView, RoomNumberPresenter.RoomNumberView, FinishLivePresenter.FinishLiveView {

    /**
     * The room id for every presenter call, also passed to the audience and goods screens.
     */
    private String mLiveId = "";
    /**
     * The requested camera, compared with the pusher's once the preview starts.
     */
    private boolean frontCamera = true;
    private TXLivePusher mLivePusher;
    private RoomInfoPresenter roomInfoPresenter;
    private RoomNumberPresenter roomNumberPresenter;
    private FinishLivePresenter finishLivePresenter;
    private RoomInfoBean roomInfo;
    /**
     * Set from the room in roomInfo; sendMsg and finishLive use whatever value it holds at the
     * time.
     */
    private String groupId = "";
    private LiveMsgAdapter liveMsgAdapter;
    private List<LiveMsgBean> msgList = new ArrayList<>();
    private InputMsgDialog inputMsgDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live;
    }

    @Override
    protected void initViewsAndEvents() {
        // One Bundle shared by the click handlers; each opener adds its keys, so keys from earlier
        // opens stay in it.
        bundle = new Bundle();
        mBinding.statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mActivity);
        OpenLiveBean bean = (OpenLiveBean) getIntent().getSerializableExtra("bean");
        // PreLiveActivity also puts the id under "mLiveId"; LiveFragment's resume only in the bean.
        mLiveId = bean != null ? bean.getId() : getIntent().getStringExtra("mLiveId");
        frontCamera = getIntent().getBooleanExtra("frontCamera", true);

        mLivePusher = new TXLivePusher(mActivity);
        mLivePusher.setVideoQuality(2, true, true);
        mLivePusher.startCameraPreview(mBinding.videoView);
        // The preview starts on the pusher's default camera; one switch corrects it when the extra
        // asks for the other.
        if (frontCamera != mLivePusher.isFrontCamera()) {
            mLivePusher.switchCamera();
        }

        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(mActivity));
        liveMsgAdapter = new LiveMsgAdapter();
        mBinding.rvMsg.setAdapter(liveMsgAdapter);
        // Hands msgList itself to the adapter, which is why addMsg only appends to the list and
        // notifies.
        liveMsgAdapter.setNewInstance(msgList);
        inputMsgDialog = new InputMsgDialog(mActivity, R.style.dialog_center);
        inputMsgDialog.setmOnTextSendListener(new InputMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                sendMsg(msg);
            }
        });
        inputMsgDialog.setMaxNumber(200);

        mBinding.ivClose.setOnClickListener(this);
        mBinding.ivSwitch.setOnClickListener(this);
        mBinding.tvSendMsg.setOnClickListener(this);
        mBinding.tvLookNum.setOnClickListener(this);
        mBinding.rlGoods.setOnClickListener(this);

        roomInfoPresenter = new RoomInfoPresenter();
        roomNumberPresenter = new RoomNumberPresenter();
        finishLivePresenter = new FinishLivePresenter();
        // startLive and getRoomInfo go out together; only roomInfo's answer leads to the chat
        // group join.
        finishLivePresenter.startLive(mActivity, mLiveId, this);
        roomInfoPresenter.getRoomInfo(mActivity, mLiveId, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            showDialog();
        }
        if (view.getId() == R.id.iv_switch) {
            mLivePusher.switchCamera();
        }
        if (view.getId() == R.id.tv_send_msg) {
            inputMsgDialog.setHint("说点什么吧…");
            inputMsgDialog.show();
        }
        if (view.getId() == R.id.tv_look_num) {
            // Both openers write into the shared bundle, so the goods screen also receives mLiveId
            // and identity once the audience screen has been opened.
            bundle.putString("mLiveId", mLiveId);
            bundle.putString("identity", "anchor");
            openActivity(OnlineUserActivity.class, bundle);
        }
        if (view.getId() == R.id.rl_goods) {
            bundle.putBoolean("isAdd", true);
            bundle.putBoolean("isLive", true);
            bundle.putString("liveId", mLiveId);
            openActivity(LiveGoodsActivity.class, bundle);
        }
    }

    /**
     * Sends a chat line to the room's group in the same custom message form the audience sends,
     * and shows it here.
     */
    private void sendMsg(String msg) {
        // The outer cmd CustomCmdMsg wraps a data object whose cmd 0 marks a chat line, the form
        // onEventMainThread reads back.
        MsgDataBean msgDataBean = new MsgDataBean();
        msgDataBean.setCmd("CustomCmdMsg");
        LiveMsgBean liveMsgBean = new LiveMsgBean();
        liveMsgBean.setMsg(msg);
        liveMsgBean.setCmd("0");
        liveMsgBean.setUserAvatar(AccountManger.getInstance().getUserInfo().getAvatar());
        liveMsgBean.setNickName(AccountManger.getInstance().getUserName());
        msgDataBean.setData(liveMsgBean);
        // getBytes here and new String on the receiving side both use the platform charset, UTF-8
        // on Android.
        V2TIMManager.getInstance().sendGroupCustomMessage(new Gson().toJson(msgDataBean).getBytes(), groupId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // The line appears here only after the send succeeds; a failure only
                        // toasts.
                        addMsg(liveMsgBean);
                    }

                    @Override
                    public void onError(int code, String s) {
                        toast("发送失败");
                    }
                });
    }

    private void addMsg(LiveMsgBean liveMsgBean) {
        msgList.add(liveMsgBean);
        // Refreshes the whole list, then scrolls to the last item so the newest line is visible.
        liveMsgAdapter.notifyDataSetChanged();
        mBinding.rvMsg.scrollToPosition(liveMsgAdapter.getItemCount() - 1);
    }

    @Override
    public void roomInfo(RoomInfoBean bean) {
        roomInfo = bean;
        mBinding.tvName.setText(bean.getNickname() + "");
        Glide.with(mActivity)
                .load(BaseRequestApi.getImageUrl(bean.getAvatar()))
                .error(R.mipmap.ic_default_wide)
                .into(mBinding.ivHeader);
        mBinding.tvGoodsNumber.setText(bean.getGoodsNum() + "");
        groupId = bean.getGroupId();
        V2TIMManager.getInstance().addGroupListener(groupListener);
        // Joins with an empty message; on success or when already a member, the audience count is
        // fetched.
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getRoomNumber();
            }

            @Override
            public void onError(int code, String s) {
                // 10013: already a member of the group.
                if (code == 10013) {
                    getRoomNumber();
                } else {
                    toast("无法加入组群");
                }
            }
        });
    }

    @Override
    public void getShareUrlSuccess(String url) {
    }

    public void getRoomNumber() {
        roomNumberPresenter.getNumberCount(mActivity, mLiveId, this);
    }

    @Override
    public void groupNumber(int num) {
        // The count includes the anchor.
        if (num > 1) {
            // e.g. 5 members show 4; a count of 1 or 0 shows as it is.
            num = num - 1;
        }
        mBinding.tvLookNum.setText(num + "");
    }

    /**
     * The group id is not checked; each enter or leave re-requests the count for mLiveId.
     */
    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            getRoomNumber();
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            getRoomNumber();
        }
    };

    /**
     * Room messages: chat lines and join notices (cmd 0, 2, 3), gifts (9) and the goods count
     * (20).
     */
    @Subscribe
    public void onEventMainThread(BenMessageEvent event) throws JSONException {
        // Type 1 carries a V2TIMMessage; other event types are ignored.
        if (event.getType() != 1) {
            return;
        }
        V2TIMMessage v2TIMMessage = (V2TIMMessage) event.getData();
        if (v2TIMMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        // The custom payload is JSON; a message without data is not a room message and is dropped.
        String json = new String(v2TIMMessage.getCustomElem().getData());
        JSONObject obj = new JSONObject(json);
        if (!obj.has("data")) {
            return;
        }
        JSONObject objData = obj.getJSONObject("data");
        String cmd = objData.optString("cmd");
        LogUtils.d(cmd, objData.toString());
        if ("0".equals(cmd) || "2".equals(cmd) || "3".equals(cmd)) {
            // Chat and join lines parse whole into MsgDataBean, and its data becomes the shown
            // item.
            addMsg(new Gson().fromJson(json, MsgDataBean.class).getData());
        }
        if ("9".equals(cmd)) {
            // A gift is rebuilt as a local cmd 4 line carrying the sender, the count and the
            // picture.
            ObtainBean obtainBean = new Gson().fromJson(objData.toString(), ObtainBean.class);
            LiveMsgBean liveMsgBean = new LiveMsgBean();
            liveMsgBean.setNickName(obtainBean.getNickName());
            liveMsgBean.setCmd("4");
            liveMsgBean.setMsg("赠送礼物");
            liveMsgBean.setGoodsNum(obtainBean.getNumber());
            liveMsgBean.setUrl(obtainBean.getPicture());
            addMsg(liveMsgBean);
        }
        if ("20".equals(cmd)) {
            // Only the goods number is taken from this payload.
            mBinding.tvGoodsNumber.setText(new Gson().fromJson(objData.toString(), LiveMsgBean.class).getGoodsNum() + "");
        }
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    public void showDialog() {
        showTwoDialog("提示", "确定结束直播?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                // The live ends only when the server answers, in finishLive.
                finishLivePresenter.finishLive(mActivity, mLiveId, LiveActivity.this);
            }
        });
    }

    @Override
    public void finishLive(FinishBean bean) {
        // Stops the camera before leaving; onDestroy runs stopPush again later.
        stopPush();
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String s) {
            }
        });
        // A new bundle, so extras from the click openers don't reach CloseLiveActivity.
        bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("mLiveId", mLiveId);
        openActivity(CloseLiveActivity.class, bundle);
        finish();
    }

    private void stopPush() {
        // Nulling the pusher marks it stopped, so the second call from onDestroy does nothing.
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed here even when roomInfo never arrived to add it.
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        stopPush();
    }
}
