/*
 * Creates the login binding by mapping the inflated tree into a seventeen-slot array, with the
 * root at slot 0 and sixteen id-bearing views at 1 to 16. It then passes those views up in field
 * order. There are no includes, variables or observed fields, so a 64-bit dirty mask is the whole
 * state: invalidateAll sets it, requestRebind schedules a pass and executeBindings only clears it.
 */
package com.ixvera.demo_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is null: this layout pulls in no other binding.
        sIncludes = null;
        // Slot numbers come from these puts. For example, cb_treaty is put at 13, and bindings[13]
        // is passed first as cbTreaty, since the constructor arguments follow field order, not
        // slot order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvera.demo_login.R.id.fl_login_logo, 1);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.edt_phone, 2);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.edt_password, 3);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.iv_show_password, 4);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_login_get_code, 5);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_login_type, 6);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_login, 7);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_regist, 8);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_forget_psd, 9);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.img_login_by_wchat, 10);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.img_login_by_qq, 11);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.img_login_by_zfb, 12);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.cb_treaty, 13);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_login_agree, 14);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_registration_protocol, 15);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_rivacy_protocol, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 equals the root plus the sixteen ids mapped above; mapBindings fills the array in a
        // single walk of root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (com.noober.background.view.BLEditText) bindings[3]
            , (com.noober.background.view.BLEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a repeat bind on it returns the same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it forces the first pass after the constructor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the mask is checked, since there is no child binding to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is accepted and nothing is stored, so true comes back for every call.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
