/*
 * Lets the user switch a teenagers mode on or off. The button label follows the teenagers status
 * stored in AccountManger's user info: "1" gives the close label and any other value gives the
 * open label. Tapping the button shows a TeenagersPopup and re-reads that status when the popup
 * closes. The rule link fetches the "app.teenagers" rule and opens it in a web page.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityTeenagersBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.mine.popup.TeenagersPopup;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;

public class TeenagersActivity extends BindingBaseActivity<ActivityTeenagersBinding> implements View.OnClickListener, RulePresenter.RuleView {

    private TeenagersPopup teenagersPopup;
    private RulePresenter rulePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teenagers;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("青少年模式");
        mBinding.tvRule.setOnClickListener(this);
        mBinding.tvOpen.setOnClickListener(this);
        if ("1".equals(AccountManger.getInstance().getUserInfo().getTeenagersStatus())) {
            mBinding.tvOpen.setText("关闭青少年模式");
        } else {
            mBinding.tvOpen.setText("开启青少年模式");
        }
        rulePresenter = new RulePresenter();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_open) {
            teenagersPopup = new TeenagersPopup(mActivity, 1);
            // The popup is not focusable, so touches would otherwise still reach the activity;
            // dispatchTouchEvent drops them while the popup shows.
            teenagersPopup.setFocusable(false);
            teenagersPopup.show();
            teenagersPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Re-read after dismissal, so the label matches whatever status is stored at
                    // that point.
                    if ("1".equals(AccountManger.getInstance().getUserInfo().getTeenagersStatus())) {
                        mBinding.tvOpen.setText("关闭青少年模式");
                    } else {
                        mBinding.tvOpen.setText("开启青少年模式");
                    }
                }
            });
        }
        if (view.getId() == R.id.tv_rule) {
            getRule();
        }
    }

    public void getRule() {
        rulePresenter.getRule(mActivity, "app.teenagers", this);
    }

    @Override
    public void getRule(String type, RuleBean ruleBean) {
        openWebActivity(ruleBean.getTitle(), ruleBean.getConfigValue());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super swallows every touch to this window, so nothing
        // behind the popup reacts while it is open.
        if (teenagersPopup != null && teenagersPopup.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
