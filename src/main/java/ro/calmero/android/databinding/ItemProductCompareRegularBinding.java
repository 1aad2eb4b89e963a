/*
 * Binds the views of the item_product_compare_regular layout into one object of final fields: a
 * FrameLayout root and 31 required descendants. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks each child up by id in a fixed order. It calls the private constructor only
 * when every lookup succeeded, so a built binding never holds a null view. The first absent child
 * stops the lookups and surfaces as a NullPointerException naming that id, and code that fills the
 * comparison item then reads the public fields directly.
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
 * Holds one reference per required view of the layout. All of them are final and set once by the
 * private constructor, so a binding keeps pointing at the same views for as long as it lives;
 * ViewBinding itself only asks for getRoot.
 */
public final class ItemProductCompareRegularBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast at the end of bind means it is always a
   * FrameLayout here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three Barrier fields are ConstraintLayout helpers whose position follows the views they
   * reference. They are still bound like any other child, so removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Barrier barrierAvailability;

  @NonNull
  public final Barrier barrierRatingAndOptions;

  @NonNull
  public final Barrier barrierVendor;

  /**
   * The custom listing views are typed fields. If the layout changes a view's class so it no
   * longer matches, bind fails at that assignment with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final DiscountGiftBadgesView customCompareRegularProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customCompareRegularProductCampaignCommercial;

  @NonNull
  public final CampaignBadgeView customCompareRegularProductCampaignPromo;

  /**
   * This field and customCompareRegularProductVendor share the ViewVendorRating type. Swapping
   * their ids would still compile and bind without error, because only the id lookups in bind tell
   * them apart.
   */
  @NonNull
  public final ViewVendorRating customCompareRegularProductDeliveredByVendor;

  @NonNull
  public final ProductIconView customCompareRegularProductIcon;

  @NonNull
  public final ViewVendorRating customCompareRegularProductVendor;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to the views it references in the
   * layout, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupRegularProductAvailabilityProgress;

  /**
   * Guidelines only position other views, yet both are required here, so deleting an unused one
   * from the layout still breaks bind.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final CheckableImageButton ibRegularSelectedProduct;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final FrameLayout layoutRegularSelectionMode;

  @NonNull
  public final ProgressBar pbCompareRegularProductAvailabilityProgress;

  @NonNull
  public final RatingBar rbCompareRegularProductRatingValue;

  @NonNull
  public final FontTextView tvCompareRegularExtraLoyalty;

  @NonNull
  public final AvailabilityTextView tvCompareRegularProductAvailability;

  @NonNull
  public final FontTextView tvCompareRegularProductAvailabilityProgressLabel;

  /**
   * Three separate promo text views, each a required lookup. A layout that shows fewer promos must
   * still contain all three.
   */
  @NonNull
  public final FontTextView tvCompareRegularProductIncentivePromo1;

  @NonNull
  public final FontTextView tvCompareRegularProductIncentivePromo2;

  @NonNull
  public final FontTextView tvCompareRegularProductIncentivePromo3;

  @NonNull
  public final FontTextView tvCompareRegularProductName;

  @NonNull
  public final FontTextView tvCompareRegularProductOffersVendor;

  /**
   * Typed as OptionsView, not a text view, despite the prefix it shares with the text fields.
   */
  @NonNull
  public final OptionsView tvCompareRegularProductOptions;

  @NonNull
  public final FontTextView tvCompareRegularProductPriceCmmp;

  @NonNull
  public final FontTextView tvCompareRegularProductPriceCurrent;

  @NonNull
  public final FontTextView tvCompareRegularProductPriceInitial;

  @NonNull
  public final FontTextView tvCompareRegularProductRatersNumber;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  /**
   * Private so that bind is the only way to build a binding. bind passes its locals in the same
   * order as these parameters, so adding a view means touching the field list, this parameter
   * list, the assignments and the call at the end of bind together.
   */
  private ItemProductCompareRegularBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierAvailability, @NonNull Barrier barrierRatingAndOptions,
      @NonNull Barrier barrierVendor,
      @NonNull DiscountGiftBadgesView customCompareRegularProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customCompareRegularProductCampaignCommercial,
      @NonNull CampaignBadgeView customCompareRegularProductCampaignPromo,
      @NonNull ViewVendorRating customCompareRegularProductDeliveredByVendor,
      @NonNull ProductIconView customCompareRegularProductIcon,
      @NonNull ViewVendorRating customCompareRegularProductVendor,
      @NonNull Group groupRegularProductAvailabilityProgress, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineRight, @NonNull CheckableImageButton ibRegularSelectedProduct,
      @NonNull AppCompatImageView ivGeniusLogo, @NonNull FrameLayout layoutRegularSelectionMode,
      @NonNull ProgressBar pbCompareRegularProductAvailabilityProgress,
      @NonNull RatingBar rbCompareRegularProductRatingValue,
      @NonNull FontTextView tvCompareRegularExtraLoyalty,
      @NonNull AvailabilityTextView tvCompareRegularProductAvailability,
      @NonNull FontTextView tvCompareRegularProductAvailabilityProgressLabel,
      @NonNull FontTextView tvCompareRegularProductIncentivePromo1,
      @NonNull FontTextView tvCompareRegularProductIncentivePromo2,
      @NonNull FontTextView tvCompareRegularProductIncentivePromo3,
      @NonNull FontTextView tvCompareRegularProductName,
      @NonNull FontTextView tvCompareRegularProductOffersVendor,
      @NonNull OptionsView tvCompareRegularProductOptions,
      @NonNull FontTextView tvCompareRegularProductPriceCmmp,
      @NonNull FontTextView tvCompareRegularProductPriceCurrent,
      @NonNull FontTextView tvCompareRegularProductPriceInitial,
      @NonNull FontTextView tvCompareRegularProductRatersNumber,
      @NonNull FontTextView tvMetroMultiplier) {
    // Each field is assigned exactly once. Because they are final, binding a different root needs
    // a new binding from bind rather than reassigning these.
    this.rootView = rootView;
    this.barrierAvailability = barrierAvailability;
    this.barrierRatingAndOptions = barrierRatingAndOptions;
    this.barrierVendor = barrierVendor;
    this.customCompareRegularProductBadgeDiscountGift = customCompareRegularProductBadgeDiscountGift;
    this.customCompareRegularProductCampaignCommercial = customCompareRegularProductCampaignCommercial;
    this.customCompareRegularProductCampaignPromo = customCompareRegularProductCampaignPromo;
    this.customCompareRegularProductDeliveredByVendor = customCompareRegularProductDeliveredByVendor;
    this.customCompareRegularProductIcon = customCompareRegularProductIcon;
    this.customCompareRegularProductVendor = customCompareRegularProductVendor;
    this.groupRegularProductAvailabilityProgress = groupRegularProductAvailabilityProgress;
    this.guidelineBottom = guidelineBottom;
    this.guidelineRight = guidelineRight;
    this.ibRegularSelectedProduct = ibRegularSelectedProduct;
    this.ivGeniusLogo = ivGeniusLogo;
    this.layoutRegularSelectionMode = layoutRegularSelectionMode;
    this.pbCompareRegularProductAvailabilityProgress = pbCompareRegularProductAvailabilityProgress;
    this.rbCompareRegularProductRatingValue = rbCompareRegularProductRatingValue;
    this.tvCompareRegularExtraLoyalty = tvCompareRegularExtraLoyalty;
    this.tvCompareRegularProductAvailability = tvCompareRegularProductAvailability;
    this.tvCompareRegularProductAvailabilityProgressLabel = tvCompareRegularProductAvailabilityProgressLabel;
    this.tvCompareRegularProductIncentivePromo1 = tvCompareRegularProductIncentivePromo1;
    this.tvCompareRegularProductIncentivePromo2 = tvCompareRegularProductIncentivePromo2;
    this.tvCompareRegularProductIncentivePromo3 = tvCompareRegularProductIncentivePromo3;
    this.tvCompareRegularProductName = tvCompareRegularProductName;
    this.tvCompareRegularProductOffersVendor = tvCompareRegularProductOffersVendor;
    this.tvCompareRegularProductOptions = tvCompareRegularProductOptions;
    this.tvCompareRegularProductPriceCmmp = tvCompareRegularProductPriceCmmp;
    this.tvCompareRegularProductPriceCurrent = tvCompareRegularProductPriceCurrent;
    this.tvCompareRegularProductPriceInitial = tvCompareRegularProductPriceInitial;
    this.tvCompareRegularProductRatersNumber = tvCompareRegularProductRatersNumber;
    this.tvMetroMultiplier = tvMetroMultiplier;
  }

  /**
   * Returns the exact view that was passed to bind, which is the view to add to a parent or
   * display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to resolve against.
   * Use the three-argument form when the result will go into a known ViewGroup.
   */
  @NonNull
  public static ItemProductCompareRegularBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false skips the addView branch below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCompareRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the call returns the layout's own root rather
    // than parent. A given parent still supplies layout params, and attaching is done separately
    // with addView, so bind always receives the FrameLayout itself.
    View root = inflater.inflate(R.layout.item_product_compare_regular, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every child of rootView by id, in field order, and returns a binding only if all 31 are
   * present; otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static ItemProductCompareRegularBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every lookup assigns id before searching, so at any break id names the view that was absent.
    // The return at the end of the block is the only way out without an exception.
    missingId: {
      id = R.id.barrier_availability;
      // findChildViewById searches beneath rootView only, so a view with the same id elsewhere in
      // the window is never picked. The result's type comes from the local's declared type and is
      // checked by a cast at this assignment.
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

      id = R.id.custom_compare_regular_product_badge_discount_gift;
      DiscountGiftBadgesView customCompareRegularProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customCompareRegularProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = R.id.custom_compare_regular_product_campaign_commercial;
      CampaignBadgeView customCompareRegularProductCampaignCommercial = ViewBindings.findChildViewById(rootView, id);
      if (customCompareRegularProductCampaignCommercial == null) {
        break missingId;
      }

      id = R.id.custom_compare_regular_product_campaign_promo;
      CampaignBadgeView customCompareRegularProductCampaignPromo = ViewBindings.findChildViewById(rootView, id);
      if (customCompareRegularProductCampaignPromo == null) {
        break missingId;
      }

      // This id is declared in camelCase in R, unlike the snake_case ids around it. Renaming it in
      // the layout changes the constant referenced here.
      id = R.id.customCompareRegularProductDeliveredByVendor;
      ViewVendorRating customCompareRegularProductDeliveredByVendor = ViewBindings.findChildViewById(rootView, id);
      if (customCompareRegularProductDeliveredByVendor == null) {
        break missingId;
      }

      id = R.id.custom_compare_regular_product_icon;
      ProductIconView customCompareRegularProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customCompareRegularProductIcon == null) {
        break missingId;
      }

      id = R.id.customCompareRegularProductVendor;
      ViewVendorRating customCompareRegularProductVendor = ViewBindings.findChildViewById(rootView, id);
      if (customCompareRegularProductVendor == null) {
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

      id = R.id.ib_regular_selected_product;
      CheckableImageButton ibRegularSelectedProduct = ViewBindings.findChildViewById(rootView, id);
      if (ibRegularSelectedProduct == null) {
        break missingId;
      }

      id = R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.layout_regular_selection_mode;
      // A FrameLayout descendant separate from the root, which is also a FrameLayout. The root
      // itself is never looked up by id, so the two cannot be confused here.
      FrameLayout layoutRegularSelectionMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularSelectionMode == null) {
        break missingId;
      }

      id = R.id.pb_compare_regular_product_availability_progress;
      ProgressBar pbCompareRegularProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbCompareRegularProductAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.rb_compare_regular_product_rating_value;
      RatingBar rbCompareRegularProductRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (rbCompareRegularProductRatingValue == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_extra_loyalty;
      FontTextView tvCompareRegularExtraLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularExtraLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_availability;
      AvailabilityTextView tvCompareRegularProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductAvailability == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_availability_progress_label;
      FontTextView tvCompareRegularProductAvailabilityProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductAvailabilityProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_incentive_promo_1;
      FontTextView tvCompareRegularProductIncentivePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductIncentivePromo1 == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_incentive_promo_2;
      FontTextView tvCompareRegularProductIncentivePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductIncentivePromo2 == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_incentive_promo_3;
      FontTextView tvCompareRegularProductIncentivePromo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductIncentivePromo3 == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_name;
      FontTextView tvCompareRegularProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductName == null) {
        break missingId;
      }

      id = R.id.tvCompareRegularProductOffersVendor;
      FontTextView tvCompareRegularProductOffersVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductOffersVendor == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_options;
      // The local is declared as OptionsView, so the view with this id must be an OptionsView or
      // the assignment throws a ClassCastException.
      OptionsView tvCompareRegularProductOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductOptions == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_price_cmmp;
      FontTextView tvCompareRegularProductPriceCmmp = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductPriceCmmp == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_price_current;
      FontTextView tvCompareRegularProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_price_initial;
      FontTextView tvCompareRegularProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_compare_regular_product_raters_number;
      FontTextView tvCompareRegularProductRatersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareRegularProductRatersNumber == null) {
        break missingId;
      }

      id = R.id.tv_metro_multiplier;
      // If only this view is absent, the 30 lookups above succeed and the block breaks here with
      // id holding R.id.tv_metro_multiplier. The exception then names that id instead of a binding
      // being returned.
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found. A root that is not a FrameLayout
      // therefore fails here with a ClassCastException, never with the missing-view message.
      return new ItemProductCompareRegularBinding((FrameLayout) rootView, barrierAvailability,
          barrierRatingAndOptions, barrierVendor, customCompareRegularProductBadgeDiscountGift,
          customCompareRegularProductCampaignCommercial, customCompareRegularProductCampaignPromo,
          customCompareRegularProductDeliveredByVendor, customCompareRegularProductIcon,
          customCompareRegularProductVendor, groupRegularProductAvailabilityProgress,
          guidelineBottom, guidelineRight, ibRegularSelectedProduct, ivGeniusLogo,
          layoutRegularSelectionMode, pbCompareRegularProductAvailabilityProgress,
          rbCompareRegularProductRatingValue, tvCompareRegularExtraLoyalty,
          tvCompareRegularProductAvailability, tvCompareRegularProductAvailabilityProgressLabel,
          tvCompareRegularProductIncentivePromo1, tvCompareRegularProductIncentivePromo2,
          tvCompareRegularProductIncentivePromo3, tvCompareRegularProductName,
          tvCompareRegularProductOffersVendor, tvCompareRegularProductOptions,
          tvCompareRegularProductPriceCmmp, tvCompareRegularProductPriceCurrent,
          tvCompareRegularProductPriceInitial, tvCompareRegularProductRatersNumber,
          tvMetroMultiplier);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the package:type/entry form, so the message names the view as the layout names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though nothing was dereferenced, so code that wants to
    // catch a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
