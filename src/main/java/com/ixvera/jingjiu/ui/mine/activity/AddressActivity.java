/*
 * Lists the user's addresses from AddressPresenter and changes them through AddPresenter,
 * reloading the whole list after every change instead of patching rows. Adding and editing go to
 * EditAddressActivity with request code 100, and a RESULT_OK return triggers the reload. The
 * "type" extra read in getBundleData decides whether a row tap picks an address for the caller or
 * does nothing.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAdddressBinding;
import com.ixvera.jingjiu.ui.mine.adapter.AddressAdapter;
import com.ixvera.jingjiu.ui.mine.bean.LabelBean;
import com.ixvera.jingjiu.ui.presenter.AddPresenter;
import com.ixvera.jingjiu.ui.presenter.AddressPresenter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;

import java.util.List;

/**
 * The user's delivery addresses: add, edit, delete and set the default. Opened with "type"
 * "order", tapping a row picks it: the screen returns result 666 with its "addressId".
 */
public class AddressActivity extends BindingBaseActivity<ActivityAdddressBinding> implements View.OnClickListener,
        AddressPresenter.AddressView, AddPresenter.AddressView {

    /**
     * Defaults to "" so a caller that passes no "type" gets the plain management screen.
     */
    private String type = "";
    private AddressAdapter addressAdapter;
    private AddressPresenter addressPresenter;
    private AddPresenter addPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_adddress;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        type = extras.getString("type", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("收货地址");
        mBinding.rvAddress.setLayoutManager(new LinearLayoutManager(mActivity));
        addressAdapter = new AddressAdapter();
        mBinding.rvAddress.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Outside the order flow a row tap is ignored; only the child buttons act.
            if ("order".equals(type)) {
                Intent intent = new Intent();
                // The chosen row's id goes back under "addressId" with the custom result code 666,
                // not RESULT_OK.
                intent.putExtra("addressId", addressAdapter.getItem(position).getId());
                setResult(666, intent);
                finish();
            }
        });
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressBean bean = addressAdapter.getItem(position);
            // The three checks are separate ifs, but each tests different view ids, so only one
            // branch matches any tapped view.
            if (view.getId() == R.id.tv_edit) {
                Bundle extras = new Bundle();
                extras.putString("type", "edit");
                // The whole row goes along as the Serializable "bean", so the edit screen starts
                // from its current fields.
                extras.putSerializable("bean", bean);
                openActivityForResult(EditAddressActivity.class, extras, 100);
            }
            if (view.getId() == R.id.tv_delete) {
                showTwoBtnDialog("提示", "确认删除该地址吗?", "取消", "确认", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        // Deletion is sent only from the confirm button; the delete callback then
                        // toasts and reloads.
                        addPresenter.deleteAddress(mActivity, bean.getId(), AddressActivity.this);
                    }
                });
            }
            // A row that is already the default is skipped, so tapping its marker again sends no
            // request.
            if ((view.getId() == R.id.tv_default || view.getId() == R.id.iv_select) && !bean.isDefault) {
                // The row is saved again with its own fields and the default flag on.
                addPresenter.editAddress(mActivity, bean.getId(), "", bean.getReciverName(), bean.getReciverTelephone(),
                        bean.getSex(), bean.getAreap(), bean.getAreac(), bean.getAreax(), null, "1",
                        bean.getAddressLabel(), bean.getDetailedAddress(), this);
            }
        });
        mBinding.tvAdd.setOnClickListener(this);
        addressPresenter = new AddressPresenter();
        addPresenter = new AddPresenter();
        getData();
    }

    public void getData() {
        addressPresenter.getAddress(mActivity, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            Bundle extras = new Bundle();
            extras.putString("type", "add");
            openActivityForResult(EditAddressActivity.class, extras, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit screen reloads; backing out leaves the list
        // untouched.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getData();
        }
    }

    @Override
    public void getList(List<AddressBean> records) {
        // Null and empty both show the no-data view and hide the list.
        boolean empty = records == null || records.isEmpty();
        mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.rvAddress.setVisibility(empty ? View.GONE : View.VISIBLE);
        addressAdapter.setNewInstance(records);
    }

    @Override
    public void editSuccess() {
        // The full list is fetched again so every row's default flag comes from the server.
        getData();
    }

    @Override
    public void delete() {
        toast("删除成功");
        getData();
    }

    /**
     * The remaining AddPresenter.AddressView callbacks are not used by this screen.
     */
    @Override
    public void getTips(List<LabelBean> labelList) {
    }

    @Override
    public void saveSuccess() {
    }

    @Override
    public void deleteSuccess() {
    }

    @Override
    public void addSuccess() {
    }
}
