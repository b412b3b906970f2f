/*
 * Shows a group's notice and lets the owner change it. The isOwner extra switches on edit mode,
 * which enables the text field and shows the Done title button. Tapping Done sends the trimmed
 * text through setGroupInfo and closes the screen once the update succeeds.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityGroupNoticeBinding;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;

public class GroupNoticeActivity extends BindingBaseActivity<ActivityGroupNoticeBinding> {
    private String groupId;
    private boolean isEditModel = false;
    private String notification;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_notice;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("群公告");
        // Only the owner flag enables editing. GroupManageActivity passes only isOwner, so admins
        // can read the notice but not edit it.
        isEditModel =getIntent().getBooleanExtra("isOwner",false);
        groupId = getIntent().getStringExtra("groupId");
        notification = getIntent().getStringExtra("notification");
        if (isEditModel) {
            mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
            mBinding.etGroupNotice.setEnabled(true);
        } else {
            mBinding.includeTitle.rightTitle.setVisibility(View.GONE);
            mBinding.etGroupNotice.setEnabled(false);
        }
        mBinding.includeTitle.rightTitle.setText("完成");
        mBinding.etGroupNotice.setText(notification);
        mBinding.etGroupNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.includeTitle.rightTitle.setOnClickListener(view -> {
            // A blank notice is refused, and the field's hint text is reused as the prompt.
            if (TextUtils.isEmpty(mBinding.etGroupNotice.getText().toString().trim())) {
                toast(mBinding.etGroupNotice.getHint().toString().trim());
                return;
            }


            modifyGroupNotification(mBinding.etGroupNotice.getText().toString().trim());
        });
    }

    private void modifyGroupNotification(String value) {
        // Only the group id and the notification are set; the other group fields are left unset.
        V2TIMGroupInfo  info =new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setNotification(value);
        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // When the screen was opened from GroupManageActivity, its onResume then reloads
                // the notice.
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                // A failure is only logged, and the screen stays open with the edited text.
                LogUtils.e("modifyGroupNotification failed value| code| desc " + value + ":" + code + ":" + desc);

            }
        });
    }
}
