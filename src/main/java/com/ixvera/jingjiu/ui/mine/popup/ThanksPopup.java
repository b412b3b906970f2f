/*
 * Reuses the lottery result layout to show a fixed no-prize outcome. initView sets the title and
 * result text, loads the image through Glide and relabels the button. Both the confirm button and
 * the close icon route to onClick, which dismisses the dialog for either id.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupLuckResultBinding;
import com.bumptech.glide.Glide;

public class ThanksPopup extends BindingBasePopup<PopupLuckResultBinding> implements View.OnClickListener {

    public ThanksPopup(Activity activity, int type) {
        super(activity, type);
        initView();
    }

    public void initView() {
        mBinding.tvTitle.setText("很遗憾,您未中奖");
        Glide.with(mActivity).load(R.mipmap.iv_luck_thanks).into(mBinding.ivType);
        mBinding.tvResult.setText("谢谢惠顾");
        mBinding.tvSure.setText("继续抽奖");
        mBinding.tvSure.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The confirm button only closes the dialog; continuing the draw is left to whatever
        // opened it.
        if(v.getId() == R.id.tv_sure){
            dismiss();
        }

        if(v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_luck_result;
    }
}
