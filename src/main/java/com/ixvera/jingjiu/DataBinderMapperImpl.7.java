package com.ixvera.jingjiu;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvera.jingjiu.databinding.FragmentChatBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentCollateBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentCouponBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentDialogDemoBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentDynamicBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentHaggleBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentIncomeBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentIntegralBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentItemLiveBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentLabelBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentLiveBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentMailBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentMessageBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentMineBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentOrderBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentPictureBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentQuestionBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentRaffleBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSearchContentBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSearchGoodsBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSearchShopBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSearchUserBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopHomeBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopItemBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopOrderBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopOrderItemBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopServiceBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopServiceItemBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopcarBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSquareBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSquareFollowBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSquareItemBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSquareRecommendBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentStoreBindingImpl;
import com.ixvera.jingjiu.databinding.ItemDynamicImgBindingImpl;
import com.ixvera.jingjiu.databinding.ItemHomeClassifyBindingImpl;
import com.ixvera.jingjiu.databinding.ItemSimplePagerTitleLayoutBindingImpl;
import com.ixvera.jingjiu.databinding.LayoutNoDataBindingImpl;
import com.ixvera.jingjiu.databinding.LayoutTabPopupwindowBindingImpl;
import com.ixvera.jingjiu.databinding.MyYanxueItemBindingImpl;
import com.ixvera.jingjiu.databinding.PopAddressBindingImpl;
import com.ixvera.jingjiu.databinding.PopChatAddBindingImpl;
import com.ixvera.jingjiu.databinding.PopDeliverBindingImpl;
import com.ixvera.jingjiu.databinding.PopDeliverSuccessBindingImpl;
import com.ixvera.jingjiu.databinding.PopFreightBindingImpl;
import com.ixvera.jingjiu.databinding.PopGiftListBindingImpl;
import com.ixvera.jingjiu.databinding.PopGoodsCouponBindingImpl;
import com.ixvera.jingjiu.databinding.PopGoodsSpecBindingImpl;
import com.ixvera.jingjiu.databinding.PopHomepageAddBindingImpl;

/**
 * Resolves a binding class from an integer layout index and the tag found on the inflated root
 * view. This block covers only indices 201 to 250. Any other index gets null from the method
 * below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout ids 201 to 250 to their binding implementations, checking the layout tag first.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case falls through to the next and no break is
    // needed. A new case without one of these would let control drop into the following layout's
    // tag check and throw that layout's message.
    switch(internalId) {
      // The index, the tag string and the binding class in each case must agree. If one changes
      // without the other two, views go to the wrong binding class, or every lookup for that
      // layout throws.
      case  201: {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException. A
        // null tag simply fails the match and reaches the throw with "Received: null". The match
        // is exact, so a tag for the same layout with any suffix other than _0 is rejected too.
        if ("layout/fragment_chat_0".equals(tag)) {
          // The view passed in is handed straight to the new binding along with the component.
          // Nothing is kept between calls, so every call builds a fresh instance even for the same
          // view.
          return new FragmentChatBindingImpl(component, view);
        }
        // A mismatch throws instead of returning null. A view whose tag belongs to another layout,
        // or that has no tag, fails here as an error rather than later as a missing binding. The
        // message names the layout expected for this index and echoes the tag that arrived.
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_collate_0".equals(tag)) {
          return new FragmentCollateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collate is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new FragmentCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_dialog_demo_0".equals(tag)) {
          return new FragmentDialogDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_demo is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new FragmentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/fragment_haggle_0".equals(tag)) {
          return new FragmentHaggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_haggle is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/fragment_income_0".equals(tag)) {
          return new FragmentIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/fragment_integral_0".equals(tag)) {
          return new FragmentIntegralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_integral is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/fragment_item_live_0".equals(tag)) {
          return new FragmentItemLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_live is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/fragment_label_0".equals(tag)) {
          return new FragmentLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_label is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/fragment_mail_0".equals(tag)) {
          return new FragmentMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mail is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/fragment_picture_0".equals(tag)) {
          return new FragmentPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_question_0".equals(tag)) {
          return new FragmentQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/fragment_raffle_0".equals(tag)) {
          return new FragmentRaffleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raffle is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/fragment_search_content_0".equals(tag)) {
          return new FragmentSearchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_content is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/fragment_search_goods_0".equals(tag)) {
          return new FragmentSearchGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_goods is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/fragment_search_shop_0".equals(tag)) {
          return new FragmentSearchShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_shop is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/fragment_shop_home_0".equals(tag)) {
          return new FragmentShopHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_home is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/fragment_shop_item_0".equals(tag)) {
          return new FragmentShopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_item is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/fragment_shop_order_0".equals(tag)) {
          return new FragmentShopOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_order is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/fragment_shop_order_item_0".equals(tag)) {
          return new FragmentShopOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_order_item is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/fragment_shop_service_0".equals(tag)) {
          return new FragmentShopServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_service is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/fragment_shop_service_item_0".equals(tag)) {
          return new FragmentShopServiceItemBindingImpl(component, view);
        }
        // The item_ layouts follow the last fragment_ layout by name. Likewise layout_, my_ and
        // pop_ entries start where their names fall in the same ordering.
        throw new IllegalArgumentException("The tag for fragment_shop_service_item is invalid. Received: " + tag);
      }
      // The cases follow the layout names in plain character order. After the shared prefix
      // fragment_shop, an underscore (95) sorts before the letter c (99). So
      // fragment_shop_service_item takes 229 and fragment_shopcar follows at 230.
      case  230: {
        if ("layout/fragment_shopcar_0".equals(tag)) {
          return new FragmentShopcarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopcar is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/fragment_square_0".equals(tag)) {
          return new FragmentSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/fragment_square_follow_0".equals(tag)) {
          return new FragmentSquareFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_follow is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/fragment_square_item_0".equals(tag)) {
          return new FragmentSquareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_item is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/fragment_square_recommend_0".equals(tag)) {
          return new FragmentSquareRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_recommend is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/item_dynamic_img_0".equals(tag)) {
          return new ItemDynamicImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_img is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/item_home_classify_0".equals(tag)) {
          return new ItemHomeClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_classify is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/item_simple_pager_title_layout_0".equals(tag)) {
          return new ItemSimplePagerTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_pager_title_layout is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/layout_no_data_0".equals(tag)) {
          return new LayoutNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/layout_tab_popupwindow_0".equals(tag)) {
          return new LayoutTabPopupwindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_popupwindow is invalid. Received: " + tag);
      }
      // my_yanxue_item sits between the layout_ and pop_ entries only because of where its name
      // sorts. Its tag and class follow the same pattern as every other case.
      case  241: {
        if ("layout/my_yanxue_item_0".equals(tag)) {
          return new MyYanxueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_yanxue_item is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/pop_address_0".equals(tag)) {
          return new PopAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_address is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/pop_chat_add_0".equals(tag)) {
          return new PopChatAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_chat_add is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/pop_deliver_0".equals(tag)) {
          return new PopDeliverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_deliver is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/pop_deliver_success_0".equals(tag)) {
          return new PopDeliverSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_deliver_success is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/pop_freight_0".equals(tag)) {
          return new PopFreightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_freight is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/pop_gift_list_0".equals(tag)) {
          return new PopGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_gift_list is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/pop_goods_coupon_0".equals(tag)) {
          return new PopGoodsCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_goods_coupon is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/pop_goods_spec_0".equals(tag)) {
          return new PopGoodsSpecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_goods_spec is invalid. Received: " + tag);
      }
      // This is the highest index handled here. An index of 251 or more, or 200 or less, matches
      // no case and goes straight to the return after the switch.
      case  250: {
        if ("layout/pop_homepage_add_0".equals(tag)) {
          return new PopHomepageAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_homepage_add is invalid. Received: " + tag);
      }
    }
    // Reaching this line means only that the index is outside 201 to 250. A bad tag throws, but an
    // unknown index yields null with no exception. A caller that uses the result without a null
    // check fails later, away from the real cause.
    return null;
  }

}
