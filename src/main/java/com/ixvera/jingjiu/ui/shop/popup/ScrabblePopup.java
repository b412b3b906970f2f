/*
 * Lists the open groups of one goods. The constructor sets up a vertical list and its adapter and
 * wires a child-click handler. It then asks ScrabbleDetailPresenter for page 1 with size ALL.
 * Replies arrive through collateList, which replaces the list. Of the ScrabbleView callbacks, only
 * collateList does anything; detailBean and checkNumSuccess are empty here.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupScrabbleBinding;
import com.ixvera.jingjiu.ui.presenter.ScrabbleDetailPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.CollateUserAdapter;
import com.ixvera.jingjiu.ui.shop.bean.CollateUserBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

/**
 * All groups of one group-buy goods still waiting for buyers. Joining a row hands the group on to
 * JoinGroup and closes.
 */
public class ScrabblePopup extends BindingBasePopup<PopupScrabbleBinding> implements ScrabbleDetailPresenter.ScrabbleView {

    /**
     * One request for the whole list; the detail screen shows only the first 2.
     */
    private static final int ALL = 100;
    private CollateUserAdapter collateUserAdapter;

    public interface JoinGroup {
        void join(String teamId);
    }

    public ScrabblePopup(Activity activity, int type, String id, JoinGroup joinGroup) {
        super(activity, type);
        mBinding.rvUser.setLayoutManager(new LinearLayoutManager(mActivity));
        collateUserAdapter = new CollateUserAdapter();
        mBinding.rvUser.setAdapter(collateUserAdapter);
        // A child-click listener fires for the child views the adapter registers, not for a tap on
        // the row as a whole.
        collateUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row's opener id is compared with the signed-in user's id. On a match,
                // a toast is shown and the popup stays open.
                String shareUserId = collateUserAdapter.getItem(position).getShareUserId();
                // As on the detail screen, a user may not join their own group.
                if (shareUserId.equals(AccountManger.getInstance().getUserId())) {
                    ToastUtils.show(mActivity, "不能参与自己的团");
                    return;
                }
                // The row's id is the group's id, passed on as teamId. dismiss() follows only
                // here, so the refusal path above leaves the list showing.
                joinGroup.join(collateUserAdapter.getItem(position).getId());
                dismiss();
            }
        });
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        // The id passed to the constructor goes to the presenter with page 1 and size ALL, so up
        // to 100 groups come back in one call.
        new ScrabbleDetailPresenter().getGroup(mActivity, id, 1, ALL, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_scrabble;
    }

    @Override
    public void collateList(List<CollateUserBean> list) {
        // setNewInstance replaces any rows already shown.
        collateUserAdapter.setNewInstance(list);
    }

    @Override
    public void detailBean(GoodsDetailBean bean) {
    }

    @Override
    public void checkNumSuccess() {
    }
}
