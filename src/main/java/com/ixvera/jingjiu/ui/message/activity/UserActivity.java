/*
 * Shows one group member's profile and the group actions the viewer may take on them. The group
 * id, the viewer's owner or admin flags, and the member's id, role and mute end time come in as
 * intent extras. These decide which rows are visible and how the mute and admin switches start.
 * The presenter then loads the profile and answers through userBean, followSuccess, blockSuccess
 * and removeSuccess. Mute, admin role and kick go straight to the IM group manager. Every switch
 * handler first flips the switch back, so a switch only changes when a success callback sets it.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.view.View;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityGroupUserBinding;
import com.ixvera.jingjiu.ui.message.bean.GroupMemberBean;
import com.ixvera.jingjiu.ui.presenter.GroupUserPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.bumptech.glide.Glide;
import com.github.iielse.switchbutton.SwitchView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: UserActivity
 */
public class UserActivity extends BindingBaseActivity<ActivityGroupUserBinding> implements View.OnClickListener, GroupUserPresenter.GroupUserView {
    private String group_id = "";
    private boolean isOwner = false;
    private boolean isAdmin = false;
    private String user_id = "";
    private GroupUserPresenter groupUserPresenter;
    private GroupMemberBean memberBean;
    /**
     * Mute end time in epoch seconds, from the intent; 0 or any past value means the member is not
     * muted.
     */
    private long mute = 0L;
    /**
     * Current time in epoch seconds, taken once in initViewsAndEvents to compare against mute.
     */
    private long time = 0L;

    /**
     * Reused for each kick call because kickGroupMember takes a list; it holds only the current
     * member's id.
     */
    private List<String> user = new ArrayList<>();
    /**
     * Target member's IM role, compared against the SDK role constants for admin and owner.
     */
    private int role = 0;

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        group_id = getIntent().getStringExtra("group_id");
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        user_id = getIntent().getStringExtra("user_id");
        role = getIntent().getIntExtra("role",0);
        mute = getIntent().getLongExtra("mute", 0L);
        // An owner may mute and kick anyone, so both rows show. Everyone else loses them, plus the
        // admin row, unless the admin check below shows them again.
        if (isOwner) {
            mBinding.linProhibition.setVisibility(View.VISIBLE);
            mBinding.linDelete.setVisibility(View.VISIBLE);
        } else {
            mBinding.linProhibition.setVisibility(View.GONE);
            mBinding.linDelete.setVisibility(View.GONE);
            mBinding.linAdmin.setVisibility(View.GONE);
        }
        // An admin gets the mute and kick rows only when the target is an ordinary member; other
        // admins and the owner stay protected.
        if (isAdmin) {
            // 300: admin, 400: owner
            if (role != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN && role != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER) {
                mBinding.linProhibition.setVisibility(View.VISIBLE);
                mBinding.linDelete.setVisibility(View.VISIBLE);
            }

        }
        time = System.currentTimeMillis() / 1000;
        // The member counts as muted while the end time is in the future. For example, mute = 1000
        // and time = 900 gives 100 > 0, so the switch opens; mute = 0 always leaves it closed.
        if (mute - time > 0) {
            mBinding.swProhibition.setOpened(true);
        } else {
            mBinding.swProhibition.setOpened(false);
        }

        if (role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
            mBinding.swAdmin.setOpened(true);
        } else {
            mBinding.swAdmin.setOpened(false);
        }

        mBinding.linProhibition.setOnClickListener(this);
        mBinding.linDelete.setOnClickListener(this);
        mBinding.linChat.setOnClickListener(this);
        // The switch is set back before the request, so a failed request leaves it unchanged; the
        // success callbacks open or close it.
        mBinding.swBlock.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(false);
                blockUser();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(true);
                removeBlock();
            }
        });
        mBinding.swFollow.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(false);
                followUser();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(true);
                cancelFollowUser();
            }
        });
        mBinding.swProhibition.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(false);
                // 24 * 60 * 60 = 86400 seconds, so switching on mutes the member for one day; 0
                // lifts the mute.
                mute(24 * 60 * 60);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(true);
                mute(0);
            }
        });
        mBinding.swAdmin.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(false);
                setAdmin(V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(true);
                setAdmin(V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            }
        });
        groupUserPresenter = new GroupUserPresenter();
        // The profile arrives asynchronously in userBean. Until then memberBean is null and the
        // chat row only shows a toast.
        groupUserPresenter.getUserInfo(mActivity, user_id, this);
    }
    public void followUser() {
        groupUserPresenter.followUser(mActivity, user_id, this);
    }
    public void cancelFollowUser() {
        groupUserPresenter.cancelFollow(mActivity, user_id, this);
    }

    public void blockUser() {
        groupUserPresenter.blockUser(mActivity, user_id, this);
    }

    public void removeBlock() {
        groupUserPresenter.removeBlock(mActivity, user_id, this);
    }


    /**
     * The parameter time hides the field of the same name. The switch follows the requested
     * duration: 0 closes it, anything else opens it. On error the switch keeps the state its
     * listener restored.
     */
    public void mute(int time) {
        V2TIMManager.getGroupManager().muteGroupMember(group_id, user_id, time, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (time == 0) {
                    mBinding.swProhibition.setOpened(false);
                } else {
                    mBinding.swProhibition.setOpened(true);
                }

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Sends the new role to the IM SDK. The admin switch opens only when the member was promoted
     * to admin; any other role closes it. Errors are ignored.
     */
    public void setAdmin(int type) {
        V2TIMManager.getGroupManager().setGroupMemberRole(group_id, user_id, type, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (type == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                    mBinding.swAdmin.setOpened(true);
                } else {
                    mBinding.swAdmin.setOpened(false);
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Kicks the member with an empty reason. On success it closes GroupManageActivity, which
        // is kept by the app's AppManager, and then this screen.
        if (view.getId() == R.id.lin_delete) {
            user.clear();
            user.add(user_id);
            V2TIMManager.getGroupManager().kickGroupMember(group_id, user, "", new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                    AppManager.getAppManager().finishActivity(GroupManageActivity.class);
                    finish();
                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        }
        if (view.getId() == R.id.lin_chat){
            // Chat needs the loaded profile for the nickname shown in the conversation title.
            if (memberBean == null){
                toast("暂无数据");
                return;
            }
            // Clears the shop id and marks the user type as "1" in the account manager before
            // opening a one-to-one chat.
            AccountManger.getInstance().setShopId("");
            AccountManger.getInstance().setUserType("1");
            ContactUtils.startChatActivity(user_id,V2TIMConversation.V2TIM_C2C,memberBean.getNickname(),"");
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_user;
    }


    @Override
    public void userBean(GroupMemberBean bean) {
        memberBean = bean;

        Glide.with(mActivity).load(bean.getAvatar()).into(mBinding.ivAvatar);
        mBinding.tvName.setText(bean.getNickname());

        if ("2".equals(bean.getSex())){
            mBinding.ivGrade.setVisibility(View.VISIBLE);

            mBinding.ivGrade.setImageResource(R.mipmap.ic_gender_woman);
        }else if ("1".equals(bean.getSex())){
            mBinding.ivGrade.setVisibility(View.VISIBLE);
            mBinding.ivGrade.setImageResource(R.mipmap.ic_gender_man);
        }else {
            mBinding.ivGrade.setVisibility(View.GONE);
        }
        if ("1".equals(memberBean.getIsBlock())){
            mBinding.swBlock.setOpened(true);
        }else {
            mBinding.swBlock.setOpened(false);
        }
        if ("1".equals(memberBean.getIsCollect())){
            mBinding.swFollow.setOpened(true);
        }else {
            mBinding.swFollow.setOpened(false);
        }
    }

    @Override
    public void followSuccess(int status) {
        // Both follow and unfollow report here; status 1 means the member is now followed, and any
        // other value means not followed.
        if (1 == status){
            mBinding.swFollow.setOpened(true);
        }else {
            mBinding.swFollow.setOpened(false);

        }
    }

    @Override
    public void blockSuccess() {
        mBinding.swBlock.setOpened(true);
    }

    @Override
    public void removeSuccess() {
        mBinding.swBlock.setOpened(false);
    }

    /**
     * Posts the group id to the upgrade endpoint. It closes the screen right after sending,
     * without waiting for either callback.
     */
    public void editGroup() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/ImChatGroup/addUpgradation"))
                .addParam("groupId", group_id)
                .build().postBodyAsync(new ICallback() {
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(Object data) {

            }
        });
        finish();
    }
}
