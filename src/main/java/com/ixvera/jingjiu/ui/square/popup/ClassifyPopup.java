/*
 * Shows the category list in a popup and reports the chosen entry. The constructor wires the list
 * and the cancel button and asks SquarePresenter for categories. Those arrive in classifyList,
 * where the entry matching classifyId is marked before the rows are set. A tap moves the mark,
 * redraws, hands the entry to the callback and closes the popup.
 */
package com.ixvera.jingjiu.ui.square.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupClassifyBinding;
import com.ixvera.jingjiu.ui.live.bean.LiveTabBean;
import com.ixvera.jingjiu.ui.presenter.SquarePresenter;
import com.ixvera.jingjiu.ui.square.adapter.SortAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Picks the category of a new dynamic. The category whose id equals classifyId is checked; a
 * tapped one goes to ItemClick and the popup closes.
 */
public class ClassifyPopup extends BindingBasePopup<PopupClassifyBinding> implements SquarePresenter.SquareView {

    private SortAdapter sortAdapter;
    private String classifyId;

    public interface ItemClick {
        void itemSelect(LiveTabBean liveTabBean);
    }

    public ClassifyPopup(Activity activity, int type, String classifyId, ItemClick itemClick) {
        super(activity, type);
        this.classifyId = classifyId;
        mBinding.rvClassify.setLayoutManager(new LinearLayoutManager(mActivity));
        sortAdapter = new SortAdapter();
        mBinding.rvClassify.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The mark moves and the list is redrawn before the callback gets the tapped
                // category and the popup is dismissed.
                sortAdapter.setSelectPos(position);
                sortAdapter.notifyDataSetChanged();
                itemClick.itemSelect(sortAdapter.getItem(position));
                dismiss();
            }
        });
        mBinding.ivCancel.setOnClickListener(v -> dismiss());
        new SquarePresenter().getClassify(mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_classify;
    }

    /**
     * With no match (or no classifyId) nothing is checked.
     */
    @Override
    public void classifyList(List<LiveTabBean> data) {
        // The mark is cleared first so a reply without a match marks nothing.
        sortAdapter.setSelectPos(-1);
        if (data != null) {
            // The scan does not stop at a match, so if two entries share the id, the later one is
            // marked.
            for (int i = 0; i < data.size(); i++) {
                if (classifyId != null && classifyId.equals(data.get(i).getId())) {
                    sortAdapter.setSelectPos(i);
                }
            }
        }
        // The mark is set before the rows so their first bind already shows it.
        sortAdapter.setNewInstance(data);
    }
}
