/*
 * Holds typed references to eleven views of the activity_forget_password layout, none of which
 * change after construction. The static inflate methods create the tree from that layout, and bind
 * wraps a tree that is already inflated. Both end with a concrete subclass passing each resolved
 * view through the protected constructor. The plain overloads add DataBindingUtil's default
 * component and delegate to the deprecated forms, which call ViewDataBinding directly.
 */
package com.ixvera.demo_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView centerTitle;

    @NonNull
    public final com.noober.background.view.BLEditText edtForgetPasswordCode;

    @NonNull
    public final android.widget.EditText edtForgetPasswordPassword;

    @NonNull
    public final com.noober.background.view.BLEditText edtForgetPasswordPhone;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.ImageView ivForgetPasswordEye;

    @NonNull
    public final android.widget.LinearLayout llytTitle;

    @NonNull
    public final android.widget.RelativeLayout rlBack;

    @NonNull
    public final android.widget.RelativeLayout rlStatusBar;

    @NonNull
    public final android.widget.TextView tvForgetPasswordCode;

    @NonNull
    public final com.noober.background.view.BLTextView tvForgetPasswordSubmit;

    /**
     * Each argument must be the view already found in the inflated tree; because the fields are
     * final, they cannot be repointed later.
     */
    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView centerTitle
        , com.noober.background.view.BLEditText edtForgetPasswordCode
        , android.widget.EditText edtForgetPasswordPassword
        , com.noober.background.view.BLEditText edtForgetPasswordPhone
        , android.widget.ImageView imgBack
        , android.widget.ImageView ivForgetPasswordEye
        , android.widget.LinearLayout llytTitle
        , android.widget.RelativeLayout rlBack
        , android.widget.RelativeLayout rlStatusBar
        , android.widget.TextView tvForgetPasswordCode
        , com.noober.background.view.BLTextView tvForgetPasswordSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTitle = centerTitle;
        this.edtForgetPasswordCode = edtForgetPasswordCode;
        this.edtForgetPasswordPassword = edtForgetPasswordPassword;
        this.edtForgetPasswordPhone = edtForgetPasswordPhone;
        this.imgBack = imgBack;
        this.ivForgetPasswordEye = ivForgetPasswordEye;
        this.llytTitle = llytTitle;
        this.rlBack = rlBack;
        this.rlStatusBar = rlStatusBar;
        this.tvForgetPasswordCode = tvForgetPasswordCode;
        this.tvForgetPasswordSubmit = tvForgetPasswordSubmit;
    }

    /**
     * Uses the default component; attachToRoot decides whether the new tree is added to root or
     * only takes its layout parameters.
     */
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to ViewDataBinding.inflateInternal with the forget-password layout id, which
        // inflates the tree and builds the matching binding.
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, com.ixvera.demo_login.R.layout.activity_forget_password, root, attachToRoot, component);
    }

    /**
     * With no parent given, the tree is inflated detached and without layout parameters from a
     * container.
     */
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, com.ixvera.demo_login.R.layout.activity_forget_password, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated; the default component is supplied here.
     */
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind builds the binding for the given layout id, and the cast narrows the
        // result to this type.
        return (ActivityForgetPasswordBinding)bind(component, view, com.ixvera.demo_login.R.layout.activity_forget_password);
    }
}
