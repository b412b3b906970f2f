package com.ixvera.jingjiu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvera.demo_base.bean.TreatyBean;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.presenter.IAgreementView;
import com.ixvera.jingjiu.presenter.TreatyPresenter;

/**
 * The agreement asked for on the first start. It shows the text of the config entry CONFIG_NAME
 * (the text in the layout until that arrives); agreeing closes it and calls the listener,
 * disagreeing closes the screen that opened it. Back does not close it.
 */
public class UserTreatyDialog extends Dialog implements IAgreementView {

    public static final String CONFIG_NAME = "app.privacyAgreement";

    public interface OnAgreeListener {
        void onAgree();
    }

    private final TextView tvContent;

    public UserTreatyDialog(Activity activity, OnAgreeListener listener) {
        super(activity, R.style.dialog_center);
        setCancelable(false);
        setContentView(R.layout.dialog_user_treaty);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
        new TreatyPresenter(activity).getConfig(CONFIG_NAME, this);
    }

    @Override
    public void agreementCallBack(TreatyBean result) {
        if (!TextUtils.isEmpty(result.getConfigValue())) {
            tvContent.setText(Html.fromHtml(result.getConfigValue()));
        }
    }
}
