/*
 * Submits a shop settlement application to the "/api/v2/shop/shop/apply/add" endpoint, either for
 * an individual or for a company. Both methods build a fresh key-value map, post it asynchronously
 * and report the outcome through the caller's SettleView. The two request bodies share the
 * contact, bank and shop keys. They differ in the "companyType" value (1 for an individual, 2 for
 * a company), and the company request adds the company keys. The presenter keeps no state between
 * calls, so concurrent submissions do not interfere with each other.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; each call carries its own Activity and callback, so one instance can serve any
 * number of submissions.
 */
public class SettlePresenter {

    //个人提交入驻
    public void personSettleIn(Activity activity, String contactsName, String contactsPhone, String contactsCardNo,
                               String contactsCardFront, String contactsCardContrary, String businessLicenceNumberElectronic,
                               String bankCardNoType, String settlementBankUserName, String settlementBankAccountNumber,
                               String bankUserPhone, String settlementBankAccountName, String settlementBankName,
                               String settlementBankAddress, String shopName, String shopLogo, String shopBackground,
                               String shopKeywords, String shopQc, String timeOfEntry, String shopAreap,
                               String shopAreac, String shopAreax, String shopAddress, String shopDescription,
                               String kfPhone, String latitude, String longitude, SettleView settleView) {

        // Built anew for every call, so keys from an earlier submission never leak into this one;
        // "companyType" 1 is what marks the request as an individual application on the shared
        // endpoint.
        Map<String, Object> param = new HashMap<>();
        //公司类型
        param.put("companyType", 1);
        //个人信息
        param.put("contactsName", contactsName);
        // Contact keys are put unconditionally, so a null or empty argument still appears in the
        // map under its key, unlike the bank fields below.
        param.put("contactsPhone", contactsPhone);
        param.put("contactsCardNo", contactsCardNo);
        param.put("contactsCardFront", contactsCardFront);
        param.put("contactsCardContrary", contactsCardContrary);

        //结算对公必填
        if (!TextUtils.isEmpty(businessLicenceNumberElectronic)) {
            // TextUtils.isEmpty is true for both null and "", so a blank value drops the key from
            // the request entirely instead of sending it empty; for example, passing "" here sends
            // no "businessLicenceNumberElectronic" key at all.
            param.put("businessLicenceNumberElectronic", businessLicenceNumberElectronic);
        }
        //结算非对公必填
        if (!TextUtils.isEmpty(bankCardNoType)) {
            // Each bank field is checked on its own, so any subset of them can be sent; the caller
            // decides which settlement route applies by which arguments it fills.
            param.put("bankCardNoType", bankCardNoType);
        }
        if (!TextUtils.isEmpty(settlementBankUserName)) {
            param.put("settlementBankUserName", settlementBankUserName);
        }
        if (!TextUtils.isEmpty(settlementBankAccountNumber)) {
            param.put("settlementBankAccountNumber", settlementBankAccountNumber);
        }
        if (!TextUtils.isEmpty(bankUserPhone)) {
            param.put("bankUserPhone", bankUserPhone);
        }
        if (!TextUtils.isEmpty(settlementBankAccountName)) {
            param.put("settlementBankAccountName", settlementBankAccountName);
        }
        if (!TextUtils.isEmpty(settlementBankName)) {
            param.put("settlementBankName", settlementBankName);
        }
        if (!TextUtils.isEmpty(settlementBankAddress)) {
            param.put("settlementBankAddress", settlementBankAddress);
        }

        //店铺信息
        param.put("shopName", shopName);
        // Shop keys, including latitude and longitude, are sent exactly as the String arguments
        // were received, with no parsing or range check.
        param.put("shopLogo", shopLogo);
        param.put("shopBackground", shopBackground);
        param.put("shopKeywords", shopKeywords);
        param.put("shopQc", shopQc);
        param.put("timeOfEntry", timeOfEntry);
        param.put("shopAreap", shopAreap);
        param.put("shopAreac", shopAreac);
        param.put("shopAreax", shopAreax);
        param.put("shopAddress", shopAddress);
        param.put("shopDescription", shopDescription);
        param.put("kfPhone", kfPhone);
        param.put("latitude", latitude);
        param.put("longitude", longitude);

        // The same URL serves both application types; only the "companyType" value and the extra
        // company keys tell them apart.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/shop/shop/apply/add"))
                .addParams(param)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        // A response that arrives but reports isSucc() false goes to applyFail
                        // without a toast, so the server's message is not shown on this path.
                        if (response.isSucc()) {
                            settleView.applySuccess();
                        } else {
                            settleView.applyFail();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Only this failure path shows the message to the user, and it does so
                        // before notifying the view; the failure code is not used.
                        ToastUtils.show(activity, msg);
                        settleView.applyFail();
                    }
                });
    }

    //企业提交入驻
    public void companySettleIn(Activity activity, String contactsName, String contactsPhone, String contactsCardNo,
                                String contactsCardFront, String contactsCardContrary, String businessLicenceNumberElectronic,
                                String bankCardNoType, String settlementBankUserName, String settlementBankAccountNumber,
                                String bankUserPhone, String settlementBankAccountName, String settlementBankName,
                                String settlementBankAddress, String shopName, String shopLogo, String shopBackground,
                                String shopKeywords, String shopQc, String timeOfEntry, String shopAreap,
                                String shopAreac, String shopAreax, String shopAddress, String shopDescription,
                                String kfPhone, String companyName, String companyAreap, String companyAreac,
                                String companyAreax, String companyAddressDetail, String socialCreditCode,
                                String businessSphere, String latitude, String longitude, SettleView settleView) {

        // The company request has the same contact, bank and shop keys as the personal one, with
        // "companyType" 2 and seven company keys added.
        Map<String, Object> param = new HashMap<>();
        //公司类型
        param.put("companyType", 2);
        //个人信息
        List<String> cards = new ArrayList<>();
        param.put("contactsName", contactsName);
        param.put("contactsPhone", contactsPhone);
        param.put("contactsCardNo", contactsCardNo);
        param.put("contactsCardFront", contactsCardFront);
        param.put("contactsCardContrary", contactsCardContrary);

        //结算对公必填
        if (!TextUtils.isEmpty(businessLicenceNumberElectronic)) {
            // The rule is the same as in the personal request: a null or empty bank value leaves
            // its key out of the map.
            param.put("businessLicenceNumberElectronic", businessLicenceNumberElectronic);
        }
        //结算非对公必填
        if (!TextUtils.isEmpty(bankCardNoType)) {
            param.put("bankCardNoType", bankCardNoType);
        }
        if (!TextUtils.isEmpty(settlementBankUserName)) {
            param.put("settlementBankUserName", settlementBankUserName);
        }
        if (!TextUtils.isEmpty(settlementBankAccountNumber)) {
            param.put("settlementBankAccountNumber", settlementBankAccountNumber);
        }
        if (!TextUtils.isEmpty(bankUserPhone)) {
            param.put("bankUserPhone", bankUserPhone);
        }
        if (!TextUtils.isEmpty(settlementBankAccountName)) {
            param.put("settlementBankAccountName", settlementBankAccountName);
        }
        if (!TextUtils.isEmpty(settlementBankName)) {
            param.put("settlementBankName", settlementBankName);
        }
        if (!TextUtils.isEmpty(settlementBankAddress)) {
            param.put("settlementBankAddress", settlementBankAddress);
        }

        //店铺信息
        param.put("shopName", shopName);
        param.put("shopLogo", shopLogo);
        param.put("shopBackground", shopBackground);
        param.put("shopKeywords", shopKeywords);
        param.put("shopQc", shopQc);
        param.put("timeOfEntry", timeOfEntry);
        param.put("shopAreap", shopAreap);
        param.put("shopAreac", shopAreac);
        param.put("shopAreax", shopAreax);
        param.put("shopAddress", shopAddress);
        param.put("shopDescription", shopDescription);
        param.put("kfPhone", kfPhone);
        param.put("latitude", latitude);
        param.put("longitude", longitude);

        //公司信息
        param.put("companyName", companyName);
        // Company keys are put without emptiness checks, so a null argument still creates its key.
        param.put("companyAreap", companyAreap);
        param.put("companyAreac", companyAreac);
        param.put("companyAreax", companyAreax);
        param.put("companyAddressDetail", companyAddressDetail);
        param.put("socialCreditCode", socialCreditCode);
        param.put("businessSphere", businessSphere);
        param.put("businessSphere", businessSphere);

        // The request posts to the personal endpoint, so the server sorts the two application
        // types by the "companyType" value.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/shop/shop/apply/add"))
                .addParams(param)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        // The outcome maps to the view the same way as for the personal
                        // submission.
                        if (response.isSucc()) {
                            settleView.applySuccess();
                        } else {
                            settleView.applyFail();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                        settleView.applyFail();
                    }
                });
    }

    /**
     * Each callback path in both methods ends in exactly one of these two calls, so the view can
     * clear its loading state in either one.
     */
    public interface SettleView {

        void applySuccess();

        void applyFail();
    }

}
