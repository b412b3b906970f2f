/*
 * Collects a password from an on-screen keypad. initView walks linKeyboard and sets this popup as
 * the click listener of each leaf view. onClick turns a tapped TextView into a character added to
 * passwordEdt and a tapped ImageView into a deletion. When PasswordEditText reports it is full,
 * passwordFull passes the password to EditFull and dismisses the popup.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupPayBinding;
import com.ixvera.jingjiu.widget.PasswordEditText;

public class PayPopup extends BindingBasePopup<PopupPayBinding> implements View.OnClickListener, PasswordEditText.PasswordFullListener {
    private EditFull editFull;

    public PayPopup(Activity activity, int type, EditFull editFull) {
        super(activity, type);
        this.editFull = editFull;
        initView();
    }

    public void initView() {
        setItemClickListener(mBinding.linKeyboard);
        mBinding.passwordEdt.setPasswordFullListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_pay;
    }

    /**
     * Recurses through nested ViewGroups so that only leaf views get the listener; containers
     * themselves get none.
     */
    private void setItemClickListener(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setItemClickListener(viewGroup.getChildAt(i));
            }
        } else {
            view.setOnClickListener(this);
        }
    }

    //处理键盘和删除按钮的响应
    @Override
    public void onClick(View v) {
        // The key's text is trimmed before it is added, so a key labelled " 7 " adds "7"; a view
        // that is neither a TextView nor an ImageView does nothing.
        if (v instanceof TextView) {
            String num = ((TextView) v).getText().toString().trim();
            mBinding.passwordEdt.addPassword(num);
        }
        // ImageView and TextView are separate classes, so a single tap matches at most one branch.
        if (v instanceof ImageView) {
            mBinding.passwordEdt.deletePassword();
        }
    }


    @Override
    public void passwordFull(String psd) {
        editFull.getPsd(psd);
        dismiss();
    }

    /**
     * Receives the full password.
     */
    public interface EditFull {
        void getPsd(String psd);
    }
}
