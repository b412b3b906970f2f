/*
 * Fills the shared popup_luck_result layout for a physical prize: the prize picture loaded from
 * the server, the prize name, and text asking the user to apply for mailing. prizeBean is stored
 * before initView reads its picture and name. The sure button calls ClickItem.click and then
 * dismisses, and the close image only dismisses.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupLuckResultBinding;
import com.ixvera.jingjiu.ui.shop.bean.PrizeBean;
import com.bumptech.glide.Glide;

public class LuckGoodsPopup extends BindingBasePopup<PopupLuckResultBinding> implements View.OnClickListener {
    private PrizeBean prizeBean;
    private ClickItem clickItem;

    public LuckGoodsPopup(Activity activity, int type, PrizeBean prizeBean, ClickItem clickItem) {
        super(activity, type);
        this.prizeBean = prizeBean;
        this.clickItem = clickItem;
        initView();
    }

    public void initView() {
        mBinding.ivClose.setOnClickListener(this);
        // Builds the picture URL with BaseRequestApi.getImageUrl; if the load fails, Glide shows
        // ic_default_wide in its place.
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(prizeBean.getPicture())).error(R.mipmap.ic_default_wide).into(mBinding.ivType);
        // Appending "" makes a null prize name show as "null".
        mBinding.tvResult.setText(prizeBean.getPrizeName() + "");
        mBinding.tvDescribe.setText("实物奖品请申请邮寄");
        mBinding.tvSure.setText("申请邮寄");
        mBinding.ivClose.setOnClickListener(this);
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
            // The caller gets the mailing request before the popup is dismissed.
            clickItem.click();
            dismiss();
        }
    }

    /**
     * Called when the apply-for-mailing button is tapped.
     */
    public interface ClickItem {
        void click();
    }
}
