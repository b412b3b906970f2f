/*
 * Resolves data-binding classes for the eleven layouts of this module. A layout resource id is
 * first mapped to a small private code. getDataBinder then checks the root view's tag against the
 * expected string before creating the matching binding class. getLayoutId and convertBrIdToString
 * run the reverse lookups, from tag to resource id and from BR id to variable name.
 * collectDependencies returns the mappers of other modules and libraries.
 */
package com.ixvera.lib_tiktok_1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvera.lib_tiktok_1.databinding.ActivityDynamicVideoBindingImpl;
import com.ixvera.lib_tiktok_1.databinding.ActivityTikTokBindingImpl;
import com.ixvera.lib_tiktok_1.databinding.FragVideoJzBindingImpl;
import com.ixvera.lib_tiktok_1.databinding.FragmentDynamicVideoBindingImpl;
import com.ixvera.lib_tiktok_1.databinding.FragmentTikTokBindingImpl;
import com.ixvera.lib_tiktok_1.databinding.ItemVideoViewBindingImpl;
import com.ixvera.lib_tiktok_1.databinding.PopShareVideoBindingImpl;
import com.ixvera.lib_tiktok_1.databinding.PopTiktokCommentLayoutBindingImpl;
import com.ixvera.lib_tiktok_1.databinding.PopupEditCommentBindingImpl;
import com.ixvera.lib_tiktok_1.databinding.PopupEditVideoBindingImpl;
import com.ixvera.lib_tiktok_1.databinding.TiktokFragmentSendGiftBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYDYNAMICVIDEO = 1;

  private static final int LAYOUT_ACTIVITYTIKTOK = 2;

  private static final int LAYOUT_FRAGVIDEOJZ = 3;

  private static final int LAYOUT_FRAGMENTDYNAMICVIDEO = 4;

  private static final int LAYOUT_FRAGMENTTIKTOK = 5;

  private static final int LAYOUT_ITEMVIDEOVIEW = 6;

  private static final int LAYOUT_POPSHAREVIDEO = 7;

  private static final int LAYOUT_POPTIKTOKCOMMENTLAYOUT = 8;

  private static final int LAYOUT_POPUPEDITCOMMENT = 9;

  private static final int LAYOUT_POPUPEDITVIDEO = 10;

  private static final int LAYOUT_TIKTOKFRAGMENTSENDGIFT = 11;

  /**
   * Maps R.layout ids to the codes above; its capacity of 11 matches the eleven entries put in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // A layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or its binding is never created.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_video, LAYOUT_ACTIVITYDYNAMICVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tik_tok, LAYOUT_ACTIVITYTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_video_jz, LAYOUT_FRAGVIDEOJZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_video, LAYOUT_FRAGMENTDYNAMICVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tik_tok, LAYOUT_FRAGMENTTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_view, LAYOUT_ITEMVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share_video, LAYOUT_POPSHAREVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_tiktok_comment_layout, LAYOUT_POPTIKTOKCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_comment, LAYOUT_POPUPEDITCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_video, LAYOUT_POPUPEDITVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tiktok_fragment_send_gift, LAYOUT_TIKTOKFRAGMENTSENDGIFT);
  }

  /**
   * Returns null for a layoutId outside this module, leaving it to another mapper. A known layout
   * whose root has no tag, or the wrong tag, throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id not put in the static block reads as 0, skips the tag checks and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDYNAMICVIDEO: {
          // The tag must equal the layout name in the form layout/<name>_0 exactly; any other
          // value, even for the right layout id, throws the IllegalArgumentException below.
          if("layout/activity_dynamic_video_0".equals(tag)) {
            return new ActivityDynamicVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIKTOK: {
          if("layout/activity_tik_tok_0".equals(tag)) {
            return new ActivityTikTokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGVIDEOJZ: {
          if("layout/frag_video_jz_0".equals(tag)) {
            return new FragVideoJzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_video_jz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICVIDEO: {
          if("layout/fragment_dynamic_video_0".equals(tag)) {
            return new FragmentDynamicVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIKTOK: {
          if("layout/fragment_tik_tok_0".equals(tag)) {
            return new FragmentTikTokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tik_tok is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOVIEW: {
          if("layout/item_video_view_0".equals(tag)) {
            return new ItemVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSHAREVIDEO: {
          if("layout/pop_share_video_0".equals(tag)) {
            return new PopShareVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_share_video is invalid. Received: " + tag);
        }
        case  LAYOUT_POPTIKTOKCOMMENTLAYOUT: {
          if("layout/pop_tiktok_comment_layout_0".equals(tag)) {
            return new PopTiktokCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_tiktok_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEDITCOMMENT: {
          if("layout/popup_edit_comment_0".equals(tag)) {
            return new PopupEditCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_edit_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEDITVIDEO: {
          if("layout/popup_edit_video_0".equals(tag)) {
            return new PopupEditVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_edit_video is invalid. Received: " + tag);
        }
        case  LAYOUT_TIKTOKFRAGMENTSENDGIFT: {
          if("layout/tiktok_fragment_send_gift_0".equals(tag)) {
            return new TiktokFragmentSendGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tiktok_fragment_send_gift is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, since every code put there has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose bindings span several root views. No binding is created here for
   * this module's layouts: a known layout throws if views[0] has no tag, and otherwise the result
   * is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] is read only when at least one
    // view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check. For example, layout/item_video_view_0 gives
   * R.layout.item_video_view, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stops auto-unboxing from throwing for a tag that is absent from the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a BR id; for example, BR.itemClick (2) gives itemClick.
   * SparseArray.get yields null for any id not listed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call; its capacity of 9 matches the nine mappers added below, in
   * the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvera.base.DataBinderMapperImpl());
    result.add(new com.ixvera.demo_base.DataBinderMapperImpl());
    result.add(new com.ixvera.network.DataBinderMapperImpl());
    result.add(new com.ixvera.share.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the array is filled only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Key 0 is written as a literal while the others use BR constants; it matches BR._all, which
      // is also 0.
      sKeys.put(0, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.itemClick, "itemClick");
      sKeys.put(BR.view, "view");
    }
  }

  /**
   * Lazy holder for getLayoutId. Its keys are the exact tag strings that getDataBinder compares
   * against, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_dynamic_video_0", R.layout.activity_dynamic_video);
      sKeys.put("layout/activity_tik_tok_0", R.layout.activity_tik_tok);
      sKeys.put("layout/frag_video_jz_0", R.layout.frag_video_jz);
      sKeys.put("layout/fragment_dynamic_video_0", R.layout.fragment_dynamic_video);
      sKeys.put("layout/fragment_tik_tok_0", R.layout.fragment_tik_tok);
      sKeys.put("layout/item_video_view_0", R.layout.item_video_view);
      sKeys.put("layout/pop_share_video_0", R.layout.pop_share_video);
      sKeys.put("layout/pop_tiktok_comment_layout_0", R.layout.pop_tiktok_comment_layout);
      sKeys.put("layout/popup_edit_comment_0", R.layout.popup_edit_comment);
      sKeys.put("layout/popup_edit_video_0", R.layout.popup_edit_video);
      sKeys.put("layout/tiktok_fragment_send_gift_0", R.layout.tiktok_fragment_send_gift);
    }
  }
}
