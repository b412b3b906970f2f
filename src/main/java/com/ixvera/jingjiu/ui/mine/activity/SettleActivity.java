/*
 * Shows the merchant-join agreement and, once its checkbox is ticked, forwards to either the
 * personal authentication form or the enterprise form. The "type" extra picks the target, "1" or
 * "2", and an optional "JSON" extra is passed along unchanged. The agreement text is fetched
 * through RulePresenter when the screen starts and arrives in getRule. getRule wraps it in a small
 * HTML page and loads it into the WebView.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySettleBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;

public class SettleActivity extends BindingBaseActivity<ActivitySettleBinding> implements View.OnClickListener, RulePresenter.RuleView {
    /**
     * Overwritten in initViewsAndEvents by the intent extra, which may be null; any value other
     * than "1" or "2" makes the next button do nothing once the checkbox check passes.
     */
    private String type = "";
    private RulePresenter rulePresenter;
    private String json;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settle;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("同意商家入驻协议");
        type=getIntent().getStringExtra("type");
        // json stays null when the extra is missing, and onClick forwards it only when it is
        // non-empty.
        if (getIntent().hasExtra("JSON")){
            json=getIntent().getStringExtra("JSON");
        }
        mBinding.tvNext.setOnClickListener(this);
        rulePresenter =new RulePresenter();
        getDesc();
    }

    public void getDesc(){
        rulePresenter.getRule(mActivity,"app.applyJoinShopAgreement",this);
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle on each click keeps extras from an earlier tap from carrying over.
        bundle=new Bundle();
        if (v.getId()==R.id.tv_next){
            if (!mBinding.cbCheck.isChecked()){
                toast("请先同意以上协议");
                return;
            }
            if ("1".equals(type)){
                bundle.putString("type","1");
                if (!TextUtils.isEmpty(json)){
                    bundle.putString("JSON",json);
                }
                openActivity(AuthenticationActivity.class,bundle);
            }
            if ("2".equals(type)){
                bundle.putString("type","2");
                if (!TextUtils.isEmpty(json)){
                    bundle.putString("JSON",json);
                }
                openActivity(EnterpriseActivity.class,bundle);
            }
        }
    }

    @Override
    public void getRule(String ruleKey, RuleBean bean) {
       initWebviewText(bean.getConfigValue());
    }

    private void initWebviewText(String content) {
        // An empty agreement hides the WebView entirely rather than loading a blank page.
        if (StringUtils.isEmpty(content)){
            mBinding.wvDetail.setVisibility(View.GONE);
            return;
        }else {
            mBinding.wvDetail.setVisibility(View.VISIBLE);
        }
        final String mimeType = "text/html";
        final String encoding = "utf-8";
        // Wrapping adds a viewport meta tag and an image rule so the fragment fits the screen
        // width.
        content = getHtmlData(content);


        mBinding.wvDetail.getSettings().setLoadWithOverviewMode(true);
        // Overview mode and a wide viewport, combined with the single-column layout, fit the page
        // to the screen width.
        mBinding.wvDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mBinding.wvDetail.getSettings().setSupportZoom(true);
        mBinding.wvDetail.getSettings().setBuiltInZoomControls(true);
        mBinding.wvDetail.getSettings().setUseWideViewPort(true);
        mBinding.wvDetail.getSettings().setJavaScriptEnabled(true);

        // With a null base URL, WebView treats the content as coming from about:blank.
        mBinding.wvDetail.loadDataWithBaseURL(null, "" + content, mimeType, encoding, null);
        // Every override in this client only delegates to super, so loading behaves as with the
        // default client.
        mBinding.wvDetail.setWebViewClient(new WebViewClient() {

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


            /**
             * 网页加载资源回调
             */
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }


            /**
             * 加载错误的回调
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        // A WebView holds one chrome client at a time, so this one is replaced by mWebChromeClient
        // at the end of the method.
        mBinding.wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            /**
             * 当WebView加载之后，返回 HTML 页面的标题 Title
             * @param title
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);


            }

        });

        //监听返回键
        mBinding.wvDetail.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key down, back steps through the WebView's own history while it has any;
                // otherwise returning false lets the activity handle back and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.wvDetail.canGoBack()) {  //表示按返回键 时的操作
                        mBinding.wvDetail.goBack();   //后退
                        return true;    //已处理
                    }
                }
                return false;
            }
        });

        //获取网页的标题Title
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);



            }
        };
        //设置Web视图
        mBinding.wvDetail.setWebChromeClient(mWebChromeClient);
    }
    /**
     * 设置html内容
     *
     * @param bodyHTML
     * @return
     */
    public static String getHtmlData(String bodyHTML) {
        // For example, "<p>x</p>" becomes this head markup, then "<p>x</p>", then the closing
        // tags; every image is forced to full width with auto height.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width: 100%; height:auto;}</style></head><body>";
        String end = "</body></html>";

        return head + bodyHTML + end;
    }
}
