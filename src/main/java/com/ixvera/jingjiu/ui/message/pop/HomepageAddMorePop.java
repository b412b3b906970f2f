/*
 * Attached XPopup menu for a profile page with a friend row and a block row, each forwarding its
 * tap to ClickView and then dismissing. The friend row's label is fixed when the view is built
 * from the isFriend string given to the constructor, so a change in friendship needs a new popup.
 */
package com.ixvera.jingjiu.ui.message.pop;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.demo_base.utils.ClickUtil;
import com.ixvera.jingjiu.R;
import com.lxj.xpopup.core.AttachPopupView;

public class HomepageAddMorePop extends AttachPopupView {

    private ClickView mClickView;

    private LinearLayout ll_add_friend;
    private LinearLayout ll_block;
    private TextView tv_add_friend;
    private TextView tv_block;

    private String isFriend;
    private String isBlock;

    public HomepageAddMorePop(Context context, String isFriend, String isBlock, ClickView clickView) {
        super(context);
        this.mClickView = clickView;
        this.isFriend = isFriend;
        this.isBlock = isBlock;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initClick();

    }

    public void initView() {
        ll_add_friend = findViewById(R.id.ll_add_friend);
        ll_block = findViewById(R.id.ll_block);
        tv_add_friend = findViewById(R.id.tv_add_friend);

        // Only the exact string "1" counts as already a friend and shows the delete label; null,
        // "0" or any other value shows the add label. The same toAddFriend callback fires in both
        // cases, so the host must tell add from delete itself.
        if ("1".equals(isFriend)){
            tv_add_friend.setText("删好友");
        }else {
            tv_add_friend.setText("加好友");
        }
    }

    private void initClick() {
        ClickUtil.click(ll_add_friend, o -> {
            mClickView.toAddFriend();
            dismiss();
        });

        ClickUtil.click(ll_block, o -> {
            mClickView.toBlock();
            dismiss();
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_homepage_add;
    }

    public interface ClickView {
        //添加好友
        void toAddFriend();

        //屏蔽用户
        void toBlock();
    }
}
