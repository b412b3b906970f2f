/*
 * Attached XPopup menu with two rows, add friend and create group; each row forwards the tap to
 * the ClickView passed to the constructor and then closes the popup. XPopup inflates the layout
 * named by getImplLayoutId and then calls onCreate, which looks up the rows and then wires their
 * clicks.
 */
package com.ixvera.jingjiu.ui.message.pop;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvera.demo_base.utils.ClickUtil;
import com.ixvera.jingjiu.R;
import com.lxj.xpopup.core.AttachPopupView;

public class AddMorePop extends AttachPopupView {

    private ClickView mClickView;

    private LinearLayout ll_add_friend;
    private LinearLayout ll_create_group;

    public AddMorePop(Context context, ClickView clickView) {
        super(context);
        this.mClickView = clickView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run before initClick, because the click handlers are attached to the rows
        // that initView looks up.
        initView();
        initClick();

    }

    public void initView() {
        ll_add_friend = findViewById(R.id.ll_add_friend);
        ll_create_group = findViewById(R.id.ll_create_group);
    }

    private void initClick() {
        ClickUtil.click(ll_add_friend, o -> {
            mClickView.toAddFriend();
            dismiss();
        });

        ClickUtil.click(ll_create_group, o -> {
            mClickView.toCreateGroup();
            dismiss();
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_chat_add;
    }

    public interface ClickView {
        //添加好友
        void toAddFriend();

        //创建群聊
        void toCreateGroup();
    }
}
