/*
 * Receives the result of a WeChat payment. The launching Intent, and any Intent delivered later,
 * is handed to the IWXAPI, which calls back onResp. A success is posted on the default EventBus as
 * a String event, a failure or cancellation shows a toast, and every response then closes the
 * activity.
 */
package com.ixvera.jingjiu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixvera.base.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxAPI;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxAPI.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest Intent. wxAPI is created in onCreate,
		// so this relies on onCreate having run first.
		setIntent(intent);
		wxAPI.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXPayEntryActivity", "code=" + resp.errCode);
        // 0: 支付成功
        // -1: 错误
        // -2: 用户取消
        switch (resp.errCode) {
            case 0:
                // Subscribers receive the plain String WX_PAY_SUCCESS. Codes other than 0, -1 and
                // -2 match no case and show nothing.
                EventBus.getDefault().post("WX_PAY_SUCCESS");
                break;
            case -1:
                ToastUtils.show(getApplicationContext(), "支付失败");
                break;
            case -2:
                ToastUtils.show(getApplicationContext(), "支付已取消");
                break;
        }
        // Runs after every response, including unhandled codes, so the activity never stays open.
        finish();
    }
}
