/*
 * Shows the message tab's unread badges and latest system notice, and sends taps to the message,
 * follower, friend-request, system and group screens. getData fires the unread, new-message and
 * friend-request requests together. Each request answers through its own callback on this
 * fragment, which implements all four presenter views. The badges are always refilled from the
 * server, never cleared locally: onResume reruns getData for a logged-in user, and so does a
 * successful "all read".
 */
package com.ixvera.jingjiu.ui.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentMessageBinding;
import com.ixvera.jingjiu.ui.message.activity.AddFriendsActivity;
import com.ixvera.jingjiu.ui.message.activity.MessageActivity;
import com.ixvera.jingjiu.ui.message.activity.MyGroupListActivity;
import com.ixvera.jingjiu.ui.message.activity.NewApplyFriendsActivity;
import com.ixvera.jingjiu.ui.message.activity.NewlyFollowActivity;
import com.ixvera.jingjiu.ui.message.activity.SelectUserActivity;
import com.ixvera.jingjiu.ui.message.activity.SystemMessageActivity;
import com.ixvera.jingjiu.ui.message.bean.FriendBean;
import com.ixvera.jingjiu.ui.message.bean.NewMessageBean;
import com.ixvera.jingjiu.ui.message.bean.UnreadBean;
import com.ixvera.jingjiu.ui.message.pop.AddMorePop;
import com.ixvera.jingjiu.ui.presenter.AllReadPresenter;
import com.ixvera.jingjiu.ui.presenter.NewFriendsPresenter;
import com.ixvera.jingjiu.ui.presenter.NewMessagePresenter;
import com.ixvera.jingjiu.ui.presenter.UnreadMessagePresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

/**
 * The message tab: the unread counts of likes and collects, comments and @, new followers, friend requests and
 * system notices, the latest system notice, "all read", and the ways into each list and the group chats. The add
 * button offers adding a friend or creating a group.
 */
public class MessageFragment extends BindingBaseFragment<FragmentMessageBinding> implements UnreadMessagePresenter.UnreadMessageView,
        AllReadPresenter.AllReadView, NewMessagePresenter.NewMessageView, NewFriendsPresenter.AddFriendsView {

    /**
     * Created in initViewsAndEvents; getData and the click handlers use them with no null check.
     */
    private UnreadMessagePresenter unreadMessagePresenter;
    private AllReadPresenter allReadPresenter;
    private NewMessagePresenter newMessagePresenter;
    private NewFriendsPresenter newFriendsPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        unreadMessagePresenter = new UnreadMessagePresenter();
        allReadPresenter = new AllReadPresenter();
        newMessagePresenter = new NewMessagePresenter();
        newFriendsPresenter = new NewFriendsPresenter();
        // Both message lists open MessageActivity and differ only by the type string that
        // openMessage puts in the bundle.
        mBinding.tvLike.setOnClickListener(v -> openMessage("0"));
        mBinding.tvComment.setOnClickListener(v -> openMessage("1"));
        mBinding.tvFans.setOnClickListener(v -> openActivity(NewlyFollowActivity.class));
        mBinding.tvFriend.setOnClickListener(v -> openActivity(NewApplyFriendsActivity.class));
        mBinding.tvSystem.setOnClickListener(v -> openActivity(SystemMessageActivity.class));
        mBinding.tvGroup.setOnClickListener(v -> openActivity(MyGroupListActivity.class));
        // The presenter answers through readSuccess, which reloads every badge rather than zeroing
        // them here.
        mBinding.tvAllRead.setOnClickListener(v -> allReadPresenter.readALlMessage(mActivity, this));
        // The popup is anchored under the add button itself, and its two choices come back through
        // the AddMorePop.ClickView callbacks below.
        mBinding.ivAdd.setOnClickListener(v -> new XPopup.Builder(mActivity)
                .atView(v)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new AddMorePop(mActivity, new AddMorePop.ClickView() {
                    @Override
                    public void toAddFriend() {
                        openActivity(AddFriendsActivity.class);
                    }

                    @Override
                    public void toCreateGroup() {
                        // As the group list's add button opens it.
                        Bundle bundle = new Bundle();
                        // Both extras are strings, the member cap included.
                        bundle.putString("maxMember", "100");
                        bundle.putString("type", "create");
                        openActivity(SelectUserActivity.class, bundle);
                    }
                }))
                .show());
    }

    /**
     * "0" lists likes and collects, "1" comments and @.
     */
    private void openMessage(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        openActivity(MessageActivity.class, bundle);
    }

    /**
     * The counts are read again each time the tab returns, so what was read elsewhere shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user triggers no request, so the badges keep whatever was last set.
        if (AccountManger.getInstance().isLogin()) {
            getData();
        }
    }

    public void getData() {
        unreadMessagePresenter.getUnread(mActivity, this);
        newMessagePresenter.getNewView(mActivity, this);
        newFriendsPresenter.getNewFriendsNum(mActivity, this);
    }

    /**
     * A count shows only when above 0.
     */
    private void showNum(TextView view, int num) {
        // The text is set even for 0: num 3 shows "3", while num 0 writes "0" into a view that is
        // then GONE.
        view.setText(num + "");
        view.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unReadSuccess(UnreadBean data) {
        // A null body leaves the three badges as they were.
        if (data == null) {
            return;
        }
        showNum(mBinding.tvLikeNum, data.getLikeAndColNum());
        showNum(mBinding.tvCommentNum, data.getCommAndAtNum());
        showNum(mBinding.tvFansNum, data.getFansNum());
    }

    /**
     * A failed request keeps the previous counts on screen.
     */
    @Override
    public void unReadFail() {
    }

    @Override
    public void readSuccess() {
        getData();
    }

    @Override
    public void newMessage(NewMessageBean data) {
        if (data == null) {
            return;
        }
        // platCount is boxed, and a null value is read as 0, which hides the badge.
        showNum(mBinding.tvSystemNum, data.platCount == null ? 0 : data.platCount);
        // A missing notice or notice content blanks the preview line instead of keeping the
        // previous title.
        mBinding.tvSystemContent.setText(data.newPlat == null || data.newPlat.noticeContent == null ? "" : data.newPlat.noticeContent.title);
    }

    @Override
    public void messageFail() {
    }

    @Override
    public void getApplyCount(String data) {
        // An empty or null count hides the friend badge; otherwise the string is parsed, so "2"
        // shows a badge of 2.
        showNum(mBinding.tvFriendNum, TextUtils.isEmpty(data) ? 0 : Integer.parseInt(data));
    }

    /**
     * These two callbacks come with the friends view interface; this screen uses only the apply
     * count, so they do nothing.
     */
    @Override
    public void getUserList(BasePageBean<List<FriendBean>> data) {
    }

    @Override
    public void applyVerify() {
    }
}
