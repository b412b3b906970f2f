package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupReplyBinding;

/**
 * Tells that a question or answer was sent, with the given title and text. Confirm closes it;
 * the callers finish on dismissal.
 */
public class ReplyPopup extends BindingBasePopup<PopupReplyBinding> {

    public ReplyPopup(Activity activity, int type, String title, String content) {
        super(activity, type);
        mBinding.tvTitle.setText(title);
        mBinding.tvContent.setText(content);
        mBinding.tvSure.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_reply;
    }
}
