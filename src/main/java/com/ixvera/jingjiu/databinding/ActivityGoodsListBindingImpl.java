/*
 * Builds the concrete goods list holder, which also owns the binding of an included layout. The
 * static tables register layout_no_data as included inside slot 1 with its binding in slot 2, so
 * mapBindings creates a LayoutNoDataBinding while walking the tree. The constructor then links
 * that binding as contained. Invalidation, pending checks, the lifecycle owner and each binding
 * pass are forwarded to the child. A BR._all change reported by the child sets flag 0x1.
 */
package com.ixvera.jingjiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvera.jingjiu.BR;
import com.ixvera.jingjiu.R;

public class ActivityGoodsListBindingImpl extends ActivityGoodsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 23, the same slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 1, the RelativeLayout kept as mboundView1, holds one include: layout_no_data, whose
        // binding goes into slot 2. The three arrays are parallel, one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_data"},
            new int[] {2},
            new int[] {com.ixvera.jingjiu.R.layout.layout_no_data});
        // Id slots start at 3, because 0 is the root, 1 is the include parent and 2 is the
        // included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 3);
        sViewsWithIds.put(R.id.bar, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.rl_back, 6);
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.edt_search, 8);
        sViewsWithIds.put(R.id.rl_search, 9);
        sViewsWithIds.put(R.id.tv_comprehensive, 10);
        sViewsWithIds.put(R.id.tv_sale, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.tv_new, 13);
        sViewsWithIds.put(R.id.lin_screen, 14);
        sViewsWithIds.put(R.id.sr_layout, 15);
        sViewsWithIds.put(R.id.rv_goods, 16);
        sViewsWithIds.put(R.id.rv_brand, 17);
        sViewsWithIds.put(R.id.rv_price, 18);
        sViewsWithIds.put(R.id.et_min, 19);
        sViewsWithIds.put(R.id.et_max, 20);
        sViewsWithIds.put(R.id.tv_reset, 21);
        sViewsWithIds.put(R.id.tv_sure, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 through 22; the highest id entry, tv_sure, is 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for noData, matching case 0 in
        // onFieldChange. The arguments are ordered to match the parent constructor, not by slot.
        super(bindingComponent, root, 1
            , (com.ixvera.base.widget.StatusBarView) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ixvera.jingjiu.databinding.LayoutNoDataBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include's parent is kept privately; the parent class exposes only the binding inside
        // it.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes noData report to this binding, so rebind requests from the child go through this
        // parent's pass.
        setContainedBinding(this.noData);

        setRootTag(root);
        // Runs last, after noData is linked, because invalidateAll also invalidates the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 belongs to noData.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means its views are refreshed in the same pass.
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, even when this binding's own flags are
        // zero.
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
        // Forwarding ties the child's observation and rebind scheduling to the same owner as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot assigned to noData; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeNoData((com.ixvera.jingjiu.databinding.LayoutNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoData(com.ixvera.jingjiu.databinding.LayoutNoDataBinding NoData, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole child changed. Setting bit 0x1 and returning true leads
            // ViewDataBinding to request a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids of the child leave the flags untouched and request nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The parent's flags are cleared before the child runs, so a change raised during the
            // child's pass is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings right after the parent's, so work
        // queued on noData is applied in this same pass.
        executeBindingsOn(noData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noData
        flag 1 (0x2L): null
    flag mapping end*/
}
