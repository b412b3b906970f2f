/*
 * Bottom sheet with the goods of one live room. onCreate binds the inflated layout, sets up the
 * list and its child-click handler, then asks LiveGoodsPresenter for the room's goods, which come
 * back through goodList into the adapter. A tapped row child passes that row's goods id to the
 * ToBuy callback given in the constructor, then the sheet closes.
 */
package com.ixvera.jingjiu.ui.live.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupLiveGoodsBinding;
import com.ixvera.jingjiu.ui.live.adapter.PopupGoodsAdapter;
import com.ixvera.jingjiu.ui.live.bean.LiveGoodsBean;
import com.ixvera.jingjiu.ui.presenter.LiveGoodsPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * XPopup bottom sheet with the goods of one live room. The buy icon of a row hands its goods id
 * to ToBuy and closes the sheet.
 */
public class LiveGoodsNewPop extends BottomPopupView implements LiveGoodsPresenter.LiveGoodsView {

    private PopupLiveGoodsBinding mBinding;
    private PopupGoodsAdapter popupGoodsAdapter;
    private String liveId;
    private ToBuy toBuy;
    public Activity mActivity;

    public interface ToBuy {
        void clickItem(String goodsId);
    }

    public LiveGoodsNewPop(@NonNull Context context, String liveId, ToBuy toBuy) {
        super(context);
        // The cast needs the context to be an Activity; any other Context throws
        // ClassCastException here. mActivity is then the context for the list and the presenter.
        mActivity = (Activity) context;
        this.liveId = liveId;
        this.toBuy = toBuy;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_live_goods;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because every later line here and in goodList uses mBinding or
        // the adapter it holds.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        popupGoodsAdapter = new PopupGoodsAdapter();
        mBinding.rvGoods.setAdapter(popupGoodsAdapter);
        popupGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This runs for any child view the adapter registers as clickable. The id is read
                // from the row at position before the sheet closes.
                toBuy.clickItem(popupGoodsAdapter.getItem(position).getGoodsId());
                dismiss();
            }
        });
        // The adapter is set up before this request, so goodList has a list to fill when the
        // presenter answers.
        new LiveGoodsPresenter().getGoodsList(mActivity, liveId, this);
    }

    @Override
    public void goodList(List<LiveGoodsBean> list) {
        // setNewInstance replaces all rows with the given list; there is no paging here.
        popupGoodsAdapter.setNewInstance(list);
    }
}
