/*
 * Shows one system notice that arrives as JSON in the "json" intent extra and is parsed into a
 * SystemBean. The title and info are shown as text, and the content is shown as HTML in a WebView.
 * msgDetail renders a SystemBean delivered by MsgDetailPresenter in the same way. initWebviewText
 * hides the WebView for empty content; otherwise it wraps the content with getHtmlData, configures
 * fit-to-screen settings and loads it.
 */
package com.ixvera.jingjiu.ui.message.activity;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityMessageDetailBinding;
import com.ixvera.jingjiu.ui.message.bean.SystemBean;
import com.ixvera.jingjiu.ui.presenter.MsgDetailPresenter;

public class MessageDetailActivity extends BindingBaseActivity<ActivityMessageDetailBinding> implements MsgDetailPresenter.MsgDetailView {

    private String json = "";
    private SystemBean systemBean;
    private MsgDetailPresenter msgDetailPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("消息详情");

        json = getIntent().getStringExtra("json");

        // If parsing yields null, a toast is shown and nothing is rendered, so the title, time and
        // WebView keep their layout defaults.
        systemBean = JSONUtils.parseObject(json, SystemBean.class);
        if (systemBean == null) {
            toast("数据为空");
            return;
        }
        // Concatenating with "" means a null title or info is shown as the text "null" rather than
        // causing a crash.
        mBinding.tvNoticeDetailTitle.setText("" + systemBean.noticeContent.title);
        mBinding.tvNoticeDetailTime.setText("" + systemBean.noticeContent.info);
        initWebviewText(systemBean.noticeContent.content);
    }

    @Override
    public void msgDetail(SystemBean data) {
        // A null result is ignored, so whatever the intent JSON rendered stays on screen.
        if (data != null) {
            mBinding.tvNoticeDetailTitle.setText("" + data.noticeContent.title);
            mBinding.tvNoticeDetailTime.setText("" + data.noticeContent.info);
            initWebviewText(data.noticeContent.content);
        }
    }

    private void initWebviewText(String content) {

        // Empty content hides the WebView entirely and skips all WebView setup below.
        if (StringUtils.isEmpty(content)) {
            mBinding.webView.setVisibility(View.GONE);
            return;
        } else {
            mBinding.webView.setVisibility(View.VISIBLE);
        }
        String webData = getHtmlData(content);

        /* 设置网页内容自适应屏幕大小 */
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);

        // The content is loaded as an in-memory HTML string with no base URL, so any relative
        // links or image paths inside it have nothing to resolve against.
        mBinding.webView.loadDataWithBaseURL(null, "" + webData, "text/html", "utf-8", null);
        mBinding.webView.setWebViewClient(new WebViewClient() {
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
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });
        /* webview 的一些设置 */
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        mBinding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While the WebView has history, the back key navigates back inside it and the
                // event is consumed; otherwise false lets the activity handle back as usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (mBinding.webView.canGoBack()) {
                        mBinding.webView.goBack();//返回上一页面
                        return true;
                    }
                }
                return false;
            }
        });

        mBinding.webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                // 取到网页标题title后调用
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Wraps a body fragment in a full HTML page whose viewport matches the device width and whose
     * style stretches every img to 100% width with proportional height.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width: 100%; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }


}
