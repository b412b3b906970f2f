/*
 * Shows a block of HTML text in a WebView inside a popup. The text comes from the constructor or,
 * when that is empty, from the "app.freight" config value fetched through RulePresenter. Both
 * paths end in initWebviewText, which hides the WebView for empty content and otherwise wraps the
 * content with getHtmlData, sets up layout and zoom, and loads it. The cancel icon and the
 * backdrop view both dismiss the popup.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopFreightBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;

public class FreightPopup extends BindingBasePopup<PopFreightBinding> implements RulePresenter.RuleView {
    private RulePresenter rulePresenter;
    /**
     * Caller-supplied content; when it is empty, the popup waits for the rule request instead.
     */
    private String text;

    @Override
    protected int getLayoutId() {
        return R.layout.pop_freight;
    }

    public FreightPopup(Activity context, int type, String text) {
        super(context, type);
        this.text = text;
        initView();
    }

    public void initView() {
        mBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Only one source is used, so non-empty text skips the network request entirely.
        if (!StringUtils.isEmpty(text)) {
            initWebviewText(text);
        } else {
            rulePresenter = new RulePresenter();
            rulePresenter.getRule(mActivity, "app.freight", this);
        }
        mBinding.view.setOnClickListener(view -> dismiss());
    }


    @Override
    public void getRule(String config, RuleBean data) {
        // The config value is treated as an HTML fragment, the same as the constructor text.
        initWebviewText(data.getConfigValue());
    }

    private void initWebviewText(String content) {
        // Empty content from either source hides the WebView instead of loading a blank page.
        if (StringUtils.isEmpty(content)) {
            mBinding.wvDetail.setVisibility(View.GONE);

        } else {
            mBinding.wvDetail.setVisibility(View.VISIBLE);
            String data = getHtmlData(content);
            WebSettings settings = mBinding.wvDetail.getSettings();
            // Overview mode together with a wide viewport fits the page width to the WebView; zoom
            // is enabled with built-in controls.
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setJavaScriptEnabled(true);
            // With a null base URL, the wrapped HTML is loaded straight from the string rather
            // than fetched from a page address.
            mBinding.wvDetail.loadDataWithBaseURL(null, data + "", "text/html", "utf-8", null);
            // Each override only calls the superclass, so page loading behaves as it would with a
            // default WebViewClient.
            mBinding.wvDetail.setWebViewClient(new WebViewClient() {
                //覆写shouldOverrideUrlLoading实现内部显示网页
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            });
            mBinding.wvDetail.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            });
            // Back presses step back through the WebView's own history while it has any; otherwise
            // returning false lets the event go on to the popup.
            mBinding.wvDetail.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && mBinding.wvDetail.canGoBack()) { // 表示按返回键
                            // 时的操作
                            mBinding.wvDetail.goBack(); // 后退
                            return true; // 已处理
                        }
                    }
                    return false;
                }
            });
            WebChromeClient mWebChromeClient = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            };
            // This later call replaces the client set above, because a WebView holds one
            // WebChromeClient at a time.
            mBinding.wvDetail.setWebChromeClient(mWebChromeClient);

        }
    }

    /**
     * Adds a viewport meta tag sized to the device width and a style that scales every img to full
     * width with auto height, so wide images fit the popup. The fragment goes into the body
     * unchanged.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width: 100%; height:auto;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }
}
