/*
 * Lets the user confirm a shipping address for a prize. On construction, initView asks
 * DefaultAddressPresenter for the default address and for the prize details by id; the
 * defaultAddress and prizeDetail callbacks fill the view. addressId is the shared state: setData
 * or setAddressId fill it, and the deliver button checks it before calling clickOk. Tapping either
 * address row calls clickItem, so the caller can choose an address and return it through setData
 * or setAddressId.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopDeliverBinding;
import com.ixvera.jingjiu.ui.presenter.DefaultAddressPresenter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.ixvera.jingjiu.ui.shop.bean.PrizeBean;
import com.bumptech.glide.Glide;

public class DeliverPopup extends BindingBasePopup<PopDeliverBinding> implements View.OnClickListener, DefaultAddressPresenter.DefaultAddressView {
    private ItemClick itemClick;
    private Intent intent;
    /**
     * Id of the address to ship to; with no default address and no address chosen it stays empty
     * and blocks the deliver button.
     */
    private String addressId = "";
    private DefaultAddressPresenter defaultAddressPresenter;
    /**
     * Prize id sent with giftDetail to load the prize picture and name.
     */
    private String id;

    public DeliverPopup(Activity activity, int type, String id, ItemClick itemClick) {
        super(activity, type);
        this.itemClick = itemClick;
        this.id = id;
        initView();
    }

    /**
     * Sets only the id; the address text on screen is left unchanged.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void initView() {
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.linDeliver.setOnClickListener(this);
        mBinding.linSelect.setOnClickListener(this);
        mBinding.tvDeliver.setOnClickListener(this);
        defaultAddressPresenter = new DefaultAddressPresenter();
        defaultAddressPresenter.getDefaultAddress(mActivity, this);
        defaultAddressPresenter.giftDetail(mActivity, id, this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_deliver;
    }

    /**
     * Hides the empty select row, shows the filled address row, and stores the address id used by
     * the deliver button.
     */
    public void setData(AddressBean addressBean) {
        mBinding.linSelect.setVisibility(View.GONE);
        mBinding.linDeliver.setVisibility(View.VISIBLE);
        String name = addressBean.getReciverName();
        // A name longer than five characters is cut; a seven-character name shows its first five
        // characters plus an ellipsis.
        if (name.length() > 5) {
            name = (name.substring(0, 5)) + "…";
        }
        // Sex "1" appends a male honorific and "2" a female one; any other value shows the name
        // alone.
        if ("1".equals(addressBean.getSex())) {
            mBinding.tvName.setText(name + "(先生)");
        } else if ("2".equals(addressBean.getSex())) {
            mBinding.tvName.setText(name + "(女士)");
        } else {
            mBinding.tvName.setText(name + "");
        }
        mBinding.tvPhone.setText(addressBean.getReciverTelephone() + "");
        // The three area fields and the detailed address are joined with no separator.
        mBinding.tvAddress.setText(addressBean.getAreap() + addressBean.getAreac() + addressBean.getAreax() + addressBean.getDetailedAddress());
        addressId = addressBean.getId();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            dismiss();
        }
        // The filled row and the empty select row both ask the caller to pick an address.
        if (v.getId() == R.id.lin_deliver) {
            itemClick.clickItem();
        }
        if (v.getId() == R.id.lin_select) {
            itemClick.clickItem();
        }
        if (v.getId() == R.id.tv_deliver) {
            if (StringUtils.isEmpty(addressId)) {
                ToastUtils.show(mActivity, "请选择收货地址");
                return;
            }
            // Dismisses first, then hands the address id to clickOk.
            dismiss();
            itemClick.clickOk(addressId);
        }
    }

    @Override
    public void defaultAddress(AddressBean addressBean) {
        // A null result leaves addressId as it was and shows the select row instead of an address.
        if (addressBean == null) {
            mBinding.linSelect.setVisibility(View.VISIBLE);
            mBinding.linDeliver.setVisibility(View.GONE);
        } else {
            setData(addressBean);
        }
    }

    @Override
    public void prizeDetail(PrizeBean prizeBean) {
        Glide.with(mActivity).load(BaseRequestApi.getImageUrl(prizeBean.getPicture())).into(mBinding.ivGoods);
        mBinding.tvGoods.setText(prizeBean.getPrize() + "");
    }

    /**
     * clickItem asks the caller to choose an address; clickOk receives the confirmed address id.
     */
    public interface ItemClick {
        void clickItem();

        void clickOk(String id);
    }
}
