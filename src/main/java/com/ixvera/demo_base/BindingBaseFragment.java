package com.ixvera.demo_base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments. The view is bound from getContentViewLayoutID into mBinding;
 * initViewsAndEvents runs once the view exists and lazyInit the first time the fragment resumes.
 */
public abstract class BindingBaseFragment<DB extends ViewDataBinding> extends Fragment {

    protected DB mBinding;
    protected AppCompatActivity mActivity;
    private Bundle savedState;
    private boolean lazyInitDone;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getContentViewLayoutID(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        lazyInitDone = false;
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyInitDone) {
            lazyInitDone = true;
            lazyInit(getView(), savedState);
        }
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    protected abstract int getContentViewLayoutID();

    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
    }

    /**
     * Runs when the fragment is first shown, for work that waits until the user sees it.
     */
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        startActivity(BindingBaseActivity.buildIntent(mActivity, cls, extras));
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    public void openActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        startActivityForResult(BindingBaseActivity.buildIntent(mActivity, cls, extras), requestCode);
    }

    public void routeActivity(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation(mActivity);
    }

    public void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(boolean cancelable, String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shown by the host activity, which is a QuickActivity.
     */
    public void showTwoBtnDialog(String title, String msg, String left, String right,
                                 QuickActivity.IDialogListener listener) {
        ((QuickActivity) mActivity).showTwoBtnDialog(title, msg, left, right, listener);
    }

    public void showTwoDialog(String title, String msg, String left, String right,
                              QuickActivity.IDialogListener listener) {
        ((QuickActivity) mActivity).showTwoDialog(title, msg, left, right, listener);
    }
}
