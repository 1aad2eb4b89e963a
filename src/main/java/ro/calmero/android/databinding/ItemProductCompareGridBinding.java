/*
 * Inflates the item_product_compare_grid layout and exposes its views as typed, final public
 * fields. Both inflate overloads end in bind, which looks up every required view under the given
 * root and passes them all to the private constructor. A binding is therefore only ever built with
 * every field filled. If any id is not found, bind throws instead of returning a partly filled
 * object. The class holds no other state, so a binding stays tied to the one view tree it was made
 * from.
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
import ro.calmero.android.cleancode.ui.CheckableImageButton;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

/**
 * Holds direct references to the views of one inflated product grid item, so callers can reach
 * them without repeated id lookups. The view fields are public and final, and the root stays
 * private behind getRoot.
 */
public final class ItemProductCompareGridBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as FrameLayout because bind casts it on construction; getRoot
   * returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * ConstraintLayout helper that positions itself from the views it references; it is bound like
   * any view because its id is in the required lookup list.
   */
  @NonNull
  public final Barrier barrierAvailability;

  @NonNull
  public final Barrier barrierRating;

  @NonNull
  public final DiscountGiftBadgesView customCompareGridProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customCompareGridProductCampaignCommercial;

  @NonNull
  public final CampaignBadgeView customCompareGridProductCampaignPromo;

  @NonNull
  public final ProductIconView customCompareGridProductIcon;

  @NonNull
  public final CardView cvItemCompareGridProductContainer;

  /**
   * ConstraintLayout Group: setting its visibility or elevation applies to all the views it
   * references, so callers can show or hide the availability progress parts through this one
   * field.
   */
  @NonNull
  public final Group groupGridProductAvailabilityProgress;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing; they are kept as fields because
   * bind requires them like every other id.
   */
  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final CheckableImageButton ibGridSelectedProduct;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final FrameLayout layoutGridSelectionMode;

  @NonNull
  public final ProgressBar pbCompareGridProductAvailabilityProgress;

  @NonNull
  public final RatingBar rbCompareGridProductRatingValue;

  @NonNull
  public final AvailabilityTextView tvCompareGridProductAvailability;

  @NonNull
  public final FontTextView tvCompareGridProductAvailabilityProgressLabel;

  @NonNull
  public final FontTextView tvCompareGridProductExtraLoyalty;

  @NonNull
  public final FontTextView tvCompareGridProductIncentivePromo1;

  @NonNull
  public final FontTextView tvCompareGridProductIncentivePromo2;

  @NonNull
  public final FontTextView tvCompareGridProductIncentivePromo3;

  @NonNull
  public final FontTextView tvCompareGridProductName;

  @NonNull
  public final OptionsView tvCompareGridProductOptions;

  @NonNull
  public final FontTextView tvCompareGridProductPriceCmmp;

  @NonNull
  public final FontTextView tvCompareGridProductPriceCurrent;

  @NonNull
  public final FontTextView tvCompareGridProductPriceInitial;

  @NonNull
  public final FontTextView tvCompareGridProductRatersNumber;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  /**
   * Private, so the only way to get an instance is bind or an inflate overload, which all run the
   * full lookup first. It stores each argument unchanged and checks nothing.
   */
  private ItemProductCompareGridBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierAvailability, @NonNull Barrier barrierRating,
      @NonNull DiscountGiftBadgesView customCompareGridProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customCompareGridProductCampaignCommercial,
      @NonNull CampaignBadgeView customCompareGridProductCampaignPromo,
      @NonNull ProductIconView customCompareGridProductIcon,
      @NonNull CardView cvItemCompareGridProductContainer,
      @NonNull Group groupGridProductAvailabilityProgress, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull CheckableImageButton ibGridSelectedProduct,
      @NonNull AppCompatImageView ivGeniusLogo, @NonNull FrameLayout layoutGridSelectionMode,
      @NonNull ProgressBar pbCompareGridProductAvailabilityProgress,
      @NonNull RatingBar rbCompareGridProductRatingValue,
      @NonNull AvailabilityTextView tvCompareGridProductAvailability,
      @NonNull FontTextView tvCompareGridProductAvailabilityProgressLabel,
      @NonNull FontTextView tvCompareGridProductExtraLoyalty,
      @NonNull FontTextView tvCompareGridProductIncentivePromo1,
      @NonNull FontTextView tvCompareGridProductIncentivePromo2,
      @NonNull FontTextView tvCompareGridProductIncentivePromo3,
      @NonNull FontTextView tvCompareGridProductName, @NonNull OptionsView tvCompareGridProductOptions,
      @NonNull FontTextView tvCompareGridProductPriceCmmp,
      @NonNull FontTextView tvCompareGridProductPriceCurrent,
      @NonNull FontTextView tvCompareGridProductPriceInitial,
      @NonNull FontTextView tvCompareGridProductRatersNumber,
      @NonNull FontTextView tvMetroMultiplier) {
    this.rootView = rootView;
    this.barrierAvailability = barrierAvailability;
    this.barrierRating = barrierRating;
    this.customCompareGridProductBadgeDiscountGift = customCompareGridProductBadgeDiscountGift;
    this.customCompareGridProductCampaignCommercial = customCompareGridProductCampaignCommercial;
    this.customCompareGridProductCampaignPromo = customCompareGridProductCampaignPromo;
    this.customCompareGridProductIcon = customCompareGridProductIcon;
    this.cvItemCompareGridProductContainer = cvItemCompareGridProductContainer;
    this.groupGridProductAvailabilityProgress = groupGridProductAvailabilityProgress;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ibGridSelectedProduct = ibGridSelectedProduct;
    this.ivGeniusLogo = ivGeniusLogo;
    this.layoutGridSelectionMode = layoutGridSelectionMode;
    this.pbCompareGridProductAvailabilityProgress = pbCompareGridProductAvailabilityProgress;
    this.rbCompareGridProductRatingValue = rbCompareGridProductRatingValue;
    this.tvCompareGridProductAvailability = tvCompareGridProductAvailability;
    this.tvCompareGridProductAvailabilityProgressLabel = tvCompareGridProductAvailabilityProgressLabel;
    this.tvCompareGridProductExtraLoyalty = tvCompareGridProductExtraLoyalty;
    this.tvCompareGridProductIncentivePromo1 = tvCompareGridProductIncentivePromo1;
    this.tvCompareGridProductIncentivePromo2 = tvCompareGridProductIncentivePromo2;
    this.tvCompareGridProductIncentivePromo3 = tvCompareGridProductIncentivePromo3;
    this.tvCompareGridProductName = tvCompareGridProductName;
    this.tvCompareGridProductOptions = tvCompareGridProductOptions;
    this.tvCompareGridProductPriceCmmp = tvCompareGridProductPriceCmmp;
    this.tvCompareGridProductPriceCurrent = tvCompareGridProductPriceCurrent;
    this.tvCompareGridProductPriceInitial = tvCompareGridProductPriceInitial;
    this.tvCompareGridProductRatersNumber = tvCompareGridProductRatersNumber;
    this.tvMetroMultiplier = tvMetroMultiplier;
  }

  /**
   * Returns the FrameLayout given to bind. Callers such as list adapters use it as the item view,
   * and every bound field is a descendant of it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, the root's layout
   * parameters from the XML are not turned into parent-specific parameters.
   */
  @NonNull
  public static ItemProductCompareGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds. A true attachToParent needs
   * a non-null parent, since the root is added to it directly.
   */
  @NonNull
  public static ItemProductCompareGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because inflating with attach set to true returns the
    // parent rather than the layout's own root, and bind needs the root. The parent, when given,
    // is still used to build layout parameters for the root.
    View root = inflater.inflate(R.layout.item_product_compare_grid, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the inflated view while still adding it to the
      // parent, which gives the same hierarchy as inflating with attach set to true.
      parent.addView(root);
    }
    // Any lookup failure inside bind surfaces here as a NullPointerException, after the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up the 28 required child views of rootView in a fixed order and returns a binding
   * holding them. It either returns a fully populated object or throws, so callers never see null
   * fields. rootView itself must be a FrameLayout.
   */
  @NonNull
  public static ItemProductCompareGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight past the return to the throw below,
    // with id still holding the id that failed. Only the first missing view in this order is
    // reported. For example, if barrier_availability is found but barrier_rating is not, the break
    // leaves id equal to R.id.barrier_rating and the later lookups are never tried.
    missingId: {
      id = R.id.barrier_availability;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The result is cast to the declared type, so a view of another class under this id
      // fails with a ClassCastException rather than reaching the null check.
      Barrier barrierAvailability = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvailability == null) {
        break missingId;
      }

      id = R.id.barrier_rating;
      Barrier barrierRating = ViewBindings.findChildViewById(rootView, id);
      if (barrierRating == null) {
        break missingId;
      }

      id = R.id.custom_compare_grid_product_badge_discount_gift;
      DiscountGiftBadgesView customCompareGridProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customCompareGridProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = R.id.custom_compare_grid_product_campaign_commercial;
      CampaignBadgeView customCompareGridProductCampaignCommercial = ViewBindings.findChildViewById(rootView, id);
      if (customCompareGridProductCampaignCommercial == null) {
        break missingId;
      }

      id = R.id.custom_compare_grid_product_campaign_promo;
      CampaignBadgeView customCompareGridProductCampaignPromo = ViewBindings.findChildViewById(rootView, id);
      if (customCompareGridProductCampaignPromo == null) {
        break missingId;
      }

      id = R.id.custom_compare_grid_product_icon;
      ProductIconView customCompareGridProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customCompareGridProductIcon == null) {
        break missingId;
      }

      id = R.id.cv_item_compare_grid_product_container;
      CardView cvItemCompareGridProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvItemCompareGridProductContainer == null) {
        break missingId;
      }

      id = R.id.group_grid_product_availability_progress;
      Group groupGridProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupGridProductAvailabilityProgress == null) {
        break missingId;
      }

      // This id and guidelineTop, along with ivGeniusLogo, are camelCase while the others are
      // snake_case. The R.id names must match the XML ids exactly, so they are used as they stand.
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

      id = R.id.ib_grid_selected_product;
      CheckableImageButton ibGridSelectedProduct = ViewBindings.findChildViewById(rootView, id);
      if (ibGridSelectedProduct == null) {
        break missingId;
      }

      id = R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.layout_grid_selection_mode;
      FrameLayout layoutGridSelectionMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridSelectionMode == null) {
        break missingId;
      }

      id = R.id.pb_compare_grid_product_availability_progress;
      ProgressBar pbCompareGridProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbCompareGridProductAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.rb_compare_grid_product_rating_value;
      RatingBar rbCompareGridProductRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (rbCompareGridProductRatingValue == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_availability;
      AvailabilityTextView tvCompareGridProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductAvailability == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_availability_progress_label;
      FontTextView tvCompareGridProductAvailabilityProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductAvailabilityProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_extra_loyalty;
      FontTextView tvCompareGridProductExtraLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductExtraLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_incentive_promo_1;
      FontTextView tvCompareGridProductIncentivePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductIncentivePromo1 == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_incentive_promo_2;
      FontTextView tvCompareGridProductIncentivePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductIncentivePromo2 == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_incentive_promo_3;
      FontTextView tvCompareGridProductIncentivePromo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductIncentivePromo3 == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_name;
      FontTextView tvCompareGridProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductName == null) {
        break missingId;
      }

      // Stored in a field with a tv prefix, but the lookup is typed as OptionsView. The type used
      // here has to match the view class in the layout, or the lookup fails with a
      // ClassCastException.
      id = R.id.tv_compare_grid_product_options;
      OptionsView tvCompareGridProductOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductOptions == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_price_cmmp;
      FontTextView tvCompareGridProductPriceCmmp = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductPriceCmmp == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_price_current;
      FontTextView tvCompareGridProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_price_initial;
      FontTextView tvCompareGridProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_compare_grid_product_raters_number;
      FontTextView tvCompareGridProductRatersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareGridProductRatersNumber == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 28 ids were found.
      id = R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // The cast to FrameLayout requires the layout's root element to be a FrameLayout (or a
      // subclass). Any other root type throws ClassCastException here even after every child was
      // found.
      return new ItemProductCompareGridBinding((FrameLayout) rootView, barrierAvailability,
          barrierRating, customCompareGridProductBadgeDiscountGift,
          customCompareGridProductCampaignCommercial, customCompareGridProductCampaignPromo,
          customCompareGridProductIcon, cvItemCompareGridProductContainer,
          groupGridProductAvailabilityProgress, guidelineRight, guidelineTop, ibGridSelectedProduct,
          ivGeniusLogo, layoutGridSelectionMode, pbCompareGridProductAvailabilityProgress,
          rbCompareGridProductRatingValue, tvCompareGridProductAvailability,
          tvCompareGridProductAvailabilityProgressLabel, tvCompareGridProductExtraLoyalty,
          tvCompareGridProductIncentivePromo1, tvCompareGridProductIncentivePromo2,
          tvCompareGridProductIncentivePromo3, tvCompareGridProductName, tvCompareGridProductOptions,
          tvCompareGridProductPriceCmmp, tvCompareGridProductPriceCurrent,
          tvCompareGridProductPriceInitial, tvCompareGridProductRatersNumber, tvMetroMultiplier);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows which XML id is missing instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind or inflate are not forced to
    // catch it. A layout that lacks any of these ids fails on the first item bound, not later when
    // a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
