/*
 * Lists all topics in a popup and hands the tapped one to the caller. The constructor wires the
 * list, the cancel button and the tap handler, then asks TopicPresenter for topics. Rows appear
 * only when topicList is called back, and no selection is kept.
 */
package com.ixvera.jingjiu.ui.square.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupTalkBinding;
import com.ixvera.jingjiu.ui.mine.bean.TopicBean;
import com.ixvera.jingjiu.ui.presenter.TopicPresenter;
import com.ixvera.jingjiu.ui.square.adapter.TalkAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Picks the topic of a new dynamic from all topics; the tapped one goes to ItemClick and the
 * popup closes.
 */
public class TalkPopup extends BindingBasePopup<PopupTalkBinding> implements TopicPresenter.TopicView {

    private TalkAdapter talkAdapter;

    public interface ItemClick {
        void itemSelect(TopicBean topicBean);
    }

    public TalkPopup(Activity activity, int type, ItemClick itemClick) {
        super(activity, type);
        mBinding.rvTalk.setLayoutManager(new LinearLayoutManager(mActivity));
        talkAdapter = new TalkAdapter();
        mBinding.rvTalk.setAdapter(talkAdapter);
        talkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The caller receives the tapped topic before the popup is dismissed; cancel
                // closes it without any callback.
                itemClick.itemSelect(talkAdapter.getItem(position));
                dismiss();
            }
        });
        mBinding.ivCancel.setOnClickListener(v -> dismiss());
        new TopicPresenter().topicList(mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_talk;
    }

    @Override
    public void topicList(List<TopicBean> data) {
        // Each reply replaces the whole list.
        talkAdapter.setNewInstance(data);
    }
}
