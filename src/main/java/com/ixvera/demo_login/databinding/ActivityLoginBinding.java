/*
 * Holds typed references to sixteen views of the activity_login layout, a mix of image, text,
 * edit-text and frame views. Callers get an instance from inflate, which builds the tree from that
 * layout, or from bind, which wraps an existing tree. A concrete subclass then passes every
 * resolved view into the protected constructor. Overloads that take no component supply
 * DataBindingUtil's default one and delegate to the deprecated variants, which call
 * ViewDataBinding.
 */
package com.ixvera.demo_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * This is declared as an ImageView, not a CheckBox, so any checked state has to be kept
     * outside this binding.
     */
    @NonNull
    public final android.widget.ImageView cbTreaty;

    /**
     * Both text inputs here use BLEditText from the com.noober.background library, while the
     * password input in the register layout is a plain EditText.
     */
    @NonNull
    public final com.noober.background.view.BLEditText edtPassword;

    @NonNull
    public final com.noober.background.view.BLEditText edtPhone;

    @NonNull
    public final android.widget.FrameLayout flLoginLogo;

    @NonNull
    public final android.widget.ImageView imgLoginByQq;

    @NonNull
    public final android.widget.ImageView imgLoginByWchat;

    @NonNull
    public final android.widget.ImageView imgLoginByZfb;

    @NonNull
    public final android.widget.ImageView ivShowPassword;

    @NonNull
    public final android.widget.TextView tvForgetPsd;

    @NonNull
    public final android.widget.TextView tvLogin;

    @NonNull
    public final android.widget.TextView tvLoginAgree;

    @NonNull
    public final android.widget.TextView tvLoginGetCode;

    @NonNull
    public final android.widget.TextView tvLoginType;

    @NonNull
    public final android.widget.TextView tvRegist;

    @NonNull
    public final android.widget.TextView tvRegistrationProtocol;

    @NonNull
    public final android.widget.TextView tvRivacyProtocol;

    /**
     * The argument order must match the field order; the subclass passes each view from its slot
     * in the mapped array.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cbTreaty
        , com.noober.background.view.BLEditText edtPassword
        , com.noober.background.view.BLEditText edtPhone
        , android.widget.FrameLayout flLoginLogo
        , android.widget.ImageView imgLoginByQq
        , android.widget.ImageView imgLoginByWchat
        , android.widget.ImageView imgLoginByZfb
        , android.widget.ImageView ivShowPassword
        , android.widget.TextView tvForgetPsd
        , android.widget.TextView tvLogin
        , android.widget.TextView tvLoginAgree
        , android.widget.TextView tvLoginGetCode
        , android.widget.TextView tvLoginType
        , android.widget.TextView tvRegist
        , android.widget.TextView tvRegistrationProtocol
        , android.widget.TextView tvRivacyProtocol
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbTreaty = cbTreaty;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.flLoginLogo = flLoginLogo;
        this.imgLoginByQq = imgLoginByQq;
        this.imgLoginByWchat = imgLoginByWchat;
        this.imgLoginByZfb = imgLoginByZfb;
        this.ivShowPassword = ivShowPassword;
        this.tvForgetPsd = tvForgetPsd;
        this.tvLogin = tvLogin;
        this.tvLoginAgree = tvLoginAgree;
        this.tvLoginGetCode = tvLoginGetCode;
        this.tvLoginType = tvLoginType;
        this.tvRegist = tvRegist;
        this.tvRegistrationProtocol = tvRegistrationProtocol;
        this.tvRivacyProtocol = tvRivacyProtocol;
    }

    /**
     * Adds the default component and forwards; attachToRoot chooses between adding the tree to
     * root and only taking root's layout parameters.
     */
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_login through the component-aware path, so the
        // matching binding object is created along with the tree.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.ixvera.demo_login.R.layout.activity_login, root
                , attachToRoot, component);
    }

    /**
     * There is no parent: the tree is created detached, with attachToRoot false.
     */
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.ixvera.demo_login.R.layout.activity_login, null, false, component);
    }

    /**
     * Wraps a tree already inflated from activity_login, supplying the default component.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id drives the base bind lookup, and the cast narrows its result to this type.
        return (ActivityLoginBinding)bind(component, view, com.ixvera.demo_login.R.layout.activity_login);
    }
}
