/*
 * Shows a titled rule whose body is HTML, rendered in a WebView. The constructor stores the title
 * and the rule key, then runs initView, which shows the title, caps the content height and
 * requests that rule. getRule replaces the title with the rule's own title and passes the config
 * value to initWebViewText. That method wraps the value with getHtmlData and loads it into the
 * WebView.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;

import com.ixvera.base.utils.ScreenUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupWebRuleBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;

public class RuleWebPopup extends BindingBasePopup<PopupWebRuleBinding> implements RulePresenter.RuleView {


    private RulePresenter rulePresenter;
    private String title;
    private String rule;

    /**
     * title and rule must be assigned before initView, because initView reads both.
     */
    public RuleWebPopup(Activity activity,String title,String rule, int type) {
        super(activity, type);
        this.title=title;
        this.rule=rule;
        initView();
    }

    public void initView() {
        mBinding.tvTitle.setText(title);
        rulePresenter = new RulePresenter();
        // The 300 dp cap is converted to pixels for the current screen density.
        mBinding.linRule.setMaxHeight(ScreenUtils.dip2px(mActivity,300));
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The rule key comes from the caller, so this popup can show any rule.
        rulePresenter.getRule(mActivity, rule, this);
    }

    @Override
    public void getRule(String key, RuleBean data) {
        mBinding.tvTitle.setText(data.getTitle());
        initWebViewText(data.getConfigValue());
    }

    private void initWebViewText(String content) {
        // Empty content hides the WebView instead of loading an empty page.
        if (StringUtils.isEmpty(content)) {
            mBinding.wvDetail.setVisibility(View.GONE);
        } else {
            mBinding.wvDetail.setVisibility(View.VISIBLE);
            String data = getHtmlData(content);
            WebSettings webSettings = mBinding.wvDetail.getSettings();
            // Single-column layout with a wide viewport keeps text within the screen width, while
            // zoom stays available.
            webSettings.setLoadWithOverviewMode(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //支持放大缩小
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptEnabled(true);
            // The page is loaded from the built string with no base URL and no history URL.
            mBinding.wvDetail.loadDataWithBaseURL(null, data + "", "text/html", "utf-8", null);
        }
    }

    /**
     * 将HTML数据拼装成完整HTML代码
     *
     * @param bodyHTML body标签内的数据
     * @return 完整HTML数据
     */
    public static String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width, and the style stretches every image
        // to full width with proportional height. For example, "<p>a</p>" becomes this head, then
        // "<p>a</p>", then the closing tags.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width: 100%; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.popup_web_rule;
    }
}
