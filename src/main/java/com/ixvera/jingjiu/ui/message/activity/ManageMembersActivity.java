/*
 * Lets a group owner or admin choose ordinary members and remove them from the group. It reads the
 * member list that GroupUserActivity stored in AccountManger. It keeps only entries that have a
 * user ID and are neither admin nor owner, and shows them as selectable GroupUserBean rows. A tap
 * toggles a bean's select flag and the selectUser ID list together and updates the delete counter,
 * while typing filters the rows by name. The right title button kicks every selected ID through
 * the IM SDK and, on success, closes GroupManageActivity and this screen.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityManageMembersBinding;
import com.ixvera.jingjiu.ui.message.adapter.ManageUserAdapter;
import com.ixvera.jingjiu.ui.mine.bean.GroupUserBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理成员
 */
public class ManageMembersActivity extends BindingBaseActivity<ActivityManageMembersBinding> implements View.OnClickListener{
    private int mStatusBarHeight;
    private String group_id;
    private List<V2TIMGroupMemberFullInfo> userList=new ArrayList<>();
    private List<GroupUserBean> groupUser = new ArrayList<>();
    private List<GroupUserBean> searchUser = new ArrayList<>();
    /**
     * Holds the IDs to kick. It must stay in step with each bean's select flag, and the item click
     * keeps it so by changing both together.
     */
    private List<String> selectUser = new ArrayList<>();
    private ManageUserAdapter manageUserAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manage_members;
    }

    @Override
    protected void initViewsAndEvents() {
        InputCheckUtil.filterEmoji(mBinding.etName,mActivity);
        //设置状态栏高度
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        // Sets the placeholder view's height to the status bar height, so the content below it
        // starts under the status bar.
        mBinding.statusBarView.getLayoutParams().height = mStatusBarHeight;
        group_id = getIntent().getStringExtra("group_id");
        // This is the list set by GroupUserActivity, which still contains its blank grid entries.
        // The empty-ID check below skips entries that have no user ID.
        userList = AccountManger.getInstance().getUserList();
        mBinding.rlBack.setOnClickListener(this);
        mBinding.rightTitle.setOnClickListener(this);
        //过滤群主和管理员
        for (int i = 0; i < userList.size(); i++) {
            if (!StringUtils.isEmpty(userList.get(i).getUserID())){
                // Admin and owner roles are left out, so only ordinary members can be selected for
                // removal.
                if (userList.get(i).getRole()!=V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN && userList.get(i).getRole()!=V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER){
                    GroupUserBean member = new GroupUserBean();
                    member.setId(userList.get(i).getUserID());
                    member.setAvatar(userList.get(i).getFaceUrl());
                    member.setName(userList.get(i).getNickName());
                    // Every row starts unselected, which matches the empty selectUser list.
                    member.setSelect(false);
                    groupUser.add(member);
                }
            }
        }
        mBinding.rvUser.setLayoutManager(new LinearLayoutManager(mActivity));
        manageUserAdapter = new ManageUserAdapter();
        mBinding.rvUser.setAdapter(manageUserAdapter);
        manageUserAdapter.setNewInstance(groupUser);
        manageUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Search results hold the same bean objects as groupUser, so a selection made
                // while filtering is still shown after the filter is cleared.
                if (manageUserAdapter.getItem(position).isSelect()){
                    manageUserAdapter.getItem(position).setSelect(false);
                    // Removes the ID by value, meaning the first string equal to it.
                    selectUser.remove(manageUserAdapter.getItem(position).getId());
                }else {
                    manageUserAdapter.getItem(position).setSelect(true);
                    selectUser.add(manageUserAdapter.getItem(position).getId());
                }
                // With three members picked, the button reads 删除(3).
                mBinding.rightTitle.setText("删除("+selectUser.size()+")");
                manageUserAdapter.notifyItemChanged(position);
            }
        });
        mBinding.etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //隐藏软键盘
                hideSoftInput(v);
                // Returning false leaves the editor's default action handling in place after the
                // keyboard is hidden.
                return false;
            }
        });
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the text brings back the full list of ordinary members.
                if (StringUtils.isEmpty(s)) {
                    mBinding.noData.linNothing.setVisibility(View.GONE);
                    mBinding.rvUser.setVisibility(View.VISIBLE);
                    manageUserAdapter.setNewInstance(groupUser);
                } else {
                    // A new list is built on each text change, and matching is a case-sensitive
                    // substring test on the name.
                    searchUser = new ArrayList<>();
                    for (int i = 0; i < groupUser.size(); i++) {
                        if (groupUser.get(i).getName().contains(s.toString())) {
                            LogUtils.d("打印输入数据" + s.toString());
                            searchUser.add(groupUser.get(i));
                        }
                    }
                    if (null!=searchUser && searchUser.size() != 0) {
                        mBinding.noData.linNothing.setVisibility(View.GONE);
                        mBinding.rvUser.setVisibility(View.VISIBLE);
                        manageUserAdapter.setNewInstance(searchUser);
                    } else {
                        mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                        mBinding.rvUser.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both checks run one after the other, and a view matches at most one ID.
        if (v.getId()==R.id.rl_back){
            finish();
        }
        if (v.getId()==R.id.right_title){
            // With nothing selected, the kick is refused and a toast is shown.
            if (null==selectUser || selectUser.size()==0){
                toast("请选择要删除的人");
                return;
            }
            // All selected IDs go in one call, with an empty reason string.
            V2TIMManager.getGroupManager().kickGroupMember(group_id, selectUser, "", new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                    // On success GroupManageActivity is finished as well as this screen.
                    // GroupUserActivity reloads its members when it resumes.
                    AppManager.getAppManager().finishActivity(GroupManageActivity.class);
                    finish();
                }

                @Override
                public void onError(int code, String desc) {
                    // On failure the screen and the selection stay as they were, so the user can
                    // try again.
                    toast("删除失败"+desc);
                }
            });
        }
    }

    public void editGroup(){
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/ImChatGroup/addUpgradation"))
                .addParam("groupId", group_id)
                .build()
                .postBodyAsync(new ICallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
        // finish runs as soon as the request is sent, not from its callbacks, and both callbacks
        // ignore the outcome. The screen therefore closes whether or not the request succeeds.
        finish();
    }




}
