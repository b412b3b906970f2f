package com.ixvera.demo_base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvera.base.ui.BindingQuickActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens. onCreate binds getContentViewLayoutID into mBinding, hands the
 * intent to getIntentData and its extras to getBundleData, registers for EventBus (unless
 * isUseEventBus says no) and then calls initViewsAndEvents. The confirm dialogs
 * (showTwoBtnDialog, showTwoDialog, showOneDialog) come from QuickActivity.
 */
public abstract class BindingBaseActivity<DB extends ViewDataBinding> extends BindingQuickActivity {

    protected DB mBinding;
    protected AppCompatActivity mActivity;
    /**
     * A Bundle to fill before openActivity(cls, bundle).
     */
    protected Bundle bundle;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        bundle = new Bundle();
        mBinding = DataBindingUtil.setContentView(this, getContentViewLayoutID());
        if (setStatusBarTrans()) {
            ImmersionBar.with(this).transparentStatusBar().init();
        }
        Intent intent = getIntent();
        if (intent != null) {
            getIntentData(intent);
            if (intent.getExtras() != null) {
                getBundleData(intent.getExtras());
            }
        }
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected void getIntentData(Intent intent) {
    }

    protected void getBundleData(Bundle extras) {
    }

    protected void initPUserInfo() {
    }

    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * True lays the screen under a transparent status bar.
     */
    protected boolean setStatusBarTrans() {
        return false;
    }

    /**
     * Receives the String events posted on EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
    }

    /**
     * Transparent status bar; darkFont picks dark icons for a light header.
     */
    public void initStatusBar(boolean darkFont) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(darkFont).init();
    }

    /**
     * Shows title in the title bar's center_title; its back button (rl_back, else img_back)
     * closes the screen.
     */
    public void initTitle(String title) {
        TextView titleView = findViewById(R.id.center_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.rl_back);
        if (back == null) {
            back = findViewById(R.id.img_back);
        }
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void initRightTextTitle(String text) {
        TextView rightTitle = findViewById(R.id.right_title);
        if (rightTitle != null) {
            rightTitle.setText(text);
            rightTitle.setVisibility(View.VISIBLE);
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        startActivity(buildIntent(this, cls, extras));
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, null, requestCode);
    }

    public void openActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        startActivityForResult(buildIntent(this, cls, extras), requestCode);
    }

    /**
     * Opens a page: url is either an address or the page's HTML itself.
     */
    public void openWebActivity(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.TITLE, title);
        intent.putExtra(WebViewActivity.URL, url);
        startActivity(intent);
    }

    /**
     * Opens the screen registered under an ARouter path.
     */
    public void routeActivity(String path) {
        routeActivity(path, null);
    }

    public void routeActivity(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation(this);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(boolean cancelable, String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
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

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    static Intent buildIntent(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
