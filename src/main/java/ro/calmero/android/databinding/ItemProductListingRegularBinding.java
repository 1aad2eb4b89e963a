/*
 * Binds the regular product-listing item layout, whose FrameLayout root contains a
 * ConstraintLayout, to one object. Its public fields reference thirty-three views plus one nested
 * binding for an included ad-label layout. Both inflate overloads inflate the layout and then call
 * bind. bind looks up every id in a fixed order, wraps the included layout with its own binding
 * class, and only then calls the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id, so a partially filled instance is never returned.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.OptionsView;
import ro.calmero.android.cleancode.ui.CheckableStateImageButton;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconGalleryRegularView;

/**
 * All fields are final and set once in the private constructor. Because only bind calls that
 * constructor, every instance carries a complete set of non-null references.
 */
public final class ItemProductListingRegularBinding implements ViewBinding {
  /**
   * The FrameLayout that bind received; it encloses the ConstraintLayout field below and is what
   * getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers: views that draw nothing and whose position follows the
   * farthest edge of the views they reference. That is why they can be found by id like any other
   * child.
   */
  @NonNull
  public final Barrier barrierAvailability;

  @NonNull
  public final Barrier barrierRatingAndOptions;

  @NonNull
  public final Barrier barrierVendor;

  /**
   * Found as a descendant, not as the root: the root stays a FrameLayout, and this
   * ConstraintLayout sits somewhere inside it.
   */
  @NonNull
  public final ConstraintLayout clProductListingRegular;

  @NonNull
  public final OptionsView customItemListingOptionsView;

  @NonNull
  public final DiscountGiftBadgesView customListingRegularProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customListingRegularProductCampaignCommercial;

  @NonNull
  public final CampaignBadgeView customListingRegularProductCampaignPromo;

  @NonNull
  public final ProductIconGalleryRegularView customListingRegularProductIconGallery;

  @NonNull
  public final ViewVendorRating customListingRegularProductVendor;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references at once, so
   * changing its visibility changes theirs together.
   */
  @NonNull
  public final Group groupRegularProductAvailabilityProgress;

  /**
   * Guidelines are invisible ConstraintLayout anchors placed at a fixed offset or percentage;
   * other views constrain to them, and they are exposed here like any other view that has an id.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final CheckableStateImageButton ibListingRegularProductWishlistAddRemove;

  @NonNull
  public final AppCompatImageView icPriceInfo;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final ProgressBar pbListingRegularProductAvailabilityProgress;

  @NonNull
  public final RatingBar rbListingRegularProductRatingValue;

  @NonNull
  public final AvailabilityTextView tvListingRegularProductAvailability;

  @NonNull
  public final FontTextView tvListingRegularProductAvailabilityProgressLabel;

  @NonNull
  public final ViewVendorRating tvListingRegularProductDeliveredByVendor;

  @NonNull
  public final FontTextView tvListingRegularProductExtraLoyalty;

  @NonNull
  public final FontTextView tvListingRegularProductIncentivePromo1;

  @NonNull
  public final FontTextView tvListingRegularProductIncentivePromo2;

  @NonNull
  public final FontTextView tvListingRegularProductIncentivePromo3;

  @NonNull
  public final FontTextView tvListingRegularProductName;

  @NonNull
  public final FontTextView tvListingRegularProductOffersVendor;

  @NonNull
  public final FontTextView tvListingRegularProductPriceCmmp;

  @NonNull
  public final FontTextView tvListingRegularProductPriceCurrent;

  @NonNull
  public final FontTextView tvListingRegularProductPriceInitial;

  @NonNull
  public final FontTextView tvListingRegularProductRatersNumber;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  /**
   * Unlike every other field, this holds the binding of an included layout rather than a view. It
   * is built from the view with id tvPromotedLabel, and the views inside that include are reached
   * through it.
   */
  @NonNull
  public final IncludeProductListingAdLabelBinding tvPromotedLabel;

  @NonNull
  public final ListingAddToCartView viewProductAddToCart;

  /**
   * Takes the views in the same order as the field declarations. It does no checking of its own
   * and relies on bind having rejected every null.
   */
  private ItemProductListingRegularBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierAvailability, @NonNull Barrier barrierRatingAndOptions,
      @NonNull Barrier barrierVendor, @NonNull ConstraintLayout clProductListingRegular,
      @NonNull OptionsView customItemListingOptionsView,
      @NonNull DiscountGiftBadgesView customListingRegularProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customListingRegularProductCampaignCommercial,
      @NonNull CampaignBadgeView customListingRegularProductCampaignPromo,
      @NonNull ProductIconGalleryRegularView customListingRegularProductIconGallery,
      @NonNull ViewVendorRating customListingRegularProductVendor,
      @NonNull Group groupRegularProductAvailabilityProgress, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineRight,
      @NonNull CheckableStateImageButton ibListingRegularProductWishlistAddRemove,
      @NonNull AppCompatImageView icPriceInfo, @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull ProgressBar pbListingRegularProductAvailabilityProgress,
      @NonNull RatingBar rbListingRegularProductRatingValue,
      @NonNull AvailabilityTextView tvListingRegularProductAvailability,
      @NonNull FontTextView tvListingRegularProductAvailabilityProgressLabel,
      @NonNull ViewVendorRating tvListingRegularProductDeliveredByVendor,
      @NonNull FontTextView tvListingRegularProductExtraLoyalty,
      @NonNull FontTextView tvListingRegularProductIncentivePromo1,
      @NonNull FontTextView tvListingRegularProductIncentivePromo2,
      @NonNull FontTextView tvListingRegularProductIncentivePromo3,
      @NonNull FontTextView tvListingRegularProductName,
      @NonNull FontTextView tvListingRegularProductOffersVendor,
      @NonNull FontTextView tvListingRegularProductPriceCmmp,
      @NonNull FontTextView tvListingRegularProductPriceCurrent,
      @NonNull FontTextView tvListingRegularProductPriceInitial,
      @NonNull FontTextView tvListingRegularProductRatersNumber,
      @NonNull FontTextView tvMetroMultiplier,
      @NonNull IncludeProductListingAdLabelBinding tvPromotedLabel,
      @NonNull ListingAddToCartView viewProductAddToCart) {
    // Pure assignment: no view is touched, so construction has no side effects on the hierarchy.
    this.rootView = rootView;
    this.barrierAvailability = barrierAvailability;
    this.barrierRatingAndOptions = barrierRatingAndOptions;
    this.barrierVendor = barrierVendor;
    this.clProductListingRegular = clProductListingRegular;
    this.customItemListingOptionsView = customItemListingOptionsView;
    this.customListingRegularProductBadgeDiscountGift = customListingRegularProductBadgeDiscountGift;
    this.customListingRegularProductCampaignCommercial = customListingRegularProductCampaignCommercial;
    this.customListingRegularProductCampaignPromo = customListingRegularProductCampaignPromo;
    this.customListingRegularProductIconGallery = customListingRegularProductIconGallery;
    this.customListingRegularProductVendor = customListingRegularProductVendor;
    this.groupRegularProductAvailabilityProgress = groupRegularProductAvailabilityProgress;
    this.guidelineBottom = guidelineBottom;
    this.guidelineRight = guidelineRight;
    this.ibListingRegularProductWishlistAddRemove = ibListingRegularProductWishlistAddRemove;
    this.icPriceInfo = icPriceInfo;
    this.ivGeniusLogo = ivGeniusLogo;
    this.pbListingRegularProductAvailabilityProgress = pbListingRegularProductAvailabilityProgress;
    this.rbListingRegularProductRatingValue = rbListingRegularProductRatingValue;
    this.tvListingRegularProductAvailability = tvListingRegularProductAvailability;
    this.tvListingRegularProductAvailabilityProgressLabel = tvListingRegularProductAvailabilityProgressLabel;
    this.tvListingRegularProductDeliveredByVendor = tvListingRegularProductDeliveredByVendor;
    this.tvListingRegularProductExtraLoyalty = tvListingRegularProductExtraLoyalty;
    this.tvListingRegularProductIncentivePromo1 = tvListingRegularProductIncentivePromo1;
    this.tvListingRegularProductIncentivePromo2 = tvListingRegularProductIncentivePromo2;
    this.tvListingRegularProductIncentivePromo3 = tvListingRegularProductIncentivePromo3;
    this.tvListingRegularProductName = tvListingRegularProductName;
    this.tvListingRegularProductOffersVendor = tvListingRegularProductOffersVendor;
    this.tvListingRegularProductPriceCmmp = tvListingRegularProductPriceCmmp;
    this.tvListingRegularProductPriceCurrent = tvListingRegularProductPriceCurrent;
    this.tvListingRegularProductPriceInitial = tvListingRegularProductPriceInitial;
    this.tvListingRegularProductRatersNumber = tvListingRegularProductRatersNumber;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvPromotedLabel = tvPromotedLabel;
    this.viewProductAddToCart = viewProductAddToCart;
  }

  /**
   * Returns the root as a FrameLayout, narrowing the View return type of ViewBinding.getRoot so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element have no container to apply
   * to and are dropped; prefer the three-argument overload inside a list or other container.
   */
  @NonNull
  public static ItemProductListingRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListingRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params that
    // match that parent without adding the view. Adding happens below only on request, which keeps
    // attaching and binding as separate, ordered steps.
    View root = inflater.inflate(R.layout.item_product_listing_regular, parent, false);
    // A true flag with a null parent fails on this dereference, so callers that pass
    // attachToParent as true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Looks up the ids in declaration order, and each lookup overwrites id before its null check, so
   * at a break id names the view whose lookup failed. For example, if
   * tv_listing_regular_product_name and tv_metro_multiplier are both absent, the checks stop at
   * R.id.tv_listing_regular_product_name, the earlier of the two, and tv_metro_multiplier is never
   * looked up.
   */
  @NonNull
  public static ItemProductListingRegularBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when rootView is not a ViewGroup. The generic result is cast to the declared
      // type on assignment, so an id held by a view of another class throws ClassCastException
      // instead of breaking out.
      id = R.id.barrier_availability;
      Barrier barrierAvailability = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvailability == null) {
        break missingId;
      }

      id = R.id.barrier_rating_and_options;
      Barrier barrierRatingAndOptions = ViewBindings.findChildViewById(rootView, id);
      if (barrierRatingAndOptions == null) {
        break missingId;
      }

      id = R.id.barrier_vendor;
      Barrier barrierVendor = ViewBindings.findChildViewById(rootView, id);
      if (barrierVendor == null) {
        break missingId;
      }

      id = R.id.clProductListingRegular;
      ConstraintLayout clProductListingRegular = ViewBindings.findChildViewById(rootView, id);
      if (clProductListingRegular == null) {
        break missingId;
      }

      id = R.id.customItemListingOptionsView;
      OptionsView customItemListingOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (customItemListingOptionsView == null) {
        break missingId;
      }

      id = R.id.custom_listing_regular_product_badge_discount_gift;
      DiscountGiftBadgesView customListingRegularProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customListingRegularProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = R.id.custom_listing_regular_product_campaign_commercial;
      CampaignBadgeView customListingRegularProductCampaignCommercial = ViewBindings.findChildViewById(rootView, id);
      if (customListingRegularProductCampaignCommercial == null) {
        break missingId;
      }

      id = R.id.custom_listing_regular_product_campaign_promo;
      CampaignBadgeView customListingRegularProductCampaignPromo = ViewBindings.findChildViewById(rootView, id);
      if (customListingRegularProductCampaignPromo == null) {
        break missingId;
      }

      id = R.id.custom_listing_regular_product_icon_gallery;
      ProductIconGalleryRegularView customListingRegularProductIconGallery = ViewBindings.findChildViewById(rootView, id);
      if (customListingRegularProductIconGallery == null) {
        break missingId;
      }

      id = R.id.customListingRegularProductVendor;
      ViewVendorRating customListingRegularProductVendor = ViewBindings.findChildViewById(rootView, id);
      if (customListingRegularProductVendor == null) {
        break missingId;
      }

      id = R.id.group_regular_product_availability_progress;
      Group groupRegularProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupRegularProductAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ib_listing_regular_product_wishlist_add_remove;
      CheckableStateImageButton ibListingRegularProductWishlistAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibListingRegularProductWishlistAddRemove == null) {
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

      id = R.id.pb_listing_regular_product_availability_progress;
      ProgressBar pbListingRegularProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbListingRegularProductAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.rb_listing_regular_product_rating_value;
      RatingBar rbListingRegularProductRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (rbListingRegularProductRatingValue == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_availability;
      AvailabilityTextView tvListingRegularProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductAvailability == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_availability_progress_label;
      FontTextView tvListingRegularProductAvailabilityProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductAvailabilityProgressLabel == null) {
        break missingId;
      }

      id = R.id.tvListingRegularProductDeliveredByVendor;
      ViewVendorRating tvListingRegularProductDeliveredByVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductDeliveredByVendor == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_extra_loyalty;
      FontTextView tvListingRegularProductExtraLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductExtraLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_incentive_promo_1;
      FontTextView tvListingRegularProductIncentivePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductIncentivePromo1 == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_incentive_promo_2;
      FontTextView tvListingRegularProductIncentivePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductIncentivePromo2 == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_incentive_promo_3;
      FontTextView tvListingRegularProductIncentivePromo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductIncentivePromo3 == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_name;
      FontTextView tvListingRegularProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductName == null) {
        break missingId;
      }

      id = R.id.tvListingRegularProductOffersVendor;
      FontTextView tvListingRegularProductOffersVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductOffersVendor == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_price_cmmp;
      FontTextView tvListingRegularProductPriceCmmp = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductPriceCmmp == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_price_current;
      FontTextView tvListingRegularProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_price_initial;
      FontTextView tvListingRegularProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_listing_regular_product_raters_number;
      FontTextView tvListingRegularProductRatersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvListingRegularProductRatersNumber == null) {
        break missingId;
      }

      id = R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // Fetched as a plain View because it only serves as the root handed to the nested binding
      // below; a null still breaks out with this id.
      id = R.id.tvPromotedLabel;
      View tvPromotedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotedLabel == null) {
        break missingId;
      }
      // Wraps the found view in its own binding before the remaining lookups continue. Any
      // exception thrown by this call leaves the method directly instead of going through the
      // missingId break, so it is not reported with this method's message.
      IncludeProductListingAdLabelBinding binding__tvPromotedLabel = IncludeProductListingAdLabelBinding.bind(tvPromotedLabel);

      // The last check; once it passes, every local is non-null and the constructor can be called.
      id = R.id.viewProductAddToCart;
      ListingAddToCartView viewProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (viewProductAddToCart == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the promoted-label slot takes the
      // nested binding, not the raw view. The root cast requires a FrameLayout and throws
      // ClassCastException otherwise, even after every child was found.
      return new ItemProductListingRegularBinding((FrameLayout) rootView, barrierAvailability,
          barrierRatingAndOptions, barrierVendor, clProductListingRegular,
          customItemListingOptionsView, customListingRegularProductBadgeDiscountGift,
          customListingRegularProductCampaignCommercial, customListingRegularProductCampaignPromo,
          customListingRegularProductIconGallery, customListingRegularProductVendor,
          groupRegularProductAvailabilityProgress, guidelineBottom, guidelineRight,
          ibListingRegularProductWishlistAddRemove, icPriceInfo, ivGeniusLogo,
          pbListingRegularProductAvailabilityProgress, rbListingRegularProductRatingValue,
          tvListingRegularProductAvailability, tvListingRegularProductAvailabilityProgressLabel,
          tvListingRegularProductDeliveredByVendor, tvListingRegularProductExtraLoyalty,
          tvListingRegularProductIncentivePromo1, tvListingRegularProductIncentivePromo2,
          tvListingRegularProductIncentivePromo3, tvListingRegularProductName,
          tvListingRegularProductOffersVendor, tvListingRegularProductPriceCmmp,
          tvListingRegularProductPriceCurrent, tvListingRegularProductPriceInitial,
          tvListingRegularProductRatersNumber, tvMetroMultiplier, binding__tvPromotedLabel,
          viewProductAddToCart);
    }
    // Reached only by a break, so id is always the value assigned just before the failed check.
    // getResourceName yields the package:type/entry form, so the message names the layout id,
    // ending in :id/tvPromotedLabel when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked NullPointerException means callers such as the inflate overloads need
    // no throws clause, and a layout mismatch surfaces at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
