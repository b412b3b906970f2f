/*
 * Confirmation popup built on a view-binding base. The confirm text calls the Dissolution callback
 * and then dismisses, while cancel only dismisses. Both listeners are set from the constructor,
 * not from a lifecycle hook.
 */
package com.ixvera.jingjiu.ui.message.pop;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupDissolutionBinding;

/**
 * 解散
 */
public class DissolutionPopup extends BindingBasePopup<PopupDissolutionBinding> {
    private Dissolution dissolution;

    public DissolutionPopup(Activity activity, int type, Dissolution dissolution) {
        super(activity, type);
        this.dissolution = dissolution;
        // Called after super, so mBinding, which initView reads, must already be set up by the
        // base constructor.
        initView();
    }

    public void initView() {
        mBinding.tvDissolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and then the popup dismisses; cancel never reaches the
                // callback.
                dissolution.dissolution();
                dismiss();
            }
        });
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_dissolution;
    }

    public interface Dissolution {
        void dissolution();
    }
}
