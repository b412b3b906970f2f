/*
 * Binds the points mall screen's layout. It maps the inflated view tree into an 11-slot array,
 * passes the typed views to its superclass, and keeps two included layouts, a title bar and a
 * no-data view, as child bindings. A long bit mask records pending work. invalidateAll and the
 * children's change callbacks set bits in it, hasPendingBindings reads it, and executeBindings
 * clears it, all under a lock on this object. Every invalidate, rebind and lifecycle call is
 * passed on to both children.
 */
package com.ixvera.jingjiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvera.jingjiu.R;

public class ActivityPointsMallBindingImpl extends ActivityPointsMallBinding  {

    /**
     * The title bar include sits inside the root view (slot 0) and is stored at slot 2. The
     * no-data include sits inside the view at slot 1 and is stored at slot 3, matching the casts
     * in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to its array slot, for views that have ids but no expressions. Slots 4
     * to 10 fill the remaining superclass arguments, so the array size of 11 must stay above the
     * highest slot, 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_bar_transparent_white"},
            new int[] {2},
            new int[] {com.ixvera.jingjiu.R.layout.layout_common_title_bar_transparent_white});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_data"},
            new int[] {3},
            new int[] {com.ixvera.jingjiu.R.layout.layout_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sr_layout, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.tv_point_record, 6);
        sViewsWithIds.put(R.id.tv_point_detail, 7);
        sViewsWithIds.put(R.id.tv_point_rule, 8);
        sViewsWithIds.put(R.id.mv, 9);
        sViewsWithIds.put(R.id.rv_presale, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityPointsMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an 11-entry array, indexed as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPointsMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the two child bindings, which onFieldChange
        // handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentWhiteBinding) bindings[2]
            , (com.xj.marqueeview.MarqueeView) bindings[9]
            , (com.ixvera.jingjiu.databinding.LayoutNoDataBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the title bar as a child so that its changes reach onFieldChange.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noData);
        // Tags root with this binding so that later lookups on the view return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 2 (0x4) is the full-refresh bit, and child bits
                // can be dropped because both children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit or either child still has work. The lock
        // is released before the children are asked.
        synchronized(this) {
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
        // localFieldId 0 is the no-data child and 1 is the title bar. Any other id is not watched
        // and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoData((com.ixvera.jingjiu.databinding.LayoutNoDataBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoData(com.ixvera.jingjiu.databinding.LayoutNoDataBinding NoData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the child as a whole, is handled. ORing keeps earlier
            // bits, so a fresh 0x4 becomes 0x5, and returning true asks for a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentWhiteBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Sets flag 1. For example, 0x4 becomes 0x6 while the full-refresh bit stays
                    // set.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children rebind, so a change that arrives during that
            // work sets a new bit instead of being erased.
            mDirtyFlags = 0;
        }
        // No expressions bind this layout's own views, so the only work is rebinding the two
        // children in turn.
        executeBindingsOn(includeTitle);
        executeBindingsOn(noData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noData
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
