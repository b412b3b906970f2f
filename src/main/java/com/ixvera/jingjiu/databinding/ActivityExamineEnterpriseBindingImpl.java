/*
 * Builds the concrete binding for the enterprise examine layout. Static tables map the included
 * title bar and 38 view IDs to 40 array slots, mapBindings fills the array from the inflated tree,
 * and the private constructor passes each slot to the matching field of
 * ActivityExamineEnterpriseBinding. A long of dirty bits records pending work: invalidateAll and
 * title bar notifications set bits, and executeBindings clears them and runs the title bar's
 * bindings. No expressions are bound in this layout itself.
 */
package com.ixvera.jingjiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvera.jingjiu.BR;
import com.ixvera.jingjiu.R;

public class ActivityExamineEnterpriseBindingImpl extends ActivityExamineEnterpriseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 40 slots: 0 is the root LinearLayout, 1 is the title bar binding, and 2 to 39
        // hold the views below; this size must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The include under root slot 0 goes to slot 1 and is built as a
        // layout_common_title_bar_black binding, which becomes includeTitle.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_bar_black"},
            new int[] {1},
            new int[] {R.layout.layout_common_title_bar_black});
        // Maps view IDs to slots. For example, company_name is in slot 5; bindings[5] is the
        // eleventh view argument in the constructor, which the superclass assigns to companyName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_text, 2);
        sViewsWithIds.put(R.id.tv_operation, 3);
        sViewsWithIds.put(R.id.tv_admin, 4);
        sViewsWithIds.put(R.id.company_name, 5);
        sViewsWithIds.put(R.id.company_location, 6);
        sViewsWithIds.put(R.id.company_address, 7);
        sViewsWithIds.put(R.id.company_code, 8);
        sViewsWithIds.put(R.id.iv_license, 9);
        sViewsWithIds.put(R.id.company_scope, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.tv_card, 13);
        sViewsWithIds.put(R.id.iv_card1, 14);
        sViewsWithIds.put(R.id.iv_card2, 15);
        sViewsWithIds.put(R.id.tv_pay, 16);
        sViewsWithIds.put(R.id.lin_pay, 17);
        sViewsWithIds.put(R.id.tv_money, 18);
        sViewsWithIds.put(R.id.tv_desc, 19);
        sViewsWithIds.put(R.id.iv_screenshot, 20);
        sViewsWithIds.put(R.id.tv_bank, 21);
        sViewsWithIds.put(R.id.lin_bank, 22);
        sViewsWithIds.put(R.id.bank_type, 23);
        sViewsWithIds.put(R.id.real_user_name, 24);
        sViewsWithIds.put(R.id.bank_num, 25);
        sViewsWithIds.put(R.id.bank_phone, 26);
        sViewsWithIds.put(R.id.bank_name, 27);
        sViewsWithIds.put(R.id.bank_branch, 28);
        sViewsWithIds.put(R.id.bank_address, 29);
        sViewsWithIds.put(R.id.store_name, 30);
        sViewsWithIds.put(R.id.store_type, 31);
        sViewsWithIds.put(R.id.keyword, 32);
        sViewsWithIds.put(R.id.tv_time, 33);
        sViewsWithIds.put(R.id.iv_logo, 34);
        sViewsWithIds.put(R.id.iv_store_bg, 35);
        sViewsWithIds.put(R.id.store_introduce, 36);
        sViewsWithIds.put(R.id.store_customer, 37);
        sViewsWithIds.put(R.id.store_location, 38);
        sViewsWithIds.put(R.id.store_address, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The public path used by the framework: mapBindings reads the tree under root into 40
     * entries, which the private constructor unpacks.
     */
    public ActivityExamineEnterpriseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityExamineEnterpriseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed field, the title bar, tracked as local id 0. The order
        // of the casts must match the superclass parameters exactly, since neighbouring TextView
        // parameters would accept a swapped slot without error.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            );
        // Without this registration, title bar notifications would not reach onFieldChange.
        this.setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is held only through mboundView0; its tag is cleared after mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // The initial all-ones flags become 0x2, and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout, while 0x1 is reserved for title bar changes;
                // assigning 0x2 replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child keeps a full rebind from skipping the title bar.
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work is either a nonzero flag here or unfinished work in the title bar; either one
     * returns true.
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
     * With no declared variables, the arguments are ignored and true is always returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The child is given the same lifecycle owner so that both observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0 (the title bar) is handled; other ids return false and cause no rebind.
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
        // Bit 0x1 is set only for BR._all, a change to the whole title bar object; other field ids
        // return false.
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
            // Flags are reset before the work, under the lock, so changes that arrive while
            // binding are kept for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work is to execute the title bar's pending bindings.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
