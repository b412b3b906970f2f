/*
 * Receives WeChat callbacks by extending the Umeng WXCallbackActivity, which handles them;
 * onCreate only defers to it.
 */
package com.ixvera.jingjiu.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信入口
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
