/*
 * Gift picker built on the project's BindingBasePopup, whose binding is ready by the time the
 * constructor calls initView. It loads the gift list and wallet balance, keeps a single selected
 * gift and a count of at least 1. Cancel, minus, plus and recharge are routed through onClick by
 * view id. Send reports the gift id, count and stored balance to SendGift, and the popup stays
 * open afterwards. Recharge closes it and starts RechargeActivity for a result.
 */
package com.ixvera.jingjiu.ui.live.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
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

import java.util.List;

public class GiftPopup extends BindingBasePopup<PopGiftListBinding> implements View.OnClickListener, GiftPresenter.GiftView,
        WalletPresenter.WalletView {

    private GiftAdapter giftAdapter;
    /**
     * Count sent with the gift; only the minus and plus buttons change it, and it never goes below
     * 1.
     */
    private int number = 1;
    private GiftPresenter giftPresenter;
    private WalletPresenter walletPresenter;
    private SendGift sendGift;
    private String points;
    /**
     * Id of the selected gift; it is empty until a tap, and until then send refuses with a toast.
     */
    private String giftId = "";

    public interface SendGift {
        void btnClick(String giftId, int number, String easemobId, String points);
    }

    public GiftPopup(@NonNull Activity activity, int type, SendGift sendGift) {
        super(activity, type);
        this.sendGift = sendGift;
        // Everything, including both requests, starts from the constructor.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_gift_list;
    }

    public void initView() {
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.ivReduce.setOnClickListener(this);
        mBinding.ivAdd.setOnClickListener(this);
        mBinding.tvRecharge.setOnClickListener(this);
        mBinding.rvGift.setLayoutManager(new GridLayoutManager(mActivity, 4));
        giftAdapter = new GiftAdapter();
        mBinding.rvGift.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on the selected gift changes nothing; otherwise all flags are cleared so
                // only the tapped one is selected.
                if (giftAdapter.getItem(position).isSelect()) {
                    return;
                }
                for (int i=0; i<giftAdapter.getItemCount(); i++) {
                    giftAdapter.getItem(i).setSelect(false);
                }
                giftAdapter.getItem(position).setSelect(true);
                giftId = giftAdapter.getItem(position).getId();
                giftAdapter.notifyDataSetChanged();
            }
        });
        giftPresenter = new GiftPresenter();
        giftPresenter.getGift(mActivity, this);
        walletPresenter = new WalletPresenter();
        walletPresenter.getWallet(mActivity, this);
        // Send is wired through ClickUtil rather than onClick, and it does not dismiss the popup.
        ClickUtil.click(mBinding.tvSend, view -> {
            if (StringUtils.isEmpty(giftId)) {
                ToastUtils.show(mActivity, "请选择礼物");
                return;
            }
            sendGift.btnClick(giftId, number, "", points);
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_cancel) {
            dismiss();
        }
        if (view.getId() == R.id.iv_reduce) {
            // Minus stops at 1.
            if (number == 1)
                return;
            number--;
            mBinding.tvNumber.setText(number + "");
        }
        if (view.getId() == R.id.iv_add) {
            number++;
            mBinding.tvNumber.setText(number + "");
        }
        if (view.getId() == R.id.tv_recharge) {
            dismiss();
            Intent intent = new Intent(mActivity, RechargeActivity.class);
            intent.putExtra("type", "1");
            // points is the last balance from getAssets, or null if it has not arrived.
            intent.putExtra("points", points);
            mActivity.startActivityForResult(intent, 666);
        }
    }

    @Override
    public void giftList(List<GiftBean> giftBeans) {
        giftAdapter.setNewInstance(giftBeans);
    }

    @Override
    public void getAssets(AssetsBean assetsBean) {
        // The recharge gold is shown and also kept as the text sent with a gift or passed to
        // recharge.
        points = assetsBean.getRechargeGold();
        mBinding.tvGold.setText(assetsBean.getRechargeGold());
    }
}
