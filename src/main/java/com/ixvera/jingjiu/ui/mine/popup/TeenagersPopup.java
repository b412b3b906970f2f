package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.bean.UserInfo;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupTeenagersBinding;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.presenter.TeenagersPresenter;
import com.ixvera.jingjiu.widget.PasswordEditText;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

/**
 * Sets up or verifies a six-digit-style teenager-mode password on an on-screen keypad. Every leaf
 * view of the keypad routes to onClick, which adds or deletes characters in PasswordEditText, and
 * passwordFull fires when the field is complete. If the stored user's teenagers status is "1", one
 * entry is sent with state "0"; otherwise two matching entries are sent with state "1". success
 * stores the returned user info and closes the dialog. A rule fetched under "app.platServiceId"
 * supplies the customer-service chat target for the appeal link.
 */
public class TeenagersPopup extends BindingBasePopup<PopupTeenagersBinding> implements View.OnClickListener, PasswordEditText.PasswordFullListener
        , TeenagersPresenter.TeenagersView, RulePresenter.RuleView {

    /**
     * 1 while the first password is being entered and 2 while it is being confirmed; it only ever
     * moves from 1 to 2.
     */
    private int state = 1;
    private String psd1,psd2;
    private TeenagersPresenter teenagersPresenter;
    private RulePresenter rulePresenter;
    private String platServiceId;
    /**
     * Starts empty, so an appeal before the rule arrives is skipped by the null check on
     * platServiceId, not by this value.
     */
    private String platServiceName="";

    public TeenagersPopup(Activity activity, int type) {
        super(activity, type);
        initView();
    }

    public void initView() {
        teenagersPresenter = new TeenagersPresenter();

        setItemClickListener(mBinding.linKeyboard);
        mBinding.passwordEdt.setPasswordFullListener(this);

        // Status "1" means a password already exists, so the title asks to verify it and the tips
        // row is shown.
        if("1".equals(AccountManger.getInstance().getUserInfo().getTeenagersStatus())) {
            mBinding.tvTitle.setText("验证密码");
            mBinding.relTips.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTitle.setText("设置密码");
            mBinding.relTips.setVisibility(View.GONE);
        }

        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvAppeal.setOnClickListener(this);
        rulePresenter = new RulePresenter();
        rulePresenter.getRule(mActivity, "app.platServiceId", this);
    }

    /**
     * 给键盘中的每一个控件都设置点击监听
     */
    private void setItemClickListener(View view) {
        // Only leaf views get the listener; ViewGroups are walked through, and their own clicks
        // are not handled.
        if (view instanceof ViewGroup) {
            // 递归查找子控件
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                // 递归添加每个子控件的监听
                setItemClickListener(viewGroup.getChildAt(i));
            }
        } else {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // 获取点击的文本内容
        if (v instanceof TextView) {
            // Keypad digits are TextViews, so their trimmed text is appended to the password.
            String number = ((TextView) v).getText().toString().trim();
            mBinding.passwordEdt.addPassword(number);
        }
        // 设置点击删除按钮
        if (v instanceof ImageView) {
            mBinding.passwordEdt.deletePassword();
        }

        if(v.getId() == R.id.iv_close) {
            dismiss();
        }
        // The chat opens only after getRule has supplied an id; earlier taps on appeal do nothing.
        if(v.getId() == R.id.tv_appeal && platServiceId != null) {
            // The shop id and user type are reset in the account before the chat opens, so the
            // chat uses them for a platform conversation.
            AccountManger.getInstance().setShopId("");
            AccountManger.getInstance().setUserType("3");
            ContactUtils.startChatActivity(platServiceId, 1, platServiceName, "");
            dismiss();
        }
    }

    @Override
    public void passwordFull(String codeString) {
        // The status is re-read on each completion, so a status changed by success takes effect
        // the next time the dialog opens.
        if("1".equals(AccountManger.getInstance().getUserInfo().getTeenagersStatus())) {
            setTeenState(codeString, "0");
        } else {
            // State 2 is checked before state 1 on purpose: if state 1 ran first, it would set
            // state to 2 and the same code would then be confirmed against itself in the same
            // call.
            if (state == 2) {
                psd2 = codeString;
                // On a mismatch, state stays 2, so the next full entry is compared with the first
                // password again.
                if (!psd1.equals(psd2)) {
                    ToastUtils.show(mActivity, "两次输入密码不一致");
                    return;
                } else {
                    setTeenState(codeString, "1");
                }
            }
            if (state == 1) {
                psd1 = codeString;
                state = state + 1;
                mBinding.tvTitle.setText("再次确认密码");
                // The literal text is passed to the field after the first entry, before
                // confirmation begins.
                mBinding.passwordEdt.addPassword("清空");
            }
        }
    }

    @Override
    public void success(UserInfo userInfo) {
        // The server's user info replaces the cached one, updating the teenagers status that later
        // checks read.
        AccountManger.getInstance().setUserInfo(userInfo);
        dismiss();
    }

    public void setTeenState(String psd, String state){
        teenagersPresenter.setTeenagers(mActivity, psd, state, this);
    }

    @Override
    public void getRule(String key, RuleBean data) {
        platServiceId = data.getConfigValue();
        platServiceName = data.getTitle();
        // A rule with no title falls back to a generic service label.
        if(TextUtils.isEmpty(platServiceName)) {
            platServiceName = "客服";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_teenagers;
    }
}
