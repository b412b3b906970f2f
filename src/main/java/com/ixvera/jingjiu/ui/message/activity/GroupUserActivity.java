/*
 * Shows every member of one IM group in a five-column grid, with a nickname search, and routes
 * taps to a member page, an invite screen or a member-management screen. Each onResume asks
 * GroupPresenter for the group info, and the groupInfo callback clears userList and pages through
 * the IM SDK member list until the next sequence is 0. After the last page it appends one blank
 * entry for invite, plus a second one for manage when the user is owner or admin. The click
 * handler finds these entries by their position from the end. Before the next screen opens,
 * userList goes to AccountManger with the blank entries still in it.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityGroupUserListBinding;
import com.ixvera.jingjiu.ui.message.adapter.GroupMemberAdapter;
import com.ixvera.jingjiu.ui.message.adapter.SearchMemberAdapter;
import com.ixvera.jingjiu.ui.message.bean.GroupInfoBean;
import com.ixvera.jingjiu.ui.presenter.GroupPresenter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表
 */
public class GroupUserActivity extends BindingBaseActivity<ActivityGroupUserListBinding> implements GroupPresenter.GroupView {
    private String group_id="";
    private GroupMemberAdapter groupMemberAdapter;
    private SearchMemberAdapter searchMemberAdapter;
    /**
     * This field is only read when a refresh starts, so each refresh pages from the first page;
     * later pages use the sequence returned by the callback.
     */
    long nextSeq=0;
    private List<V2TIMGroupMemberFullInfo> userList = new ArrayList<>();
    private List<V2TIMGroupMemberFullInfo> searchList = new ArrayList<>();
    private GroupPresenter groupPresenter;
    private GroupInfoBean groupInfo;
    private boolean isOwner = false;
    private boolean isAdmin = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_user_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("全部群成员");
        // One Bundle is reused for every tap, so keys written by an earlier tap, such as
        // maxMember, are still present when a later screen opens.
        bundle = new Bundle();
        group_id = getIntent().getStringExtra("group_id");
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        mBinding.rvAvatar.setLayoutManager(new GridLayoutManager(mActivity, 5));
        groupMemberAdapter = new GroupMemberAdapter();
        mBinding.rvAvatar.setAdapter(groupMemberAdapter);
        groupMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For owners and admins the grid ends with two blank entries. With 10 members the
                // adapter has 12 items: position 11 opens management, 10 opens invite, and 0 to 9
                // are members. Ordinary members get one blank entry, so with 10 members position
                // 10 opens invite.
                if (isOwner ||isAdmin){
                    //群主或管理员进入 如果是最后一个
                    if (position==groupMemberAdapter.getItemCount()-1){
                        //管理成员
                        bundle.putString("group_id",group_id);

                        AccountManger.getInstance().setUserList(userList);
                        openActivity(ManageMembersActivity.class,bundle);
                    }else if (position==groupMemberAdapter.getItemCount()-2){
                        // groupInfo is set before the grid is filled, because members are only
                        // fetched from the groupInfo callback.
                        bundle.putString("maxMember",groupInfo.getMaxMemberNum()+"");
                        bundle.putString("groupId", group_id);
                        AccountManger.getInstance().setUserList(userList);
                        openActivity(SelectUserActivity.class,bundle);
                    }else {
                        // Tapping one's own avatar does nothing.
                        if (groupMemberAdapter.getItem(position).getUserID().equals(AccountManger.getInstance().getUserId())){
                            return;
                        }
                        //自己不能进入
                        bundle.putString("group_id", group_id);
                        bundle.putBoolean("isOwner", isOwner);
                        bundle.putBoolean("isAdmin", isAdmin);
                        //针对是否被禁言
                        bundle.putInt("role", groupMemberAdapter.getItem(position).getRole());
                        bundle.putString("user_id", groupMemberAdapter.getItem(position).getUserID());
                        bundle.putLong("mute", groupMemberAdapter.getItem(position).getMuteUntil());
                        openActivity(UserActivity.class, bundle);
                    }
                }else {
                    //普通成员 最后一个是新增
                    if (position==groupMemberAdapter.getItemCount()-1){
                        bundle.putString("maxMember", groupInfo.getMaxMemberNum() + "");
                        bundle.putString("groupId", group_id);
                        AccountManger.getInstance().setUserList(userList);
                        openActivity(SelectUserActivity.class, bundle);
                    }else {
                        if (groupMemberAdapter.getItem(position).getUserID().equals(AccountManger.getInstance().getUserId())) {
                            return;
                        }
                        // Ordinary members' taps send no isAdmin, role or mute values to the
                        // member page.
                        bundle.putString("group_id", group_id);
                        bundle.putBoolean("isOwner", isOwner);
                        bundle.putString("user_id", groupMemberAdapter.getItem(position).getUserID());
                        openActivity(UserActivity.class,bundle);
                    }
                }

            }
        });
        groupPresenter = new GroupPresenter();

        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs the filter, and returning true consumes
                // it. Other actions return false and keep their default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //调用搜索接口
                    searchUser(mBinding.etSearch.getText().toString());
                    //隐藏软键盘
                    hideSoftInput(v);
                    return true;
                }
                return false;
            }
        });
        mBinding.searchUser.setLayoutManager(new GridLayoutManager(mActivity, 5));
        searchMemberAdapter = new SearchMemberAdapter();
        mBinding.searchUser.setAdapter(searchMemberAdapter);
        searchMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Search results contain no blank entries, so every position is a member. The
                // owner and admin extras are sent whatever the caller's role is.
                if (searchMemberAdapter.getItem(position).getUserID().equals(AccountManger.getInstance().getUserId())){
                    return;
                }
                bundle.putString("group_id", group_id);
                bundle.putBoolean("isOwner", isOwner);
                bundle.putBoolean("isAdmin", isAdmin);
                //针对是否被禁言
                bundle.putInt("role", searchMemberAdapter.getItem(position).getRole());
                bundle.putString("user_id", searchMemberAdapter.getItem(position).getUserID());
                bundle.putLong("mute", searchMemberAdapter.getItem(position).getMuteUntil());
                openActivity(UserActivity.class, bundle);
            }
        });
    }

    /**
     * 搜索用户
     * @param userName
     */
    public void searchUser(String userName){
        // An empty query brings back the full grid, blank entries included, and hides the search
        // grid and the empty view.
        if (StringUtils.isEmpty(userName)){
            mBinding.noData.linNothing.setVisibility(View.GONE);
            mBinding.rvAvatar.setVisibility(View.VISIBLE);
            mBinding.searchUser.setVisibility(View.GONE);
            groupMemberAdapter.setNewInstance(userList);
        }else {
            // searchList is reused and cleared, so the search adapter is always handed the same
            // list object.
            searchList.clear();
            for (int i = 0; i < userList.size(); i++) {
                // Matching is a case-sensitive substring test on the nickname, and members with a
                // null nickname never match. For the query "an", "Dan" matches and "AN" does not.
                if (userList.get(i).getNickName() != null && userList.get(i).getNickName().contains(userName)){
                    searchList.add(userList.get(i));
                }
            }
            mBinding.rvAvatar.setVisibility(View.GONE);
            // When nothing matches, only the empty view is shown and both grids are hidden.
            if (searchList.size()==0){
                mBinding.searchUser.setVisibility(View.GONE);
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            }else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.searchUser.setVisibility(View.VISIBLE);
                searchMemberAdapter.setNewInstance(searchList);
            }
        }
    }
    /**
     * 获取群信息
     */
    public void getGroupInfo(){
        // This guard creates the presenter if none exists yet.
        if (null==groupPresenter){
            groupPresenter=new GroupPresenter();
        }
        // Passes this activity as the GroupView, whose groupInfo method receives the result.
        groupPresenter.getGroupInfo(mActivity,group_id,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume lets changes made on the invite, manage or member screens
        // show when the user comes back.
        getGroupInfo();
    }

    @Override
    public void groupInfo(GroupInfoBean data) {
        groupInfo = data;
        // Clearing before paging keeps a refresh from appending a second copy of the members.
        userList.clear();
        //获取群成员
        getGroupMemberList(nextSeq);

    }

    /**
     * 获取群成员
     * @param nextSeq
     */
    public void getGroupMemberList(long nextSeq){
        // The spinner is shown again for every page but hidden only after the last page or an
        // error.
        showProgress(false,"请稍候…");
        V2TIMManager.getGroupManager().getGroupMemberList(group_id, 0, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                // A non-zero next sequence means more pages remain. This page is stored and the
                // next one is requested from inside the callback.
                if (v2TIMGroupMemberInfoResult.getNextSeq()!=0){
                    userList.addAll(v2TIMGroupMemberInfoResult.getMemberInfoList());
                    getGroupMemberList(v2TIMGroupMemberInfoResult.getNextSeq());
                }else {
                    hideProgress();
                    userList.addAll(v2TIMGroupMemberInfoResult.getMemberInfoList());
                    // The blank entries are added only after all pages, so they sit at the end
                    // where the click handler expects them.
                    groupMemberAdapter.setOwner(isOwner||isAdmin);
                    if (isOwner ||isAdmin){
                        userList.add(new V2TIMGroupMemberFullInfo());
                    }
                    userList.add(new V2TIMGroupMemberFullInfo());
                    groupMemberAdapter.setNewInstance(userList);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the grid is not updated. Pages already added stay in userList until
                // the next refresh clears it.
                hideProgress();
                toast(desc);
            }
        });
    }

}
