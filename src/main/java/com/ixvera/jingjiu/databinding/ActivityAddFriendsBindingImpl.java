/*
 * Fills the activity_add_friends fields from a 7-slot array built by mapBindings and keeps two
 * included bindings, the transparent title bar and the no-data layout, in step with this one. Each
 * included binding is a contained child, so its whole-object changes land in onFieldChange and set
 * its own bit in mDirtyFlags. Lifecycle owner, invalidation and pending checks are passed to both
 * children, and executeBindings clears the flags and then runs the title bar's pending work before
 * the no-data layout's. The layout binds no expressions of its own.
 */
package com.ixvera.jingjiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.jingjiu.R;

public class ActivityAddFriendsBindingImpl extends ActivityAddFriendsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout and slot 1 a ShapeRelativeLayout; slot 0 holds the title
        // bar include at index 2 and slot 1 holds the no-data include at index 3. Indexes 4 to 6
        // come from the id map.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_common_title_bar_transparent"}, new int[]{2}, new int[]{R.layout.layout_common_title_bar_transparent});
        sIncludes.setIncludes(1, new String[]{"layout_no_data"}, new int[]{3}, new int[]{R.layout.layout_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.sr_layout, 5);
        sViewsWithIds.put(R.id.rlv_content, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.hjq.shape.layout.ShapeRelativeLayout mboundView1;

    public ActivityAddFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAddFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: noData is field 0 and includeTitle is field 1, matching the
        // switch in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[4]
                , (com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding) bindings[2]
                , (com.ixvera.jingjiu.databinding.LayoutNoDataBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.hjq.shape.layout.ShapeRelativeLayout) bindings[1];
        // Both plain container views get their tags cleared; setRootTag below stores this binding
        // on the root.
        this.mboundView1.setTag(null);
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.noData);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is bit 2, the general invalidation bit, above the two per-child bits 0x1 and
            // 0x2.
            mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or either child has unrun bindings; the children are
        // checked in order and the first true returns.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id; the method still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: noData reporting field 0 after invalidateAll turns mDirtyFlags from 0x4 into
        // 0x5.
        switch (localFieldId) {
            case 0:
                return onChangeNoData((com.ixvera.jingjiu.databinding.LayoutNoDataBinding) object, fieldId);
            case 1:
                return onChangeIncludeTitle((com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoData(com.ixvera.jingjiu.databinding.LayoutNoDataBinding NoData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 belongs to noData; a field id other than 0 leaves the flags
                    // unchanged and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeTitle(com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding IncludeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 belongs to the title bar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the children run, so a change reported during the pass
            // sets a bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
        // Runs the no-data layout's pending bindings after the title bar's.
        executeBindingsOn(noData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noData
        flag 1 (0x2L): includeTitle
        flag mapping end*/
}
