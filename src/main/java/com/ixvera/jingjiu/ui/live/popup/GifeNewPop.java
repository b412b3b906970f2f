/*
 * Bottom-sheet gift picker built on XPopup's BottomPopupView. Its binding, gift list request and
 * wallet request are created in onCreate, so the views exist only once the library builds the
 * popup. The user picks one gift and sets a count of at least 1. On send, the gift id, the count
 * and the balance read from the wallet go to SendGift, then the sheet closes. The recharge button
 * instead closes it and starts RechargeActivity for a result.
 */
package com.ixvera.jingjiu.ui.live.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.utils.ClickUtil;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopGiftListBinding;
import com.ixvera.jingjiu.ui.live.adapter.GiftAdapter;
import com.ixvera.jingjiu.ui.live.bean.GiftBean;
import com.ixvera.jingjiu.ui.mine.activity.RechargeActivity;
import com.ixvera.jingjiu.ui.mine.bean.AssetsBean;
import com.ixvera.jingjiu.ui.presenter.GiftPresenter;
import com.ixvera.jingjiu.ui.presenter.WalletPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class GifeNewPop extends BottomPopupView implements GiftPresenter.GiftView,
        WalletPresenter.WalletView {

    private GiftAdapter giftAdapter;
    /**
     * Gift count sent with the gift; it starts at 1 and only the stepper buttons change it.
     */
    private int number = 1;
    private GiftPresenter giftPresenter;
    private WalletPresenter walletPresenter;
    private String points;
    private String giftId = "";
    private PopGiftListBinding mBinding;
    private SendGift sendGift;
    public Activity mActivity;

    public interface SendGift {
        void btnClick(String giftId, int number, String easemobId, String points);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_gift_list;
    }

    public GifeNewPop(@NonNull Context context, SendGift sendGift) {
        super(context);
        // The context must be an Activity; any other context throws ClassCastException here.
        mActivity = (Activity) context;
        this.sendGift = sendGift;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout is inflated by the popup library, so the binding is attached to that view and
        // must exist before initView and initClick touch mBinding.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        initView();
        initClick();
    }

    public void initView() {
        mBinding.rvGift.setLayoutManager(new GridLayoutManager(mActivity, 4));
        giftAdapter = new GiftAdapter();
        mBinding.rvGift.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (giftAdapter.getItem(position).isSelect()) {
                    return;
                }
                for (int i=0; i<giftAdapter.getItemCount(); i++) {
                    giftAdapter.getItem(i).setSelect(false);
                }
                giftAdapter.getItem(position).setSelect(true);
                // giftId follows the selected gift; it stays empty until a tap, which send checks.
                giftId = giftAdapter.getItem(position).getId();
                giftAdapter.notifyDataSetChanged();
            }
        });
        giftPresenter = new GiftPresenter();
        giftPresenter.getGift(mActivity, this);
        walletPresenter = new WalletPresenter();
        walletPresenter.getWallet(mActivity, this);
    }


    private void initClick() {
        ClickUtil.click(mBinding.ivCancel, view -> dismiss());
        ClickUtil.click(mBinding.ivReduce, view -> {
            // The count never drops below 1.
            if (number == 1)
                return;
            number--;
            mBinding.tvNumber.setText(number + "");
        });
        ClickUtil.click(mBinding.ivAdd, view -> {
            number++;
            mBinding.tvNumber.setText(number + "");
        });
        ClickUtil.click(mBinding.tvRecharge, view -> {
            dismiss();
            Intent intent = new Intent(mActivity, RechargeActivity.class);
            intent.putExtra("type", "1");
            // points holds the last wallet balance and is null if getAssets has not run yet.
            intent.putExtra("points", points);
            mActivity.startActivityForResult(intent, 666);
        });

        ClickUtil.click(mBinding.tvSend, view -> {
            if (StringUtils.isEmpty(giftId)) {
                ToastUtils.show(mActivity, "请选择礼物");
                return;
            }
            // The sheet closes right after the callback returns.
            sendGift.btnClick(giftId, number, "", points);
            dismiss();
        });
    }

    @Override
    public void giftList(List<GiftBean> giftBeans) {
        giftAdapter.setNewInstance(giftBeans);
    }

    @Override
    public void getAssets(AssetsBean assetsBean) {
        // The recharge gold is both shown and kept as text for send and recharge.
        points = assetsBean.getRechargeGold();
        mBinding.tvGold.setText(assetsBean.getRechargeGold());
    }


}
