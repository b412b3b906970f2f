/*
 * Offers the return addresses of the signed-in seller's shop to pick one. The constructor sets up
 * the list, hides the layout's add button, wires both close targets and sends the request at once,
 * so the rows may arrive after the popup is shown. The reply lands in getList. A tap hands the
 * chosen address to ItemSelect and closes the popup.
 */
package com.ixvera.jingjiu.ui.store_manage.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopAddressBinding;
import com.ixvera.jingjiu.ui.presenter.ReturnAddressPresenter;
import com.ixvera.jingjiu.ui.store_manage.adapter.ReturnAddressAdapter;
import com.ixvera.jingjiu.ui.store_manage.bean.ReturnAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Return address picker of the seller's shop, in the address popup's layout (no add button). The
 * tapped address goes to ItemSelect and the popup closes.
 */
public class ReturnAddressPopup extends BindingBasePopup<PopAddressBinding> implements ReturnAddressPresenter.AddressView {

    private ReturnAddressAdapter returnAddressAdapter;

    public interface ItemSelect {
        void clickItem(ReturnAddressBean bean);
    }

    public ReturnAddressPopup(Activity activity, int type, ItemSelect itemSelect) {
        super(activity, type);
        mBinding.rvAddress.setLayoutManager(new LinearLayoutManager(mActivity));
        returnAddressAdapter = new ReturnAddressAdapter();
        mBinding.rvAddress.setAdapter(returnAddressAdapter);
        returnAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The callback gets the tapped bean before the popup closes.
                itemSelect.clickItem(returnAddressAdapter.getItem(position));
                dismiss();
            }
        });
        // The shared address layout has an add button that has no use on this picker.
        mBinding.tvAdd.setVisibility(View.GONE);
        mBinding.ivCancel.setOnClickListener(v -> dismiss());
        // Besides the close icon, a tap on this view also closes the popup.
        mBinding.view.setOnClickListener(v -> dismiss());
        // No shop id is known on this screen; the server answers for the signed-in seller's shop.
        new ReturnAddressPresenter().getAddress(mActivity, "", this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_address;
    }

    @Override
    public void getList(List<ReturnAddressBean> list) {
        // A null or empty reply shows the no-data view and hides the list; any rows hide it again.
        boolean empty = list == null || list.isEmpty();
        mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.rvAddress.setVisibility(empty ? View.GONE : View.VISIBLE);
        returnAddressAdapter.setNewInstance(list);
    }
}
