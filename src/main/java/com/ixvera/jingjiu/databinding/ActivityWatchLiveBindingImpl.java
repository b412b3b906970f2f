/*
 * Concrete binding for activity_watch_live that finds each view once and has no data expressions
 * to evaluate. A static table maps view ids to slots in an array, which mapBindings fills by
 * walking the inflated tree. The private constructor then casts each slot into the matching field
 * of the parent. Rebind state is a single dirty-flag word guarded by this object's lock.
 * invalidateAll sets the word, hasPendingBindings reads it and executeBindings clears it, and no
 * view is written in between.
 */
package com.ixvera.jingjiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.jingjiu.R;

public class ActivityWatchLiveBindingImpl extends ActivityWatchLiveBinding  {

    /**
     * Null, so mapBindings resolves no included-layout bindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot in the 36-entry bindings array; slot 0 is the root and is not
        // listed. For example, R.id.iv_close maps to 4, so bindings[4] becomes ivClose in the
        // constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_look_num, 5);
        sViewsWithIds.put(R.id.rel_user, 6);
        sViewsWithIds.put(R.id.iv_user3, 7);
        sViewsWithIds.put(R.id.iv_user2, 8);
        sViewsWithIds.put(R.id.iv_user1, 9);
        sViewsWithIds.put(R.id.iv_header, 10);
        sViewsWithIds.put(R.id.ll_name, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.tv_concern, 14);
        sViewsWithIds.put(R.id.rel_blessing, 15);
        sViewsWithIds.put(R.id.tv_time, 16);
        sViewsWithIds.put(R.id.sll_more_live, 17);
        sViewsWithIds.put(R.id.like_btn, 18);
        sViewsWithIds.put(R.id.gift_anim_layout, 19);
        sViewsWithIds.put(R.id.lin_message, 20);
        sViewsWithIds.put(R.id.rv_msg, 21);
        sViewsWithIds.put(R.id.lin_goods, 22);
        sViewsWithIds.put(R.id.iv_goods, 23);
        sViewsWithIds.put(R.id.tv_goods_name, 24);
        sViewsWithIds.put(R.id.tv_goods_value, 25);
        sViewsWithIds.put(R.id.lin_goods_price, 26);
        sViewsWithIds.put(R.id.tv_goods_price, 27);
        sViewsWithIds.put(R.id.iv_buy, 28);
        sViewsWithIds.put(R.id.lin_bottom, 29);
        sViewsWithIds.put(R.id.tv_send_msg, 30);
        sViewsWithIds.put(R.id.iv_share, 31);
        sViewsWithIds.put(R.id.iv_gift, 32);
        sViewsWithIds.put(R.id.iv_like, 33);
        sViewsWithIds.put(R.id.rl_goods, 34);
        sViewsWithIds.put(R.id.tv_goods_number, 35);
    }

    public ActivityWatchLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for the ids in sViewsWithIds and returns an Object[36], one entry
        // for each slot from 0 to 35. The count must exceed the highest slot, 35, for every mapped
        // view to fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityWatchLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are registered. The root in slot 0 is
        // cast to RelativeLayout and becomes relHome.
        super(bindingComponent, root, 0
            , (cn.qssq666.giftmodule.periscope.GiftAnimLayout) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[23]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (com.ixvera.jingjiu.ui.live.activity.FloatLikeView) bindings[18]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            );
        // Clears the root's view tag once mapping has read it. setRootTag then attaches this
        // binding to root so that later lookups from that view find it.
        this.relHome.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is scheduled, even though executeBindings writes
        // nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag in the mapping at the end of the class. The
                // assignment, rather than an OR, replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind through the base class instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; true is returned whatever variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every change notification returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets under the same lock that invalidateAll uses; nothing is bound after the reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
