/*
 * Builds the forget-password binding by resolving every view of the tree into a twelve-slot array
 * and handing eleven of them to the parent constructor; slot 0 is the root. The layout has no
 * includes, variables or observed fields, so the dirty mask is the only state and a binding pass
 * does nothing but clear it.
 */
package com.ixvera.demo_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        // Each id maps to a slot index; center_title goes to 5, so bindings[5] is cast to TextView
        // and becomes centerTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvera.demo_login.R.id.llyt_title, 1);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.rl_status_bar, 2);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.rl_back, 3);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.img_back, 4);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.center_title, 5);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.edt_forget_password_phone, 6);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.edt_forget_password_code, 7);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_forget_password_code, 8);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.edt_forget_password_password, 9);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.iv_forget_password_eye, 10);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_forget_password_submit, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids above at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLEditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (com.noober.background.view.BLEditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once the view has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists (0x1), and it is set here to force a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so clearing the mask completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
