/*
 * Binds a single cart line: a RelativeLayout with the product icon area, name, vendor and discount
 * texts, buyback and services sections, separators and a nested price footer. bind looks up
 * twenty-five views in a fixed order and stops at the first absent one. The footer is not kept as
 * a view: it goes to ItemCartLineFooterBinding.bind, so its three price views are checked during
 * this same call. The finished binding exposes each view, and the footer's own binding, through
 * public final fields, and changes nothing in the views.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.cart.presentation.services.view.custom.product.CartProductServiceItemView;
import ro.calmero.android.views.FontTextView;

public final class ItemCartLineSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CartProductServiceItemView cartServiceItem;

  @NonNull
  public final AppCompatCheckBox cbEnrollBuyback;

  /**
   * Holds the nested footer binding rather than the footer view; its getRoot() gives the
   * LinearLayout found under footer_view.
   */
  @NonNull
  public final ItemCartLineFooterBinding footerView;

  @NonNull
  public final FrameLayout frameProductIcon;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final ImageView ivBuyBackInfo;

  @NonNull
  public final ImageView ivProductIconSuccess;

  @NonNull
  public final View lastView;

  @NonNull
  public final LinearLayout layContainerServicesExpand;

  @NonNull
  public final LinearLayout layItemCartGifts;

  @NonNull
  public final LinearLayout layItemCartLineAccessories;

  @NonNull
  public final LinearLayout layItemCartLineBuyback;

  @NonNull
  public final LinearLayout layoutServices;

  @NonNull
  public final LinearLayout llServices;

  @NonNull
  public final View separatorAccesories;

  @NonNull
  public final View separatorBuyBack;

  @NonNull
  public final LinearLayout separatorItemProduct;

  @NonNull
  public final View separatorVertical;

  @NonNull
  public final FontTextView tvBuybackInfo;

  @NonNull
  public final FontTextView tvItemCartDiscountBadge;

  @NonNull
  public final FontTextView tvItemCartName;

  @NonNull
  public final FontTextView tvItemCartServiceTitle;

  @NonNull
  public final FontTextView tvItemCartSoldByVendor;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  @NonNull
  public final FontTextView tvProductIconError;

  private ItemCartLineSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CartProductServiceItemView cartServiceItem,
      @NonNull AppCompatCheckBox cbEnrollBuyback, @NonNull ItemCartLineFooterBinding footerView,
      @NonNull FrameLayout frameProductIcon, @NonNull ImageButton ibOptions,
      @NonNull ImageView ivBuyBackInfo, @NonNull ImageView ivProductIconSuccess,
      @NonNull View lastView, @NonNull LinearLayout layContainerServicesExpand,
      @NonNull LinearLayout layItemCartGifts, @NonNull LinearLayout layItemCartLineAccessories,
      @NonNull LinearLayout layItemCartLineBuyback, @NonNull LinearLayout layoutServices,
      @NonNull LinearLayout llServices, @NonNull View separatorAccesories,
      @NonNull View separatorBuyBack, @NonNull LinearLayout separatorItemProduct,
      @NonNull View separatorVertical, @NonNull FontTextView tvBuybackInfo,
      @NonNull FontTextView tvItemCartDiscountBadge, @NonNull FontTextView tvItemCartName,
      @NonNull FontTextView tvItemCartServiceTitle, @NonNull FontTextView tvItemCartSoldByVendor,
      @NonNull FontTextView tvMetroMultiplier, @NonNull FontTextView tvProductIconError) {
    this.rootView = rootView;
    this.cartServiceItem = cartServiceItem;
    this.cbEnrollBuyback = cbEnrollBuyback;
    this.footerView = footerView;
    this.frameProductIcon = frameProductIcon;
    this.ibOptions = ibOptions;
    this.ivBuyBackInfo = ivBuyBackInfo;
    this.ivProductIconSuccess = ivProductIconSuccess;
    this.lastView = lastView;
    this.layContainerServicesExpand = layContainerServicesExpand;
    this.layItemCartGifts = layItemCartGifts;
    this.layItemCartLineAccessories = layItemCartLineAccessories;
    this.layItemCartLineBuyback = layItemCartLineBuyback;
    this.layoutServices = layoutServices;
    this.llServices = llServices;
    this.separatorAccesories = separatorAccesories;
    this.separatorBuyBack = separatorBuyBack;
    this.separatorItemProduct = separatorItemProduct;
    this.separatorVertical = separatorVertical;
    this.tvBuybackInfo = tvBuybackInfo;
    this.tvItemCartDiscountBadge = tvItemCartDiscountBadge;
    this.tvItemCartName = tvItemCartName;
    this.tvItemCartServiceTitle = tvItemCartServiceTitle;
    this.tvItemCartSoldByVendor = tvItemCartSoldByVendor;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvProductIconError = tvProductIconError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartLineSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartLineSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the view handed to bind is this row itself and not
    // the parent, which the RelativeLayout cast in bind requires.
    View root = inflater.inflate(R.layout.item_cart_line_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartLineSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup is a custom view class; the element under this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.cartServiceItem;
      CartProductServiceItemView cartServiceItem = rootView.findViewById(id);
      if (cartServiceItem == null) {
        break missingId;
      }

      // Ids in this layout mix snake case and camel case, so each lookup must use the id exactly
      // as the layout spells it.
      id = R.id.cb_enroll_buyback;
      AppCompatCheckBox cbEnrollBuyback = rootView.findViewById(id);
      if (cbEnrollBuyback == null) {
        break missingId;
      }

      id = R.id.footer_view;
      // footer_view is fetched as a plain View because it only serves as the root handed to the
      // footer binding below.
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }
      // The nested bind runs right after the null check. A footer missing one of its price views
      // throws from inside ItemCartLineFooterBinding before any later view here is checked, and a
      // footer root that is not a LinearLayout throws ClassCastException there.
      ItemCartLineFooterBinding binding_footerView = ItemCartLineFooterBinding.bind(footerView);

      id = R.id.frame_product_icon;
      FrameLayout frameProductIcon = rootView.findViewById(id);
      if (frameProductIcon == null) {
        break missingId;
      }

      id = R.id.ib_options;
      ImageButton ibOptions = rootView.findViewById(id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.ivBuyBackInfo;
      ImageView ivBuyBackInfo = rootView.findViewById(id);
      if (ivBuyBackInfo == null) {
        break missingId;
      }

      id = R.id.iv_product_icon_success;
      ImageView ivProductIconSuccess = rootView.findViewById(id);
      if (ivProductIconSuccess == null) {
        break missingId;
      }

      // last_view is held as a plain View, so any widget type under that id is accepted.
      id = R.id.last_view;
      View lastView = rootView.findViewById(id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.layContainerServicesExpand;
      LinearLayout layContainerServicesExpand = rootView.findViewById(id);
      if (layContainerServicesExpand == null) {
        break missingId;
      }

      id = R.id.lay_item_cart_gifts;
      LinearLayout layItemCartGifts = rootView.findViewById(id);
      if (layItemCartGifts == null) {
        break missingId;
      }

      id = R.id.lay_item_cart_line_accessories;
      LinearLayout layItemCartLineAccessories = rootView.findViewById(id);
      if (layItemCartLineAccessories == null) {
        break missingId;
      }

      id = R.id.lay_item_cart_line_buyback;
      LinearLayout layItemCartLineBuyback = rootView.findViewById(id);
      if (layItemCartLineBuyback == null) {
        break missingId;
      }

      // layoutServices and llServices are two distinct ids; both must be present, and each must be
      // a LinearLayout.
      id = R.id.layoutServices;
      LinearLayout layoutServices = rootView.findViewById(id);
      if (layoutServices == null) {
        break missingId;
      }

      id = R.id.llServices;
      LinearLayout llServices = rootView.findViewById(id);
      if (llServices == null) {
        break missingId;
      }

      // The separator lookups accept any view class except separator_item_product, which must be a
      // LinearLayout.
      id = R.id.separator_accesories;
      View separatorAccesories = rootView.findViewById(id);
      if (separatorAccesories == null) {
        break missingId;
      }

      id = R.id.separator_buy_back;
      View separatorBuyBack = rootView.findViewById(id);
      if (separatorBuyBack == null) {
        break missingId;
      }

      // Unlike the separators typed as plain View, this one is assigned to a LinearLayout, so the
      // element with this id must be one or the assignment throws ClassCastException.
      id = R.id.separator_item_product;
      LinearLayout separatorItemProduct = rootView.findViewById(id);
      if (separatorItemProduct == null) {
        break missingId;
      }

      id = R.id.separator_vertical;
      View separatorVertical = rootView.findViewById(id);
      if (separatorVertical == null) {
        break missingId;
      }

      id = R.id.tv_buyback_info;
      FontTextView tvBuybackInfo = rootView.findViewById(id);
      if (tvBuybackInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_cart_discount_badge;
      FontTextView tvItemCartDiscountBadge = rootView.findViewById(id);
      if (tvItemCartDiscountBadge == null) {
        break missingId;
      }

      id = R.id.tv_item_cart_name;
      FontTextView tvItemCartName = rootView.findViewById(id);
      if (tvItemCartName == null) {
        break missingId;
      }

      id = R.id.tvItemCartServiceTitle;
      FontTextView tvItemCartServiceTitle = rootView.findViewById(id);
      if (tvItemCartServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCartSoldByVendor;
      FontTextView tvItemCartSoldByVendor = rootView.findViewById(id);
      if (tvItemCartSoldByVendor == null) {
        break missingId;
      }

      // This id comes from hu.emag.android.R while its neighbours use ro.calmero.android.R, so that
      // resource class must define it too.
      id = hu.emag.android.R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = rootView.findViewById(id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every view, the footer and its three price
      // views included, was found.
      id = R.id.tv_product_icon_error;
      FontTextView tvProductIconError = rootView.findViewById(id);
      if (tvProductIconError == null) {
        break missingId;
      }

      // The root cast happens only now, so a root that is not a RelativeLayout passes every lookup
      // and then fails here with ClassCastException. The footer binding is passed in place of the
      // raw footer view.
      return new ItemCartLineSingleBinding((RelativeLayout) rootView, cartServiceItem,
          cbEnrollBuyback, binding_footerView, frameProductIcon, ibOptions, ivBuyBackInfo,
          ivProductIconSuccess, lastView, layContainerServicesExpand, layItemCartGifts,
          layItemCartLineAccessories, layItemCartLineBuyback, layoutServices, llServices,
          separatorAccesories, separatorBuyBack, separatorItemProduct, separatorVertical,
          tvBuybackInfo, tvItemCartDiscountBadge, tvItemCartName, tvItemCartServiceTitle,
          tvItemCartSoldByVendor, tvMetroMultiplier, tvProductIconError);
    }
    // Example: with the name text missing but every view before it present, twenty lookups
    // succeed, id holds tv_item_cart_name when the block is left, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
