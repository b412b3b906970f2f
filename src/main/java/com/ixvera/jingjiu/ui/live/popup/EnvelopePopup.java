/*
 * Popup that shows a sender's avatar and name and reports a tap on its open button to the
 * ClickEnvelope callback; the close icon only dismisses it.
 */
package com.ixvera.jingjiu.ui.live.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupEnvelopeBinding;
import com.bumptech.glide.Glide;

public class EnvelopePopup extends BindingBasePopup<PopupEnvelopeBinding> {

    private ClickEnvelope clickEnvelope;
    private String name = "";
    private String avatar = "";

    public EnvelopePopup(@NonNull Activity activity, int type, ClickEnvelope clickEnvelope) {
        super(activity, type);
        this.clickEnvelope = clickEnvelope;
        // Listeners are attached in the constructor, so the callback works as soon as the popup
        // exists.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_envelope;
    }

    public void initView() {
        mBinding.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEnvelope.click();
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        // The stored value is turned into a full address by BaseRequestApi.getImageUrl before
        // Glide loads it into the avatar view.
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(avatar)).into(mBinding.ivAvatar);
    }

    public void setName(String name) {
        this.name = name;
        mBinding.tvName.setText(name);
    }

    public interface ClickEnvelope {
        void click();
    }
}
