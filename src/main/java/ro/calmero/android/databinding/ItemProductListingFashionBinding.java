/*
 * Connects the fashion product listing item layout to typed view fields, so callers never look
 * views up by id themselves. The two inflate methods build the view tree from
 * R.layout.item_product_listing_fashion and pass it to bind. bind finds each required child by id
 * in a fixed order and builds the holder only when every one is present. Otherwise it throws a
 * NullPointerException that names the first id it could not find. The view included under
 * tvPromotedLabel is wrapped in its own nested binding, and each field is final, so one instance
 * always points at the same views.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.ui.CheckableStateImageButton;
import ro.calmero.android.views.BaseProductIconGalleryView;
import ro.calmero.android.views.FontTextView;

public final class ItemProductListingFashionBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the passed view to FrameLayout, so the
   * layout's root must stay a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardItemListingFashionProductContainer;

  @NonNull
  public final DiscountGiftBadgesView customListingFashionProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customListingFashionProductCampaignCommercial;

  @NonNull
  public final CampaignBadgeView customListingFashionProductCampaignPromo;

  @NonNull
  public final BaseProductIconGalleryView customListingFashionProductIconGallery;

  @NonNull
  public final CheckableStateImageButton ibListingFashionProductWishlistAddRemove;

  @NonNull
  public final AppCompatImageView icPriceInfo;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final FontTextView tvListingFashionProductName;

  @NonNull
  public final FontTextView tvListingFashionProductPriceCmmp;

  @NonNull
  public final FontTextView tvListingFashionProductPriceCurrent;

  @NonNull
  public final FontTextView tvListingFashionProductPriceInitial;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  /**
   * Unlike the other fields this is a binding, not a view. It comes from
   * IncludeProductListingAdLabelBinding.bind on the view found under R.id.tvPromotedLabel, so the
   * label's own child views are reached through this object.
   */
  @NonNull
  public final IncludeProductListingAdLabelBinding tvPromotedLabel;

  /**
   * Private, so instances only come from bind, which passes the constructor non-null views after
   * checking each one.
   */
  private ItemProductListingFashionBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardItemListingFashionProductContainer,
      @NonNull DiscountGiftBadgesView customListingFashionProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customListingFashionProductCampaignCommercial,
      @NonNull CampaignBadgeView customListingFashionProductCampaignPromo,
      @NonNull BaseProductIconGalleryView customListingFashionProductIconGallery,
      @NonNull CheckableStateImageButton ibListingFashionProductWishlistAddRemove,
      @NonNull AppCompatImageView icPriceInfo, @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull FontTextView tvListingFashionProductName,
      @NonNull FontTextView tvListingFashionProductPriceCmmp,
      @NonNull FontTextView tvListingFashionProductPriceCurrent,
      @NonNull FontTextView tvListingFashionProductPriceInitial,
      @NonNull FontTextView tvMetroMultiplier,
      @NonNull IncludeProductListingAdLabelBinding tvPromotedLabel) {
    this.rootView = rootView;
    this.cardItemListingFashionProductContainer = cardItemListingFashionProductContainer;
    this.customListingFashionProductBadgeDiscountGift = customListingFashionProductBadgeDiscountGift;
    this.customListingFashionProductCampaignCommercial = customListingFashionProductCampaignCommercial;
    this.customListingFashionProductCampaignPromo = customListingFashionProductCampaignPromo;
    this.customListingFashionProductIconGallery = customListingFashionProductIconGallery;
    this.ibListingFashionProductWishlistAddRemove = ibListingFashionProductWishlistAddRemove;
    this.icPriceInfo = icPriceInfo;
    this.ivGeniusLogo = ivGeniusLogo;
    this.tvListingFashionProductName = tvListingFashionProductName;
    this.tvListingFashionProductPriceCmmp = tvListingFashionProductPriceCmmp;
    this.tvListingFashionProductPriceCurrent = tvListingFashionProductPriceCurrent;
    this.tvListingFashionProductPriceInitial = tvListingFashionProductPriceInitial;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvPromotedLabel = tvPromotedLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent. LayoutInflater then creates no LayoutParams from the root's layout attributes,
   * so the caller must supply them when adding the root to a container.
   */
  @NonNull
  public static ItemProductListingFashionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListingFashionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. Inflating with
    // attach set to true would return the parent instead of the layout root, and bind needs the
    // layout root to cast and search it. The parent, when given, still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.item_product_listing_fashion, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a FrameLayout holding
   * every id below. ViewBindings.findChildViewById searches the views beneath rootView.
   */
  @NonNull
  public static ItemProductListingFashionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id that was not found.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing. For example,
      // if both the card container and the product name are absent, only the card container's id
      // is reported.
      id = R.id.card_item_listing_fashion_product_container;
      CardView cardItemListingFashionProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardItemListingFashionProductContainer == null) {
        break missingId;
      }

      id = R.id.custom_listing_fashion_product_badge_discount_gift;
      DiscountGiftBadgesView customListingFashionProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customListingFashionProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = R.id.custom_listing_fashion_product_campaign_commercial;
      CampaignBadgeView customListingFashionProductCampaignCommercial = ViewBindings.findChildViewById(rootView, id);
      if (customListingFashionProductCampaignCommercial == null) {
        break missingId;
      }

      id = R.id.custom_listing_fashion_product_campaign_promo;
      CampaignBadgeView customListingFashionProductCampaignPromo = ViewBindings.findChildViewById(rootView, id);
      if (customListingFashionProductCampaignPromo == null) {
        break missingId;
      }

      id = R.id.custom_listing_fashion_product_icon_gallery;
      BaseProductIconGalleryView customListingFashionProductIconGallery = ViewBindings.findChildViewById(rootView, id);
      if (customListingFashionProductIconGallery == null) {
        break missingId;
      }

      id = R.id.ib_listing_fashion_product_wishlist_add_remove;
      CheckableStateImageButton ibListingFashionProductWishlistAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibListingFashionProductWishlistAddRemove == null) {
        break missingId;
      }

      id = R.id.icPriceInfo;
      AppCompatImageView icPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (icPriceInfo == null) {
        break missingId;
      }

      id = R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.tv_listing_fashion_product_name;
      FontTextView tvListingFashionProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvListingFashionProductName == null) {
        break missingId;
      }

      id = R.id.tv_listing_fashion_product_price_cmmp;
      FontTextView tvListingFashionProductPriceCmmp = ViewBindings.findChildViewById(rootView, id);
      if (tvListingFashionProductPriceCmmp == null) {
        break missingId;
      }

      id = R.id.tv_listing_fashion_product_price_current;
      FontTextView tvListingFashionProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvListingFashionProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_listing_fashion_product_price_initial;
      FontTextView tvListingFashionProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvListingFashionProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = R.id.tvPromotedLabel;
      // Fetched as a plain View because it is the root of an included layout. Its nested bind can
      // throw its own missing-view error even after this check passes.
      View tvPromotedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotedLabel == null) {
        break missingId;
      }
      IncludeProductListingAdLabelBinding binding_tvPromotedLabel = IncludeProductListingAdLabelBinding.bind(tvPromotedLabel);

      // The cast is unchecked. A root of any other type fails here with a ClassCastException, not
      // with the missing-view error below.
      return new ItemProductListingFashionBinding((FrameLayout) rootView,
          cardItemListingFashionProductContainer, customListingFashionProductBadgeDiscountGift,
          customListingFashionProductCampaignCommercial, customListingFashionProductCampaignPromo,
          customListingFashionProductIconGallery, ibListingFashionProductWishlistAddRemove,
          icPriceInfo, ivGeniusLogo, tvListingFashionProductName, tvListingFashionProductPriceCmmp,
          tvListingFashionProductPriceCurrent, tvListingFashionProductPriceInitial,
          tvMetroMultiplier, binding_tvPromotedLabel);
    }
    // Reached only through a break, with id left at the lookup that returned null. getResourceName
    // yields the package:type/entry form, for example ro.calmero.android:id/icPriceInfo for the
    // price info icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a binding with every field set
    // or an exception, never a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
