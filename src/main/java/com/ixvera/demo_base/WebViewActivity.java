/*
 * Reads two extras when the screen starts. TITLE goes to the header. URL is loaded as an address
 * when it begins with "http"; otherwise it is shown as HTML text.
 */
package com.ixvera.demo_base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;

/**
 * Shows a page under a title: extra URL is either an address to load or the page's HTML.
 */
public class WebViewActivity extends BindingBaseActivity<ViewDataBinding> {

    public static final String TITLE = "title";
    public static final String URL = "url";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getIntent().getStringExtra(TITLE));
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient makes links load inside this view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(URL);
        if (url != null && url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            // A missing URL extra shows an empty page instead of failing on null.
            webView.loadDataWithBaseURL(null, url == null ? "" : url, "text/html", "utf-8", null);
        }
    }
}
