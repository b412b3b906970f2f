/*
 * Connects an inflated examine screen layout to a binding object. A static table maps view IDs and
 * one included title bar layout to slots in an array, mapBindings fills that array from the view
 * tree, and the private constructor hands each slot to the superclass. One long of dirty bits
 * tracks pending work: invalidateAll sets it, onChangeIncludeTitle ORs in a bit when the title bar
 * reports a whole-object change, and executeBindings clears it. The layout binds no expressions of
 * its own, so a rebind only forwards work to the included title bar binding.
 */
package com.ixvera.jingjiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvera.jingjiu.BR;
import com.ixvera.jingjiu.R;

public class ActivityExamineBindingImpl extends ActivityExamineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 37 slots: slot 0 is the root LinearLayout, slot 1 the included title bar,
        // and slots 2 to 36 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // Under the root in slot 0, the include named layout_common_title_bar_black is stored in
        // slot 1 as a binding of that layout rather than as a raw view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_bar_black"},
            new int[] {1},
            new int[] {R.layout.layout_common_title_bar_black});
        // Each entry maps a view ID to one slot; slots must stay unique and below 37, or
        // mapBindings will place views in the wrong slot or outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_text, 2);
        sViewsWithIds.put(R.id.tv_operation, 3);
        sViewsWithIds.put(R.id.tv_admin, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_card, 7);
        sViewsWithIds.put(R.id.iv_card2, 8);
        sViewsWithIds.put(R.id.iv_card1, 9);
        sViewsWithIds.put(R.id.view_yyzz, 10);
        sViewsWithIds.put(R.id.layout_yyzz, 11);
        sViewsWithIds.put(R.id.iv_license, 12);
        sViewsWithIds.put(R.id.tv_pay, 13);
        sViewsWithIds.put(R.id.lin_pay, 14);
        sViewsWithIds.put(R.id.tv_money, 15);
        sViewsWithIds.put(R.id.tv_desc, 16);
        sViewsWithIds.put(R.id.iv_screenshot, 17);
        sViewsWithIds.put(R.id.tv_bank, 18);
        sViewsWithIds.put(R.id.lin_bank, 19);
        sViewsWithIds.put(R.id.bank_type, 20);
        sViewsWithIds.put(R.id.real_user_name, 21);
        sViewsWithIds.put(R.id.bank_num, 22);
        sViewsWithIds.put(R.id.bank_phone, 23);
        sViewsWithIds.put(R.id.bank_name, 24);
        sViewsWithIds.put(R.id.bank_branch, 25);
        sViewsWithIds.put(R.id.bank_address, 26);
        sViewsWithIds.put(R.id.store_name, 27);
        sViewsWithIds.put(R.id.store_type, 28);
        sViewsWithIds.put(R.id.keyword, 29);
        sViewsWithIds.put(R.id.tv_time, 30);
        sViewsWithIds.put(R.id.iv_logo, 31);
        sViewsWithIds.put(R.id.iv_store_bg, 32);
        sViewsWithIds.put(R.id.store_introduce, 33);
        sViewsWithIds.put(R.id.store_customer, 34);
        sViewsWithIds.put(R.id.store_location, 35);
        sViewsWithIds.put(R.id.store_address, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Used when the framework binds an inflated view: mapBindings walks the tree under root and
     * returns 37 entries indexed as in the static tables.
     */
    public ActivityExamineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityExamineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the title bar, which onFieldChange sees as
        // local id 0. The casts follow the superclass constructor's parameter order, not slot
        // order; for example, R.id.tv_name sits in slot 5 but is passed near the end of the list,
        // after slot 15.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[10]
            );
        // Registers the title bar as a child binding so that its changes reach onFieldChange.
        this.setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the view can later be looked up to its binding.
        setRootTag(root);
        // Marks the binding dirty so that a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag and bit 0x1 belongs to the title bar; plain
                // assignment drops a pending 0x1, because a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, so a full rebind also reaches its views.
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or the title bar has work pending; its own
     * flags are checked first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables: nothing is stored, and every call returns true whatever
     * the id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the title bar observes with the same lifecycle as this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar registered in the constructor; any other id is not tracked
     * and returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // a change to a single title bar property returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work runs, so a change that arrives
            // during the pass sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        // With no expressions in this layout, the only work is running the title bar's pending
        // bindings.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
