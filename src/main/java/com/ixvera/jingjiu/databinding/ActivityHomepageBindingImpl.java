/*
 * Wires the activity_homepage tree into ActivityHomepageBinding and keeps the single included
 * transparent title bar in step with it. mapBindings fills a 24-slot array from the include and id
 * tables, and the private constructor casts each slot into the parent's fields. mDirtyFlags tracks
 * pending work: the title bar's change callback sets bit 0x1, and invalidateAll sets 0x2 and
 * requests a rebind. executeBindings clears the flags and runs only the title bar's binding, since
 * this layout binds no values of its own.
 */
package com.ixvera.jingjiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvera.jingjiu.R;

public class ActivityHomepageBindingImpl extends ActivityHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 slots: 0 is the root CoordinatorLayout, 1 the toolbar, 2 the included title bar, and
        // 3 to 23 the views listed below. setIncludes(1, ...) places the title bar under the
        // toolbar in slot 1, not under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_title_bar_transparent"},
            new int[] {2},
            new int[] {R.layout.layout_common_title_bar_transparent});
        // Each id maps to the slot the constructor reads; changing a slot here without changing
        // the cast list would put the wrong view into a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_follow_user, 4);
        sViewsWithIds.put(R.id.tv_block, 5);
        sViewsWithIds.put(R.id.tv_label, 6);
        sViewsWithIds.put(R.id.lin_collection, 7);
        sViewsWithIds.put(R.id.tv_collection, 8);
        sViewsWithIds.put(R.id.lin_fans, 9);
        sViewsWithIds.put(R.id.tv_fans, 10);
        sViewsWithIds.put(R.id.lin_follow, 11);
        sViewsWithIds.put(R.id.tv_follow_number, 12);
        sViewsWithIds.put(R.id.lin_comment, 13);
        sViewsWithIds.put(R.id.tv_comment, 14);
        sViewsWithIds.put(R.id.rl_avatar, 15);
        sViewsWithIds.put(R.id.iv_avatar, 16);
        sViewsWithIds.put(R.id.iv_gender, 17);
        sViewsWithIds.put(R.id.tab_layout, 18);
        sViewsWithIds.put(R.id.anchor_page, 19);
        sViewsWithIds.put(R.id.ll_chat, 20);
        sViewsWithIds.put(R.id.tv_chat, 21);
        sViewsWithIds.put(R.id.ll_follow, 22);
        sViewsWithIds.put(R.id.tv_follow, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title bar at id 0. The casts follow the parent's
        // alphabetical parameter order, so the slot numbers jump around; for example anchorPage
        // comes first but reads slot 19.
        super(bindingComponent, root, 1
            , (com.ixvera.demo_base.view.NestedViewPager) bindings[19]
            , (com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.androidkun.xtablayout.XTabLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar is not in the id table, so mapBindings located it by tag; that tag is
        // cleared here, as the root's is.
        this.tbHomeTitle.setTag(null);
        // Routes the title bar's rebind requests through this binding.
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the included title bar binds
        // even though nothing has changed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit with the single full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        // Forwarded because executeBindings does nothing beyond running the title bar's binding.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either a non-zero flag or a pending title bar makes this binding count as pending.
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
        // Returns true for any variable id and stores nothing; there are no variable fields here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes under the same owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only one handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding IncludeTitle, int fieldId) {
        // Field id 0 stands for a whole-object change; changes to other fields of the title bar
        // leave the flags alone.
        if (fieldId == 0) {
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
            // Cleared before the include runs, so a change during the pass schedules a new one.
            mDirtyFlags = 0;
        }
        // The only work in the pass, because this level has no bound expressions.
        executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
