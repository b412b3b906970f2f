/*
 * Concrete binding for activitty_luck. A static table maps 28 view ids to slots 2–29 and the title
 * include to slot 1 of a 30-entry array, with slot 0 being the root LinearLayout. mapBindings
 * fills that array from the inflated root, and the private constructor casts each slot into the
 * parent's fields. Dirty state lives in one long guarded by synchronized(this): bit 0x1 marks the
 * included title bar as changed and bit 0x2 marks a full refresh. invalidateAll and onFieldChange
 * set those bits and executeBindings clears them; a pass only forwards to the title bar binding.
 */
package com.ixvera.jingjiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvera.jingjiu.BR;
import com.ixvera.jingjiu.R;

public class ActivittyLuckBindingImpl extends ActivittyLuckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is root slot 0 plus include slot 1 plus the 28 id slots 2–29, and it must match the
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // An include at root index 0 puts layout_common_title_bar_black in slot 1 as a binding
        // object, not a View.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_bar_black"},
            new int[] {1},
            new int[] {R.layout.layout_common_title_bar_black});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indices into the bindings array and don't follow the gift numbering;
        // for example, tv_gift8 is 14 and tv_gift4 is 18, so the constructor must pick slots by
        // name, not by sequence.
        sViewsWithIds.put(R.id.lin_bottom, 2);
        sViewsWithIds.put(R.id.iv_rule, 3);
        sViewsWithIds.put(R.id.iv_record, 4);
        sViewsWithIds.put(R.id.tv_gift1, 5);
        sViewsWithIds.put(R.id.iv_img1, 6);
        sViewsWithIds.put(R.id.tv_text1, 7);
        sViewsWithIds.put(R.id.tv_gift2, 8);
        sViewsWithIds.put(R.id.iv_img2, 9);
        sViewsWithIds.put(R.id.tv_text2, 10);
        sViewsWithIds.put(R.id.tv_gift3, 11);
        sViewsWithIds.put(R.id.iv_img3, 12);
        sViewsWithIds.put(R.id.tv_text3, 13);
        sViewsWithIds.put(R.id.tv_gift8, 14);
        sViewsWithIds.put(R.id.iv_img8, 15);
        sViewsWithIds.put(R.id.tv_text8, 16);
        sViewsWithIds.put(R.id.tv_start, 17);
        sViewsWithIds.put(R.id.tv_gift4, 18);
        sViewsWithIds.put(R.id.iv_img4, 19);
        sViewsWithIds.put(R.id.tv_text4, 20);
        sViewsWithIds.put(R.id.tv_gift7, 21);
        sViewsWithIds.put(R.id.iv_img7, 22);
        sViewsWithIds.put(R.id.tv_text7, 23);
        sViewsWithIds.put(R.id.tv_gift6, 24);
        sViewsWithIds.put(R.id.iv_img6, 25);
        sViewsWithIds.put(R.id.tv_text6, 26);
        sViewsWithIds.put(R.id.tv_gift5, 27);
        sViewsWithIds.put(R.id.iv_img5, 28);
        sViewsWithIds.put(R.id.tv_text5, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivittyLuckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the filled 30-slot array for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivittyLuckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the watched include; arguments follow the parent
        // constructor's order, so ivImg5 takes slot 28 and ivImg8 takes slot 15.
        super(bindingComponent, root, 1
            , (com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            );
        // Registers the title binding as a child so it is rebound through this one.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then tags root with this binding so bind() can find it
        // later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the include's own invalidation is forwarded
                // separately below.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, or pending work inside the title bar, means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title include, the only watched field; other ids return false and
        // leave the dirty bits unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a single-property change returns
        // false here.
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
            // Bits are cleared under the lock before work starts, so a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The only binding work is running the included title bar's pending bindings.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
