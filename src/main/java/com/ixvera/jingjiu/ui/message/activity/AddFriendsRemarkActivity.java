/*
 * Friend-request screen. The send button passes the user id from the "userId" extra and the
 * trimmed text of the etSearch field, as the remark, to AddFriendsPresenter.applyFriends. The
 * applyFriends callback toasts and closes the screen.
 */
package com.ixvera.jingjiu.ui.message.activity;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAddFriendsRemarkBinding;
import com.ixvera.jingjiu.ui.message.bean.FriendBean;
import com.ixvera.jingjiu.ui.presenter.AddFriendsPresenter;

import java.util.List;

/**
 * Sends a friend request to the user in the "userId" extra with the typed remark, then closes.
 */
public class AddFriendsRemarkActivity extends BindingBaseActivity<ActivityAddFriendsRemarkBinding> implements AddFriendsPresenter.AddFriendsView {

    private String userId = "";
    private AddFriendsPresenter addFriendsPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_friends_remark;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("申请添加好友");
        // A missing extra makes userId null, replacing the empty default.
        userId = getIntent().getStringExtra("userId");
        addFriendsPresenter = new AddFriendsPresenter();
        // An empty remark is sent as it is, and each tap sends a new request.
        mBinding.stvSend.setOnClickListener(v -> addFriendsPresenter.applyFriends(mActivity, userId,
                mBinding.etSearch.getText().toString().trim(), this));
    }

    @Override
    public void getUserList(BasePageBean<List<FriendBean>> data) {
    }

    @Override
    public void applyFriends() {
        toast("好友申请已发送");
        finish();
    }
}
