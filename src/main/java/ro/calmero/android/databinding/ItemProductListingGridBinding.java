/*
 * Ties the item_product_listing_grid layout to typed references for its child views and one
 * included sub-layout, so callers reach them through fields instead of repeated lookups. Control
 * enters through one of the inflate overloads, which inflate the layout and pass its root to bind,
 * or through bind directly with a root view that already exists. bind looks up each required child
 * by resource id in a fixed order and stops at the first one that is absent. Only when all are
 * found does it call the private constructor with the full set. The object holds no state besides
 * these final references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.OptionsView;
import ro.calmero.android.cleancode.ui.AddToCartTextView;
import ro.calmero.android.cleancode.ui.CheckableStateImageButton;
import ro.calmero.android.views.BaseProductIconGalleryView;
import ro.calmero.android.views.FontTextView;

public final class ItemProductListingGridBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the root it is given to FrameLayout only after every
   * lookup has succeeded, so a root of another type fails with a ClassCastException rather than
   * with the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Barrier, Guideline and Group fields are ConstraintLayout helpers that position or group
   * other views without drawing anything themselves; they are exposed like the rest, so callers
   * can adjust them at runtime.
   */
  @NonNull
  public final Barrier barrierAvailability;

  @NonNull
  public final Barrier barrierRating;

  @NonNull
  public final OptionsView customItemListingOptionsView;

  @NonNull
  public final DiscountGiftBadgesView customListingGridProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customListingGridProductCampaignCommercial;

  @NonNull
  public final CampaignBadgeView customListingGridProductCampaignPromo;

  @NonNull
  public final BaseProductIconGalleryView customListingGridProductIconGallery;

  @NonNull
  public final CardView cvItemListingGridProductContainer;

  /**
   * As a ConstraintLayout Group, changing this view's visibility applies to every view it
   * references in the layout, so those views can be shown or hidden as one unit.
   */
  @NonNull
  public final Group groupGridProductAvailabilityProgress;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final CheckableStateImageButton ibListingGridProductWishlistAddRemove;

  @NonNull
  public final AppCompatImageView icPriceInfo;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final ProgressBar pbListingGridProductAvailabilityProgress;

  @NonNull
  public final RatingBar rbListingGridProductRatingValue;

  @NonNull
  public final AddToCartTextView tvGridAddToCart;

  @NonNull
  public final AvailabilityTextView tvListingGridProductAvailability;

  @NonNull
  public final FontTextView tvListingGridProductAvailabilityProgressLabel;

  @NonNull
  public final FontTextView tvListingGridProductExtraLoyalty;

  @NonNull
  public final FontTextView tvListingGridProductIncentivePromo1;

  @NonNull
  public final FontTextView tvListingGridProductIncentivePromo2;

  @NonNull
  public final FontTextView tvListingGridProductIncentivePromo3;

  @NonNull
  public final FontTextView tvListingGridProductName;

  @NonNull
  public final FontTextView tvListingGridProductPriceCmmp;

  @NonNull
  public final FontTextView tvListingGridProductPriceCurrent;

  @NonNull
  public final FontTextView tvListingGridProductPriceInitial;

  @NonNull
  public final FontTextView tvListingGridProductRatersNumber;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  /**
   * Not a view but the nested binding of an included layout, built by passing the view found under
   * the tvPromotedLabel id to IncludeProductListingAdLabelBinding.bind; the included layout's
   * views are reached through this object.
   */
  @NonNull
  public final IncludeProductListingAdLabelBinding tvPromotedLabel;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument for
   * null before calling it.
   */
  private ItemProductListingGridBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierAvailability, @NonNull Barrier barrierRating,
      @NonNull OptionsView customItemListingOptionsView,
      @NonNull DiscountGiftBadgesView customListingGridProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customListingGridProductCampaignCommercial,
      @NonNull CampaignBadgeView customListingGridProductCampaignPromo,
      @NonNull BaseProductIconGalleryView customListingGridProductIconGallery,
      @NonNull CardView cvItemListingGridProductContainer,
      @NonNull Group groupGridProductAvailabilityProgress, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop,
      @NonNull CheckableStateImageButton ibListingGridProductWishlistAddRemove,
      @NonNull AppCompatImageView icPriceInfo, @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull ProgressBar pbListingGridProductAvailabilityProgress,
      @NonNull RatingBar rbListingGridProductRatingValue,
      @NonNull AddToCartTextView tvGridAddToCart,
      @NonNull AvailabilityTextView tvListingGridProductAvailability,
      @NonNull FontTextView tvListingGridProductAvailabilityProgressLabel,
      @NonNull FontTextView tvListingGridProductExtraLoyalty,
      @NonNull FontTextView tvListingGridProductIncentivePromo1,
      @NonNull FontTextView tvListingGridProductIncentivePromo2,
      @NonNull FontTextView tvListingGridProductIncentivePromo3,
      @NonNull FontTextView tvListingGridProductName,
      @NonNull FontTextView tvListingGridProductPriceCmmp,
      @NonNull FontTextView tvListingGridProductPriceCurrent,
      @NonNull FontTextView tvListingGridProductPriceInitial,
      @NonNull FontTextView tvListingGridProductRatersNumber, @NonNull FontTextView tvMetroMultiplier,
      @NonNull IncludeProductListingAdLabelBinding tvPromotedLabel) {
    // Plain stores with no copying or validation; because the fields are final, a binding keeps
    // pointing at the views found by the bind call that created it.
    this.rootView = rootView;
    this.barrierAvailability = barrierAvailability;
    this.barrierRating = barrierRating;
    this.customItemListingOptionsView = customItemListingOptionsView;
    this.customListingGridProductBadgeDiscountGift = customListingGridProductBadgeDiscountGift;
    this.customListingGridProductCampaignCommercial = customListingGridProductCampaignCommercial;
    this.customListingGridProductCampaignPromo = customListingGridProductCampaignPromo;
    this.customListingGridProductIconGallery = customListingGridProductIconGallery;
    this.cvItemListingGridProductContainer = cvItemListingGridProductContainer;
    this.groupGridProductAvailabilityProgress = groupGridProductAvailabilityProgress;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ibListingGridProductWishlistAddRemove = ibListingGridProductWishlistAddRemove;
    this.icPriceInfo = icPriceInfo;
    this.ivGeniusLogo = ivGeniusLogo;
    this.pbListingGridProductAvailabilityProgress = pbListingGridProductAvailabilityProgress;
    this.rbListingGridProductRatingValue = rbListingGridProductRatingValue;
    this.tvGridAddToCart = tvGridAddToCart;
    this.tvListingGridProductAvailability = tvListingGridProductAvailability;
    this.tvListingGridProductAvailabilityProgressLabel = tvListingGridProductAvailabilityProgressLabel;
    this.tvListingGridProductExtraLoyalty = tvListingGridProductExtraLoyalty;
    this.tvListingGridProductIncentivePromo1 = tvListingGridProductIncentivePromo1;
    this.tvListingGridProductIncentivePromo2 = tvListingGridProductIncentivePromo2;
    this.tvListingGridProductIncentivePromo3 = tvListingGridProductIncentivePromo3;
    this.tvListingGridProductName = tvListingGridProductName;
    this.tvListingGridProductPriceCmmp = tvListingGridProductPriceCmmp;
    this.tvListingGridProductPriceCurrent = tvListingGridProductPriceCurrent;
    this.tvListingGridProductPriceInitial = tvListingGridProductPriceInitial;
    this.tvListingGridProductRatersNumber = tvListingGridProductRatersNumber;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvPromotedLabel = tvPromotedLabel;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot to FrameLayout, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout parameters from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemProductListingGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent together with false takes the branch in the three-argument overload that skips
    // addView, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that a parent, when present, still supplies
    // LayoutParams for the root while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_product_listing_grid, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, whether inflated here or obtained elsewhere,
   * and either returns a fully populated binding or throws; it never returns a partial one.
   */
  @NonNull
  public static ItemProductListingGridBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; every step assigns it before searching, so after a
    // break it names exactly the view that was not found.
    int id;
    // Labelled block used as a single failure exit: a null lookup breaks past the return to the
    // error code below, and reaching the return means all views were found.
    missingId: {
      // A view that has this id but an incompatible class fails with a ClassCastException at the
      // assignment below, not with the missing-view message.
      id = R.id.barrier_availability;
      // ViewBindings.findChildViewById searches the views below rootView for this id, and returns
      // null when none matches.
      Barrier barrierAvailability = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvailability == null) {
        break missingId;
      }

      // The order of lookups decides what is reported: if both barrier_rating and
      // tv_listing_grid_product_name are absent, only barrier_rating is named, because the search
      // stops at the first null.
      id = R.id.barrier_rating;
      Barrier barrierRating = ViewBindings.findChildViewById(rootView, id);
      if (barrierRating == null) {
        break missingId;
      }

      id = R.id.customItemListingOptionsView;
      OptionsView customItemListingOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (customItemListingOptionsView == null) {
        break missingId;
      }

      id = R.id.custom_listing_grid_product_badge_discount_gift;
      DiscountGiftBadgesView customListingGridProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customListingGridProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = R.id.custom_listing_grid_product_campaign_commercial;
      CampaignBadgeView customListingGridProductCampaignCommercial = ViewBindings.findChildViewById(rootView, id);
      if (customListingGridProductCampaignCommercial == null) {
        break missingId;
      }

      id = R.id.custom_listing_grid_product_campaign_promo;
      CampaignBadgeView customListingGridProductCampaignPromo = ViewBindings.findChildViewById(rootView, id);
      if (customListingGridProductCampaignPromo == null) {
        break missingId;
      }

      id = R.id.custom_listing_grid_product_icon_gallery;
      BaseProductIconGalleryView customListingGridProductIconGallery = ViewBindings.findChildViewById(rootView, id);
      if (customListingGridProductIconGallery == null) {
        break missingId;
      }

      id = R.id.cv_item_listing_grid_product_container;
      CardView cvItemListingGridProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvItemListingGridProductContainer == null) {
        break missingId;
      }

      id = R.id.group_grid_product_availability_progress;
      Group groupGridProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupGridProductAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ib_listing_grid_product_wishlist_add_remove;
      CheckableStateImageButton ibListingGridProductWishlistAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibListingGridProductWishlistAddRemove == null) {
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

      id = R.id.pb_listing_grid_product_availability_progress;
      ProgressBar pbListingGridProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbListingGridProductAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.rb_listing_grid_product_rating_value;
      RatingBar rbListingGridProductRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (rbListingGridProductRatingValue == null) {
        break missingId;
      }

      id = R.id.tvGridAddToCart;
      AddToCartTextView tvGridAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvGridAddToCart == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_availability;
      AvailabilityTextView tvListingGridProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductAvailability == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_availability_progress_label;
      FontTextView tvListingGridProductAvailabilityProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductAvailabilityProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_extra_loyalty;
      FontTextView tvListingGridProductExtraLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductExtraLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_incentive_promo_1;
      FontTextView tvListingGridProductIncentivePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductIncentivePromo1 == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_incentive_promo_2;
      FontTextView tvListingGridProductIncentivePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductIncentivePromo2 == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_incentive_promo_3;
      FontTextView tvListingGridProductIncentivePromo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductIncentivePromo3 == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_name;
      FontTextView tvListingGridProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductName == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_price_cmmp;
      FontTextView tvListingGridProductPriceCmmp = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductPriceCmmp == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_price_current;
      FontTextView tvListingGridProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_price_initial;
      FontTextView tvListingGridProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_listing_grid_product_raters_number;
      FontTextView tvListingGridProductRatersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvListingGridProductRatersNumber == null) {
        break missingId;
      }

      id = R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = R.id.tvPromotedLabel;
      // Looked up as a plain View because it is the root of an included layout rather than a view
      // of one of this layout's own types.
      View tvPromotedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotedLabel == null) {
        break missingId;
      }
      // The nested binding is created only after all of this layout's other views have been found.
      IncludeProductListingAdLabelBinding binding_tvPromotedLabel = IncludeProductListingAdLabelBinding.bind(tvPromotedLabel);

      // Every argument is non-null at this point; the FrameLayout cast is the last check, and it
      // runs only after every lookup has passed.
      return new ItemProductListingGridBinding((FrameLayout) rootView, barrierAvailability,
          barrierRating, customItemListingOptionsView,
          customListingGridProductBadgeDiscountGift, customListingGridProductCampaignCommercial,
          customListingGridProductCampaignPromo, customListingGridProductIconGallery,
          cvItemListingGridProductContainer, groupGridProductAvailabilityProgress,
          guidelineRight, guidelineTop, ibListingGridProductWishlistAddRemove, icPriceInfo,
          ivGeniusLogo, pbListingGridProductAvailabilityProgress,
          rbListingGridProductRatingValue, tvGridAddToCart, tvListingGridProductAvailability,
          tvListingGridProductAvailabilityProgressLabel, tvListingGridProductExtraLoyalty,
          tvListingGridProductIncentivePromo1, tvListingGridProductIncentivePromo2,
          tvListingGridProductIncentivePromo3, tvListingGridProductName,
          tvListingGridProductPriceCmmp, tvListingGridProductPriceCurrent,
          tvListingGridProductPriceInitial, tvListingGridProductRatersNumber, tvMetroMultiplier,
          binding_tvPromotedLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing product name view gives a message ending in
    // id/tv_listing_grid_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the non-null contract declared on bind and on
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
