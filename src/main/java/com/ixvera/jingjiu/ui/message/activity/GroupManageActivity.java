/*
 * Shows the settings screen of one group chat: the current user's role, the group's name, level
 * and notice, a grid of member avatars with action cells, and rows for renaming, reporting,
 * inviting, dismissing or leaving. Each onResume starts a chain of loads. getUserInfo sets isOwner
 * and isAdmin from the user's own member record. getGroupInfo then asks GroupPresenter for the
 * group details, and groupInfo updates the views and starts the paged getGroupMemberList, which
 * fills userList and finally builds showList for the grid. getNotice runs alongside that chain,
 * and a failed load sets disabled, which blocks onClick.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityManageGroupBinding;
import com.ixvera.jingjiu.ui.message.adapter.GroupMemberAdapter;
import com.ixvera.jingjiu.ui.message.bean.GroupInfoBean;
import com.ixvera.jingjiu.ui.message.pop.DissolutionPopup;
import com.ixvera.jingjiu.ui.presenter.GroupPresenter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the GroupView passed to GroupPresenter in getGroupInfo and as the click listener for
 * every settings row registered in initViewsAndEvents.
 */
public class GroupManageActivity extends BindingBaseActivity<ActivityManageGroupBinding> implements View.OnClickListener, GroupPresenter.GroupView {

    //群id
    private String group_id = "";

    /**
     * Starting sequence for the member load. It is assigned only here, so groupInfo always starts
     * from the first page; the parameter of getGroupMemberList shadows it.
     */
    long nextSeq=0;
    /**
     * All members of the group, appended page by page. It is cleared in onResume and in groupInfo
     * before each reload so repeated loads do not duplicate entries, and it is handed to other
     * screens through AccountManger rather than the bundle.
     */
    private List<V2TIMGroupMemberFullInfo> userList = new ArrayList<>();
    /**
     * This is a copy of userList or of its first cells, so the placeholder cells added to it stay
     * out of userList.
     */
    private List<V2TIMGroupMemberFullInfo> showList = new ArrayList<>();
    private GroupInfoBean groupInfo;
    /**
     * Set from the current user's own role in getUserInfo. Either flag adds a management cell to
     * the grid and changes what a tapped cell opens.
     */
    private boolean isOwner = false;
    private boolean isAdmin = false;
    private String owner = "";
    private String groupLevel = "";
    /**
     * Set when the role load or the member load fails, after which onClick refuses every action
     * with a toast. Grid taps are not blocked by it; an empty showList blocks them instead.
     */
    private boolean disabled = false;
    private GroupMemberAdapter groupMemberAdapter;
    private GroupPresenter groupPresenter;
    private DissolutionPopup dissolutionPopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manage_group;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("聊天设置");
        // One bundle is reused for every screen opened here, so keys put by earlier taps stay in
        // it.
        bundle=new Bundle();

        group_id = getIntent().getStringExtra("group_id");
        mBinding.linGroupName.setOnClickListener(this);
        mBinding.linUpgrade.setOnClickListener(this);
        mBinding.linComplaint.setOnClickListener(this);
        mBinding.tvDissolution.setOnClickListener(this);
        mBinding.tvWithdrawal.setOnClickListener(this);
        mBinding.allUser.setOnClickListener(this);
        mBinding.linCode.setOnClickListener(this);
        mBinding.linGroupNotice.setOnClickListener(this);
        dissolutionPopup = new DissolutionPopup(mActivity, 1, new DissolutionPopup.Dissolution() {
            @Override
            public void dissolution() {
                dismissGroup();


            }
        });

        // Five columns; with max at 18 a full grid is 20 cells, which is four rows.
        mBinding.rvAvatar.setLayoutManager(new GridLayoutManager(mActivity, 5));
         groupMemberAdapter = new GroupMemberAdapter();
        mBinding.rvAvatar.setAdapter(groupMemberAdapter);

        groupMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // showList stays empty until the last member page arrives. That also means
                // groupInfo has been set, because the member load only starts from groupInfo.
                if (showList==null||showList.size()==0){
                    toast("请稍候");
                    return;
                }
                // For owners and admins the grid ends in two placeholder cells: the last opens
                // member management and the one before it opens the invite picker. Example: 25
                // members give 18 avatars plus 2 placeholders, 20 items, so position 19 manages
                // and position 18 invites.
                if (isOwner||isAdmin){
                    if (position==groupMemberAdapter.getItemCount()-1){
                        bundle.putString("group_id",group_id);

                        AccountManger.getInstance().setUserList(userList);
                        openActivity(ManageMembersActivity.class, bundle);
                    }else if (position==groupMemberAdapter.getItemCount()-2){

                        bundle.putString("maxMember",groupInfo.getMaxMemberNum()+"");
                        bundle.putString("groupId",group_id);

                        AccountManger.getInstance().setUserList(userList);
                        openActivity(SelectUserActivity.class, bundle);
                    } else {
                        if (groupMemberAdapter.getItem(position).getUserID().equals(AccountManger.getInstance().getUserId())){
                            //自己
                            return;
                        }
                        bundle.putString("group_id",group_id);
                        bundle.putBoolean("isOwner",isOwner);
                        bundle.putBoolean("isAdmin",isAdmin);
                        // Passes the tapped member's role and mute end time alongside the viewer's
                        // own flags.
                        bundle.putInt("role", groupMemberAdapter.getItem(position).getRole());
                        bundle.putString("user_id", groupMemberAdapter.getItem(position).getUserID());
                        bundle.putLong("mute", groupMemberAdapter.getItem(position).getMuteUntil());
                        openActivity(UserActivity.class, bundle);
                    }

                }else {
                    // Ordinary members get only one placeholder, the last cell, which opens the
                    // invite picker.
                    if (position==groupMemberAdapter.getItemCount()-1){
                        bundle.putString("maxMember",groupInfo.getMaxMemberNum()+"");
                        bundle.putString("groupId",group_id);

                        AccountManger.getInstance().setUserList(userList);
                        openActivity(SelectUserActivity.class, bundle);
                    } else {
                        if (groupMemberAdapter.getItem(position).getUserID().equals(AccountManger.getInstance().getUserId())){
                            //自己
                            return;
                        }
                        bundle.putString("group_id",group_id);
                        bundle.putBoolean("isOwner",isOwner);
                        bundle.putString("user_id", groupMemberAdapter.getItem(position).getUserID());
                        openActivity(UserActivity.class, bundle);
                    }

                }


            }
        });

    }

    //拉取所有的群成员
    public void getGroupMemberList(long nextSeq) {
        // Called again for every page, showing progress each time; progress is hidden only after
        // the last page or on error.
        showProgress(false,"请稍候…");
        V2TIMManager.getGroupManager().getGroupMemberList(group_id, 0, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                // A non-zero next sequence means more pages remain, so this page is appended and
                // the next one is requested recursively from inside the callback.
                if (v2TIMGroupMemberInfoResult.getNextSeq()!=0){
                    userList.addAll(v2TIMGroupMemberInfoResult.getMemberInfoList());
                    getGroupMemberList(v2TIMGroupMemberInfoResult.getNextSeq());
                }else {
                    hideProgress();
                    userList.addAll(v2TIMGroupMemberInfoResult.getMemberInfoList());
                    initTitle("聊天设置(" +userList.size()+")");
                    groupMemberAdapter.setOwner(isOwner||isAdmin);
                    if (isOwner||isAdmin){
                        // Owners and admins show at most max members, leaving room for two
                        // placeholders; others show up to max+1 with one placeholder, so the grid
                        // never exceeds 20 cells. The all-members row appears only when members
                        // were cut off. Example: an ordinary member in a group of 19 sees all 19
                        // plus one placeholder and no all-members row.
                        if (userList.size()>max){
                            showList = new ArrayList<>(userList.subList(0,max));
                            mBinding.allUser.setVisibility(View.VISIBLE);
                        }else {
                            showList = new ArrayList<>(userList);
                            mBinding.allUser.setVisibility(View.GONE);
                        }
                        // First placeholder for owners and admins; the add below supplies the
                        // final cell for every role.
                        showList.add(new V2TIMGroupMemberFullInfo());
                    }else {
                        if (userList.size()>max+1){
                            showList = new ArrayList<>(userList.subList(0,max+1));
                            mBinding.allUser.setVisibility(View.VISIBLE);
                        }else {
                            showList = new ArrayList<>(userList);
                            mBinding.allUser.setVisibility(View.GONE);
                        }
                    }

                    // Empty member info that serves as the action cell at the end of the grid.
                    showList.add(new V2TIMGroupMemberFullInfo());

                    groupMemberAdapter.setNewInstance(showList);
                    groupMemberAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(int i, String s) {
                // showList is not rebuilt here, so the grid keeps its previous contents, and
                // further clicks are blocked through disabled.
                LogUtils.d("打印群错误信息",i,s);
                hideProgress();
                disabled=true;
            }
        });

    }
    //拉取自是否群成员
    public void getUserInfo(){
        List<String> list =new ArrayList<>();
        list.add(AccountManger.getInstance().getUserId());
        V2TIMManager.getGroupManager().getGroupMembersInfo(group_id, list, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                // The flags are reset first so that a role lost since the last resume is not kept.
                // Only the first record is read, since only the current user's id was requested.
                isAdmin=false;
                isOwner=false;
                if (v2TIMGroupMemberFullInfos!=null){
                    LogUtils.d(v2TIMGroupMemberFullInfos.get(0).getRole());
                    //是管理员还是群主
                    if (v2TIMGroupMemberFullInfos.get(0).getRole()==V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN){
                        isAdmin=true;
                    }
                    // The super role is treated as the group owner.
                    if (v2TIMGroupMemberFullInfos.get(0).getRole()==V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER){
                        isOwner=true;
                    }
                }
                // Group details are fetched only after the role is known, because groupInfo uses
                // isOwner to choose which buttons to show.
                getGroupInfo();
            }

            @Override
            public void onError(int i, String s) {
                disabled=true;

            }
        });
    }
    //拉取群详细信息
    public void getGroupInfo(){
        // The presenter is created once and reused across resumes. This activity is passed as the
        // GroupView, and its groupInfo override continues the load.
        if (groupPresenter==null){
            groupPresenter=new GroupPresenter();
        }
        groupPresenter.getGroupInfo(mActivity,group_id,this);
    }
    /**
     * Run from the DissolutionPopup confirmation. The button that opens the popup is made visible
     * only for the owner in groupInfo.
     */
    public void dismissGroup(){
        V2TIMManager.getInstance().dismissGroup(group_id, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // On success the group chat screen is also closed before returning to the main
                // page. Errors are shown as a toast.
                AppManager.getAppManager().finishActivity(TUIGroupChatActivity.class);
                routeActivity("/main/main");
                finish();

            }

            @Override
            public void onError(int i, String s) {
                toast(s);
            }
        });
    }
    /**
     * Number of member cells shown to owners and admins. Ordinary members get one more cell
     * because they have one placeholder fewer.
     */
    int max=18;
    @Override
    public void onClick(View v) {
        // The checks run in order: first a failed load, then a missing group id
        // (StringUtils.isEmpty also treats null as empty), before any row is handled.
        if (disabled){
            toast("您已不在当前群组,无法进行相应的操作");
            return;
        }
        if (StringUtils.isEmpty(group_id)){
            toast("群已被解散,无法进行相应的操作");
            return;
        }
        if (v.getId() == R.id.lin_group_name) {
            // Only the owner may rename; admins get the same toast as ordinary members.
            if (isOwner) {
                bundle.putString("name", groupInfo.getName());
                bundle.putString("group_id", group_id);
                bundle.putSerializable("groupInfo",groupInfo);
                openActivity(EditNameActivity.class, bundle);
            }else {
                toast("仅群主可修改群名称");
            }
        }
        if (v.getId() == R.id.lin_upgrade) {

        }
        if (v.getId() == R.id.lin_complaint) {

            // The group id is sent as the reported content id.
            bundle.putString("reportContentId", group_id);
            openActivity(AccusationActivity.class, bundle);
        }
        if (v.getId() == R.id.tv_dissolution) {
            if (dissolutionPopup != null) {
                dissolutionPopup.show();
            }

        }
        if (v.getId() == R.id.tv_withdrawal) {
            // Leaving asks for confirmation first. On success it closes the chat screen and routes
            // to the main page, the same exit as dismissing.
            showTwoBtnDialog("提示", "确认退出群聊?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    V2TIMManager.getInstance().quitGroup(group_id, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            AppManager.getAppManager().finishActivity(TUIGroupChatActivity.class);
                            routeActivity("/main/main");
                            finish();
                        }

                        @Override
                        public void onError(int i, String s) {
                            toast(s);
                        }
                    });
                }
            });

        }
        if (v.getId() == R.id.all_user) {
            bundle.putString("group_id",group_id);
            bundle.putBoolean("isOwner",isOwner);
            bundle.putBoolean("isAdmin",isAdmin);
            // Passes both role flags along with the group id.
            openActivity(GroupUserActivity.class,bundle);
        }
        if (v.getId() == R.id.lin_group_notice) {
            bundle.putString("groupId", group_id);
            bundle.putBoolean("isOwner",isOwner);
            // Passes the notice text currently shown and only the owner flag, which the notice
            // screen uses as its edit switch.
            bundle.putString("notification",mBinding.tvGroupNotice.getText().toString().trim());
            openActivity(GroupNoticeActivity.class, bundle);
        }
        if (v.getId() == R.id.lin_code) {//邀请群成员
            // A non-empty userList implies groupInfo was already set, so its name can be read
            // below.
            if (userList==null||userList.size()==0){
                toast("请稍等");
                return;
            }
            bundle.putString("group_id", group_id);
            bundle.putString("group_name", groupInfo.getName());
            AccountManger.getInstance().setUserList(userList);
            openActivity(GroupCodeActivity.class, bundle);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads role, details and members, so changes made on
        // screens opened from here show up.
        userList.clear();
        getUserInfo();
        // The notice loads independently of the role chain; on error the previous text stays.
        getNotice();
    }

    private void getNotice() {
        List<String> list=new ArrayList<>();
        list.add(group_id);
        V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // Only one id was requested, so only the first result is used.
                if (v2TIMGroupInfoResults.size()>0){
                    V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                    mBinding.tvGroupNotice.setText(v2TIMGroupInfoResult.getGroupInfo().getNotification());
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }


    @Override
    public void groupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;

        mBinding.tvName.setText(this.groupInfo.getName());
        owner = (this.groupInfo.getOwner_Account());
        // Group size picks the level: 500 gives 1 and 1000 gives 2, both keeping the upgrade row,
        // while 2000 gives 3 and hides the row and its divider. Any other size leaves those views
        // as laid out.
        if (this.groupInfo.getMaxMemberNum()==500){
            groupLevel = ("1");
            mBinding.linUpgrade.setVisibility(View.VISIBLE);
        }
        if (this.groupInfo.getMaxMemberNum()==1000){
            groupLevel = ("2");
            mBinding.linUpgrade.setVisibility(View.VISIBLE);
        }
        if (this.groupInfo.getMaxMemberNum()==2000){
            groupLevel = ("3");
            mBinding.linUpgrade.setVisibility(View.GONE);
            mBinding.viewUpgrade.setVisibility(View.GONE);
        }

        // Owners see the dismiss button and everyone else gets report and leave instead. The owner
        // branch leaves those two views as laid out.
        if (isOwner) { //群主
            mBinding.tvDissolution.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvDissolution.setVisibility(View.GONE);
            mBinding.linComplaint.setVisibility(View.VISIBLE);
            mBinding.tvWithdrawal.setVisibility(View.VISIBLE);
        }
        // Cleared again because member pages are appended to the list.
        userList.clear();
        getGroupMemberList(nextSeq);
    }
}
