package com.ixvera.jingjiu.ui.store_manage.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupAgreeOrderBinding;

/**
 * Confirms approving an after-sale request, with an optional message to the buyer. Confirm hands
 * the text (maybe empty) to AgreeText and closes.
 */
public class AgreePopup extends BindingBasePopup<PopupAgreeOrderBinding> implements View.OnClickListener {

    private AgreeText agreeText;

    public interface AgreeText {
        void text(String str);
    }

    public AgreePopup(Activity activity, int type, AgreeText agreeText) {
        super(activity, type);
        this.agreeText = agreeText;
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_agree_order;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            agreeText.text(mBinding.etContent.getText().toString().trim());
        }
        dismiss();
    }
}
