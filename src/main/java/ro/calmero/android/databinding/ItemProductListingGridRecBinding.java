/*
 * Ties the item_product_listing_grid_rec layout to typed references for its ten child views and
 * follows the same inflate-then-bind path. inflate creates the tree and passes its root to bind,
 * and bind checks each required id in a fixed order before building the instance through the
 * private constructor. It has no ConstraintLayout helpers or included sub-layouts, so every field
 * is a direct view reference. When an id is absent, bind reports the first one that is not found.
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

public final class ItemProductListingGridRecBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to FrameLayout only after all ten lookups succeed, so a root of
   * another type fails with a ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardItemListingFashionProductContainer;

  @NonNull
  public final DiscountGiftBadgesView customListingFashionProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customListingFashionProductCampaignPromo;

  @NonNull
  public final BaseProductIconGalleryView customListingFashionProductIconGallery;

  @NonNull
  public final CheckableStateImageButton ibListingFashionProductWishlistAddRemove;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final FontTextView tvListingFashionProductName;

  @NonNull
  public final FontTextView tvListingFashionProductPriceCurrent;

  @NonNull
  public final FontTextView tvListingFashionProductPriceInitial;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  /**
   * Only bind calls this, after its null checks; it stores the references without validating or
   * copying them.
   */
  private ItemProductListingGridRecBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardItemListingFashionProductContainer,
      @NonNull DiscountGiftBadgesView customListingFashionProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customListingFashionProductCampaignPromo,
      @NonNull BaseProductIconGalleryView customListingFashionProductIconGallery,
      @NonNull CheckableStateImageButton ibListingFashionProductWishlistAddRemove,
      @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull FontTextView tvListingFashionProductName,
      @NonNull FontTextView tvListingFashionProductPriceCurrent,
      @NonNull FontTextView tvListingFashionProductPriceInitial,
      @NonNull FontTextView tvMetroMultiplier) {
    this.rootView = rootView;
    this.cardItemListingFashionProductContainer = cardItemListingFashionProductContainer;
    this.customListingFashionProductBadgeDiscountGift = customListingFashionProductBadgeDiscountGift;
    this.customListingFashionProductCampaignPromo = customListingFashionProductCampaignPromo;
    this.customListingFashionProductIconGallery = customListingFashionProductIconGallery;
    this.ibListingFashionProductWishlistAddRemove = ibListingFashionProductWishlistAddRemove;
    this.ivGeniusLogo = ivGeniusLogo;
    this.tvListingFashionProductName = tvListingFashionProductName;
    this.tvListingFashionProductPriceCurrent = tvListingFashionProductPriceCurrent;
    this.tvListingFashionProductPriceInitial = tvListingFashionProductPriceInitial;
    this.tvMetroMultiplier = tvMetroMultiplier;
  }

  /**
   * Returns the root as a FrameLayout, narrowing the return type of ViewBinding's getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListingGridRecBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the three-argument form never reaches addView, so the root
    // comes back detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListingGridRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply LayoutParams, while attachment happens
    // below only when requested.
    View root = inflater.inflate(R.layout.item_product_listing_grid_rec, parent, false);
    // A true flag with a null parent makes addView run on null and throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a bind failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemProductListingGridRecBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Any null result breaks past the return to the error path below; falling through the whole
    // block means every view exists.
    missingId: {
      id = R.id.card_item_listing_fashion_product_container;
      // A view that has this id but an incompatible class fails with a ClassCastException at this
      // assignment instead of producing the missing-view message.
      CardView cardItemListingFashionProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardItemListingFashionProductContainer == null) {
        break missingId;
      }

      id = R.id.custom_listing_fashion_product_badge_discount_gift;
      DiscountGiftBadgesView customListingFashionProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customListingFashionProductBadgeDiscountGift == null) {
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

      // All ten references are non-null here, which satisfies the @NonNull parameters of the
      // constructor.
      return new ItemProductListingGridRecBinding((FrameLayout) rootView,
          cardItemListingFashionProductContainer, customListingFashionProductBadgeDiscountGift,
          customListingFashionProductCampaignPromo, customListingFashionProductIconGallery,
          ibListingFashionProductWishlistAddRemove, ivGeniusLogo, tvListingFashionProductName,
          tvListingFashionProductPriceCurrent, tvListingFashionProductPriceInitial,
          tvMetroMultiplier);
    }
    // Reached only through a break: if both the card container and price_initial views are absent,
    // the card container is reported because it is checked first, and the message ends in
    // id/card_item_listing_fashion_product_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the non-null contract of bind and of both inflate
    // overloads holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
