/*
 * Action menu for one comment. The constructor stores the comment owner's user id and a callback,
 * then initView compares that id with the signed-in account to choose the actions shown. The owner
 * gets delete, anyone else gets report. Each action button calls ItemClick and then dismisses,
 * while cancel only dismisses.
 */
package com.ixvera.lib_tiktok_1.pop;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.databinding.PopupEditCommentBinding;

//评论
public class CommentEditPopup extends BindingBasePopup<PopupEditCommentBinding> implements View.OnClickListener {

    private ItemClick itemClick;
    private String userid;

    public CommentEditPopup(Activity activity, int type, String userid, ItemClick itemClick) {
        super(activity, type);
        this.itemClick = itemClick;
        this.userid = userid;
        // initView reads userid, so it has to run after the fields are assigned.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_edit_comment;
    }

    public void initView() {
        mBinding.tvDelete.setOnClickListener(this);
        mBinding.tvReport.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);

        // userid is the receiver of equals, so it must be non-null. The divider view is shown and
        // hidden together with the delete button.
        if (userid.equals(AccountManger.getInstance().getUserId())) {
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            mBinding.view.setVisibility(View.VISIBLE);
            mBinding.tvReport.setVisibility(View.GONE);

        } else {
            mBinding.tvDelete.setVisibility(View.GONE);
            mBinding.view.setVisibility(View.GONE);
            mBinding.tvReport.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_delete) {
            itemClick.delete();
            dismiss();
        }

        if (view.getId() == R.id.tv_report) {
            // 举报
            itemClick.report();
            dismiss();
        }

        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Both actions are reported before the popup dismisses itself.
     */
    public interface ItemClick {

        void delete();

        void report();
    }
}
