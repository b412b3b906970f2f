/*
 * Wires the bind-phone screen. Construction resolves the inflated tree into an indexed array,
 * passes the views to the parent constructor and adopts the included title bar binding as a child.
 * A 64-bit dirty mask then tracks rebind work: invalidateAll and changes reported by the child set
 * bits, requestRebind schedules a pass, and executeBindings clears the mask and runs the child's
 * pass. No variables are stored, so the mask and the child are the only live state.
 */
package com.ixvera.demo_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.demo_login.BR;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten slots match the bindings array; the view at index 1 (linTop) holds an include
        // whose binding goes to index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_title_bar_transparent"},
            new int[] {2},
            new int[] { com.ixvera.demo_base.R.layout.layout_common_title_bar_transparent});
        // Maps view ids to slots. For example, ed_bind_code goes to 4, so bindings[4] becomes
        // edBindCode below. Slots 0 to 2 are the root and the include, so the ids start at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvera.demo_login.R.id.ed_bind_phone, 3);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.ed_bind_code, 4);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_bind_get_code, 5);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.edt_password, 6);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.iv_show_password, 7);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.ed_bind_invite, 8);
        sViewsWithIds.put(com.ixvera.demo_login.R.id.tv_bind_submit, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange treats as the title bar.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLEditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (com.noober.background.view.BLEditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[9]
            );
        // Makes this binding the container of the title bar binding, so the child's changes and
        // passes are tied to this one.
        setContainedBinding(this.includeTitle);
        this.linTop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the general invalidation bit; the child is invalidated too
                // because its views belong to this screen.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included title bar also counts as pending here, even when this
        // binding's own mask is zero.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) on the child sets flag 0 (0x1) and returns true
            // to ask for a rebind; any other field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, returning true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask before the work means a change that arrives during the pass sets
            // new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
        flag mapping end*/
}
