/*
 * Collects a non-empty refusal reason before the refusal is sent. Cancel only closes the popup.
 * Confirm trims the text and, when it is empty, shows a toast and keeps the popup open. Otherwise
 * it passes the reason to ClickRefuse and then closes.
 */
package com.ixvera.jingjiu.ui.store_manage.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupRefuseBinding;

/**
 * Asks for the reason of refusing an after-sale request. Confirm hands the reason to ClickRefuse
 * and closes; an empty reason is refused.
 */
public class RefusePopup extends BindingBasePopup<PopupRefuseBinding> implements View.OnClickListener {

    private ClickRefuse clickRefuse;

    public interface ClickRefuse {
        void sure(String str);
    }

    public RefusePopup(Activity activity, int type, ClickRefuse clickRefuse) {
        super(activity, type);
        this.clickRefuse = clickRefuse;
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_refuse;
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate ifs, so a view id must match only one of them.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        if (v.getId() == R.id.tv_sure) {
            String reason = mBinding.etContent.getText().toString().trim();
            // Spaces alone count as empty because of the trim above; the popup stays open and the
            // callback is not run.
            if (StringUtils.isEmpty(reason)) {
                ToastUtils.show(mActivity, "请输入拒绝理由");
                return;
            }
            // The callback runs before dismiss, so it can still use the popup's activity.
            clickRefuse.sure(reason);
            dismiss();
        }
    }
}
