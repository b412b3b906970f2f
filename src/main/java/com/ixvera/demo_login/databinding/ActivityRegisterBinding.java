/*
 * Keeps typed references to twelve views of the activity_register layout so screen code can use
 * them directly. An instance comes from inflate, which creates the tree from the layout, or from
 * bind, which wraps a tree that is already inflated. A concrete subclass then fills the final
 * fields through the protected constructor with the views it resolved. Every plain overload
 * supplies DataBindingUtil's default component and forwards to a deprecated variant that calls
 * ViewDataBinding.
 */
package com.ixvera.demo_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final com.noober.background.view.BLEditText edtCode;

    @NonNull
    public final android.widget.EditText edtInvitation;

    @NonNull
    public final android.widget.EditText edtPassword;

    @NonNull
    public final com.noober.background.view.BLEditText edtPhone;

    /**
     * Typed as an ImageView, so it carries no checked state of its own.
     */
    @NonNull
    public final android.widget.ImageView ivAgreeCheck;

    @NonNull
    public final android.widget.ImageView ivShowPassword;

    @NonNull
    public final android.widget.LinearLayout llRegisterGoLogin;

    @NonNull
    public final android.widget.LinearLayout llytAgree;

    @NonNull
    public final android.widget.TextView tvAgreement;

    @NonNull
    public final android.widget.TextView tvLoginGetCode;

    @NonNull
    public final android.widget.TextView tvPrivacy;

    @NonNull
    public final com.noober.background.view.BLTextView tvRegister;

    /**
     * Protected so only subclasses build instances; _localFieldCount sizes the observed-field
     * table in ViewDataBinding.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLEditText edtCode
        , android.widget.EditText edtInvitation
        , android.widget.EditText edtPassword
        , com.noober.background.view.BLEditText edtPhone
        , android.widget.ImageView ivAgreeCheck
        , android.widget.ImageView ivShowPassword
        , android.widget.LinearLayout llRegisterGoLogin
        , android.widget.LinearLayout llytAgree
        , android.widget.TextView tvAgreement
        , android.widget.TextView tvLoginGetCode
        , android.widget.TextView tvPrivacy
        , com.noober.background.view.BLTextView tvRegister
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCode = edtCode;
        this.edtInvitation = edtInvitation;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.ivAgreeCheck = ivAgreeCheck;
        this.ivShowPassword = ivShowPassword;
        this.llRegisterGoLogin = llRegisterGoLogin;
        this.llytAgree = llytAgree;
        this.tvAgreement = tvAgreement;
        this.tvLoginGetCode = tvLoginGetCode;
        this.tvPrivacy = tvPrivacy;
        this.tvRegister = tvRegister;
    }

    /**
     * attachToRoot true adds the tree to root; false only borrows root's layout parameters.
     */
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_register and creates its binding in one step.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.ixvera.demo_login.R.layout.activity_register, root, attachToRoot, component);
    }

    /**
     * The parent is null and attachToRoot is false, so the returned tree is detached.
     */
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.ixvera.demo_login.R.layout.activity_register, null, false, component);
    }

    /**
     * For a tree already inflated from activity_register; the default component is added here.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind uses the layout id to build the binding, and the cast narrows it to this
        // type.
        return (ActivityRegisterBinding)bind(component, view, com.ixvera.demo_login.R.layout.activity_register);
    }
}
