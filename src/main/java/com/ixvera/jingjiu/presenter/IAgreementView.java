/*
 * Callback contract that receives the TreatyBean loaded by TreatyPresenter.getConfig.
 */
package com.ixvera.jingjiu.presenter;

import com.ixvera.demo_base.bean.TreatyBean;

public interface IAgreementView {

    void agreementCallBack(TreatyBean result);

}
