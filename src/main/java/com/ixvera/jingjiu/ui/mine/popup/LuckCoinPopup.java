/*
 * Fills the shared result layout popup_luck_result for a prize, using a fixed local icon, the
 * prize name, and text that points to the wallet. The constructor stores prizeBean and the
 * callback before initView reads them. The sure button calls ClickItem.click and then dismisses,
 * and the close image only dismisses. LuckCouponPopup and LuckGoodsPopup fill the same layout with
 * other texts.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupLuckResultBinding;
import com.ixvera.jingjiu.ui.shop.bean.PrizeBean;
import com.bumptech.glide.Glide;

public class LuckCoinPopup extends BindingBasePopup<PopupLuckResultBinding> implements View.OnClickListener {
    private PrizeBean prizeBean;
    private ClickItem clickItem;

    public LuckCoinPopup(Activity activity, int type, PrizeBean prizeBean, ClickItem clickItem) {
        super(activity, type);
        this.prizeBean = prizeBean;
        // Both fields are set before initView, which reads prizeBean.
        this.clickItem = clickItem;
        initView();
    }

    public void initView() {
        Glide.with(mActivity).load(R.mipmap.iv_luck_icon).into(mBinding.ivType);
        // Appending "" makes a null prize name show as the text "null" instead of passing null to
        // setText.
        mBinding.tvResult.setText(prizeBean.getPrizeName() + "");
        mBinding.tvDescribe.setText("可前往\"钱包\"查看");
        mBinding.tvSure.setText("前往钱包");
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
        if (v.getId() == R.id.tv_sure) {
            // The callback runs before dismiss.
            clickItem.click();
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_luck_result;
    }

    /**
     * Called when the button labelled to go to the wallet is tapped.
     */
    public interface ClickItem {
        void click();
    }
}
