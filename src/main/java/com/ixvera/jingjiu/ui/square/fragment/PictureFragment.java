/*
 * Displays one image in ivImg. Glide loads the "local" string argument, which is read once when
 * the views are initialised. lazyInit does nothing.
 */
package com.ixvera.jingjiu.ui.square.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentPictureBinding;
import com.bumptech.glide.Glide;

public class PictureFragment extends BindingBaseFragment<FragmentPictureBinding> {

    /**
     * This empty default is replaced by the argument in initView.
     */
    private String local = "";

    @Override
    protected void initViewsAndEvents(View mRoot, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_picture;
    }

    @Override
    public void lazyInit(View mRootView, Bundle bundle) {
    }

    public void initView() {
        local = getArguments().getString("local");
        Glide.with(mActivity).load(local).into(mBinding.ivImg);
    }
}
