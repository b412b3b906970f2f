/*
 * Shows the cancellation reasons fetched through CancelOrderPresenter, lets the user select
 * exactly one, and passes the selected reason's id to the caller's SureClick on confirm. The
 * constructor runs initView, which wires the list and buttons and starts the fetch;
 * getCauseSuccess later fills the adapter. Item taps keep the row selection and the code field in
 * step, and onClick reads code to decide whether confirming may proceed.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupCancelOrderBinding;
import com.ixvera.jingjiu.ui.mine.adapter.ReasonAdapter;
import com.ixvera.jingjiu.ui.mine.bean.CancelCaseBean;
import com.ixvera.jingjiu.ui.presenter.CancelOrderPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class CancelOrderPopup extends BindingBasePopup<PopupCancelOrderBinding> implements View.OnClickListener, CancelOrderPresenter.CancelOrderView {
    private CancelOrderPresenter cancelOrderPresenter;
    private ReasonAdapter reasonAdapter;
    /**
     * Id of the selected reason; it stays empty until an item is tapped, and while empty the
     * confirm button only shows a toast.
     */
    private String code = "";
    private SureClick sureClick;

    public CancelOrderPopup(Activity activity, int type, SureClick sureClick) {
        super(activity, type);
        this.sureClick = sureClick;
        initView();
    }


    public void initView() {
        cancelOrderPresenter = new CancelOrderPresenter();
        mBinding.rvReason.setLayoutManager(new LinearLayoutManager(mActivity));
        reasonAdapter = new ReasonAdapter();
        mBinding.rvReason.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the reason that is already selected returns early, so the list is not
                // cleared and redrawn for nothing.
                if (reasonAdapter.getItem(position).isSelect()) {
                    return;
                }
                code = reasonAdapter.getItem(position).id;
                // Every item is cleared before the tapped one is marked, so at most one reason is
                // selected; the whole list is refreshed because two rows may change.
                for (int i = 0; i < reasonAdapter.getItemCount(); i++) {
                    reasonAdapter.getItem(i).setSelect(false);
                }
                reasonAdapter.getItem(position).setSelect(true);
                reasonAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.view.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        // The reasons come back through getCauseSuccess, which replaces the adapter's data.
        getCauseList();
    }

    /**
     * 获取取消订单理由
     */
    public void getCauseList() {
        cancelOrderPresenter.getCancelOrderCause(mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_cancel_order;
    }

    @Override
    public void onClick(View v) {
        // Both the cancel text and the view close the popup without calling the caller.
        if (v.getId() == R.id.tv_cancel || v.getId() == R.id.view) {
            dismiss();
        }
        //确定
        if (v.getId() == R.id.tv_sure) {
            // If no reason was tapped, code is still "", so a toast asks for a reason and the
            // popup stays open.
            if (StringUtils.isEmpty(code)) {
                ToastUtils.show(mActivity, "请选择取消原因");
                return;
            }
            sureClick.sure(code);
            dismiss();
        }
    }

    @Override
    public void getCauseSuccess(List<CancelCaseBean> list) {
        // Replaces the whole list; code is not reset here.
        reasonAdapter.setNewInstance(list);
    }

    @Override
    public void success() {

    }

    /**
     * Receives the id of the selected reason when the user confirms.
     */
    public interface SureClick {
        void sure(String code);
    }
}
