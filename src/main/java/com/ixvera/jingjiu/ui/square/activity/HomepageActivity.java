/*
 * Shows another user's profile page, with two AnchorFragment tabs that both receive the user id
 * from the "userid" extra. Each onResume reloads the profile through getUserInfo, which fills the
 * header and keeps the response in otherInfoBean. Clicks go through onClick, which checks login
 * first and passes follow and block work to the two presenters. Their callbacks, followSuccess and
 * blockSuccess, update the labels and post EventBus events. onEventMainThread applies follow
 * events for the same user id, and leaving by back returns the current follow flag as result 888.
 */
package com.ixvera.jingjiu.ui.square.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvera.base.bean.BenMessageEvent;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.TabViewPagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityHomepageBinding;
import com.ixvera.jingjiu.ui.message.activity.AddFriendsRemarkActivity;
import com.ixvera.jingjiu.ui.message.pop.HomepageAddMorePop;
import com.ixvera.jingjiu.ui.mine.fragment.AnchorFragment;
import com.ixvera.jingjiu.ui.presenter.BlockUserPresenter;
import com.ixvera.jingjiu.ui.presenter.FollowUserPresenter;
import com.ixvera.jingjiu.ui.square.bean.OtherInfoBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 个人主页
@Route(path = "/app/HomepageActivity")
public class HomepageActivity extends BindingBaseActivity<ActivityHomepageBinding> implements View.OnClickListener, BlockUserPresenter.BlockUserView, FollowUserPresenter.FollowUserView {

    /**
     * Parallel lists for TabViewPagerAdapter: the name at index i titles the fragment at index i,
     * so both must grow together.
     */
    private List<String> mTabNames = new ArrayList<>();
    private List<BindingBaseFragment> fragmentList = new ArrayList<>();
    /**
     * Replaced in initViewsAndEvents by the "userid" extra and then used as the target of every
     * request, follow, block and chat action on this page.
     */
    private String userid = "";
    private BlockUserPresenter blockUserPresenter;
    private FollowUserPresenter followUserPresenter;
    /**
     * Null until the first successful getUserInfo response. Chat and the more-menu return early
     * while it is null, and back then returns a null "state".
     */
    private OtherInfoBean otherInfoBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_homepage;
    }

    @Override
    protected void initViewsAndEvents() {
        // 标题栏适配沉浸式状态栏
        ImmersionBar.setTitleBar(mActivity, mBinding.tbHomeTitle);
        // The content starts below the bar, which the status bar's height makes taller
        ImmersionBar.setTitleBarMarginTop(mActivity, (View) mBinding.tvLabel.getParent());
        initTitle("");
        userid = getIntent().getStringExtra("userid");
        // This icon opens the more-menu popup handled under iv_right in onClick.
        mBinding.includeTitle.ivRight.setImageResource(R.mipmap.ic_square_more);
        mBinding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        mTabNames.add("动态");
        mTabNames.add("赞过");
        // Both tabs are AnchorFragment and differ only in the "type" argument, "1" for the first
        // tab and "2" for the second. They share formType 0 and the same user id.
        AnchorFragment fragment = new AnchorFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("formType", 0);
        //动态
        bundle1.putString("type", "1");
        bundle1.putString("id", userid);
        fragment.setArguments(bundle1);
        fragmentList.add(fragment);
        AnchorFragment fragment1 = new AnchorFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("formType", 0);
        //赞过
        bundle2.putString("type", "2");
        bundle2.putString("id", userid);
        fragment1.setArguments(bundle2);
        fragmentList.add(fragment1);
        // The tab layout takes its tabs from the pager, so it must be set up after the adapter
        // holds both fragments.
        mBinding.anchorPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragmentList));
        mBinding.tabLayout.setupWithViewPager(mBinding.anchorPage);
        mBinding.tvBlock.setOnClickListener(this);
        mBinding.linFans.setOnClickListener(this);
        mBinding.linFollow.setOnClickListener(this);
        mBinding.linComment.setOnClickListener(this);
        mBinding.llFollow.setOnClickListener(this);
        mBinding.llChat.setOnClickListener(this);
        mBinding.tvFollowUser.setOnClickListener(this);
        mBinding.includeTitle.ivRight.setOnClickListener(this);

        // Each presenter call passes this activity as its view, so results come back to
        // blockSuccess and followSuccess.
        blockUserPresenter = new BlockUserPresenter();
        followUserPresenter = new FollowUserPresenter();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes counts, follow state and the friend flag after
        // returning from the fans, follow or add-friend screens.
        getUserInfo();
    }


    @Override
    public void onClick(View v) {
        // A new bundle on each click keeps extras from an earlier click out of the next
        // openActivity call.
        bundle = new Bundle();
        if (v.getId() == R.id.rl_back) {
            //返回上一页,把关注状态回传回去
            Intent intent = new Intent();
            // The extra holds the raw isFocus string from the last loaded or updated profile, for
            // example "1" after following.
            intent.putExtra("state", otherInfoBean == null ? null : otherInfoBean.getIsFocus());
            setResult(888, intent);
            finish();
        }
        //粉丝
        if (v.getId() == R.id.lin_fans) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                bundle.putString("userid", userid);
                openActivity(UserFansActivity.class, bundle);
            }
        }

        //关注
        if (v.getId() == R.id.lin_follow) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                bundle.putString("userid", userid);
                openActivity(UserFollowActivity.class, bundle);
            }
        }

        //拉黑
        if (v.getId() == R.id.tv_block) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {

                showTwoDialog("提示", "是否确认拉黑该用户\n拉黑后您可以在黑名单找到该用户", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        //拉黑操作
                        blockUser();
                    }
                });
            }
        }

        //顶部关注
        if (v.getId() == R.id.ll_follow) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // The self check compares the logged-in id with the profile id and returns before
                // any request is sent.
                if (AccountManger.getInstance().getUserId().equals(userid)) {
                    toast("自己无法关注自己");
                    return;
                }
                // The action is chosen from the label text, not from otherInfoBean. "关注" sends a
                // follow, and any other text, such as "取消关注", sends a cancel.
                if ("关注".equals(mBinding.tvFollow.getText().toString())) {
                    followUser(userid);
                } else {
                    cancelFollow(userid);
                }
            }
        }

        //右侧关注
        if (v.getId() == R.id.tv_follow_user) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                if (AccountManger.getInstance().getUserId().equals(userid)) {
                    toast("自己无法关注自己");
                    return;
                }
                // The right-hand button shows "+关注" when not following, so its test uses that text
                // rather than the top button's "关注".
                if ("+关注".equals(mBinding.tvFollowUser.getText().toString())) {
                    followUser(userid);
                } else {
                    cancelFollow(userid);
                }
            }
        }

        //聊天
        if (v.getId() == R.id.ll_chat) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                // The chat title needs the nickname from the loaded profile.
                if (otherInfoBean == null) {
                    return;
                }
                // The account singleton is pointed at this user before the one-to-one conversation
                // opens, with the loaded nickname as its title.
                AccountManger.getInstance().setShopId("");
                AccountManger.getInstance().setUserType("1");
                AccountManger.getInstance().setImUserId(userid);
                ContactUtils.startChatActivity(userid, V2TIMConversation.V2TIM_C2C, otherInfoBean.getNickName(), "");
            }
        }

        //右侧弹框
        if (v.getId() == R.id.iv_right) {
            if (AccountManger.getInstance().checkLogin(mActivity)) {
                if (otherInfoBean == null) {
                    return;
                }
                // The popup gets the current friend flag and offers two callbacks: toAddFriend for
                // adding or removing a friend, and toBlock for blocking.
                HomepageAddMorePop morePop = new HomepageAddMorePop(mActivity, otherInfoBean.getIsChatFriend(), "1", new HomepageAddMorePop.ClickView() {
                    @Override
                    public void toAddFriend() {
                        // A flag of "1" leads through a confirmation to delFriend. Any other value
                        // opens AddFriendsRemarkActivity, passing the id under the key "userId"
                        // rather than "userid".
                        if ("1".equals(otherInfoBean.getIsChatFriend())) {
                            showTwoDialog("提示", "是否确认解除好友", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    delFriend();
                                }
                            });
                        } else {
                            bundle = new Bundle();
                            bundle.putString("userId", userid);
                            openActivity(AddFriendsRemarkActivity.class, bundle);
                        }

                    }

                    @Override
                    public void toBlock() {
                        showTwoDialog("提示", "是否确认拉黑该用户\n拉黑后您可以在黑名单找到该用户", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                //拉黑操作
                                blockUser();
                            }
                        });
                    }
                });

                // The popup is anchored below the right title icon and closes on a touch outside
                // it.
                new XPopup.Builder(mActivity)
                        .dismissOnTouchOutside(true)
                        .atView(mBinding.includeTitle.ivRight)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(morePop)
                        .show();
            }
        }
    }

    /**
     * Removes the friendship through the IM SDK. On success it sets isChatFriend to "0", so the
     * next menu opening offers adding again. On error nothing changes and no message is shown.
     */
    private void delFriend() {
        List<String> list = new ArrayList<>();
        list.add(userid);
        // 2: 双向删除好友
        V2TIMManager.getFriendshipManager().deleteFromFriendList(list, V2TIMFriendshipManager.V2TIM_FRIEND_TYPE_BOTH, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                toast("解除好友成功");
                otherInfoBean.setIsChatFriend("0");
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * The result arrives in blockSuccess, which closes this page.
     */
    public void blockUser() {
        blockUserPresenter.blockUser(mActivity, userid, "", this);
    }

    /**
     * followUser and cancelFollow share the single followSuccess callback, which is why that
     * callback infers the direction from the label.
     */
    public void followUser(String userid) {
        followUserPresenter.followUser(mActivity, userid, this);
    }

    public void cancelFollow(String userid) {
        followUserPresenter.cancelFollow(mActivity, userid, this);
    }

    //查询用户信息
    public void getUserInfo() {
        // Posts othersId equal to this page's user id. Only a response with isSucc true changes
        // the screen. A false response or onFail leaves earlier values and otherInfoBean in place.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/video/queryIndexMessage"))
                .addParam("othersId", userid)
                .build().postBodyAsync(new ICallback<MyBaseResponse<OtherInfoBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OtherInfoBean> data) {
                        if (data.isSucc()) {
                            otherInfoBean = data.data;
                            Glide.with(mActivity)
                                    .load(BaseRequestApi.getImageUrl(otherInfoBean.getAvatar()))
                                    .error(R.mipmap.ic_default_wide)
                                    .into(mBinding.ivAvatar);
                            mBinding.tvName.setText(otherInfoBean.getNickName() + "");
                            // An empty bio shows the placeholder text instead of a blank label.
                            if (StringUtils.isEmpty(otherInfoBean.getBio())) {
                                mBinding.tvLabel.setText("暂无简介");
                            } else {
                                mBinding.tvLabel.setText(otherInfoBean.getBio() + "");
                            }
                            mBinding.tvCollection.setText(otherInfoBean.getLikesAndCollectionsNum());
                            mBinding.tvFans.setText(otherInfoBean.getFansNum());
                            mBinding.tvFollowNumber.setText(otherInfoBean.getFocusNum());
                            // A sex of "1" shows the male icon and "2" shows the female icon. Any
                            // other value, including null, hides the icon.
                            if ("1".equals(otherInfoBean.getSex())) {
                                mBinding.ivGender.setVisibility(View.VISIBLE);
                                mBinding.ivGender.setImageDrawable(getDrawable(R.mipmap.ic_gender_man));
                            } else if ("2".equals(otherInfoBean.getSex())) {
                                mBinding.ivGender.setVisibility(View.VISIBLE);
                                mBinding.ivGender.setImageDrawable(getDrawable(R.mipmap.ic_gender_woman));
                            } else {
                                mBinding.ivGender.setVisibility(View.GONE);
                            }
                            // These are the exact label texts that onClick and followSuccess
                            // compare against. When following, both buttons read "取消关注". Otherwise
                            // the top reads "关注" and the right reads "+关注".
                            if ("1".equals(otherInfoBean.getIsFocus())) {
                                //已关注
                                mBinding.tvFollow.setText("取消关注");
                                mBinding.tvFollowUser.setText("取消关注");
                            } else {
                                //未关注
                                mBinding.tvFollow.setText("关注");
                                mBinding.tvFollowUser.setText("+关注");
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {

                    }
                });

    }

    @Override
    public void blockSuccess() {
        // 回传拉黑结果并通知其他页面
        setResult(666, new Intent());
        // Two posts go out: a typed event with code 32 carrying the user id, and a bare string.
        // Listeners of either kind are notified before finish closes the page with result 666.
        EventBus.getDefault().post(new BenMessageEvent<>(32, userid));
        EventBus.getDefault().post("block_user");
        finish();
    }

    //关注成功
    @Override
    public void followSuccess() {
        // followSuccess fires after both follow and cancel, so it flips the state shown on the top
        // label instead of knowing which call finished. Example: "关注" becomes "取消关注", isFocus
        // becomes "1" and event 18 is posted with true.
        if ("关注".equals(mBinding.tvFollow.getText().toString())) {
            // 未关注变已关注
            if (otherInfoBean != null) {
                otherInfoBean.setIsFocus("1");
            }
            mBinding.tvFollow.setText("取消关注");
            mBinding.tvFollowUser.setText("取消关注");
            // Event 18 carries the follow flag as data and the user id as content, which is the
            // shape onEventMainThread reads.
            EventBus.getDefault().post(new BenMessageEvent<>(18, true, userid));
        } else {
            if (otherInfoBean != null) {
                otherInfoBean.setIsFocus("0");
            }
            // 已关注变未关注
            mBinding.tvFollow.setText("关注");
            mBinding.tvFollowUser.setText("+关注");
            EventBus.getDefault().post(new BenMessageEvent<>(18, false, userid));
        }
    }

    @Override
    public void onBackPressed() {
        //返回上一页,把关注状态回传回去
        Intent intent = new Intent();
        // This matches the rl_back branch. super is not called, so finish is called directly after
        // the result is set.
        intent.putExtra("state", otherInfoBean == null ? null : otherInfoBean.getIsFocus());
        setResult(888, intent);
        finish();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(BenMessageEvent messageEvent) {
        // Only type 18 is handled, and for that type the data must be a boolean, as the cast
        // requires.
        int msgCode = messageEvent.getType();
        //同步该用户的关注状态
        if (msgCode == 18) {
            boolean data = (boolean) messageEvent.getData();
            String content = messageEvent.getContent();
            // Events for other users are ignored. A matching event sets isFocus and both labels
            // the same way followSuccess does, so this page agrees with changes made elsewhere.
            if (userid.equals(content)) {
                if (data) {
                    if (otherInfoBean != null) {
                        otherInfoBean.setIsFocus("1");
                    }
                    mBinding.tvFollow.setText("取消关注");
                    mBinding.tvFollowUser.setText("取消关注");
                } else {
                    if (otherInfoBean != null) {
                        otherInfoBean.setIsFocus("0");
                    }
                    // 已关注变未关注
                    mBinding.tvFollow.setText("关注");
                    mBinding.tvFollowUser.setText("+关注");
                }
            }

        }
    }
}
