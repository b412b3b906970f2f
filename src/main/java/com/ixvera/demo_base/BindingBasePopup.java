package com.ixvera.demo_base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's pop-ups: a full-width PopupWindow bound from getLayoutId into mBinding,
 * shown at the bottom (show) or the middle (showCenter) of its activity, closed by a tap outside.
 */
public abstract class BindingBasePopup<DB extends ViewDataBinding> extends PopupWindow {

    protected DB mBinding;
    protected Activity mActivity;

    /**
     * type: the subclasses' second argument (they all pass 1); not read here.
     */
    public BindingBasePopup(Activity activity, int type) {
        super(activity);
        mActivity = activity;
        mBinding = inflateBinding(LayoutInflater.from(activity));
        if (mBinding.getRoot().getBackground() == null) {
            mBinding.getRoot().setBackgroundColor(Color.WHITE);
        }
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The layout to bind. 0 (a subclass that names none) binds through the static
     * inflate(LayoutInflater) of the binding class in the subclass's type argument.
     */
    protected int getLayoutId() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    private DB inflateBinding(LayoutInflater inflater) {
        if (getLayoutId() != 0) {
            return DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (DB) ((Class<?>) type).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + type, e);
        }
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showCenter() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
