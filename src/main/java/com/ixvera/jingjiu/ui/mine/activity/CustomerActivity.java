/*
 * Shows a support phone number for a shop and opens the phone dialer with it. When a "shopId"
 * extra is present, StorePresenter fetches the store and storeDetail stores its phone. The call
 * button reads that stored value, so until the store data arrives it only shows a toast.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityCustomerBinding;
import com.ixvera.jingjiu.ui.presenter.StorePresenter;
import com.ixvera.jingjiu.ui.shop.bean.StoreBean;

/**
 * @describe 联系客服
 */
public class CustomerActivity extends BindingBaseActivity<ActivityCustomerBinding> implements View.OnClickListener, StorePresenter.StoreView {
    /**
     * Empty until storeDetail fills it, and any call attempt is refused while it is empty.
     */
    private String phone = "";
    private String shopId = "";
    private StorePresenter storePresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("联系客服");

        shopId = getIntent().getStringExtra("shopId");
        // With a missing or empty shopId no request is made, so the phone stays empty and the call
        // button only shows a toast.
        if (!StringUtils.isEmpty(shopId)) {
            storePresenter = new StorePresenter();
            storePresenter.getStore(mActivity, shopId, this);
        }
        mBinding.stvCall.setOnClickListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.stv_call) {
            //联系客服
            if (StringUtils.isEmpty(phone)){
                toast("未获取到客服电话");
            }else {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void storeDetail(StoreBean storeBean) {
        // Called with the store fetched in initViewsAndEvents; the stored value is what onClick
        // dials.
        phone = storeBean.getShopPhone();
        mBinding.tvPhone.setText(phone);
    }
}
