/*
 * Groups the address-label requests and the address add, edit and delete requests behind
 * AddressView. The label calls and deleteAddress call the view on any response that reaches
 * onSuccess, while editAddress and addAddress check isSucc and otherwise toast the server message.
 * Every failed request toasts its message and leaves the view uncalled.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.LabelBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPresenter {
    /**
     * Posts with no parameters and passes the list from the response to getTips unchecked, so a
     * body without data passes null.
     */
    public void getTips(Activity mActivity, AddressView view) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/address/label/list"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<LabelBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<LabelBean>> data) {
                        view.getTips(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * The label text is sent as labelName without trimming or an empty check; addSuccess follows
     * without checking isSucc.
     */
    public void addTips(Activity mActivity, String str, AddressView view) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/address/addLable"))
                .addParam("labelName", str)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        view.addSuccess();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * Deletes the label with the given id; deleteSuccess is called without checking isSucc.
     */
    public void deleteTips(Activity mActivity, String id, AddressView view) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/address/deleteLable"))
                .addParam("id", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        view.deleteSuccess();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * Sends id, mobile, isDefault, realName, detailedAddress and addressLabel every time, with
     * regionId under the key areaxId; editSuccess runs only when isSucc holds.
     */
    public void editAddress(Activity mActivity, String id, String province, String realName, String mobile, String sex, String provinceName, String cityName, String areaName, String regionId, String isDefault, String addressLabel, String detailedAddress, AddressView view) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("mobile", mobile);
        param.put("isDefault", isDefault);
        param.put("areaxId", regionId);
        param.put("realName", realName);
        param.put("detailedAddress", detailedAddress);
        // sex is left out when empty. Every other field is always put, even if null, so an empty
        // addressLabel clears the tag.
        if (!TextUtils.isEmpty(sex)) {
            param.put("sex", sex);
        }
        param.put("addressLabel", addressLabel);

        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/address/edit"))
                .addParams(param)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // The body's own success flag decides between editSuccess and a toast,
                        // since a reply can reach onSuccess while reporting failure.
                        if (data.isSucc()) {
                            view.editSuccess();
                        } else {
                            ToastUtils.show(mActivity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }


    /**
     * Builds the same body as editAddress but without an id, again sending regionId as areaxId.
     */
    public void addAddress(Activity mActivity, String province, String realName, String mobile, String sex, String provinceName, String cityName, String areaName, String regionId, String isDefault, String addressLabel, String detailedAddress, AddressView view) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("isDefault", isDefault);
        param.put("areaxId", regionId);
        if (!TextUtils.isEmpty(sex)) {
            param.put("sex", sex);
        }
        // Unlike editAddress, an empty label is left out of a new address rather than sent.
        if (!TextUtils.isEmpty(addressLabel)) {
            param.put("addressLabel", addressLabel);
        }
        param.put("realName", realName);
        param.put("detailedAddress", detailedAddress);
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/address/add"))
                .addParams(param)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            // saveSuccess is called only for a success body; other bodies toast
                            // their msg.
                            view.saveSuccess();
                        } else {
                            ToastUtils.show(mActivity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * Deletes the address with the given id and calls delete on any response that reaches
     * onSuccess.
     */
    public void deleteAddress(Activity mActivity, String id, AddressView view) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/address/delete"))
                .addParam("id", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        view.delete();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * Each request method above maps to one callback here, and none is called on failure.
     */
    public interface AddressView {
        void getTips(List<LabelBean> labelList);

        void editSuccess();

        void saveSuccess();

        void deleteSuccess();

        void addSuccess();

        void delete();
    }
}
