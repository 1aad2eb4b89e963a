/*
 * Binds the item_product_bf_hero layout, whose root is a FrameLayout, to typed references for
 * thirty-one child views, so callers can fill one product card without doing their own lookups.
 * Both inflate overloads load the layout and pass its root to bind. bind looks up every child id
 * in a fixed order. It then either builds the binding through the private constructor or throws,
 * naming the first id it could not find. bind can also be used alone on a view inflated elsewhere,
 * as long as that view is a FrameLayout that contains every id. The object holds nothing but final
 * references, so an instance stays tied to one inflated tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.BfProductDiscountBadge;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

/**
 * Final, and every field is final, so a binding can never be pointed at different views after bind
 * creates it.
 */
public final class ItemProductBfHeroBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the view getRoot returns; every other field was found by
   * searching from this view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like most fields here, its id comes from the fully qualified R class rather than the imported
   * one; bind searches for both kinds in the same tree.
   */
  @NonNull
  public final ListingAddToCartView avBfProductAddToCart;

  /**
   * The four Barrier fields and the two Guideline fields are ConstraintLayout helpers that only
   * position other views and draw nothing, yet bind still fails if any of them is absent.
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
  public final BfProductDiscountBadge customBfProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customBfProductCampaignPromo;

  /**
   * Two fields share the ViewVendorRating type but come from different ids, so each refers to its
   * own instance.
   */
  @NonNull
  public final ViewVendorRating customBfProductDeliveredByVendor;

  @NonNull
  public final ProductIconView customBfProductIcon;

  @NonNull
  public final ViewVendorRating customBfProductVendor;

  /**
   * A ConstraintLayout Group applies its own visibility to each view it references. Setting the
   * visibility of one of those views directly can be overridden by the Group on the next layout
   * pass.
   */
  @NonNull
  public final Group groupBfProductAvailabilityProgress;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBfProductOutOfStock;

  /**
   * Typed as AppCompatImageView, unlike the plain ImageView above, so the view at this id must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final ProgressBar pbBfProductAvailabilityProgress;

  @NonNull
  public final RatingBar rbBfProductRatingValue;

  @NonNull
  public final AvailabilityTextView tvBfProductAvailability;

  /**
   * Thirteen FontTextView fields run from here to the end; each comes from its own id, and none
   * may be missing.
   */
  @NonNull
  public final FontTextView tvBfProductAvailabilityProgressLabel;

  @NonNull
  public final FontTextView tvBfProductDeliveredByVendor;

  @NonNull
  public final FontTextView tvBfProductExtraLoyalty;

  /**
   * The three promo texts are separate views with numbered ids, not an indexed collection, so code
   * must address each one by name.
   */
  @NonNull
  public final FontTextView tvBfProductIncentivePromo1;

  @NonNull
  public final FontTextView tvBfProductIncentivePromo2;

  @NonNull
  public final FontTextView tvBfProductIncentivePromo3;

  @NonNull
  public final FontTextView tvBfProductName;

  @NonNull
  public final FontTextView tvBfProductOffersVendor;

  @NonNull
  public final FontTextView tvBfProductOptionsLabel;

  @NonNull
  public final FontTextView tvBfProductPriceCurrent;

  @NonNull
  public final FontTextView tvBfProductPriceInitial;

  @NonNull
  public final FontTextView tvBfProductRatersNumber;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  /**
   * Private, so instances come only from bind, which checks every reference before passing it in.
   * Many parameters share a type, for example thirteen FontTextView and two ViewVendorRating.
   * Swapping two arguments in the call from bind would still compile but would wire the wrong
   * views.
   */
  private ItemProductBfHeroBinding(@NonNull FrameLayout rootView,
      @NonNull ListingAddToCartView avBfProductAddToCart,
      @NonNull Barrier barrierAvailability, @NonNull Barrier barrierPrices,
      @NonNull Barrier barrierRatingAndOptions, @NonNull Barrier barrierVendor,
      @NonNull BfProductDiscountBadge customBfProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customBfProductCampaignPromo,
      @NonNull ViewVendorRating customBfProductDeliveredByVendor,
      @NonNull ProductIconView customBfProductIcon,
      @NonNull ViewVendorRating customBfProductVendor,
      @NonNull Group groupBfProductAvailabilityProgress, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivBfProductOutOfStock,
      @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull ProgressBar pbBfProductAvailabilityProgress,
      @NonNull RatingBar rbBfProductRatingValue, @NonNull AvailabilityTextView tvBfProductAvailability,
      @NonNull FontTextView tvBfProductAvailabilityProgressLabel,
      @NonNull FontTextView tvBfProductDeliveredByVendor,
      @NonNull FontTextView tvBfProductExtraLoyalty,
      @NonNull FontTextView tvBfProductIncentivePromo1,
      @NonNull FontTextView tvBfProductIncentivePromo2,
      @NonNull FontTextView tvBfProductIncentivePromo3, @NonNull FontTextView tvBfProductName,
      @NonNull FontTextView tvBfProductOffersVendor,
      @NonNull FontTextView tvBfProductOptionsLabel,
      @NonNull FontTextView tvBfProductPriceCurrent,
      @NonNull FontTextView tvBfProductPriceInitial,
      @NonNull FontTextView tvBfProductRatersNumber, @NonNull FontTextView tvMetroMultiplier) {
    // Plain assignments with no checks; the non-null guarantee on every field rests on bind.
    this.rootView = rootView;
    this.avBfProductAddToCart = avBfProductAddToCart;
    this.barrierAvailability = barrierAvailability;
    this.barrierPrices = barrierPrices;
    this.barrierRatingAndOptions = barrierRatingAndOptions;
    this.barrierVendor = barrierVendor;
    this.customBfProductBadgeDiscountGift = customBfProductBadgeDiscountGift;
    this.customBfProductCampaignPromo = customBfProductCampaignPromo;
    this.customBfProductDeliveredByVendor = customBfProductDeliveredByVendor;
    this.customBfProductIcon = customBfProductIcon;
    this.customBfProductVendor = customBfProductVendor;
    this.groupBfProductAvailabilityProgress = groupBfProductAvailabilityProgress;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivBfProductOutOfStock = ivBfProductOutOfStock;
    this.ivGeniusLogo = ivGeniusLogo;
    this.pbBfProductAvailabilityProgress = pbBfProductAvailabilityProgress;
    this.rbBfProductRatingValue = rbBfProductRatingValue;
    this.tvBfProductAvailability = tvBfProductAvailability;
    this.tvBfProductAvailabilityProgressLabel = tvBfProductAvailabilityProgressLabel;
    this.tvBfProductDeliveredByVendor = tvBfProductDeliveredByVendor;
    this.tvBfProductExtraLoyalty = tvBfProductExtraLoyalty;
    this.tvBfProductIncentivePromo1 = tvBfProductIncentivePromo1;
    this.tvBfProductIncentivePromo2 = tvBfProductIncentivePromo2;
    this.tvBfProductIncentivePromo3 = tvBfProductIncentivePromo3;
    this.tvBfProductName = tvBfProductName;
    this.tvBfProductOffersVendor = tvBfProductOffersVendor;
    this.tvBfProductOptionsLabel = tvBfProductOptionsLabel;
    this.tvBfProductPriceCurrent = tvBfProductPriceCurrent;
    this.tvBfProductPriceInitial = tvBfProductPriceInitial;
    this.tvBfProductRatersNumber = tvBfProductRatersNumber;
    this.tvMetroMultiplier = tvMetroMultiplier;
  }

  /**
   * Meets the ViewBinding contract with a FrameLayout return type, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBfHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's own layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root that match the parent's
   * type; attachToParent only decides whether the root is then added.
   */
  @NonNull
  public static ItemProductBfHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent
    // instead of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.item_product_bf_hero, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks a required id fails at inflation rather
    // than when a field is first used.
    return bind(root);
  }

  /**
   * Works on any already inflated view, such as one a list holder keeps. Each call repeats
   * thirty-one tree searches, so one binding per view is enough.
   */
  @NonNull
  public static ItemProductBfHeroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The labeled block is the jump target for failures. A null breaks out past the return and
    // skips the remaining lookups, so only the first missing id in this order is reported. For
    // example, if barrier_prices and tv_bf_product_name were both absent, the checks stop at
    // barrier_prices and the message names only that id.
    missingId: {
      // Some ids come from the hu.emag.android R class and others from ro.calmero.android. Both are
      // searched inside the same inflated tree, so each id must exist in that layout.
      id = hu.emag.android.R.id.avBfProductAddToCart;
      // findViewById is generic, so its result is cast to the declared local type. A view of
      // another class at this id throws ClassCastException here instead of being reported as
      // missing.
      ListingAddToCartView avBfProductAddToCart = rootView.findViewById(hu.emag.android.R.id.avBfProductAddToCart);
      if (avBfProductAddToCart == null) {
        break missingId;
      }

      id = R.id.barrier_availability;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // If an id occurs twice in the tree, only the first view found is bound.
      Barrier barrierAvailability = rootView.findViewById(R.id.barrier_availability);
      if (barrierAvailability == null) {
        break missingId;
      }

      id = R.id.barrier_prices;
      Barrier barrierPrices = rootView.findViewById(R.id.barrier_prices);
      if (barrierPrices == null) {
        break missingId;
      }

      id = R.id.barrier_rating_and_options;
      Barrier barrierRatingAndOptions = rootView.findViewById(R.id.barrier_rating_and_options);
      if (barrierRatingAndOptions == null) {
        break missingId;
      }

      id = R.id.barrier_vendor;
      Barrier barrierVendor = rootView.findViewById(R.id.barrier_vendor);
      if (barrierVendor == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.custom_bf_product_badge_discount_gift;
      BfProductDiscountBadge customBfProductBadgeDiscountGift = rootView.findViewById(hu.emag.android.R.id.custom_bf_product_badge_discount_gift);
      if (customBfProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.custom_bf_product_campaign_promo;
      CampaignBadgeView customBfProductCampaignPromo = rootView.findViewById(hu.emag.android.R.id.custom_bf_product_campaign_promo);
      if (customBfProductCampaignPromo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.customBfProductDeliveredByVendor;
      // This id and customBfProductVendor below are looked up separately, so a layout must keep
      // both ids even though they hold the same view type.
      ViewVendorRating customBfProductDeliveredByVendor = rootView.findViewById(hu.emag.android.R.id.customBfProductDeliveredByVendor);
      if (customBfProductDeliveredByVendor == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.custom_bf_product_icon;
      ProductIconView customBfProductIcon = rootView.findViewById(hu.emag.android.R.id.custom_bf_product_icon);
      if (customBfProductIcon == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.customBfProductVendor;
      ViewVendorRating customBfProductVendor = rootView.findViewById(hu.emag.android.R.id.customBfProductVendor);
      if (customBfProductVendor == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.group_bf_product_availability_progress;
      // The Group is looked up like any view and must be present, even though it draws nothing.
      Group groupBfProductAvailabilityProgress = rootView.findViewById(hu.emag.android.R.id.group_bf_product_availability_progress);
      if (groupBfProductAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = rootView.findViewById(R.id.guidelineRight);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = rootView.findViewById(R.id.guidelineTop);
      if (guidelineTop == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.iv_bf_product_out_of_stock;
      ImageView ivBfProductOutOfStock = rootView.findViewById(hu.emag.android.R.id.iv_bf_product_out_of_stock);
      if (ivBfProductOutOfStock == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = rootView.findViewById(hu.emag.android.R.id.ivGeniusLogo);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.pb_bf_product_availability_progress;
      ProgressBar pbBfProductAvailabilityProgress = rootView.findViewById(hu.emag.android.R.id.pb_bf_product_availability_progress);
      if (pbBfProductAvailabilityProgress == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rb_bf_product_rating_value;
      RatingBar rbBfProductRatingValue = rootView.findViewById(hu.emag.android.R.id.rb_bf_product_rating_value);
      if (rbBfProductRatingValue == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_availability;
      AvailabilityTextView tvBfProductAvailability = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_availability);
      if (tvBfProductAvailability == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_availability_progress_label;
      FontTextView tvBfProductAvailabilityProgressLabel = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_availability_progress_label);
      if (tvBfProductAvailabilityProgressLabel == null) {
        break missingId;
      }

      // This lookup uses the imported R class, while the matching customBfProductDeliveredByVendor
      // above uses the fully qualified one. Both must still resolve to views inside this one
      // layout.
      id = R.id.tvBfProductDeliveredByVendor;
      FontTextView tvBfProductDeliveredByVendor = rootView.findViewById(R.id.tvBfProductDeliveredByVendor);
      if (tvBfProductDeliveredByVendor == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_extra_loyalty;
      FontTextView tvBfProductExtraLoyalty = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_extra_loyalty);
      if (tvBfProductExtraLoyalty == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_incentive_promo_1;
      FontTextView tvBfProductIncentivePromo1 = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_incentive_promo_1);
      if (tvBfProductIncentivePromo1 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_incentive_promo_2;
      FontTextView tvBfProductIncentivePromo2 = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_incentive_promo_2);
      if (tvBfProductIncentivePromo2 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_incentive_promo_3;
      FontTextView tvBfProductIncentivePromo3 = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_incentive_promo_3);
      if (tvBfProductIncentivePromo3 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_name;
      FontTextView tvBfProductName = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_name);
      if (tvBfProductName == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvBfProductOffersVendor;
      FontTextView tvBfProductOffersVendor = rootView.findViewById(hu.emag.android.R.id.tvBfProductOffersVendor);
      if (tvBfProductOffersVendor == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_options_label;
      FontTextView tvBfProductOptionsLabel = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_options_label);
      if (tvBfProductOptionsLabel == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_price_current;
      FontTextView tvBfProductPriceCurrent = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_price_current);
      if (tvBfProductPriceCurrent == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_price_initial;
      FontTextView tvBfProductPriceInitial = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_price_initial);
      if (tvBfProductPriceInitial == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_raters_number;
      FontTextView tvBfProductRatersNumber = rootView.findViewById(hu.emag.android.R.id.tv_bf_product_raters_number);
      if (tvBfProductRatersNumber == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, control falls through to the constructor call.
      id = hu.emag.android.R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = rootView.findViewById(hu.emag.android.R.id.tv_metro_multiplier);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The cast assumes the root is a
      // FrameLayout; any other root throws ClassCastException here, after every lookup has already
      // run.
      return new ItemProductBfHeroBinding((FrameLayout) rootView, avBfProductAddToCart,
          barrierAvailability, barrierPrices, barrierRatingAndOptions, barrierVendor,
          customBfProductBadgeDiscountGift, customBfProductCampaignPromo,
          customBfProductDeliveredByVendor, customBfProductIcon, customBfProductVendor,
          groupBfProductAvailabilityProgress, guidelineRight, guidelineTop, ivBfProductOutOfStock,
          ivGeniusLogo, pbBfProductAvailabilityProgress, rbBfProductRatingValue,
          tvBfProductAvailability, tvBfProductAvailabilityProgressLabel, tvBfProductDeliveredByVendor,
          tvBfProductExtraLoyalty, tvBfProductIncentivePromo1, tvBfProductIncentivePromo2,
          tvBfProductIncentivePromo3, tvBfProductName, tvBfProductOffersVendor,
          tvBfProductOptionsLabel, tvBfProductPriceCurrent, tvBfProductPriceInitial,
          tvBfProductRatersNumber, tvMetroMultiplier);
    }
    // Runs only after a break, when id holds the constant of the first missing view.
    // getResourceName turns it into a package:type/entry string, so the message names the layout
    // entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null return contract of bind and both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
