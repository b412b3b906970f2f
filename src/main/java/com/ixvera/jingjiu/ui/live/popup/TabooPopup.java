package com.ixvera.jingjiu.ui.live.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupTabooBinding;

/**
 * Asks for the mute time of a user in the live room. Confirm hands the typed time to ButtonClick,
 * which closes it on success; an empty or zero time is refused, since "0" lifts a mute.
 */
public class TabooPopup extends BindingBasePopup<PopupTabooBinding> implements View.OnClickListener {

    private ButtonClick buttonClick;

    public interface ButtonClick {
        void sureClick(String content);
    }

    public TabooPopup(Activity activity, int type, ButtonClick buttonClick) {
        super(activity, type);
        this.buttonClick = buttonClick;
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_taboo;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        if (v.getId() == R.id.tv_sure) {
            String time = mBinding.etTime.getText().toString().trim();
            if (StringUtils.isEmpty(time) || time.matches("0+")) {
                ToastUtils.show(mActivity, "请输入禁言时长");
                return;
            }
            buttonClick.sureClick(time); // the caller closes it once the mute is done
        }
    }
}
