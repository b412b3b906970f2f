/*
 * Lets the user pick contacts from a searchable, letter-indexed contact list and then creates a
 * chat group from them. initViewsAndEvents reads the intent extras "type", "groupId" and
 * "maxMember". In any mode other than "create" it preselects the current group members from
 * AccountManger and hides the avatar strip. Every search goes through MailListPresenter, whose
 * mailList callback sorts the results and re-marks the IDs held in selectUser, so picks survive
 * new searches. The confirm button calls CreateGroupPresenter, and createSuccess then sends a
 * custom "group_create" tip into the group before the activity closes.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ScreenUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySelectUserBinding;
import com.ixvera.jingjiu.ui.message.adapter.MailAdapter;
import com.ixvera.jingjiu.ui.message.bean.CreateGroupBean;
import com.ixvera.jingjiu.ui.message.bean.MailBean;
import com.ixvera.jingjiu.ui.presenter.CreateGroupPresenter;
import com.ixvera.jingjiu.ui.presenter.MailListPresenter;
import com.ixvera.jingjiu.utils.PinyinComparator;
import com.ixvera.jingjiu.widget.SideBarView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ThreadHelper;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>function:发起群聊</p>
 */
public class SelectUserActivity extends BindingBaseActivity<ActivitySelectUserBinding> implements MailListPresenter.MailListView, CreateGroupPresenter.CreateGroupView {

    private MailAdapter mailAdapter;
    /**
     * Contacts currently shown, replaced on each non-empty mailList callback so the side bar can
     * search it for a letter.
     */
    private List<MailBean> mailList = new ArrayList<>();
    private PinyinComparator mComparator = new PinyinComparator();
    private MailListPresenter mailListPresenter;
    /**
     * Picked contacts, matched against list entries by friend ID rather than by object identity,
     * since each search delivers new MailBean objects.
     */
    private List<MailBean> selectUser = new ArrayList<>();
    private CreateGroupPresenter createGroupPresenter;
    /**
     * Upper bound on picks, read from the intent as a string and parsed with Integer.parseInt when
     * the confirm button is tapped.
     */
    private String maxMember = "";
    private String type = "";
    /**
     * Stays empty in create mode; otherwise it holds the intent's group ID, which is passed
     * unchanged to CreateGroupPresenter.
     */
    private String groupId = "";
    private String name = "";
    private String groupAvatarUrl;

    @Override
    protected void initViewsAndEvents() {
        type = getIntent().getStringExtra("type");
        if ("create".equals(type)) {
            initTitle("发起群聊");
        } else {
            initTitle("选择联系人");
            groupId = getIntent().getStringExtra("groupId");
            mBinding.linAvatar.setVisibility(View.GONE);
            // Existing members are copied into selectUser as MailBeans holding only an ID and an
            // avatar, skipping entries with an empty user ID, so they show as checked once the
            // list arrives.
            userList = AccountManger.getInstance().getUserList();
            for (int i = 0; i < userList.size(); i++) {
                if (!StringUtils.isEmpty(userList.get(i).getUserID())) {
                    MailBean mailBean = new MailBean();
                    mailBean.setFriendId(userList.get(i).getUserID());
                    mailBean.setAvatar(userList.get(i).getFaceUrl());
                    selectUser.add(mailBean);
                }
            }
        }
        maxMember = getIntent().getStringExtra("maxMember");
        /* 联系人的侧边栏 */
        mBinding.sideBar.setLetterTouchListener(new SideBarView.LetterTouchListener() {
            @Override
            public void setLetter(String letter) {
                // Scrolls to the first entry whose group letter equals the touched letter; because
                // mailList is pinyin-sorted, that is the top of the section. A letter with no
                // entries leaves the list where it is.
                if (mailList == null || mailList.size() == 0) return;
                for (int i = 0; i < mailList.size(); i++) {
                    String fl = mailList.get(i).getUserGroupId();
                    if (letter.equals(fl)) {
                        mBinding.rvMail.scrollToPosition(i);
                        return;
                    }
                }
            }
        });
        Collections.sort(mailList, mComparator);

        mBinding.rvMail.setLayoutManager(new LinearLayoutManager(mActivity));
        mailAdapter = new MailAdapter();
        mBinding.rvMail.setAdapter(mailAdapter);
        mailAdapter.setType("2");
        mailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Toggles the tapped contact: deselecting removes only the first selectUser entry
                // with the same friend ID, while selecting appends the adapter's own bean.
                if (mailAdapter.getItem(position).isSelect()) {
                    for (MailBean mail : selectUser) {
                        if (mail.getFriendId().equals(mailAdapter.getItem(position).getFriendId())) {
                            selectUser.remove(mail);
                            break;
                        }
                    }
                    mailAdapter.getItem(position).setSelect(false);
                } else {
                    mailAdapter.getItem(position).setSelect(true);
                    selectUser.add(mailAdapter.getItem(position));
                }

                // Rebuilds the overlapping avatar strip from at most the first six picks, e.g.
                // eight picks show six avatars.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < selectUser.size(); i++) {
                    list.add(selectUser.get(i).getAvatar());
                    if (list.size() == 6) {
                        break;
                    }
                }
                setStackAvatar(mActivity, list, mBinding.flStackAvatar, 0.5f, ScreenUtils.dip2px(mActivity, 32));
                mailAdapter.notifyDataSetChanged();
                // Only create mode shows the count, e.g. "完成(3)"; other modes keep the plain label
                // because selectUser also holds the preselected members.
                if ("create".equals(type)) {
                    mBinding.tvSure.setText(selectUser.size() == 0 ? "完成" : "完成(" + selectUser.size() + ")");
                } else {
                    mBinding.tvSure.setText("完成");
                }
            }
        });
        // Loads the list once with the still-empty search term; results arrive in mailList.
        searchUser(name);
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks are compared with maxMember before the current user is added, e.g. with
                // maxMember "10", ten picks pass and eleven are refused.
                if (selectUser.size() > Integer.parseInt(maxMember)) {
                    toast("超出人数限制,无法创建");
                    return;
                }
                createGroup();
            }
        });
        createGroupPresenter = new CreateGroupPresenter();
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit triggers a new request, so clearing the box reloads with an empty
                // term.
                if (StringUtils.isEmpty(s)) {
                    searchUser("");
                } else {
                    searchUser(s.toString());
                }
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only search or unspecified actions that carry a key event are handled here; with
                // a null event the method returns false and leaves the action to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (event != null) {
                        hideSoftInput(v);
                        searchUser(mBinding.etSearch.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Creates the presenter on first use; results come back through mailList, or through mailFail,
     * which does nothing.
     */
    public void searchUser(String name) {
        if (mailListPresenter == null) mailListPresenter = new MailListPresenter();
        mailListPresenter.getMailList(mActivity, name, this);
    }

    public void createGroup() {
        if (selectUser == null || selectUser.size() == 0) {
            toast("请选择群聊人员");
            return;
        }
        // The member list holds the picked friend IDs followed by the current user's ID, so three
        // picks send four IDs.
        List<String> memberGroup = new ArrayList<>();
        for (int i = 0; i < selectUser.size(); i++) {
            memberGroup.add(selectUser.get(i).getFriendId());
        }
        memberGroup.add(AccountManger.getInstance().getUserId());
        createGroupPresenter.createGroup(mActivity, maxMember, memberGroup, groupAvatarUrl, groupId, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_user;
    }

    @Override
    public void mailList(List<MailBean> beanList) {
        // A null or empty result hides the list and shows the empty view, while mailList and the
        // adapter keep the previous results.
        if (beanList == null || beanList.size() == 0) {
            mBinding.rvMail.setVisibility(View.GONE);
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            return;
        }
        Collections.sort(beanList, mComparator);
        //这里是防止选择联系人的时候，后遍历的把之前选择的给覆盖了
        if (selectUser != null && selectUser.size() > 0) {
            // Compares every result with every pick, so the cost grows with results times picks.
            for (int i = 0; i < beanList.size(); i++) {
                for (int j = 0; j < selectUser.size(); j++) {
                    if (beanList.get(i).getFriendId().equals(selectUser.get(j).getFriendId())) {
                        beanList.get(i).setSelect(true);
                    }
                }
            }
        }
        mBinding.rvMail.setVisibility(View.VISIBLE);
        mBinding.noData.linNothing.setVisibility(View.GONE);
        // Kept for the side-bar lookup; the adapter receives the same list instance.
        mailList = beanList;
        mailAdapter.setNewInstance(beanList);
    }

    @Override
    public void mailFail(List<MailBean> list) {

    }

    /**
     * Group members from AccountManger, filled only outside create mode.
     */
    private List<V2TIMGroupMemberFullInfo> userList = new ArrayList<>();

    /**
     * Lays out circular avatars of size by size, overlapping from left to right: each is offset by
     * size × spacing × index, so with size 96 px and spacing 0.5 the margins are 0, 48 and 96 px.
     * Previous avatars are removed first, so an empty list clears the strip.
     */
    public static void setStackAvatar(Context context, List<String> icons, FrameLayout flStackAvatar, float spacing, int size) {
        flStackAvatar.removeAllViews();
        for (int i = 0; i < icons.size(); i++) {
            CircleImageView circleImageView = new CircleImageView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    size, size
            );
            params.width = size;
            params.height = size;
            params.leftMargin = (int) (size * spacing * i);
            circleImageView.setLayoutParams(params);
            ImageLoader.loadImage(context, circleImageView, icons.get(i));
            flStackAvatar.addView(circleImageView);
        }
    }

    @Override
    public void createSuccess(CreateGroupBean createGroupBean) {
        Gson gson = new Gson();
        MessageCustom custom = new MessageCustom();
        custom.version = TUIContactConstants.version;
        custom.businessID = "group_create";
        // The operator name falls back to the IM login user when the account name is empty.
        custom.opUser = TextUtils.isEmpty(AccountManger.getInstance().getUserName()) ? TUILogin.getLoginUser() : AccountManger.getInstance().getUserName();
        custom.content = TUIContactService.getAppContext().getString(R.string.create_group);
        String data = gson.toJson(custom);

        // Sending happens on a ThreadHelper thread after a 200 ms pause, so createSuccess returns
        // at once; an interrupt only cuts the pause short before the send.
        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                sendGroupTipsMessage(data, createGroupBean);
            }
        });


    }

    public void sendGroupTipsMessage(String data, CreateGroupBean createGroupBean) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        // Sends the custom tip to the new group's ID with no receiver user, priority 0, not
        // online-only and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(message, null, createGroupBean.getGroupId(), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                LogUtils.i("sendTipsMessage onSuccess");
                // Only in create mode is the user type set and the group chat opened; every
                // successful send closes this screen.
                if ("create".equals(type)) {
                    AccountManger.getInstance().setUserType("5");
                    // 2 = group chat
                    ContactUtils.startChatActivity(createGroupBean.getGroupId(), V2TIMConversation.V2TIM_GROUP, createGroupBean.getGroupName(), "Public");
                }

                finish();
            }

            @Override
            public void onError(int code, String desc) {
                // On failure only a log line is written, and the activity stays open.
                LogUtils.i("sendTipsMessage error , code : " + code + " desc : " + ErrorMessageConverter.convertIMError(code, desc));
            }
        });
    }

    //编辑群聊
    public void editGroup(String groupId) {
        // Posts the group ID to the upgrade endpoint and closes the screen right away, without
        // waiting for either callback.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/ImChatGroup/addUpgradation")).addParam("groupId", groupId)
                .build().postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFail(String errno, String error) {
                    }
                });
        finish();
    }
}
