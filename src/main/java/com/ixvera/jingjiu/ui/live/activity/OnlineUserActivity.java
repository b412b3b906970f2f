/*
 * Shows the paged list of viewers in one live room and lets the anchor or an admin moderate them.
 * The role string from the intent decides which header controls and search box appear and whether
 * a row's action bar can open; the adapter gets the same role. Row taps open a profile. Child-view
 * taps check the target, confirm in a dialog or popup, then call one of three moderation
 * presenters, which report back through the view callbacks implemented here. The field tag
 * remembers the row of the last child click, and each success callback flips or removes that row,
 * so the list must not change between click and reply.
 */
package com.ixvera.jingjiu.ui.live.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityOnlineUserBinding;
import com.ixvera.jingjiu.ui.live.adapter.OnlineUserAdapter;
import com.ixvera.jingjiu.ui.live.bean.OnlineUserBean;
import com.ixvera.jingjiu.ui.live.popup.TabooPopup;
import com.ixvera.jingjiu.ui.mine.activity.AnchorActivity;
import com.ixvera.jingjiu.ui.presenter.AdminOperatePresenter;
import com.ixvera.jingjiu.ui.presenter.BlockUserPresenter;
import com.ixvera.jingjiu.ui.presenter.OnlineUserPresenter;
import com.ixvera.jingjiu.ui.presenter.UserOperatePresenter;
import com.ixvera.jingjiu.ui.square.activity.HomepageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.List;

/**
 * Acts as the view for four presenters; each request passes this activity as the callback, so
 * results land in onlineUser, setAdmin, kickUser, estoppel, noBuy or blockSuccess below.
 */
public class OnlineUserActivity extends BindingBaseActivity<ActivityOnlineUserBinding> implements View.OnClickListener,
        OnlineUserPresenter.OnlineUserView, AdminOperatePresenter.AdminOperateView, UserOperatePresenter.UserOperateView,
        BlockUserPresenter.BlockUserView {

    private OnlineUserPresenter onlineUserPresenter;
    private AdminOperatePresenter adminOperatePresenter;
    private UserOperatePresenter userOperatePresenter;
    private BlockUserPresenter blockUserPresenter;
    private OnlineUserAdapter onlineUserAdapter;
    /**
     * One-based page index: refresh sets it back to 1, load-more increments it, and onlineUser
     * replaces the list on page 1 but appends on any later page.
     */
    private int page = 1;
    /**
     * Search keyword sent with every list request; it starts empty and keeps the last submitted
     * search, so refresh and load-more stay filtered by it.
     */
    private String name = "";
    private String mLiveId = "";
    /**
     * Kept as a field so estoppel() can dismiss the mute popup once the server confirms.
     */
    private TabooPopup tabooPopup;
    //操作的index
    private int tag = -1;

    /**
     * anchor    主播
     * admin     管理
     * spectator 观众
     */
    private String identity = "";

    @Override
    protected void initViewsAndEvents() {
        // One Bundle serves every navigation from this screen and is never cleared here, so keys
        // put earlier, such as userid, are still present when later screens are opened.
        bundle = new Bundle();
        initTitle("在线观众");

        // Missing extras give null; a null identity matches none of the three checks below, so the
        // controls keep the visibility the layout gives them.
        mLiveId = getIntent().getStringExtra("mLiveId");
        identity = getIntent().getStringExtra("identity");

        // Anchor gets the admin-list and block-list entries plus search, admin gets search only,
        // and spectator gets none of the three.
        if ("anchor".equals(identity)) {
            mBinding.tvAdmin.setVisibility(View.VISIBLE);
            mBinding.tvBlock.setVisibility(View.VISIBLE);
            mBinding.edtSearch.setVisibility(View.VISIBLE);
        }

        if ("admin".equals(identity)) {
            mBinding.tvAdmin.setVisibility(View.GONE);
            mBinding.tvBlock.setVisibility(View.GONE);
            mBinding.edtSearch.setVisibility(View.VISIBLE);
        }

        if ("spectator".equals(identity)) {
            mBinding.tvAdmin.setVisibility(View.GONE);
            mBinding.tvBlock.setVisibility(View.GONE);
            mBinding.edtSearch.setVisibility(View.GONE);
        }

        mBinding.rvOnlineUser.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives the role as well.
        onlineUserAdapter = new OnlineUserAdapter(identity);
        mBinding.rvOnlineUser.setAdapter(onlineUserAdapter);

        onlineUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // userid is put before choosing the target: the signed-in user's own row opens
                // AnchorActivity, any other row opens HomepageActivity.
                bundle.putString("userid", onlineUserAdapter.getItem(position).getUserId());
                if (onlineUserAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                    openActivity(AnchorActivity.class, bundle);
                } else {
                    openActivity(HomepageActivity.class, bundle);
                }
            }
        });

        onlineUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Set on every child click, before any check returns, so even a rejected click
                // moves tag; the success callbacks read whatever row it points to when the reply
                // arrives.
                tag = position;
                switch (view.getId()) {
                    case R.id.ic_fold:
                    case R.id.tv_coin:
                        //观众不能展开操作栏
                        if ("spectator".equals(identity)) {
                            return;
                        }
                        // Toggles the row's fold flag and rebinds only that row, which shows or
                        // hides its action bar.
                        if (onlineUserAdapter.getItem(position).isFold()) {
                            onlineUserAdapter.getItem(position).setFold(false);
                        } else {
                            onlineUserAdapter.getItem(position).setFold(true);
                        }
                        onlineUserAdapter.notifyItemChanged(position);
                        break;
                    case R.id.iv_chat: //私信
                        if (onlineUserAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                            toast("这是您自己");
                            return;
                        }
                        // 创建单聊
                        //清空店铺id
                        AccountManger.getInstance().setShopId("");
                        //设置用户消息状态 0 不显示 1 显示
                        AccountManger.getInstance().setUserType("1");
                        //设置im id
                        AccountManger.getInstance().setImUserId(onlineUserAdapter.getItem(position).getUserId());
                        // Opens a one-to-one conversation using the viewer's user id as the
                        // conversation id and the nickname as the title.
                        ContactUtils.startChatActivity(onlineUserAdapter.getItem(position).getUserId(), V2TIMConversation.V2TIM_C2C,
                                onlineUserAdapter.getItem(position).getNickName(), "");
                        break;
                    case R.id.tv_administrators://设为管理员
                        // Title and message follow the row's current admin flag: an admin row
                        // offers removal, any other row offers appointment. The same setUserAdmin
                        // call is made in both cases, and setAdmin() flips the local flag on
                        // success.
                        String title = onlineUserAdapter.getItem(position).isAdmin() ? "取消管理员" : "设为管理员";
                        String message = onlineUserAdapter.getItem(position).isAdmin() ? "确定取消\"" + onlineUserAdapter.getItem(position).getNickName() + "\"的" +
                                "管理员身份?" : "确定将\"" + onlineUserAdapter.getItem(position).getNickName() + "\"设为管理员?";
                        showTwoDialog(title, message, "取消", "确认", new BindingQuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                // The right button is the confirm button; the item is read again
                                // at the captured position when it is pressed.
                                setUserAdmin(onlineUserAdapter.getItem(position).getUserId());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                    case R.id.tv_kick: //踢出直播
                        //判断自己是否是主播 点击的不是自己  点击的是管理员判断自己是不是管理员
                        if (onlineUserAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                            toast("这是您自己");
                            return;
                        }
                        // Guards shared by kick, purchase ban, mute and blacklist: nobody may act
                        // on themselves, and an admin may not act on another admin, though the
                        // anchor may.
                        if (onlineUserAdapter.getItem(position).isAdmin() && "admin".equals(identity)) {
                            toast("对方也是管理员");
                            return;
                        }
                        showTwoDialog("踢出直播", "确定将\"" + onlineUserAdapter.getItem(position).getNickName() + "\"踢出本场直播?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                kickOut(onlineUserAdapter.getItem(position).getUserId());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                    case R.id.tv_prohibit://禁止购买
                        if (onlineUserAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                            toast("这是您自己");
                            return;
                        }
                        if (onlineUserAdapter.getItem(position).isAdmin() && "admin".equals(identity)) {
                            toast("对方也是管理员");
                            return;
                        }
                        // isCanBuy true gives the ban wording, false gives the lift wording; one
                        // noBuy request is sent either way and noBuy() flips the flag afterwards.
                        String purchaseTitle = onlineUserAdapter.getItem(position).isCanBuy() ? "禁止购买" : "取消禁买";
                        String purchaseContent = onlineUserAdapter.getItem(position).isCanBuy() ? "确定将\"" + onlineUserAdapter.getItem(position).getNickName() + "\"设为本场禁止购买?" :
                                "确定取消\"" + onlineUserAdapter.getItem(position).getNickName() + "\"本场禁买?";


                        showTwoDialog(purchaseTitle, purchaseContent, "取消", "确认", new BindingQuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                setPurchase(onlineUserAdapter.getItem(position).getUserId());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                    case R.id.tv_taboo://禁言
                        if (onlineUserAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                            toast("这是您自己");
                            return;
                        }
                        if (onlineUserAdapter.getItem(position).isAdmin() && "admin".equals(identity)) {
                            toast("对方也是管理员");
                            return;
                        }

                        // An already muted viewer only gets a confirm dialog, and "0" is sent as
                        // the description; otherwise the popup collects the text that is passed
                        // on.
                        if (!onlineUserAdapter.getItem(position).isCanSpeak()) {
                            showTwoDialog("提示", "是否要取消" + onlineUserAdapter.getItem(position).getNickName() + "的禁言?", "取消", "确认",
                                    new BindingQuickActivity.IDialogListener() {
                                        @Override
                                        public void rightClick() {
                                            estoppelUser(onlineUserAdapter.getItem(position).getUserId(), "0");
                                        }

                                        @Override
                                        public void leftClick() {

                                        }
                                    });
                            return;
                        }
                        // The popup's sureClick supplies the content string that becomes desc in
                        // the mute request.
                        tabooPopup = new TabooPopup(mActivity, 1, new TabooPopup.ButtonClick() {
                            @Override
                            public void sureClick(String content) {
                                estoppelUser(onlineUserAdapter.getItem(position).getUserId(), content);
                            }
                        });
                        tabooPopup.showCenter();
                        break;
                    case R.id.tv_blacklist://加入黑名单
                        if (onlineUserAdapter.getItem(position).getUserId().equals(AccountManger.getInstance().getUserId())) {
                            toast("这是您自己");
                            return;
                        }
                        if (onlineUserAdapter.getItem(position).isAdmin() && "admin".equals(identity)) {
                            toast("对方也是管理员");
                            return;
                        }
                        showTwoDialog("加入黑名单", "确定将\"" + onlineUserAdapter.getItem(position).getNickName() + "\"加入黑名单吗?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                blockUser(onlineUserAdapter.getItem(position).getUserId());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                }
            }
        });

        //搜索
        mBinding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter on a hardware keyboard reports actionId IME_ACTION_UNSPECIFIED with a
                // non-null KeyEvent, which is why that case is accepted next to the search action.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search runs for the search action, or for an action that carries a key
                    // event. Otherwise false is returned and the editor handles the action itself.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        hideSoftInput(v);
                        // The box's text becomes the keyword for this and every later request
                        // until the next search.
                        name = v.getText().toString();
                        getData();
                        return true;
                    }
                }
                return false;
            }
        });

        mBinding.tvBlock.setOnClickListener(this);
        mBinding.tvAdmin.setOnClickListener(this);

        // Created before the first getData call, which dereferences it; the other presenters are
        // created at the end because they are only used after a user action.
        onlineUserPresenter = new OnlineUserPresenter();
        getData();

        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A short last page means the end: if SIZE were 20 and page is 2, 35 rows gives 35
                // < 40, so no more data; 40 rows moves page to 3 and requests it.
                if (onlineUserAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The footer animation ends as soon as the request is issued, before its
                    // result comes back.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the reply replaces the whole list instead of appending.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });

        adminOperatePresenter = new AdminOperatePresenter();
        userOperatePresenter = new UserOperatePresenter();
        blockUserPresenter = new BlockUserPresenter();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_online_user;
    }

    /**
     * Requests the current page for this room and keyword; the result arrives in onlineUser.
     */
    public void getData() {
        onlineUserPresenter.getOnlineUser(mActivity, mLiveId, name, page, this);
    }

    /**
     * 设置管理员
     */
    public void setUserAdmin(String userId) {
        // Success is reported through setAdmin(), which flips the admin flag of row tag.
        adminOperatePresenter.setUserAdmin(mActivity, mLiveId, userId, this);
    }

    /**
     * 踢出用户
     *
     * @param userId
     */
    public void kickOut(String userId) {
        // Success is reported through kickUser(), which removes row tag.
        userOperatePresenter.kickUser(mActivity, mLiveId, userId, this);
    }

    /**
     * 禁言
     *
     * @param userId
     * @param desc
     */
    public void estoppelUser(String userId, String desc) {
        // desc is either the popup text or "0" from the unmute dialog; success comes back through
        // estoppel().
        userOperatePresenter.estoppel(mActivity, mLiveId, userId, desc, this);
    }

    /**
     * 禁买
     *
     * @param userId
     */
    public void setPurchase(String userId) {
        // Success is reported through noBuy(), which flips the purchase flag of row tag.
        userOperatePresenter.noBuy(mActivity, mLiveId, userId, this);
    }

    /**
     * 拉黑
     *
     * @param userId
     */
    public void blockUser(String userId) {
        // This presenter takes the user id before the room id, unlike the calls above; success
        // comes back through blockSuccess().
        blockUserPresenter.blockUser(mActivity, userId, mLiveId, this);
    }

    @Override
    public void onClick(View view) {
        // Both ids are checked separately; the shared bundle carries mLiveId, plus any userid left
        // from an earlier row tap.
        if (view.getId() == R.id.tv_block) {
            bundle.putString("mLiveId", mLiveId);
            openActivity(BlockActivity.class, bundle);
        }
        if (view.getId() == R.id.tv_admin) {
            bundle.putString("mLiveId", mLiveId);
            openActivity(StaffActivity.class, bundle);
        }
    }

    @Override
    public void onlineUser(BasePageBean<List<OnlineUserBean>> datas) {
        // The total is appended to the title with no separator, so a total of 12 shows "在线观众12".
        List<OnlineUserBean> data = datas.records;
        initTitle("在线观众" + datas.getTotal());

        // Only the first page decides the empty view; the list itself is made visible in both
        // branches, and setNewInstance replaces the rows while later pages go through addData.
        if (page == 1) {
            if (data != null && data.size() != 0) {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvOnlineUser.setVisibility(View.VISIBLE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvOnlineUser.setVisibility(View.VISIBLE);
            }
            onlineUserAdapter.setNewInstance(data);
        } else {
            onlineUserAdapter.addData(data);
        }
    }

    @Override
    public void setAdmin() {
        //设置或者取消了管理员
        if (onlineUserAdapter.getItem(tag).isAdmin()) {
            onlineUserAdapter.getItem(tag).setAdmin(false);
        } else {
            onlineUserAdapter.getItem(tag).setAdmin(true);
        }
        onlineUserAdapter.notifyItemChanged(tag);
    }

    @Override
    public void kickUser() {
        toast("踢出成功");
        // Removes the kicked row; rows after it shift up by one, so tag now points at the next
        // viewer.
        onlineUserAdapter.removeAt(tag);
        onlineUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void estoppel() {
        //关闭禁言弹窗
        if (tabooPopup != null && tabooPopup.isShowing()) {
            tabooPopup.dismiss();
            toast("禁言成功");
        }
        // Flips the speak flag of row tag, covering both mute and unmute replies.
        if (onlineUserAdapter.getItem(tag).isCanSpeak()) {
            onlineUserAdapter.getItem(tag).setCanSpeak(false);
        } else {
            onlineUserAdapter.getItem(tag).setCanSpeak(true);
        }
        onlineUserAdapter.notifyItemChanged(tag);
    }

    @Override
    public void noBuy() {
        //切换禁买状态
        if (onlineUserAdapter.getItem(tag).isCanBuy()) {
            onlineUserAdapter.getItem(tag).setCanBuy(false);
        } else {
            onlineUserAdapter.getItem(tag).setCanBuy(true);
        }
        onlineUserAdapter.notifyItemChanged(tag);
    }

    @Override
    public void blockSuccess() {
        // The blacklisted viewer's row is removed the same way as after a kick.
        toast("拉黑成功");
        onlineUserAdapter.removeAt(tag);
        onlineUserAdapter.notifyDataSetChanged();
    }
}
