/*
 * Popup that shows a new-user coupon, with its money as the title and its validity as a number of
 * days. The close and confirm buttons both only dismiss it. The coupon bean is given at
 * construction and read once in onCreate, so later changes to it are not shown.
 */
package com.ixvera.jingjiu.ui.main.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.main.bean.NewCouponBean;
import com.lxj.xpopup.core.CenterPopupView;

public class NewUserPopup extends CenterPopupView implements View.OnClickListener {

    private Activity context;
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvSure;
    private NewCouponBean couponBean;
    private TextView tvEndTime;

    public NewUserPopup(Activity context, NewCouponBean couponBean) {
        super(context);
        this.context = context;
        this.couponBean = couponBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_new_user;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        tvSure = findViewById(R.id.tv_sure);
        tvEndTime = findViewById(R.id.tv_end_time);

        // Prefixing "" turns the money value into a string, whatever its type, so setText receives
        // text rather than a resource id.
        tvTitle.setText("" + couponBean.getMoney());
        // The validity value is shown as a count of days between a fixed label and a day suffix.
        tvEndTime.setText("有效期: " + couponBean.getValidaTime() + "天");
        ivClose.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
        if (v.getId() == R.id.tv_sure) {
            dismiss();
        }
    }
}
