/*
 * Popup that shows one bargain entry chosen by zeroId and lets the user help cut its price. Views
 * are looked up and the presenter created in onShow, which at once requests the details.
 * bargainDetail fills the views when the details arrive. The confirm button sends the bargain
 * request for the same id, and the popup closes on success, with a toast, or on failure. The close
 * icon only dismisses it.
 */
package com.ixvera.jingjiu.ui.main.popup;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.presenter.BargainPresenter;
import com.ixvera.jingjiu.ui.shop.bean.BargainBean;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

public class BargainPopup extends CenterPopupView implements BargainPresenter.BargainView, View.OnClickListener {

    private Activity context;
    private String zeroId;
    private ImageView ivClose;
    private RoundedImageView ivAvatar;
    private TextView tvUsername;
    private RoundedImageView ivGoods;
    private TextView tvGoodsName;
    private TextView tvPrice;
    private TextView tvSure;
    private BargainPresenter bargainPresenter;
    private TextView tvLinePrice;

    /**
     * The activity is kept for presenter calls and toasts; zeroId picks the bargain for both the
     * detail request and the bargain request.
     */
    public BargainPopup(Activity context, String zeroId) {
        super(context);
        this.context = context;
        this.zeroId = zeroId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bargain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    /**
     * View lookups and the detail request run on every show, so reopening the same popup fetches
     * the details again.
     */
    @Override
    protected void onShow() {
        super.onShow();
        ivClose = findViewById(R.id.iv_close);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvUsername = findViewById(R.id.tv_username);
        ivGoods = findViewById(R.id.iv_goods);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        tvPrice = findViewById(R.id.tv_price);
        tvLinePrice = findViewById(R.id.tv_line_price);
        tvSure = findViewById(R.id.tv_sure);
        bargainPresenter = new BargainPresenter();
        bargainPresenter.getBargain(context, zeroId, this);
        ivClose.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void bargainDetail(BargainBean bargainBean) {
        // Image paths from the bean are turned into full URLs by BaseRequestApi.getImageUrl before
        // Glide loads them.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(bargainBean.getAvatar())).into(ivAvatar);
        tvUsername.setText("" + bargainBean.getNickName());
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(bargainBean.getGoodsPicture())).into(ivGoods);
        tvGoodsName.setText(bargainBean.getGoodsName());
        // Both prices get a currency sign in front: the reduced money is the main price, and the
        // original money becomes the struck-through line price.
        tvPrice.setText("\u00A5" + bargainBean.getReduceMoney());
        tvLinePrice.setText("\u00A5" + bargainBean.getMoney());
        // OR-ing keeps the view's existing paint flags and adds only strike-through.
        tvLinePrice.setPaintFlags(tvLinePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void bargainSuccess() {
        ToastUtils.show(context, "帮砍成功");
        dismiss();
    }

    @Override
    public void bargainFail() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
        if (v.getId() == R.id.tv_sure) {
            // Sends the request with the same zeroId used for the details; the reply arrives
            // through bargainSuccess or bargainFail.
            bargainPresenter.bargain(context, zeroId, this);
        }
    }
}
