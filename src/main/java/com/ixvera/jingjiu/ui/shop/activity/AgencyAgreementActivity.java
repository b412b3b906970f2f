/*
 * Shows the purchase agreement for the agency area as rich text and forwards the caller's order
 * details to the order-submission screen. initViewsAndEvents copies the liveId, addressId, num,
 * shareUserId and skuId extras into fields and asks RulePresenter for the rule keyed
 * "rewardRewardDesc". The presenter answers through getRule, which retitles the screen and loads
 * the rule's HTML into the WebView. Tapping tvNext puts the stored fields, plus fixed buy and
 * activity values, into the shared bundle and opens SubmitOrderActivity.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityAgencyAgreementBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;

public class AgencyAgreementActivity extends BindingBaseActivity<ActivityAgencyAgreementBinding> implements RulePresenter.RuleView {


    private RulePresenter rulePresenter;
    /**
     * Each of these starts as an empty string but is overwritten from the intent in
     * initViewsAndEvents, and getStringExtra yields null for an absent extra.
     */
    private String liveId = "";
    private String addressId = "";
    private String number = "";
    private String shareUserId = "";
    private String skuId = "";


    @Override
    protected void initViewsAndEvents() {
        // Placeholder title that stays until getRule replaces it with the title carried by the
        // server rule.
        initTitle("代理专区购买协议");
        bundle = new Bundle();

        liveId = getIntent().getStringExtra("liveId");
        addressId = getIntent().getStringExtra("addressId");
        // The intent key is "num" while the field is named number; the same "num" key is written
        // back when the order screen is opened.
        number = getIntent().getStringExtra("num");
        shareUserId = getIntent().getStringExtra("shareUserId");
        skuId = getIntent().getStringExtra("skuId");

        rulePresenter = new RulePresenter();
        // The result comes back through getRule because this activity is passed as the RuleView
        // callback; until then the WebView shows nothing from the rule.
        rulePresenter.getRule(mActivity, "rewardRewardDesc", this);

        mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle is filled only on tap, so it carries the extras read at start-up;
                // buyType is fixed at "0" and both activityId and activityType at "16".
                bundle.putString("buyType", "0");
                bundle.putString("liveId", liveId);
                bundle.putString("addressId", addressId);
                bundle.putString("num", number+"");
                bundle.putString("shareUserId", shareUserId);
                bundle.putString("activityId", "16");
                bundle.putString("activityType", "16");
                bundle.putString("skuId", skuId);
                openActivity(SubmitOrderActivity.class, bundle);
            }
        });
    }

    @Override
    public void getRule(String desc, RuleBean rule) {
        // The rule's configValue is treated as an HTML body fragment and handed to the WebView.
        initTitle(rule.getTitle());
        initWebViewText(rule.getConfigValue());
    }

    /**
     * 富文本
     */
    private void initWebViewText(String content) {
        // With no content the WebView is hidden and returns early, so none of the settings or
        // clients below are applied.
        if (StringUtils.isEmpty(content)) {
            mBinding.wvDetail.setVisibility(View.GONE);
            return;
        } else {
            mBinding.wvDetail.setVisibility(View.VISIBLE);
        }
        // Wraps the fragment in a full page, e.g. "<p>x</p>" becomes a document with a viewport
        // meta tag, an image style and a body holding "<p>x</p>".
        String htmlData = getHtmlData(content);
        WebSettings webSettings = mBinding.wvDetail.getSettings();
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true);
        //适应内容大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放：设置支持缩放
        webSettings.setSupportZoom(true);
        //缩放：使用内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //是否支持 javascript
        webSettings.setJavaScriptEnabled(true);
        // A null base URL makes loadDataWithBaseURL render the string itself as the page;
        // getHtmlData never returns null, so the appended empty string leaves it unchanged.
        mBinding.wvDetail.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);
        // Every override here only calls super, so link clicks, page events and errors keep the
        // default WebView behaviour.
        mBinding.wvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }
        });
        mBinding.wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });
        //返回事件监听
        mBinding.wvDetail.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //android webview 点击后退需要监听webview界面事件，如点击后退按钮，和物理键盘返回键【重写方法】
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    //·判断页面是否可以返回
                    if (mBinding.wvDetail.canGoBack()) {
                        // Returning true consumes the back key while the WebView has its own
                        // history; returning false lets the activity handle back as usual.
                        mBinding.wvDetail.goBack();  //后退
                        return true;
                    }
                }
                return false;
            }
        });
        //WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、网站标题、加载进度等
        WebChromeClient webChromeClient = new WebChromeClient() {

            //获取Web页中的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        // A WebView holds a single chrome client, so this one takes the place of the client set a
        // few lines above.
        mBinding.wvDetail.setWebChromeClient(webChromeClient);

    }

    /**
     * Static and without side effects: it prefixes a viewport meta tag and a style that scales
     * every img to full width with proportional height, then puts bodyHTML between body tags
     * verbatim.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width: 100%; height:auto;}</style>" +
                "</head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agency_agreement;
    }


}
