/*
 * Gives typed access to the item_product_history layout: a FrameLayout root and 27 required child
 * views. inflate creates the view tree and always routes its root through bind, which looks up
 * every child by id in a fixed order, stops at the first absent one and throws with that id's
 * resource name. Only when all 27 lookups succeed does bind cast the root and call the private
 * constructor, so a holder never has a null field. After that the fields are final and always
 * refer to the views found in that one bind call.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.ui.FeatureFlagRatingBarView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

public final class ItemProductHistoryBinding implements ViewBinding {
  /**
   * The outer FrameLayout; bind casts the root to this type only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barriers are bound like any other child, so their ids must also exist under the root or bind
   * fails.
   */
  @NonNull
  public final Barrier barrierRatingAndOptions;

  @NonNull
  public final Barrier barrierVendor;

  /**
   * A separate view from rootView: it is found by id beneath the root, while rootView is the
   * FrameLayout passed into bind.
   */
  @NonNull
  public final ConstraintLayout clProductHistory;

  @NonNull
  public final DiscountGiftBadgesView customHistoryProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customHistoryProductCampaignCommercial;

  @NonNull
  public final CampaignBadgeView customHistoryProductCampaignPromo;

  /**
   * Same class as customHistoryProductVendor but a different id; bind resolves the two separately,
   * and both must be present.
   */
  @NonNull
  public final ViewVendorRating customHistoryProductDeliveredByVendor;

  @NonNull
  public final ProductIconView customHistoryProductIcon;

  @NonNull
  public final ViewVendorRating customHistoryProductVendor;

  @NonNull
  public final ImageButton ibHistoryProductOverflownActions;

  @NonNull
  public final AppCompatImageView icPriceInfo;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final FeatureFlagRatingBarView rbHistoryProductRatingValue;

  @NonNull
  public final AvailabilityTextView tvHistoryProductAvailability;

  @NonNull
  public final FontTextView tvHistoryProductExtraLoyalty;

  /**
   * The three incentive promo fields come from three ids, _1, _2 and _3, looked up in that order
   * inside bind.
   */
  @NonNull
  public final FontTextView tvHistoryProductIncentivePromo1;

  @NonNull
  public final FontTextView tvHistoryProductIncentivePromo2;

  @NonNull
  public final FontTextView tvHistoryProductIncentivePromo3;

  @NonNull
  public final FontTextView tvHistoryProductName;

  @NonNull
  public final FontTextView tvHistoryProductOffersVendor;

  @NonNull
  public final FontTextView tvHistoryProductOptionsLabel;

  @NonNull
  public final FontTextView tvHistoryProductPriceCmmp;

  @NonNull
  public final FontTextView tvHistoryProductPriceCurrent;

  @NonNull
  public final FontTextView tvHistoryProductPriceInitial;

  @NonNull
  public final FontTextView tvHistoryProductRatersNumber;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  @NonNull
  public final ListingAddToCartView viewProductAddToCart;

  /**
   * Private, so instances come only from bind, which passes only non-null views; each argument is
   * stored as given with no further checks.
   */
  private ItemProductHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierRatingAndOptions, @NonNull Barrier barrierVendor,
      @NonNull ConstraintLayout clProductHistory,
      @NonNull DiscountGiftBadgesView customHistoryProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customHistoryProductCampaignCommercial,
      @NonNull CampaignBadgeView customHistoryProductCampaignPromo,
      @NonNull ViewVendorRating customHistoryProductDeliveredByVendor,
      @NonNull ProductIconView customHistoryProductIcon,
      @NonNull ViewVendorRating customHistoryProductVendor,
      @NonNull ImageButton ibHistoryProductOverflownActions, @NonNull AppCompatImageView icPriceInfo,
      @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull FeatureFlagRatingBarView rbHistoryProductRatingValue,
      @NonNull AvailabilityTextView tvHistoryProductAvailability,
      @NonNull FontTextView tvHistoryProductExtraLoyalty,
      @NonNull FontTextView tvHistoryProductIncentivePromo1,
      @NonNull FontTextView tvHistoryProductIncentivePromo2,
      @NonNull FontTextView tvHistoryProductIncentivePromo3,
      @NonNull FontTextView tvHistoryProductName, @NonNull FontTextView tvHistoryProductOffersVendor,
      @NonNull FontTextView tvHistoryProductOptionsLabel,
      @NonNull FontTextView tvHistoryProductPriceCmmp,
      @NonNull FontTextView tvHistoryProductPriceCurrent,
      @NonNull FontTextView tvHistoryProductPriceInitial,
      @NonNull FontTextView tvHistoryProductRatersNumber, @NonNull FontTextView tvMetroMultiplier,
      @NonNull ListingAddToCartView viewProductAddToCart) {
    this.rootView = rootView;
    this.barrierRatingAndOptions = barrierRatingAndOptions;
    this.barrierVendor = barrierVendor;
    this.clProductHistory = clProductHistory;
    this.customHistoryProductBadgeDiscountGift = customHistoryProductBadgeDiscountGift;
    this.customHistoryProductCampaignCommercial = customHistoryProductCampaignCommercial;
    this.customHistoryProductCampaignPromo = customHistoryProductCampaignPromo;
    this.customHistoryProductDeliveredByVendor = customHistoryProductDeliveredByVendor;
    this.customHistoryProductIcon = customHistoryProductIcon;
    this.customHistoryProductVendor = customHistoryProductVendor;
    this.ibHistoryProductOverflownActions = ibHistoryProductOverflownActions;
    this.icPriceInfo = icPriceInfo;
    this.ivGeniusLogo = ivGeniusLogo;
    this.rbHistoryProductRatingValue = rbHistoryProductRatingValue;
    this.tvHistoryProductAvailability = tvHistoryProductAvailability;
    this.tvHistoryProductExtraLoyalty = tvHistoryProductExtraLoyalty;
    this.tvHistoryProductIncentivePromo1 = tvHistoryProductIncentivePromo1;
    this.tvHistoryProductIncentivePromo2 = tvHistoryProductIncentivePromo2;
    this.tvHistoryProductIncentivePromo3 = tvHistoryProductIncentivePromo3;
    this.tvHistoryProductName = tvHistoryProductName;
    this.tvHistoryProductOffersVendor = tvHistoryProductOffersVendor;
    this.tvHistoryProductOptionsLabel = tvHistoryProductOptionsLabel;
    this.tvHistoryProductPriceCmmp = tvHistoryProductPriceCmmp;
    this.tvHistoryProductPriceCurrent = tvHistoryProductPriceCurrent;
    this.tvHistoryProductPriceInitial = tvHistoryProductPriceInitial;
    this.tvHistoryProductRatersNumber = tvHistoryProductRatersNumber;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.viewProductAddToCart = viewProductAddToCart;
  }

  /**
   * Returns the FrameLayout that bind cast and passed in; the child fields all come from beneath
   * this view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemProductHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_product_history, parent, false);
    // Adding by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds all 27 children in one pass and fails on the first missing one, so the message names
   * only the earliest absent id in the order below, even when several are missing.
   */
  @NonNull
  public static ItemProductHistoryBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    // Labeled block: the success path returns from inside it, so reaching the statements after it
    // means some lookup returned null.
    missingId: {
      // id is set before each lookup, so it still holds the failing id after a break. For example,
      // if barrier_rating_and_options is present but barrier_vendor is not, the second break
      // leaves id as R.id.barrier_vendor, and that name goes into the exception.
      id = R.id.barrier_rating_and_options;
      // The found view is assigned to the declared type, so a view found under this id but of
      // another class throws ClassCastException instead of breaking out.
      Barrier barrierRatingAndOptions = ViewBindings.findChildViewById(rootView, id);
      if (barrierRatingAndOptions == null) {
        break missingId;
      }

      id = R.id.barrier_vendor;
      Barrier barrierVendor = ViewBindings.findChildViewById(rootView, id);
      if (barrierVendor == null) {
        break missingId;
      }

      // Children are found by id beneath rootView, so the order of these lookups only decides
      // which missing id is reported first, not which views are found.
      id = R.id.clProductHistory;
      ConstraintLayout clProductHistory = ViewBindings.findChildViewById(rootView, id);
      if (clProductHistory == null) {
        break missingId;
      }

      id = R.id.custom_history_product_badge_discount_gift;
      DiscountGiftBadgesView customHistoryProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customHistoryProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = R.id.custom_history_product_campaign_commercial;
      CampaignBadgeView customHistoryProductCampaignCommercial = ViewBindings.findChildViewById(rootView, id);
      if (customHistoryProductCampaignCommercial == null) {
        break missingId;
      }

      id = R.id.custom_history_product_campaign_promo;
      CampaignBadgeView customHistoryProductCampaignPromo = ViewBindings.findChildViewById(rootView, id);
      if (customHistoryProductCampaignPromo == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case; each must match R.id exactly, so renaming an id in
      // the layout also means renaming it here.
      id = R.id.customHistoryProductDeliveredByVendor;
      ViewVendorRating customHistoryProductDeliveredByVendor = ViewBindings.findChildViewById(rootView, id);
      if (customHistoryProductDeliveredByVendor == null) {
        break missingId;
      }

      id = R.id.custom_history_product_icon;
      ProductIconView customHistoryProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customHistoryProductIcon == null) {
        break missingId;
      }

      // A second ViewVendorRating with its own id; finding customHistoryProductDeliveredByVendor
      // above does not cover this one.
      id = R.id.customHistoryProductVendor;
      ViewVendorRating customHistoryProductVendor = ViewBindings.findChildViewById(rootView, id);
      if (customHistoryProductVendor == null) {
        break missingId;
      }

      id = R.id.ib_history_product_overflown_actions;
      ImageButton ibHistoryProductOverflownActions = ViewBindings.findChildViewById(rootView, id);
      if (ibHistoryProductOverflownActions == null) {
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

      id = R.id.rb_history_product_rating_value;
      FeatureFlagRatingBarView rbHistoryProductRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryProductRatingValue == null) {
        break missingId;
      }

      // Declared as AvailabilityTextView rather than FontTextView, so the view under this id must
      // have that class or the assignment throws.
      id = R.id.tv_history_product_availability;
      AvailabilityTextView tvHistoryProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductAvailability == null) {
        break missingId;
      }

      id = R.id.tv_history_product_extra_loyalty;
      FontTextView tvHistoryProductExtraLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductExtraLoyalty == null) {
        break missingId;
      }

      // The three promo lookups run in order _1, _2, _3, so if more than one is absent, the
      // lowest-numbered one is reported.
      id = R.id.tv_history_product_incentive_promo_1;
      FontTextView tvHistoryProductIncentivePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductIncentivePromo1 == null) {
        break missingId;
      }

      id = R.id.tv_history_product_incentive_promo_2;
      FontTextView tvHistoryProductIncentivePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductIncentivePromo2 == null) {
        break missingId;
      }

      id = R.id.tv_history_product_incentive_promo_3;
      FontTextView tvHistoryProductIncentivePromo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductIncentivePromo3 == null) {
        break missingId;
      }

      id = R.id.tv_history_product_name;
      FontTextView tvHistoryProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductName == null) {
        break missingId;
      }

      id = R.id.tvHistoryProductOffersVendor;
      FontTextView tvHistoryProductOffersVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductOffersVendor == null) {
        break missingId;
      }

      id = R.id.tv_history_product_options_label;
      FontTextView tvHistoryProductOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductOptionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_history_product_price_cmmp;
      FontTextView tvHistoryProductPriceCmmp = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductPriceCmmp == null) {
        break missingId;
      }

      id = R.id.tv_history_product_price_current;
      FontTextView tvHistoryProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_history_product_price_initial;
      FontTextView tvHistoryProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_history_product_raters_number;
      FontTextView tvHistoryProductRatersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductRatersNumber == null) {
        break missingId;
      }

      id = R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // Last lookup; only if it succeeds does control reach the constructor call below.
      id = R.id.viewProductAddToCart;
      ListingAddToCartView viewProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (viewProductAddToCart == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found; a root that is not a FrameLayout
      // throws ClassCastException even though every child lookup succeeded.
      return new ItemProductHistoryBinding((FrameLayout) rootView, barrierRatingAndOptions,
          barrierVendor, clProductHistory, customHistoryProductBadgeDiscountGift,
          customHistoryProductCampaignCommercial, customHistoryProductCampaignPromo,
          customHistoryProductDeliveredByVendor, customHistoryProductIcon, customHistoryProductVendor,
          ibHistoryProductOverflownActions, icPriceInfo, ivGeniusLogo, rbHistoryProductRatingValue,
          tvHistoryProductAvailability, tvHistoryProductExtraLoyalty, tvHistoryProductIncentivePromo1,
          tvHistoryProductIncentivePromo2, tvHistoryProductIncentivePromo3, tvHistoryProductName,
          tvHistoryProductOffersVendor, tvHistoryProductOptionsLabel, tvHistoryProductPriceCmmp,
          tvHistoryProductPriceCurrent, tvHistoryProductPriceInitial, tvHistoryProductRatersNumber,
          tvMetroMultiplier, viewProductAddToCart);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the absent view's name rather than returning a holder that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
