/*
 * Collects typed references to each view in the product comparison row layout
 * item_product_compare_big, so callers read fields instead of repeating ID lookups. Control enters
 * through either inflate overload or directly through bind. inflate builds the view tree and hands
 * its root to bind, which looks up 32 child views by ID in a fixed order and passes them, with the
 * root, to the private constructor. The finished object only stores these references and changes
 * nothing in the views. bind stops at the first ID it cannot find and throws a
 * NullPointerException naming it.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.OptionsView;
import ro.calmero.android.cleancode.ui.CheckableImageButton;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once from the tree given to bind, so a binding always refers to that one tree; a newly inflated
 * row needs a new binding.
 */
public final class ItemProductCompareBigBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, cast to FrameLayout there. It stays
   * private and is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four Barrier fields and the two Guideline fields are ConstraintLayout helpers that other
   * views are constrained to. They draw nothing, but bind still requires each of them, so removing
   * one from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrierAvailability;

  @NonNull
  public final Barrier barrierPrices;

  @NonNull
  public final Barrier barrierRatingAndOptions;

  @NonNull
  public final Barrier barrierVendor;

  @NonNull
  public final DiscountGiftBadgesView customCompareBigProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customCompareBigProductCampaignCommercial;

  @NonNull
  public final CampaignBadgeView customCompareBigProductCampaignPromo;

  /**
   * This field and customCompareBigProductVendor share the ViewVendorRating type. Their IDs are
   * written in camelCase in the layout, unlike most IDs here, so renaming either one means
   * changing the R.id reference in bind as well.
   */
  @NonNull
  public final ViewVendorRating customCompareBigProductDeliveredByVendor;

  @NonNull
  public final ProductIconView customCompareBigProductIcon;

  @NonNull
  public final ViewVendorRating customCompareBigProductVendor;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Setting
   * visibility on this one object therefore shows or hides those views together, instead of
   * toggling them one by one.
   */
  @NonNull
  public final Group groupCompareProductAvailabilityProgress;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Together with layoutBigSelectionMode, this is looked up like every other child. Neither is
   * optional, even if the layout only shows it in some states.
   */
  @NonNull
  public final CheckableImageButton ibBigSelectedProduct;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final FrameLayout layoutBigSelectionMode;

  @NonNull
  public final ProgressBar pbCompareBigProductAvailabilityProgress;

  @NonNull
  public final RatingBar rbCompareBigProductRatingValue;

  @NonNull
  public final AvailabilityTextView tvCompareBigProductAvailability;

  @NonNull
  public final FontTextView tvCompareBigProductAvailabilityProgressLabel;

  @NonNull
  public final FontTextView tvCompareBigProductExtraLoyalty;

  @NonNull
  public final FontTextView tvCompareBigProductIncentivePromo1;

  @NonNull
  public final FontTextView tvCompareBigProductIncentivePromo2;

  @NonNull
  public final FontTextView tvCompareBigProductIncentivePromo3;

  @NonNull
  public final FontTextView tvCompareBigProductName;

  @NonNull
  public final FontTextView tvCompareBigProductOffersVendor;

  /**
   * The tv prefix does not match the type: this field is an OptionsView, not a FontTextView.
   * Callers must use the OptionsView API on it.
   */
  @NonNull
  public final OptionsView tvCompareBigProductOptionsLabel;

  @NonNull
  public final FontTextView tvCompareBigProductPriceCmmp;

  @NonNull
  public final FontTextView tvCompareBigProductPriceCurrent;

  @NonNull
  public final FontTextView tvCompareBigProductPriceInitial;

  @NonNull
  public final FontTextView tvCompareBigProductRatersNumber;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  private ItemProductCompareBigBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierAvailability, @NonNull Barrier barrierPrices,
      @NonNull Barrier barrierRatingAndOptions, @NonNull Barrier barrierVendor,
      @NonNull DiscountGiftBadgesView customCompareBigProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customCompareBigProductCampaignCommercial,
      @NonNull CampaignBadgeView customCompareBigProductCampaignPromo,
      @NonNull ViewVendorRating customCompareBigProductDeliveredByVendor,
      @NonNull ProductIconView customCompareBigProductIcon,
      @NonNull ViewVendorRating customCompareBigProductVendor,
      @NonNull Group groupCompareProductAvailabilityProgress, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull CheckableImageButton ibBigSelectedProduct,
      @NonNull AppCompatImageView ivGeniusLogo, @NonNull FrameLayout layoutBigSelectionMode,
      @NonNull ProgressBar pbCompareBigProductAvailabilityProgress,
      @NonNull RatingBar rbCompareBigProductRatingValue,
      @NonNull AvailabilityTextView tvCompareBigProductAvailability,
      @NonNull FontTextView tvCompareBigProductAvailabilityProgressLabel,
      @NonNull FontTextView tvCompareBigProductExtraLoyalty,
      @NonNull FontTextView tvCompareBigProductIncentivePromo1,
      @NonNull FontTextView tvCompareBigProductIncentivePromo2,
      @NonNull FontTextView tvCompareBigProductIncentivePromo3,
      @NonNull FontTextView tvCompareBigProductName,
      @NonNull FontTextView tvCompareBigProductOffersVendor,
      @NonNull OptionsView tvCompareBigProductOptionsLabel,
      @NonNull FontTextView tvCompareBigProductPriceCmmp,
      @NonNull FontTextView tvCompareBigProductPriceCurrent,
      @NonNull FontTextView tvCompareBigProductPriceInitial,
      @NonNull FontTextView tvCompareBigProductRatersNumber, @NonNull FontTextView tvMetroMultiplier) {
    // The assignment order has no effect, since each line sets a separate final field. Every field
    // must be assigned exactly once here for the class to compile.
    this.rootView = rootView;
    this.barrierAvailability = barrierAvailability;
    this.barrierPrices = barrierPrices;
    this.barrierRatingAndOptions = barrierRatingAndOptions;
    this.barrierVendor = barrierVendor;
    this.customCompareBigProductBadgeDiscountGift = customCompareBigProductBadgeDiscountGift;
    this.customCompareBigProductCampaignCommercial = customCompareBigProductCampaignCommercial;
    this.customCompareBigProductCampaignPromo = customCompareBigProductCampaignPromo;
    this.customCompareBigProductDeliveredByVendor = customCompareBigProductDeliveredByVendor;
    this.customCompareBigProductIcon = customCompareBigProductIcon;
    this.customCompareBigProductVendor = customCompareBigProductVendor;
    this.groupCompareProductAvailabilityProgress = groupCompareProductAvailabilityProgress;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ibBigSelectedProduct = ibBigSelectedProduct;
    this.ivGeniusLogo = ivGeniusLogo;
    this.layoutBigSelectionMode = layoutBigSelectionMode;
    this.pbCompareBigProductAvailabilityProgress = pbCompareBigProductAvailabilityProgress;
    this.rbCompareBigProductRatingValue = rbCompareBigProductRatingValue;
    this.tvCompareBigProductAvailability = tvCompareBigProductAvailability;
    this.tvCompareBigProductAvailabilityProgressLabel = tvCompareBigProductAvailabilityProgressLabel;
    this.tvCompareBigProductExtraLoyalty = tvCompareBigProductExtraLoyalty;
    this.tvCompareBigProductIncentivePromo1 = tvCompareBigProductIncentivePromo1;
    this.tvCompareBigProductIncentivePromo2 = tvCompareBigProductIncentivePromo2;
    this.tvCompareBigProductIncentivePromo3 = tvCompareBigProductIncentivePromo3;
    this.tvCompareBigProductName = tvCompareBigProductName;
    this.tvCompareBigProductOffersVendor = tvCompareBigProductOffersVendor;
    this.tvCompareBigProductOptionsLabel = tvCompareBigProductOptionsLabel;
    this.tvCompareBigProductPriceCmmp = tvCompareBigProductPriceCmmp;
    this.tvCompareBigProductPriceCurrent = tvCompareBigProductPriceCurrent;
    this.tvCompareBigProductPriceInitial = tvCompareBigProductPriceInitial;
    this.tvCompareBigProductRatersNumber = tvCompareBigProductRatersNumber;
    this.tvMetroMultiplier = tvMetroMultiplier;
  }

  /**
   * The return type narrows ViewBinding's View to FrameLayout. This is allowed as a covariant
   * override and matches the cast done in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. LayoutInflater ignores the root element's layout_
   * attributes when it inflates without a parent, so a caller who needs them honoured should use
   * the three-argument overload and pass the parent.
   */
  @NonNull
  public static ItemProductCompareBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams of the parent's type for the root, even
   * when the root is not attached. When attachToParent is true, parent must be non-null, because
   * it is dereferenced directly.
   */
  @NonNull
  public static ItemProductCompareBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is then handled separately below.
    // The returned root is therefore the inflated layout root itself, not the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.item_product_compare_big, parent, false);
    if (attachToParent) {
      // addView uses the LayoutParams that the inflater already attached to root because a parent
      // was supplied.
      parent.addView(root);
    }
    // bind runs on the new tree in both cases. If it throws, the root has already been added to
    // the parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout whose subtree contains all 32 required IDs. A
   * root of another type throws ClassCastException at the constructor call.
   * ViewBindings.findChildViewById searches below rootView, so only descendants can match. The
   * method returns only a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static ItemProductCompareBigBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. It is declared outside the labeled block so the
    // failure path after the block can still read which ID was missing.
    int id;
    // Every lookup uses the same pattern: set id, look up the view, and break out of the labeled
    // block on null. The success path returns from inside the block, so the code after it runs
    // only after a break.
    missingId: {
      // Lookup order decides which ID is reported when several are absent. For example, if both
      // barrier_prices and tv_metro_multiplier are missing, the loop breaks at barrier_prices, and
      // only that name appears in the exception.
      id = R.id.barrier_availability;
      Barrier barrierAvailability = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvailability == null) {
        break missingId;
      }

      // id is reassigned before each lookup, never after. That keeps id equal to the view being
      // checked at the moment of any break.
      id = R.id.barrier_prices;
      Barrier barrierPrices = ViewBindings.findChildViewById(rootView, id);
      if (barrierPrices == null) {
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

      id = R.id.custom_compare_big_product_badge_discount_gift;
      DiscountGiftBadgesView customCompareBigProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customCompareBigProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = R.id.custom_compare_big_product_campaign_commercial;
      CampaignBadgeView customCompareBigProductCampaignCommercial = ViewBindings.findChildViewById(rootView, id);
      if (customCompareBigProductCampaignCommercial == null) {
        break missingId;
      }

      id = R.id.custom_compare_big_product_campaign_promo;
      CampaignBadgeView customCompareBigProductCampaignPromo = ViewBindings.findChildViewById(rootView, id);
      if (customCompareBigProductCampaignPromo == null) {
        break missingId;
      }

      // This ID is referenced in camelCase, matching how it is declared in the layout. The generic
      // findChildViewById infers ViewVendorRating from the assignment, so a view of a different
      // class under this ID would fail with a ClassCastException rather than a null.
      id = R.id.customCompareBigProductDeliveredByVendor;
      ViewVendorRating customCompareBigProductDeliveredByVendor = ViewBindings.findChildViewById(rootView, id);
      if (customCompareBigProductDeliveredByVendor == null) {
        break missingId;
      }

      id = R.id.custom_compare_big_product_icon;
      ProductIconView customCompareBigProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customCompareBigProductIcon == null) {
        break missingId;
      }

      id = R.id.customCompareBigProductVendor;
      ViewVendorRating customCompareBigProductVendor = ViewBindings.findChildViewById(rootView, id);
      if (customCompareBigProductVendor == null) {
        break missingId;
      }

      // A Group is a real child view in ConstraintLayout, so it can be found by ID like any other
      // view.
      id = R.id.group_compare_product_availability_progress;
      Group groupCompareProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupCompareProductAvailabilityProgress == null) {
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

      id = R.id.ib_big_selected_product;
      CheckableImageButton ibBigSelectedProduct = ViewBindings.findChildViewById(rootView, id);
      if (ibBigSelectedProduct == null) {
        break missingId;
      }

      // Like every other lookup, this one is mandatory. A layout variant that omits this image
      // cannot be bound with this class.
      id = R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.layout_big_selection_mode;
      FrameLayout layoutBigSelectionMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBigSelectionMode == null) {
        break missingId;
      }

      // The ProgressBar and its label, tvCompareBigProductAvailabilityProgressLabel, are found
      // separately. The Group found earlier is what ties their visibility together, if the layout
      // lists them in it.
      id = R.id.pb_compare_big_product_availability_progress;
      ProgressBar pbCompareBigProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbCompareBigProductAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.rb_compare_big_product_rating_value;
      RatingBar rbCompareBigProductRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (rbCompareBigProductRatingValue == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_availability;
      AvailabilityTextView tvCompareBigProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductAvailability == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_availability_progress_label;
      FontTextView tvCompareBigProductAvailabilityProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductAvailabilityProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_extra_loyalty;
      FontTextView tvCompareBigProductExtraLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductExtraLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_incentive_promo_1;
      FontTextView tvCompareBigProductIncentivePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductIncentivePromo1 == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_incentive_promo_2;
      FontTextView tvCompareBigProductIncentivePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductIncentivePromo2 == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_incentive_promo_3;
      FontTextView tvCompareBigProductIncentivePromo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductIncentivePromo3 == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_name;
      FontTextView tvCompareBigProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductName == null) {
        break missingId;
      }

      // This is one of the few IDs in camelCase. The field name and the R.id name match here only
      // because the layout ID is already camelCase.
      id = R.id.tvCompareBigProductOffersVendor;
      FontTextView tvCompareBigProductOffersVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductOffersVendor == null) {
        break missingId;
      }

      // The tv_ prefix in the ID does not match the type. The result is assigned as an
      // OptionsView, so the layout must declare that class for this ID.
      id = R.id.tv_compare_big_product_options_label;
      OptionsView tvCompareBigProductOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductOptionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_price_cmmp;
      FontTextView tvCompareBigProductPriceCmmp = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductPriceCmmp == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_price_current;
      FontTextView tvCompareBigProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_price_initial;
      FontTextView tvCompareBigProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_compare_big_product_raters_number;
      FontTextView tvCompareBigProductRatersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBigProductRatersNumber == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call below means every one of the 32
      // lookups returned non-null.
      id = R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // The cast is the only check on the root itself. The arguments must stay in constructor
      // parameter order; two views of the same type swapped here would compile but bind the wrong
      // views to the fields.
      return new ItemProductCompareBigBinding((FrameLayout) rootView, barrierAvailability,
          barrierPrices, barrierRatingAndOptions, barrierVendor,
          customCompareBigProductBadgeDiscountGift, customCompareBigProductCampaignCommercial,
          customCompareBigProductCampaignPromo, customCompareBigProductDeliveredByVendor,
          customCompareBigProductIcon, customCompareBigProductVendor,
          groupCompareProductAvailabilityProgress, guidelineRight, guidelineTop,
          ibBigSelectedProduct, ivGeniusLogo, layoutBigSelectionMode,
          pbCompareBigProductAvailabilityProgress, rbCompareBigProductRatingValue,
          tvCompareBigProductAvailability, tvCompareBigProductAvailabilityProgressLabel,
          tvCompareBigProductExtraLoyalty, tvCompareBigProductIncentivePromo1,
          tvCompareBigProductIncentivePromo2, tvCompareBigProductIncentivePromo3,
          tvCompareBigProductName, tvCompareBigProductOffersVendor,
          tvCompareBigProductOptionsLabel, tvCompareBigProductPriceCmmp,
          tvCompareBigProductPriceCurrent, tvCompareBigProductPriceInitial,
          tvCompareBigProductRatersNumber, tvMetroMultiplier);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the
    // package:type/entry form, so a missing barrier_prices yields a name ending in
    // id/barrier_prices.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a custom type. Callers that want to handle a
    // layout mismatch must catch NullPointerException, or ClassCastException for a wrong view
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
