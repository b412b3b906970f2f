/*
 * Robolectric test that builds WXPayEntryActivity from intents shaped like a WeChat pay answer, as
 * payAnswer writes them: a PayResp with the given error code, plus the SDK's message extras. While
 * the test object is registered on the default EventBus, onEvent records each String posted. The
 * test can then count what each answer posted and read the toast.
 */
package com.ixvera.jingjiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.ixvera.jingjiu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The return from WeChat pay: a paid answer goes out as WX_PAY_SUCCESS, a cancelled one as a toast; the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class WeChatReturnTest {
    /**
     * Filled only while this instance is registered.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    /** The intent WeChat sends back with a pay answer of the given code. */
    static Intent payAnswer(int code) {
        PayResp resp = new PayResp();
        resp.errCode = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // The message extras must agree: the checksum call takes the same content, version and
        // package that go into _mmessage_content, _mmessage_sdkVersion and _mmessage_appPackage,
        // so changing one means changing the call too.
        return new Intent().putExtras(answer).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "weixin://").putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin://", 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
    }

    @Test
    public void aPaidAnswerIsPostedAndACancelledOneToasted() {
        // The default EventBus is shared by the whole process, so registration is undone in
        // finally even when an assert fails.
        EventBus.getDefault().register(this);
        try {
            WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_OK)).setup().get();
            assertEquals(List.of("WX_PAY_SUCCESS"), events);
            assertTrue(paid.isFinishing());
            WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
            assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
            // Still one event, so the cancel posted nothing.
            assertEquals(1, events.size());
            assertTrue(cancelled.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
