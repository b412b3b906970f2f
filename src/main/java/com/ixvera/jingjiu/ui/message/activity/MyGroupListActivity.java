/*
 * Lists the chat groups the signed-in user has joined, using the Tencent IM group manager, and
 * opens a group chat when a row is tapped. getList runs in onResume, so the list and the "N个群聊"
 * count are reloaded each time the screen returns to the foreground, including after a group is
 * created. The title-bar button opens SelectUserActivity in "create" mode with a member cap of
 * "100".
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityGroupListBinding;
import com.ixvera.jingjiu.ui.message.adapter.GroupAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

import java.util.List;

public class MyGroupListActivity extends BindingBaseActivity<ActivityGroupListBinding> {
    private GroupAdapter groupAdapter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("群聊");
        mBinding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        mBinding.includeTitle.ivRight.setImageResource(R.mipmap.ic_chat_add);
        mBinding.includeTitle.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both values are passed as strings, and SelectUserActivity is given type "create"
                // so that it builds a new group.
                bundle.putString("maxMember", "100");
                bundle.putString("type", "create");
                openActivity(SelectUserActivity.class, bundle);
            }
        });
        mBinding.rvGroup.setLayoutManager(new LinearLayoutManager(mActivity));
         groupAdapter = new GroupAdapter();
        mBinding.rvGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The user type is set to "5" on the account before the chat screen starts, so
                // anything that reads it during the chat sees the group-chat value.
                AccountManger.getInstance().setUserType("5");
                // The chat is opened with the group's id, the group conversation type, and its
                // name and group type, all taken from the tapped row.
                ContactStartChatUtils.startChatActivity(groupAdapter.getItem(position).getGroupID(),
                        V2TIMConversation.V2TIM_GROUP,
                        groupAdapter.getItem(position).getGroupName(), groupAdapter.getItem(position).getGroupType());
            }
        });
    }

    public void getList() {
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                // Logs the joined-group count, treating a null list as 0.
                LogUtils.d("打印加入组群数", "" + (v2TIMGroupInfos == null ? 0 : v2TIMGroupInfos.size()));
                // A null list leaves the adapter and count untouched; failures reach onError,
                // which does nothing, so the previous list stays visible.
                if (v2TIMGroupInfos != null) {
                    groupAdapter.setNewInstance(v2TIMGroupInfos);
                    mBinding.tvCount.setText(v2TIMGroupInfos.size() + "个群聊");
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in initViewsAndEvents, makes the list reflect groups joined or
        // created while another screen was on top.
        getList();
    }
}
