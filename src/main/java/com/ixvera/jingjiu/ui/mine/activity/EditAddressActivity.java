/*
 * Creates or edits a delivery address, with a row of reusable address labels that can be added,
 * deleted and selected. getBundleData reads the mode and an optional AddressBean, and
 * initViewsAndEvents then pre-fills the form and the state fields from that bean, wires the clicks
 * and asks AddPresenter for the label list. Results come back through the AddressView callbacks. A
 * label list re-selects the remembered label by name, label changes reload the list, and address
 * operations finish the screen with RESULT_OK. The string fields carry form state between the
 * region picker, label taps and the final save, which validates the inputs and then calls
 * addAddress or editAddress depending on the mode.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.pickercity.AddressInfo;
import com.ixvera.base.pickercity.PickerUtil;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAddAddressBinding;
import com.ixvera.jingjiu.ui.mine.adapter.LabelAdapter;
import com.ixvera.jingjiu.ui.mine.bean.LabelBean;
import com.ixvera.jingjiu.ui.mine.popup.TipsEditPopup;
import com.ixvera.jingjiu.ui.presenter.AddPresenter;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends BindingBaseActivity<ActivityAddAddressBinding> implements View.OnClickListener, AddPresenter.AddressView {

    /**
     * "add" means create; any other value is handled as edit and shows the delete button.
     */
    private String type = "";   //add,edit
    private LabelAdapter labelAdapter;
    private AddPresenter addPresenter;
    /**
     * Replaced by the bundle's bean in getBundleData, so it can become null when none was passed;
     * initViewsAndEvents checks for that.
     */
    private AddressBean bean = new AddressBean();
    private String addressLabel = "";
    private String reciverTelephone = "";
    private String defaultFlag = "";
    private String areap = "";
    private String areac = "";
    private String areax = "";
    /**
     * Assigned only in the region picker callback, so it stays empty unless the user picks a
     * region on this screen.
     */
    private String areaxId = "";
    private String reciverName = "";
    private String detailedAddress = "";
    private String id = "";
    private String sex = "";
    /**
     * Resolved by name against the loaded label list in getTips, not taken from the bean.
     */
    private String addressLabelId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        // getBundleData must run before initViewsAndEvents, because the mode check there reads
        // this field.
        this.type = extras.getString("type");
        this.bean = (AddressBean) extras.getSerializable("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        if (type.equals("add")) {
            initTitle("添加地址");
            mBinding.includeTitle.rightTitle.setVisibility(View.GONE);
        } else {
            initTitle("编辑地址");
            mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        }

        // Pre-fill runs only when a bean was passed, and both the views and the fields sent on
        // save are seeded here.
        if (bean != null) {
            id = this.bean.getId();
            // The label name is kept so that getTips can re-select the matching label once the
            // list arrives.
            addressLabel = bean.getAddressLabel();
            mBinding.etName.setText("" + bean.getReciverName());
            mBinding.etPhone.setText("" + bean.getReciverTelephone());
            mBinding.tvLocation.setText(bean.getAreap() + bean.getAreac() + bean.getAreax());
            mBinding.edDetail.setText("" + bean.getDetailedAddress());
            if (bean.isDefault) {
                mBinding.swCamera.setOpened(true);
            } else {
                mBinding.swCamera.setOpened(false);
            }
            // Sex "1" checks rbMan and "2" checks rbWoman; any other value leaves both unchecked.
            if ("1".equals(bean.getSex()))
                mBinding.rbMan.setChecked(true);
            if ("2".equals(bean.getSex()))
                mBinding.rbWoman.setChecked(true);
            // Copying the area names means that saving without reopening the picker resends the
            // bean's province, city and county.
            areap = bean.getAreap();
            areac = bean.getAreac();
            areax = bean.getAreax();
        }

        // The text and listener are set in both modes, but the button stays hidden in add mode.
        mBinding.includeTitle.rightTitle.setText("删除");
        mBinding.includeTitle.rightTitle.setOnClickListener(this);
        mBinding.addTips.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.tvLocation.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvLabel.setLayoutManager(layoutManager);
        labelAdapter = new LabelAdapter();
        mBinding.rvLabel.setAdapter(labelAdapter);
        addPresenter = new AddPresenter();
        // Loads the labels asynchronously; the selection is applied later in getTips.
        addPresenter.getTips(mActivity, this);
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only one tag can be selected at a time. Tapping the selected tag clears its
                // flag, along with addressLabelId and addressLabel. Tapping another tag
                // clears all flags first.
                if (labelAdapter.getItem(position).isSelect()) {
                    labelAdapter.getItem(position).setSelect(false);
                    addressLabelId = "";
                    addressLabel = "";
                } else {
                    for (int i = 0; i < labelAdapter.getItemCount(); i++) {
                        labelAdapter.getItem(i).setSelect(false);
                    }
                    labelAdapter.getItem(position).setSelect(true);
                    addressLabelId = labelAdapter.getItem(position).getLabelId();
                    addressLabel = labelAdapter.getItem(position).getLabelName();
                }
                // Refreshes the whole list, since a tap can clear one item's flag and set
                // another's.
                labelAdapter.notifyDataSetChanged();
            }
        });

        labelAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A long press asks for confirmation before deleting that label by its id.
                showTwoBtnDialog("提示", "确定删除这个标签", "取消", "确定", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        LogUtils.e("id = " + labelAdapter.getItem(position).getLabelId());
                        // On success, deleteSuccess reloads the list, and getTips clears the
                        // selection if the deleted label was the selected one.
                        deleteLabel(labelAdapter.getItem(position).getLabelId());
                    }

                    @Override
                    public void leftClick() {
                    }
                });
                return false;
            }
        });

    }

    @Override
    public void getTips(List<LabelBean> list) {
        boolean found = false;
        addressLabelId = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLabelName().equals(addressLabel)) {
                list.get(i).setSelect(true);
                addressLabelId = list.get(i).getLabelId();
                found = true;
            } else {
                list.get(i).setSelect(false);
            }
        }
        if (!found) {
            addressLabel = "";
        }
        // Replaces the adapter's data with this list, including the selection flags just set.
        labelAdapter.setNewInstance(list);
    }

    @Override
    public void addSuccess() {
        // Reloading after an add reapplies the current selection by name.
        addPresenter.getTips(mActivity, this);
    }

    @Override
    public void deleteSuccess() {
        addPresenter.getTips(mActivity, this);
    }

    @Override
    public void editSuccess() {
        toast("修改成功");
        setResult(RESULT_OK);
        // Broadcasts the string "edit_address" on the default EventBus for any subscriber, then
        // closes with RESULT_OK.
        EventBus.getDefault().post("edit_address");
        finish();
    }

    @Override
    public void saveSuccess() {
        toast("新增成功");
        setResult(RESULT_OK);
        EventBus.getDefault().post("edit_address");
        finish();
    }

    @Override
    public void delete() {
        // Unlike edit and save, this posts no EventBus event; only the result code tells the
        // caller.
        toast("删除成功");
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any of the actions below.
        hideSoftInput(v);
        if (v.getId() == R.id.add_tips) {
            // The popup hands the entered text to addLabel, which asks the presenter to create the
            // label.
            new XPopup.Builder(mActivity)
                    .autoOpenSoftInput(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(new TipsEditPopup(mActivity, new TipsEditPopup.AddTips() {
                        @Override
                        public void addTips(String str) {
                            addLabel(str);
                        }
                    }))
                    .show();
        }

        if (v.getId() == R.id.right_title) {
            showTwoBtnDialog("提示", "确定删除该地址", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    // Uses the id taken from the bean; in add mode the button that triggers this
                    // is hidden.
                    deleteAddress(id);
                }

                @Override
                public void leftClick() {
                }
            });
        }

        if (v.getId() == R.id.tv_location) {
            // The picker result overwrites all four area fields and shows its combined pcd text in
            // tvLocation.
            PickerUtil.getInstance().initAddressPicker(mActivity, new PickerUtil.OnCityClickListener() {
                @Override
                public void onCityClick(AddressInfo info) {
                    areap = info.proviceName;
                    areac = info.cityName;
                    areax = info.districtName;
                    areaxId = info.district_id;
                    LogUtils.e(info.district_id + "   " + info.districtName);
                    mBinding.tvLocation.setText(info.pcd);
                }
            }).show();
        }

        // Checks run in order: name, phone present, phone format, location text, detail. The first
        // failure shows a toast and aborts the save.
        if (v.getId() == R.id.tv_save) {
            if (StringUtils.isEmpty(mBinding.etName.getText().toString())) {
                toast("请输入收货人姓名");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                toast("请输入收货人联系电话");
                return;
            }
            if (!StringUtils.isMobileNO(mBinding.etPhone.getText().toString())) {
                toast("请输入正确的手机号");
                return;
            }
            // This checks the displayed location text, not the stored area fields.
            if (StringUtils.isEmpty(mBinding.tvLocation.getText().toString())) {
                toast("请选择省市区县、乡镇");
                return;
            }
            if (StringUtils.isEmpty(mBinding.edDetail.getText().toString())) {
                toast("请输入详细地址");
                return;
            }
            reciverName = mBinding.etName.getText().toString();
            reciverTelephone = mBinding.etPhone.getText().toString();
            // The default switch maps to "1" when on and "0" when off.
            if (mBinding.swCamera.isOpened()) {
                this.defaultFlag = "1";
            } else {
                this.defaultFlag = "0";
            }
            // If neither button is checked, sex keeps its previous value, which starts as "".
            if (mBinding.rbMan.isChecked()) {
                sex = "1";
            }
            if (mBinding.rbWoman.isChecked()) {
                sex = "2";
            }

            detailedAddress = mBinding.edDetail.getText().toString();
            // The same mode value that chose the title picks create or edit here.
            if (type.equals("add")) {
                addAddress(addressLabelId, reciverName, reciverTelephone, sex, areap, areac, areax, areaxId, defaultFlag, addressLabel, detailedAddress);
            } else {
                editAddress(id, addressLabelId, reciverName, reciverTelephone, sex, areap, areac, areax, areaxId, defaultFlag, addressLabel, detailedAddress);
            }

        }

    }

    /**
     * 添加标签
     */
    public void addLabel(String str) {
        // On success, addSuccess reloads the label list.
        addPresenter.addTips(mActivity, str, this);
    }

    /**
     * 删除标签
     */
    public void deleteLabel(String id) {
        addPresenter.deleteTips(mActivity, id, this);
    }

    /**
     * 添加地址
     *
     * @param addressLabelId     //标签id
     * @param reciverName        //收货人姓名
     * @param reciverTelephone   //收货人电话
     * @param sex                //性别 1男  2女
     * @param areap              //省
     * @param areac              //市
     * @param areax              //县
     * @param areaxid            //区域编码
     * @param defaultFlag        //是否默认地址
     * @param addressLabel       //地址标签内容
     * @param detailedAddress    //详细地址
     */
    public void addAddress(String addressLabelId,
                           String reciverName,
                           String reciverTelephone,
                           String sex,
                           String areap,
                           String areac,
                           String areax,
                           String areaxid,
                           String defaultFlag,
                           String addressLabel,
                           String detailedAddress) {

        // Forwards every field to the presenter unchanged, with this activity as the view that
        // receives the result.
        addPresenter.addAddress(mActivity,
                addressLabelId,
                reciverName,
                reciverTelephone,
                sex,
                areap,
                areac,
                areax,
                areaxid,
                defaultFlag,
                addressLabel,
                detailedAddress,
                this);
    }

    /**
     * 编辑地址
     */
    public void editAddress(String id,
                            String addressLabelId,
                            String reciverName,
                            String reciverTelephone,
                            String sex,
                            String areap,
                            String areac,
                            String areax,
                            String areaxid,
                            String defaultFlag,
                            String addressLabel,
                            String detailedAddress) {
        // Same as addAddress but with the address id first, so the presenter updates an existing
        // record.
        addPresenter.editAddress(mActivity,
                id,
                addressLabelId,
                reciverName,
                reciverTelephone,
                sex,
                areap,
                areac,
                areax,
                areaxid,
                defaultFlag,
                addressLabel,
                detailedAddress,
                this);
    }

    public void deleteAddress(String id) {
        // On success, the delete callback closes the screen with RESULT_OK.
        addPresenter.deleteAddress(mActivity, id, this);
    }

}
