/*
 * Builds the concrete goods detail holder. A static table assigns each view with an id a fixed
 * slot. mapBindings walks the inflated tree and fills a 54-entry array by those slots, and the
 * private constructor casts each slot to the type its field expects. The layout registers no
 * variables, observed fields or included layouts. The dirty-flag cycle still runs, but
 * executeBindings only clears the flags and never writes to a view. Construction ends by tagging
 * the root with this binding and scheduling one pass.
 */
package com.ixvera.jingjiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvera.jingjiu.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    /**
     * No included layouts are registered, so mapBindings creates no nested bindings for this
     * screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 holds the root, which is found
     * without this table, so the id entries start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads and shared by every instance; it is only read
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the constructor reads. For example, drawer_layout
        // is put at 2, and the constructor reads bindings[2] as the DrawerLayout argument.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.rl_back, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.edt_search, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.iv_collection, 7);
        sViewsWithIds.put(R.id.iv_step, 8);
        sViewsWithIds.put(R.id.rlyt_banner, 9);
        sViewsWithIds.put(R.id.banner_home, 10);
        sViewsWithIds.put(R.id.tv_page, 11);
        sViewsWithIds.put(R.id.iv_video, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.line_price, 14);
        sViewsWithIds.put(R.id.tv_sale, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.ll_get_coupon, 17);
        sViewsWithIds.put(R.id.rlv_coupon, 18);
        sViewsWithIds.put(R.id.sll_get_coupon, 19);
        sViewsWithIds.put(R.id.llyt_discount, 20);
        sViewsWithIds.put(R.id.tv_discount, 21);
        sViewsWithIds.put(R.id.llyt_address, 22);
        sViewsWithIds.put(R.id.tv_address, 23);
        sViewsWithIds.put(R.id.iv_icon, 24);
        sViewsWithIds.put(R.id.tv_freight, 25);
        sViewsWithIds.put(R.id.tv_ensure, 26);
        sViewsWithIds.put(R.id.tv_question, 27);
        sViewsWithIds.put(R.id.answers_all, 28);
        sViewsWithIds.put(R.id.rv_questions, 29);
        sViewsWithIds.put(R.id.tv_goods_evaluate, 30);
        sViewsWithIds.put(R.id.tv_received, 31);
        sViewsWithIds.put(R.id.rv_evaluate, 32);
        sViewsWithIds.put(R.id.lin_store, 33);
        sViewsWithIds.put(R.id.iv_business, 34);
        sViewsWithIds.put(R.id.tv_shop_name, 35);
        sViewsWithIds.put(R.id.ratingBar, 36);
        sViewsWithIds.put(R.id.shop_score_text, 37);
        sViewsWithIds.put(R.id.tv_subscribe, 38);
        sViewsWithIds.put(R.id.tv_goods, 39);
        sViewsWithIds.put(R.id.tv_all, 40);
        sViewsWithIds.put(R.id.rv_recommend, 41);
        sViewsWithIds.put(R.id.wv_detail, 42);
        sViewsWithIds.put(R.id.rlyt_bottom, 43);
        sViewsWithIds.put(R.id.tv_bottom_business, 44);
        sViewsWithIds.put(R.id.tv_customer, 45);
        sViewsWithIds.put(R.id.tv_shop_car, 46);
        sViewsWithIds.put(R.id.tv_have, 47);
        sViewsWithIds.put(R.id.tv_car, 48);
        sViewsWithIds.put(R.id.tv_buy_now, 49);
        sViewsWithIds.put(R.id.lin_add, 50);
        sViewsWithIds.put(R.id.sr_history, 51);
        sViewsWithIds.put(R.id.rv_history, 52);
        // The highest slot is 53, so the array needs 54 entries, the count passed to mapBindings
        // below.
        sViewsWithIds.put(R.id.lin_nothing, 53);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Collects the views first, then hands the filled array to the private constructor.
     */
    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read out of slot order so they line up with ActivityGoodsDetailBinding's
        // parameter list. A cast fails with ClassCastException if the view at that id has a
        // different type. A local field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (com.youth.banner.Banner) bindings[10]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[34]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (com.ixvera.demo_base.view.CustomRatingBar) bindings[36]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[51]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (com.just.agentweb.AgentWebView) bindings[42]
            );
        // Slot 0 is the root LinearLayout, kept privately because the parent class exposes no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the layout left on the root. The binding itself is recorded
        // separately by setRootTag.
        this.mboundView0.setTag(null);

        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes are guarded by this object's lock, like every other method here
        // that touches mDirtyFlags.
        synchronized(this) {
                // 0x1 is the only flag bit, listed as null in the mapping below; it stands for a
                // full rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag bit is set. Once executeBindings zeroes the
            // flags, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId; nothing is stored and no flag changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change notifications never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view value here depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
