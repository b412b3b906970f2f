package com.ixvera.jingjiu.ui.message.activity;

import android.text.TextUtils;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityEditGroupNameBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Renames the chat group in the "group_id" extra, starting from its current "name". The owner
 * only reaches it; GroupManageActivity reloads the group when it resumes.
 */
public class EditNameActivity extends BindingBaseActivity<ActivityEditGroupNameBinding> {

    private String groupId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_group_name;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("群名称");
        groupId = getIntent().getStringExtra("group_id");
        mBinding.etName.setText(getIntent().getStringExtra("name"));
        initRightTextTitle("完成");
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setOnClickListener(view -> {
            String name = mBinding.etName.getText().toString().trim();
            // An empty name is refused with the field's hint as the message.
            if (TextUtils.isEmpty(name)) {
                toast(mBinding.etName.getHint().toString());
                return;
            }
            modifyGroupName(name);
        });
    }

    /**
     * Tells the server that the group changed, as the other group screens do after an IM change.
     */
    public void editGroup() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/ImChatGroup/addUpgradation"))
                .addParam("groupId", groupId)
                .build().postBodyAsync(new ICallback() {
            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onSuccess(Object data) {
            }
        });
    }

    private void modifyGroupName(String name) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setGroupName(name);
        // Closes only on success; an error keeps the screen open.
        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                editGroup();
                toast("修改成功");
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("modifyGroupName failed " + code + ":" + desc);
                toast(desc);
            }
        });
    }
}
