/*
 * Grid popup of live categories, four to a row, filled from the given tab list in the constructor.
 * showAt drops it below an anchor view, and a tapped cell passes its position to
 * ClickItem.changeTab and closes the popup.
 */
package com.ixvera.jingjiu.ui.live.popup;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.LayoutTabPopupwindowBinding;
import com.ixvera.jingjiu.ui.live.adapter.LiveTabAdapter;
import com.ixvera.jingjiu.ui.live.bean.LiveTabBean;

import java.util.List;

/**
 * The live categories as a grid dropped below an anchor; a tap reports the tab's position
 * through ClickItem and closes the popup.
 */
public class TabPopup extends BindingBasePopup<LayoutTabPopupwindowBinding> {

    public interface ClickItem {
        void changeTab(int position);
    }

    public TabPopup(Activity activity, int type, List<LiveTabBean> tabList, ClickItem clickItem) {
        super(activity, type);
        LiveTabAdapter adapter = new LiveTabAdapter();
        // This relies on super(activity, type) having already set up mBinding and mActivity, since
        // both are used right after it.
        mBinding.rvTab.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mBinding.rvTab.setAdapter(adapter);
        adapter.setNewInstance(tabList);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position is an index into tabList, so the caller reads it against the same list
            // it passed in.
            clickItem.changeTab(position);
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tab_popupwindow;
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }
}
