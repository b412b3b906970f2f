/*
 * Fills a popup from one CollateUserBean as it is built. It shows the opener's avatar, falling
 * back to a default image if loading fails, then the name and the number of buyers still needed.
 * Both buttons close it, and only the join button first passes the group's id to the JoinGroup
 * callback.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupParticipateBinding;
import com.ixvera.jingjiu.ui.shop.bean.CollateUserBean;

/**
 * Shows one open group (its opener and the buyers still needed). Joining hands the group on to
 * JoinGroup and closes.
 */
public class ParticipatePopup extends BindingBasePopup<PopupParticipateBinding> implements View.OnClickListener {

    private CollateUserBean bean;
    private JoinGroup joinGroup;

    public interface JoinGroup {
        void join(String teamId);
    }

    public ParticipatePopup(Activity activity, int type, CollateUserBean bean, JoinGroup joinGroup) {
        super(activity, type);
        this.bean = bean;
        this.joinGroup = joinGroup;
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(bean.getAvatar()))
                .error(R.mipmap.ic_default_wide)
                .into(mBinding.ivAvatar);
        mBinding.tvName.setText(bean.getNickName() + "");
        // For example, a needNumber of 2 gives "还差2人成团", meaning two more buyers complete the
        // group.
        mBinding.tvCount.setText("还差" + bean.getNeedNumber() + "人成团");
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvJoin.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_participate;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_join) {
            // bean.getId() is the group's id, handed on as teamId. The callback runs before
            // dismiss(), so the caller receives it while the popup is still showing.
            joinGroup.join(bean.getId());
        }
        dismiss();
    }
}
