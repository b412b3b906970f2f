/*
 * Wires the activity_income tree into ActivityIncomeBinding and keeps its two included bindings,
 * the title bar and the no-data view, in step with it. mapBindings fills an eight-slot array from
 * the static include and id tables, and the private constructor casts each slot into the parent's
 * fields. Bits in mDirtyFlags mark pending work: 0x1 for noData, 0x2 for includeTitle and 0x4 for
 * a full refresh. executeBindings clears them and runs the two included bindings, as this layout
 * binds no values of its own.
 */
package com.ixvera.jingjiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvera.jingjiu.R;

public class ActivityIncomeBindingImpl extends ActivityIncomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root LinearLayout, 1 a RelativeLayout, 2 the title bar under the root, 3
        // the no-data layout under the RelativeLayout, and 4 to 7 the views in the id table. The
        // first argument to setIncludes is the parent's slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_bar_black"},
            new int[] {2},
            new int[] {R.layout.layout_common_title_bar_black});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_data"},
            new int[] {3},
            new int[] {R.layout.layout_no_data});
        // Maps ids to slots for views found by id; the constructor casts slot 4 to linTop, 5 to
        // tvIncome, 6 to srLayout and 7 to rvUser.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_top, 4);
        sViewsWithIds.put(R.id.tv_income, 5);
        sViewsWithIds.put(R.id.sr_layout, 6);
        sViewsWithIds.put(R.id.rv_user, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * All bits are set, so the binding is pending even before invalidateAll sets the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 for noData and id 1 for includeTitle, as routed in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixvera.jingjiu.databinding.LayoutNoDataBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links both includes to this binding, so their rebind requests go through it.
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.noData);
        // Lets a later bind or lookup on the root view find this binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending include bits with the full-refresh bit rather than ORing it in.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated because the rebind pass here only forwards to them.
        includeTitle.invalidateAll();
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock the change callbacks use; the includes are asked
            // afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id returns true and nothing is stored; this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so both includes observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 routes to the no-data include and id 1 to the title bar; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoData((com.ixvera.jingjiu.databinding.LayoutNoDataBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoData(com.ixvera.jingjiu.databinding.LayoutNoDataBinding NoData, int fieldId) {
        // Only field id 0, the whole-object change, marks the binding dirty; returning true
        // requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding IncludeTitle, int fieldId) {
        // Same rule for the title bar, but on bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change during the pass below sets a new bit and causes another
            // rebind.
            mDirtyFlags = 0;
        }
        // The title bar's binding runs before the no-data view's.
        executeBindingsOn(includeTitle);
        executeBindingsOn(noData);
    }
    /* flag mapping
        flag 0 (0x1L): noData
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
