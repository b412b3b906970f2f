/*
 * Lets the user pick one live category from a four-column grid loaded by LivePresenter and hands
 * the choice back. The list arrives in classifyList, which preselects the tab whose id equals
 * classifyId, or the first tab when no id was given, and records its index in tag. Tapping a tab
 * moves the single selection and updates tag. Confirm passes that tab's id and name to
 * ClickItem.changeTab and closes; cancel only closes.
 */
package com.ixvera.jingjiu.ui.live.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupChannelBinding;
import com.ixvera.jingjiu.ui.live.adapter.LiveTabAdapter;
import com.ixvera.jingjiu.ui.live.bean.LiveTabBean;
import com.ixvera.jingjiu.ui.presenter.LivePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelPopup extends BindingBasePopup<PopupChannelBinding> implements View.OnClickListener, LivePresenter.LiveView {

    private LiveTabAdapter liveTabAdapter;
    private List<LiveTabBean> tabList = new ArrayList<>();
    /**
     * Index of the selected tab in the adapter. It starts at -1 (none) and is the index confirm sends.
     */
    private int tag = -1;
    private LivePresenter livePresenter;
    private ClickItem clickItem;
    private String classifyId;

    /**
     * initView runs from the constructor, so the category request starts as soon as the popup is
     * created.
     */
    public ChannelPopup(@NonNull Activity activity, int type, String classifyId, ClickItem clickItem) {
        super(activity, type);
        this.clickItem = clickItem;
        this.classifyId = classifyId;
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_channel;
    }

    public void initView() {
        mBinding.rvTab.setLayoutManager(new GridLayoutManager(mActivity, 4));
        liveTabAdapter = new LiveTabAdapter();
        mBinding.rvTab.setAdapter(liveTabAdapter);
        liveTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // tag is updated before the early return, so tapping the already selected tab
                // still counts as the choice.
                tag = position;
                if (liveTabAdapter.getItem(position).isSelect()) {
                    return;
                }
                // Clearing every flag first leaves the tapped tab as the only selected one.
                for (int i = 0; i < liveTabAdapter.getItemCount(); i++) {
                    liveTabAdapter.getItem(i).setSelect(false);
                }
                liveTabAdapter.getItem(position).setSelect(true);
                liveTabAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvSure.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        livePresenter = new LivePresenter();
        livePresenter.getClassify(mActivity, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
        if (view.getId() == R.id.tv_sure) {
            // An empty adapter means the categories have not arrived yet, so the user is asked to
            // wait.
            if (liveTabAdapter.getItemCount() == 0) {
                ToastUtils.show(mActivity, "请稍后");
                return;
            }
            if (tag == -1) {
                ToastUtils.show(mActivity, "请选择频道");
                return;
            }
            // tag indexes the adapter's current list, as set by a tap or by classifyList.
            clickItem.changeTab(liveTabAdapter.getItem(tag).getId(), liveTabAdapter.getItem(tag).getName());
            dismiss();
        }
    }

    /**
     * 分类
     */
    @Override
    public void classifyList(List<LiveTabBean> liveTabBeans) {
        // Each tab whose id equals classifyId is marked selected and tag takes its index; if none
        // matches, tag keeps its earlier value.
        if (!TextUtils.isEmpty(classifyId)) {
            for (int i = 0; i < liveTabBeans.size(); i++) {
                if (liveTabBeans.get(i).getId().equals(classifyId)) {
                    liveTabBeans.get(i).setSelect(true);
                    tag = i;
                }
            }
        } else {
            // With no preselected id, the first tab becomes the default and its id is kept in
            // classifyId.
            if (liveTabBeans != null && liveTabBeans.size()>0) {
                tag = 0;
                liveTabBeans.get(tag).setSelect(true);
                classifyId = liveTabBeans.get(tag).getId();
            }
        }
        // The flags are set on the beans before they reach the adapter, so the first draw already
        // shows the selection.
        liveTabAdapter.setNewInstance(liveTabBeans);
    }

    public interface ClickItem {
        void changeTab(String id, String tabName);
    }
}
