/*
 * Shows one help question. The title from the bundle appears at once, and when an id is given, a
 * HelpPresenter request fetches the detail, whose title and answer then replace the screen's text.
 * Without an id no request is made and the content stays empty.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.text.Html;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityQuestionBinding;
import com.ixvera.jingjiu.ui.mine.bean.HelpBean;
import com.ixvera.jingjiu.ui.mine.bean.HelpDetailBean;
import com.ixvera.jingjiu.ui.presenter.HelpPresenter;

import java.util.List;

/**
 * One help question: "title" is shown at once, and with an "id" the answer is loaded and shown
 * below it.
 */
public class QuestionActivity extends BindingBaseActivity<ActivityQuestionBinding> implements HelpPresenter.HelpView {

    private String title = "";
    private String id = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        title = extras.getString("title", "");
        id = extras.getString("id", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("问题详情");
        mBinding.tvTitle.setText(title);
        if (!StringUtils.isEmpty(id)) {
            new HelpPresenter().getHelpDetail(mActivity, id, this);
        }
    }

    /**
     * Left empty because only the detail is requested here; the view interface still requires it.
     */
    @Override
    public void getHelpList(BasePageBean<List<HelpBean>> list) {
    }

    @Override
    public void getHelpDetail(HelpDetailBean bean) {
        // A null reply keeps the bundle title and shows no answer.
        if (bean == null) {
            return;
        }
        // An empty server title keeps the title from the bundle.
        if (!StringUtils.isEmpty(bean.getTitle())) {
            mBinding.tvTitle.setText(bean.getTitle());
        }
        // The answer is rich text from the back office.
        mBinding.tvContent.setText(StringUtils.isEmpty(bean.getContent()) ? "" : Html.fromHtml(bean.getContent()));
    }
}
