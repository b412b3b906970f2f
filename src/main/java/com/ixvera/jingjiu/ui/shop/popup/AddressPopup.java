/*
 * Shows the user's addresses in a popup list, marks the one whose id matches the id passed in, and
 * hands the tapped address back through ItemSelect before closing. The constructor stores the
 * current id and the callback, and then iniView builds the list and asks AddressPresenter for
 * data. The presenter answers through getList, which sets each address's selection flag and fills
 * the adapter. The cancel icon and the backdrop view close the popup, while the add button opens
 * EditAddressActivity in add mode.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopAddressBinding;
import com.ixvera.jingjiu.ui.mine.activity.EditAddressActivity;
import com.ixvera.jingjiu.ui.presenter.AddressPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.PopAddressAdapter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class AddressPopup extends BindingBasePopup<PopAddressBinding> implements View.OnClickListener, AddressPresenter.AddressView {
    private PopAddressAdapter popAddressAdapter;
    private ItemSelect itemSelect;
    /**
     * Id of the currently chosen address; getList compares each loaded address against it to set
     * its selected flag.
     */
    private String id;
    private AddressPresenter addressPresenter;

    public AddressPopup(Activity context, int type, String addressId, ItemSelect itemSelect) {
        super(context, type);
        id = addressId;
        this.itemSelect = itemSelect;
        // Runs after id and itemSelect are assigned, since the data request and the item click
        // listener both read them.
        iniView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_address;
    }

    public void iniView() {
        addressPresenter = new AddressPresenter();
        mBinding.rvAddress.setLayoutManager(new LinearLayoutManager(mActivity));
        popAddressAdapter = new PopAddressAdapter();
        mBinding.rvAddress.setAdapter(popAddressAdapter);
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.tvAdd.setOnClickListener(this);
        mBinding.view.setOnClickListener(this);
        getData();
        popAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                itemSelect.clickItem(popAddressAdapter.getItem(position));
                dismiss();
            }
        });
    }

    /**
     * Public so a caller can ask for the list again; each reply replaces the adapter contents
     * through getList.
     */
    public void getData() {
        addressPresenter.getAddress(mActivity, this);
    }

    public interface ItemSelect {
        void clickItem(AddressBean addressBean);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_cancel || view.getId() == R.id.view) {
            dismiss();
        }
        // The popup stays open while the edit screen is launched on top of the activity.
        if (view.getId() == R.id.tv_add) {
            Intent intent = new Intent(mActivity, EditAddressActivity.class);
            intent.putExtra("type", "add");
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void getList(List<AddressBean> data) {
        if (data != null && data.size() != 0) {
            mBinding.noData.linNothing.setVisibility(View.GONE);
            mBinding.rvAddress.setVisibility(View.VISIBLE);
            // Every address whose id equals id is flagged as selected and all others are cleared,
            // so an id that matches nothing leaves no address selected.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId().equals(id)) {
                    data.get(i).setSelect(true);
                } else {
                    data.get(i).setSelect(false);
                }
            }
        } else {
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            mBinding.rvAddress.setVisibility(View.GONE);
        }
        // Also runs for a null or empty reply, so the adapter is handed that reply instead of
        // keeping an older list.
        popAddressAdapter.setNewInstance(data);
    }
}
