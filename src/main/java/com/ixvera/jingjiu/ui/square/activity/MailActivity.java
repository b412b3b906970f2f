/*
 * Lets the user pick a contact. MailListPresenter loads the contacts, and mailList sorts them with
 * PinyinComparator and shows them. The side bar jumps to the first contact whose group id equals
 * the touched letter. Tapping a row returns that MailBean under "user" with result 666.
 */
package com.ixvera.jingjiu.ui.square.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityMailBinding;
import com.ixvera.jingjiu.ui.message.adapter.MailAdapter;
import com.ixvera.jingjiu.ui.message.bean.MailBean;
import com.ixvera.jingjiu.ui.presenter.MailListPresenter;
import com.ixvera.jingjiu.utils.PinyinComparator;
import com.ixvera.jingjiu.widget.SideBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MailActivity extends BindingBaseActivity<ActivityMailBinding> implements MailListPresenter.MailListView {

    private MailAdapter mailAdapter;
    private List<MailBean> mailList = new ArrayList<>();
    private PinyinComparator mComparator = new PinyinComparator();
    private MailListPresenter mailListPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("联系人");
        mBinding.includeTitle.viewLine.setVisibility(View.GONE);
        mBinding.sideBar.setLetterTouchListener(new SideBarView.LetterTouchListener() {
            @Override
            public void setLetter(String letter) {
                // The list is replaced by the presenter result and may be null or empty before
                // data arrives, in which case a touch does nothing.
                if (mailList==null || mailList.size()==0){
                    return;
                }
                // A linear scan scrolls to the first match and stops. For example, with group ids
                // A, A, B, C, touching "B" scrolls to position 2. A letter with no match leaves
                // the position unchanged.
                for (int pos = 0; pos < mailList.size(); pos++) {
                    if (letter.equals(mailList.get(pos).getUserGroupId())){
                        mBinding.rvMail.scrollToPosition(pos);
                        return;
                    }
                }
            }
        });
        // The list is still empty here. The loaded data is sorted in mailList.
        Collections.sort(mailList, mComparator);
        mBinding.rvMail.setLayoutManager(new LinearLayoutManager(mActivity));
        mailAdapter = new MailAdapter();
        mBinding.rvMail.setAdapter(mailAdapter);
        mailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("user", mailAdapter.getItem(position));
                setResult(666, intent);
                finish();
            }
        });

        mailListPresenter = new MailListPresenter();
        mailListPresenter.getMailList(mActivity, "", this);
    }

    @Override
    public void mailList(List<MailBean> mailBeanList) {
        if (mailBeanList != null) {
            // Sorting before assigning makes the side-bar scan and the adapter rows use the same
            // order.
            Collections.sort(mailBeanList, mComparator);
        }
        mailList = mailBeanList;
        if (mailBeanList == null || mailBeanList.size() == 0) {
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            mBinding.rvMail.setVisibility(View.GONE);
        } else {
            mBinding.noData.linNothing.setVisibility(View.GONE);
            mBinding.rvMail.setVisibility(View.VISIBLE);
        }
        mailAdapter.setNewInstance(mailBeanList);
    }

    @Override
    public void mailFail(List<MailBean> mailBeanList) {
        // The failure path only switches to the empty view and leaves mailList and the adapter
        // unchanged.
        mBinding.noData.linNothing.setVisibility(View.VISIBLE);
        mBinding.rvMail.setVisibility(View.GONE);
    }
}
