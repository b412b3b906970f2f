/*
 * Fills the shared popup_luck_result layout for a prize, using a fixed coupon image, the prize
 * name, and text that points to the user's coupons. prizeBean is stored before initView so its
 * name can be shown there. The sure button calls ClickItem.click and then dismisses, and the close
 * image only dismisses.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupLuckResultBinding;
import com.ixvera.jingjiu.ui.shop.bean.PrizeBean;
import com.bumptech.glide.Glide;

public class LuckCouponPopup extends BindingBasePopup<PopupLuckResultBinding> implements View.OnClickListener {
    private PrizeBean prizeBean;
    private ClickItem clickItem;

    public LuckCouponPopup(Activity activity, int type, PrizeBean prizeBean, ClickItem clickItem) {
        super(activity, type);
        this.prizeBean = prizeBean;
        this.clickItem = clickItem;
        initView();
    }

    public void initView() {
        mBinding.ivClose.setOnClickListener(this);
        // The image is a local resource, so unlike LuckGoodsPopup this popup makes no image
        // request by URL.
        Glide.with(mActivity).load(R.mipmap.iv_luck_coupon).into(mBinding.ivType);
        // Appending "" makes a null prize name show as "null".
        mBinding.tvResult.setText(prizeBean.getPrizeName() + "");
        mBinding.tvDescribe.setText("可前往\"我的优惠券\"查看");
        mBinding.tvSure.setText("查看优惠券");
        mBinding.tvSure.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_luck_result;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
        if (v.getId() == R.id.tv_sure) {
            // The caller is notified before the popup is dismissed.
            clickItem.click();
            dismiss();
        }
    }

    /**
     * Called when the view-coupons button is tapped.
     */
    public interface ClickItem {
        void click();
    }
}
