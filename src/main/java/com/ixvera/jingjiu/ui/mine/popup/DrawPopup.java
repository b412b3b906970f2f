/*
 * Shows a popup with two image buttons: iv_click calls the caller's DrawClick and then dismisses,
 * while iv_close only dismisses. The constructor stores the callback before initView wires both
 * buttons.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupDrawBinding;

public class DrawPopup extends BindingBasePopup<PopupDrawBinding> implements View.OnClickListener {
    private DrawClick drawClick;

    public DrawPopup(Activity activity, int type, DrawClick drawClick) {
        super(activity, type);
        this.drawClick = drawClick;
        initView();
    }

    public void initView() {
        mBinding.ivClick.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_draw;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_click) {
            // The callback runs before dismiss, so the caller acts while the popup is still
            // showing.
            drawClick.clickItem();
            dismiss();
        }
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Implemented by the caller to react to a tap on iv_click.
     */
    public interface DrawClick {
        void clickItem();
    }
}
