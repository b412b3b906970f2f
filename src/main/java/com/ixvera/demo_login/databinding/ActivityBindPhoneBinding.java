/*
 * Gives typed access to the views of the activity_bind_phone layout, so callers use fields instead
 * of looking views up by id. Instances come from the static inflate methods, which build the view
 * tree from that layout, or from bind, which wraps a tree that is already inflated. Either way, a
 * concrete subclass fills the final fields through the protected constructor. Overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * variants, which do the work.
 */
package com.ixvera.demo_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {

    @NonNull
    public final com.noober.background.view.BLEditText edBindCode;

    @NonNull
    public final android.widget.EditText edBindInvite;

    @NonNull
    public final com.noober.background.view.BLEditText edBindPhone;

    @NonNull
    public final android.widget.EditText edtPassword;

    /**
     * The included title bar is held as its own binding object, not as a view, so its views are
     * reached through this object.
     */
    @NonNull
    public final com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding includeTitle;

    @NonNull
    public final android.widget.ImageView ivShowPassword;

    @NonNull
    public final android.widget.LinearLayout linTop;

    @NonNull
    public final android.widget.TextView tvBindGetCode;

    @NonNull
    public final com.noober.background.view.BLTextView tvBindSubmit;

    /**
     * Only subclasses call this; the local field count tells ViewDataBinding how many observed
     * slots to keep.
     */
    protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLEditText edBindCode
        , android.widget.EditText edBindInvite
        , com.noober.background.view.BLEditText edBindPhone
        , android.widget.EditText edtPassword
        , com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding includeTitle
        , android.widget.ImageView ivShowPassword
        , android.widget.LinearLayout linTop
        , android.widget.TextView tvBindGetCode
        , com.noober.background.view.BLTextView tvBindSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edBindCode = edBindCode;
        this.edBindInvite = edBindInvite;
        this.edBindPhone = edBindPhone;
        this.edtPassword = edtPassword;
        this.includeTitle = includeTitle;
        this.ivShowPassword = ivShowPassword;
        this.linTop = linTop;
        this.tvBindGetCode = tvBindGetCode;
        this.tvBindSubmit = tvBindSubmit;
    }

    /**
     * With attachToRoot false, the parent only lends layout parameters and the returned tree is
     * not added to it.
     */
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, com.ixvera.demo_login.R.layout.activity_bind_phone, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout parameters from a
     * container.
     */
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, com.ixvera.demo_login.R.layout.activity_bind_phone, null, false, component);
    }

    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the base lookup builds, and the cast narrows the
        // result to this type.
        return (ActivityBindPhoneBinding)bind(component, view, com.ixvera.demo_login.R.layout.activity_bind_phone);
    }
}
