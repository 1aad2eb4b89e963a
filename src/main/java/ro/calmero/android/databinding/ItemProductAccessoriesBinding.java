/*
 * Binds the accessories product item layout: a FrameLayout root with twenty-four required child
 * views. These include ConstraintLayout barriers, badge and vendor widgets, an add-to-cart view, a
 * rating bar and a set of FontTextView labels. inflate resolves the layout, optionally adds it to
 * a parent, then hands the root to bind. bind searches for each child by id in a fixed sequence
 * inside a labeled block, and the first absent id ends the search and is reported by name in a
 * NullPointerException. Only after all twenty-four succeed does the private constructor receive
 * them, with the root cast to FrameLayout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

public final class ItemProductAccessoriesBinding implements ViewBinding {
  /**
   * The outer FrameLayout returned by getRoot; every other field is a descendant found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Backed by R.id.avAccessoriesProductAddToCart, a camelCase id, unlike the snake_case ids behind
   * most fields. The layout id and the R.id reference here must change together.
   */
  @NonNull
  public final ListingAddToCartView avAccessoriesProductAddToCart;

  /**
   * A ConstraintLayout Barrier is a helper view that draws nothing, yet bind still requires it to
   * be present in the layout.
   */
  @NonNull
  public final Barrier barrierRatingAndOptions;

  /**
   * The second barrier, looked up third; its absence aborts binding just as a visible widget's
   * would.
   */
  @NonNull
  public final Barrier barrierVendor;

  /**
   * The single DiscountGiftBadgesView, found fourth, after the two barriers.
   */
  @NonNull
  public final DiscountGiftBadgesView customAccessoriesProductBadgeDiscountGift;

  /**
   * Two fields share the CampaignBadgeView type and are told apart only by their ids,
   * custom_accessories_product_campaign_commercial and custom_accessories_product_campaign_promo.
   */
  @NonNull
  public final CampaignBadgeView customAccessoriesProductCampaignCommercial;

  @NonNull
  public final CampaignBadgeView customAccessoriesProductCampaignPromo;

  /**
   * Like customAccessoriesProductVendor, this is a ViewVendorRating with a camelCase id, and the
   * two differ only by id.
   */
  @NonNull
  public final ViewVendorRating customAccessoriesProductDeliveredByVendor;

  /**
   * The same ProductIconView class that the listing icon layouts use as their root, but here it is
   * a child found by id.
   */
  @NonNull
  public final ProductIconView customAccessoriesProductIcon;

  @NonNull
  public final ViewVendorRating customAccessoriesProductVendor;

  /**
   * The view found under ivGeniusLogo must be an AppCompatImageView or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  /**
   * A platform RatingBar, not an AppCompat variant; the view under
   * rb_accessories_product_rating_value must be assignable to it.
   */
  @NonNull
  public final RatingBar rbAccessoriesProductRatingValue;

  /**
   * The only AvailabilityTextView; all other text fields are FontTextView.
   */
  @NonNull
  public final AvailabilityTextView tvAccessoriesProductAvailability;

  @NonNull
  public final FontTextView tvAccessoriesProductExtraLoyalty;

  /**
   * The three incentive promo labels are separate required views, each with its own numbered id.
   */
  @NonNull
  public final FontTextView tvAccessoriesProductIncentivePromo1;

  @NonNull
  public final FontTextView tvAccessoriesProductIncentivePromo2;

  @NonNull
  public final FontTextView tvAccessoriesProductIncentivePromo3;

  @NonNull
  public final FontTextView tvAccessoriesProductName;

  @NonNull
  public final FontTextView tvAccessoriesProductOffersVendor;

  @NonNull
  public final FontTextView tvAccessoriesProductOptionsLabel;

  @NonNull
  public final FontTextView tvAccessoriesProductPriceCmmp;

  @NonNull
  public final FontTextView tvAccessoriesProductPriceCurrent;

  @NonNull
  public final FontTextView tvAccessoriesProductPriceInitial;

  @NonNull
  public final FontTextView tvAccessoriesProductRatersNumber;

  /**
   * The last field and the last lookup; a missing tv_metro_multiplier is detected only after all
   * twenty-three earlier views are found.
   */
  @NonNull
  public final FontTextView tvMetroMultiplier;

  /**
   * Takes the root plus twenty-four children in field declaration order. It is private, so bind is
   * the only way a binding is built, and all arguments have passed their null checks.
   */
  private ItemProductAccessoriesBinding(@NonNull FrameLayout rootView,
      @NonNull ListingAddToCartView avAccessoriesProductAddToCart,
      @NonNull Barrier barrierRatingAndOptions, @NonNull Barrier barrierVendor,
      @NonNull DiscountGiftBadgesView customAccessoriesProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customAccessoriesProductCampaignCommercial,
      @NonNull CampaignBadgeView customAccessoriesProductCampaignPromo,
      @NonNull ViewVendorRating customAccessoriesProductDeliveredByVendor,
      @NonNull ProductIconView customAccessoriesProductIcon,
      @NonNull ViewVendorRating customAccessoriesProductVendor,
      @NonNull AppCompatImageView ivGeniusLogo, @NonNull RatingBar rbAccessoriesProductRatingValue,
      @NonNull AvailabilityTextView tvAccessoriesProductAvailability,
      @NonNull FontTextView tvAccessoriesProductExtraLoyalty,
      @NonNull FontTextView tvAccessoriesProductIncentivePromo1,
      @NonNull FontTextView tvAccessoriesProductIncentivePromo2,
      @NonNull FontTextView tvAccessoriesProductIncentivePromo3,
      @NonNull FontTextView tvAccessoriesProductName,
      @NonNull FontTextView tvAccessoriesProductOffersVendor,
      @NonNull FontTextView tvAccessoriesProductOptionsLabel,
      @NonNull FontTextView tvAccessoriesProductPriceCmmp,
      @NonNull FontTextView tvAccessoriesProductPriceCurrent,
      @NonNull FontTextView tvAccessoriesProductPriceInitial,
      @NonNull FontTextView tvAccessoriesProductRatersNumber,
      @NonNull FontTextView tvMetroMultiplier) {
    this.rootView = rootView;
    this.avAccessoriesProductAddToCart = avAccessoriesProductAddToCart;
    this.barrierRatingAndOptions = barrierRatingAndOptions;
    this.barrierVendor = barrierVendor;
    this.customAccessoriesProductBadgeDiscountGift = customAccessoriesProductBadgeDiscountGift;
    this.customAccessoriesProductCampaignCommercial = customAccessoriesProductCampaignCommercial;
    this.customAccessoriesProductCampaignPromo = customAccessoriesProductCampaignPromo;
    this.customAccessoriesProductDeliveredByVendor = customAccessoriesProductDeliveredByVendor;
    this.customAccessoriesProductIcon = customAccessoriesProductIcon;
    this.customAccessoriesProductVendor = customAccessoriesProductVendor;
    this.ivGeniusLogo = ivGeniusLogo;
    this.rbAccessoriesProductRatingValue = rbAccessoriesProductRatingValue;
    this.tvAccessoriesProductAvailability = tvAccessoriesProductAvailability;
    this.tvAccessoriesProductExtraLoyalty = tvAccessoriesProductExtraLoyalty;
    this.tvAccessoriesProductIncentivePromo1 = tvAccessoriesProductIncentivePromo1;
    this.tvAccessoriesProductIncentivePromo2 = tvAccessoriesProductIncentivePromo2;
    this.tvAccessoriesProductIncentivePromo3 = tvAccessoriesProductIncentivePromo3;
    this.tvAccessoriesProductName = tvAccessoriesProductName;
    this.tvAccessoriesProductOffersVendor = tvAccessoriesProductOffersVendor;
    this.tvAccessoriesProductOptionsLabel = tvAccessoriesProductOptionsLabel;
    this.tvAccessoriesProductPriceCmmp = tvAccessoriesProductPriceCmmp;
    this.tvAccessoriesProductPriceCurrent = tvAccessoriesProductPriceCurrent;
    this.tvAccessoriesProductPriceInitial = tvAccessoriesProductPriceInitial;
    this.tvAccessoriesProductRatersNumber = tvAccessoriesProductRatersNumber;
    this.tvMetroMultiplier = tvMetroMultiplier;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout the binding was created from, which a caller adds to its hierarchy
    // when it did not ask inflate to attach it.
    return rootView;
  }

  @NonNull
  public static ItemProductAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout itself, not parent. Attaching
    // is then done by addView when requested.
    View root = inflater.inflate(R.layout.item_product_accessories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductAccessoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of the wrong class under this id throws ClassCastException instead of being reported
      // as missing.
      id = R.id.avAccessoriesProductAddToCart;
      ListingAddToCartView avAccessoriesProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (avAccessoriesProductAddToCart == null) {
        break missingId;
      }

      // Barriers are looked up like any other child, so removing one from the layout makes every
      // bind call fail.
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

      id = R.id.custom_accessories_product_badge_discount_gift;
      DiscountGiftBadgesView customAccessoriesProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customAccessoriesProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = R.id.custom_accessories_product_campaign_commercial;
      CampaignBadgeView customAccessoriesProductCampaignCommercial = ViewBindings.findChildViewById(rootView, id);
      if (customAccessoriesProductCampaignCommercial == null) {
        break missingId;
      }

      id = R.id.custom_accessories_product_campaign_promo;
      CampaignBadgeView customAccessoriesProductCampaignPromo = ViewBindings.findChildViewById(rootView, id);
      if (customAccessoriesProductCampaignPromo == null) {
        break missingId;
      }

      // This is a camelCase id in the middle of snake_case ones. The field name is camelCase
      // either way, so only the R.id reference shows the layout's spelling.
      id = R.id.customAccessoriesProductDeliveredByVendor;
      ViewVendorRating customAccessoriesProductDeliveredByVendor = ViewBindings.findChildViewById(rootView, id);
      if (customAccessoriesProductDeliveredByVendor == null) {
        break missingId;
      }

      id = R.id.custom_accessories_product_icon;
      ProductIconView customAccessoriesProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customAccessoriesProductIcon == null) {
        break missingId;
      }

      id = R.id.customAccessoriesProductVendor;
      ViewVendorRating customAccessoriesProductVendor = ViewBindings.findChildViewById(rootView, id);
      if (customAccessoriesProductVendor == null) {
        break missingId;
      }

      // The tenth lookup, reached only when the nine earlier views exist.
      id = R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.rb_accessories_product_rating_value;
      RatingBar rbAccessoriesProductRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (rbAccessoriesProductRatingValue == null) {
        break missingId;
      }

      id = R.id.tv_accessories_product_availability;
      AvailabilityTextView tvAccessoriesProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductAvailability == null) {
        break missingId;
      }

      id = R.id.tv_accessories_product_extra_loyalty;
      FontTextView tvAccessoriesProductExtraLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductExtraLoyalty == null) {
        break missingId;
      }

      // The three promo ids differ only in their numeric suffix and are checked in the order 1, 2,
      // 3.
      id = R.id.tv_accessories_product_incentive_promo_1;
      FontTextView tvAccessoriesProductIncentivePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductIncentivePromo1 == null) {
        break missingId;
      }

      id = R.id.tv_accessories_product_incentive_promo_2;
      FontTextView tvAccessoriesProductIncentivePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductIncentivePromo2 == null) {
        break missingId;
      }

      id = R.id.tv_accessories_product_incentive_promo_3;
      FontTextView tvAccessoriesProductIncentivePromo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductIncentivePromo3 == null) {
        break missingId;
      }

      // Worked case: if the first sixteen views are present and tv_accessories_product_name is
      // absent, this seventeenth lookup returns null and the block is left. The exception names
      // this id, and the seven later ids are never searched.
      id = R.id.tv_accessories_product_name;
      FontTextView tvAccessoriesProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductName == null) {
        break missingId;
      }

      id = R.id.tvAccessoriesProductOffersVendor;
      FontTextView tvAccessoriesProductOffersVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductOffersVendor == null) {
        break missingId;
      }

      id = R.id.tv_accessories_product_options_label;
      FontTextView tvAccessoriesProductOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductOptionsLabel == null) {
        break missingId;
      }

      // Three price labels follow in the sequence cmmp, current, initial, and each is required.
      id = R.id.tv_accessories_product_price_cmmp;
      FontTextView tvAccessoriesProductPriceCmmp = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductPriceCmmp == null) {
        break missingId;
      }

      id = R.id.tv_accessories_product_price_current;
      FontTextView tvAccessoriesProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_accessories_product_price_initial;
      FontTextView tvAccessoriesProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_accessories_product_raters_number;
      FontTextView tvAccessoriesProductRatersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProductRatersNumber == null) {
        break missingId;
      }

      // The final lookup; passing it means all twenty-four children are non-null.
      id = R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded, so only the root cast can still fail, with
      // ClassCastException if the layout root is not a FrameLayout.
      return new ItemProductAccessoriesBinding((FrameLayout) rootView, avAccessoriesProductAddToCart,
          barrierRatingAndOptions, barrierVendor, customAccessoriesProductBadgeDiscountGift,
          customAccessoriesProductCampaignCommercial, customAccessoriesProductCampaignPromo,
          customAccessoriesProductDeliveredByVendor, customAccessoriesProductIcon,
          customAccessoriesProductVendor, ivGeniusLogo, rbAccessoriesProductRatingValue,
          tvAccessoriesProductAvailability, tvAccessoriesProductExtraLoyalty,
          tvAccessoriesProductIncentivePromo1, tvAccessoriesProductIncentivePromo2,
          tvAccessoriesProductIncentivePromo3, tvAccessoriesProductName,
          tvAccessoriesProductOffersVendor, tvAccessoriesProductOptionsLabel,
          tvAccessoriesProductPriceCmmp, tvAccessoriesProductPriceCurrent,
          tvAccessoriesProductPriceInitial, tvAccessoriesProductRatersNumber, tvMetroMultiplier);
    }
    // Each step assigns id before searching, so id still holds the lookup that failed, and
    // getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns with a missing child: callers get either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
