/*
 * Gives typed access to a FrameLayout-rooted item layout with 27 required child views of mixed
 * types. These range from plain text, image, progress and rating views to custom badge,
 * vendor-rating and add-to-cart views, plus three Barrier helpers and a Group. The inflate
 * overloads inflate the layout without attaching it, add it to the parent if asked, and pass the
 * root to bind. bind looks up every child one by one in a fixed order and keeps the current id in
 * a local, so the first failed lookup becomes a named error. Only when every lookup succeeds does
 * it call the private constructor, so every public field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.BfProductDiscountBadge;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

public final class ItemProductBfBinding implements ViewBinding {
  /**
   * This is the inflated FrameLayout itself, returned by getRoot; every child field below is found
   * inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListingAddToCartView avBfProductAddToCart;

  /**
   * Barrier and Group are ConstraintLayout helpers rather than drawn content, but they are views
   * with ids, so findViewById returns them like any other child.
   */
  @NonNull
  public final Barrier barrierAvailability;

  @NonNull
  public final Barrier barrierRatingAndOptions;

  @NonNull
  public final Barrier barrierVendor;

  @NonNull
  public final BfProductDiscountBadge customBfProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customBfProductCampaignPromo;

  /**
   * This field has the same type as customBfProductVendor, and the two are told apart only by
   * their ids. Swapping those ids in the layout would still bind both fields, but to each other's
   * views.
   */
  @NonNull
  public final ViewVendorRating customBfProductDeliveredByVendor;

  @NonNull
  public final ProductIconView customBfProductIcon;

  @NonNull
  public final ViewVendorRating customBfProductVendor;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so visibility set
   * directly on those views can be overridden through this field.
   */
  @NonNull
  public final Group groupBfProductAvailabilityProgress;

  @NonNull
  public final ImageView ivBfProductOutOfStock;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final ProgressBar pbBfProductAvailabilityProgress;

  @NonNull
  public final RatingBar rbBfProductRatingValue;

  @NonNull
  public final AvailabilityTextView tvBfProductAvailability;

  @NonNull
  public final FontTextView tvBfProductAvailabilityProgressLabel;

  @NonNull
  public final FontTextView tvBfProductExtraLoyalty;

  /**
   * The three incentive promo text views are separate fields, not a list, so code that fills them
   * must address each one by its own field.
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
   * The constructor is private and reached only from bind, after all 27 lookups succeeded.
   * Argument order must match the call in bind exactly. Because many parameters share the
   * FontTextView type, a swapped pair would still compile but point fields at the wrong views.
   */
  private ItemProductBfBinding(@NonNull FrameLayout rootView,
      @NonNull ListingAddToCartView avBfProductAddToCart, @NonNull Barrier barrierAvailability,
      @NonNull Barrier barrierRatingAndOptions, @NonNull Barrier barrierVendor,
      @NonNull BfProductDiscountBadge customBfProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customBfProductCampaignPromo,
      @NonNull ViewVendorRating customBfProductDeliveredByVendor,
      @NonNull ProductIconView customBfProductIcon,
      @NonNull ViewVendorRating customBfProductVendor, @NonNull Group groupBfProductAvailabilityProgress,
      @NonNull ImageView ivBfProductOutOfStock, @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull ProgressBar pbBfProductAvailabilityProgress,
      @NonNull RatingBar rbBfProductRatingValue,
      @NonNull AvailabilityTextView tvBfProductAvailability,
      @NonNull FontTextView tvBfProductAvailabilityProgressLabel,
      @NonNull FontTextView tvBfProductExtraLoyalty,
      @NonNull FontTextView tvBfProductIncentivePromo1,
      @NonNull FontTextView tvBfProductIncentivePromo2,
      @NonNull FontTextView tvBfProductIncentivePromo3, @NonNull FontTextView tvBfProductName,
      @NonNull FontTextView tvBfProductOffersVendor,
      @NonNull FontTextView tvBfProductOptionsLabel,
      @NonNull FontTextView tvBfProductPriceCurrent,
      @NonNull FontTextView tvBfProductPriceInitial,
      @NonNull FontTextView tvBfProductRatersNumber, @NonNull FontTextView tvMetroMultiplier) {
    this.rootView = rootView;
    this.avBfProductAddToCart = avBfProductAddToCart;
    this.barrierAvailability = barrierAvailability;
    this.barrierRatingAndOptions = barrierRatingAndOptions;
    this.barrierVendor = barrierVendor;
    this.customBfProductBadgeDiscountGift = customBfProductBadgeDiscountGift;
    this.customBfProductCampaignPromo = customBfProductCampaignPromo;
    this.customBfProductDeliveredByVendor = customBfProductDeliveredByVendor;
    this.customBfProductIcon = customBfProductIcon;
    this.customBfProductVendor = customBfProductVendor;
    this.groupBfProductAvailabilityProgress = groupBfProductAvailabilityProgress;
    this.ivBfProductOutOfStock = ivBfProductOutOfStock;
    this.ivGeniusLogo = ivGeniusLogo;
    this.pbBfProductAvailabilityProgress = pbBfProductAvailabilityProgress;
    this.rbBfProductRatingValue = rbBfProductRatingValue;
    this.tvBfProductAvailability = tvBfProductAvailability;
    this.tvBfProductAvailabilityProgressLabel = tvBfProductAvailabilityProgressLabel;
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
   * Narrows the return type to FrameLayout, so callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ItemProductBfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false whatever attachToParent says, so the addView below is the only attachment
    // point; passing a parent still lets the inflater build layout params for it. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_product_bf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already contains the expected children, not only one produced by
   * inflate here, as long as the root is a FrameLayout.
   */
  @NonNull
  public static ItemProductBfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it and skips the return, so a
    // single throw serves all 27 checks.
    missingId: {
      // Lookups run in field order and only the first missing id is reported. For example, suppose
      // the layout has the add-to-cart view and the first barrier but lacks
      // barrier_rating_and_options. The third lookup returns null, id still holds that barrier's
      // id, and the thrown message names it, while any later missing views go unmentioned.
      id = hu.emag.android.R.id.avBfProductAddToCart;
      // findViewById checks the root and then its descendants and returns the first view with the
      // id, so a repeated id would bind only the first match. The result goes into the declared
      // type without a prior check, so a view of another class under this id throws
      // ClassCastException here rather than the missing-view exception.
      ListingAddToCartView avBfProductAddToCart = rootView.findViewById(id);
      if (avBfProductAddToCart == null) {
        break missingId;
      }

      // These three barrier ids come from ro.calmero.android R while the others use hu.emag.android
      // R; both must map to ids present in this layout.
      id = R.id.barrier_availability;
      Barrier barrierAvailability = rootView.findViewById(id);
      if (barrierAvailability == null) {
        break missingId;
      }

      id = R.id.barrier_rating_and_options;
      Barrier barrierRatingAndOptions = rootView.findViewById(id);
      if (barrierRatingAndOptions == null) {
        break missingId;
      }

      id = R.id.barrier_vendor;
      Barrier barrierVendor = rootView.findViewById(id);
      if (barrierVendor == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.custom_bf_product_badge_discount_gift;
      BfProductDiscountBadge customBfProductBadgeDiscountGift = rootView.findViewById(id);
      if (customBfProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.custom_bf_product_campaign_promo;
      CampaignBadgeView customBfProductCampaignPromo = rootView.findViewById(id);
      if (customBfProductCampaignPromo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.customBfProductDeliveredByVendor;
      ViewVendorRating customBfProductDeliveredByVendor = rootView.findViewById(id);
      if (customBfProductDeliveredByVendor == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.custom_bf_product_icon;
      ProductIconView customBfProductIcon = rootView.findViewById(id);
      if (customBfProductIcon == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.customBfProductVendor;
      ViewVendorRating customBfProductVendor = rootView.findViewById(id);
      if (customBfProductVendor == null) {
        break missingId;
      }

      // Only the Group itself is required here; the views it references are not checked by this
      // lookup.
      id = hu.emag.android.R.id.group_bf_product_availability_progress;
      Group groupBfProductAvailabilityProgress = rootView.findViewById(id);
      if (groupBfProductAvailabilityProgress == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.iv_bf_product_out_of_stock;
      ImageView ivBfProductOutOfStock = rootView.findViewById(id);
      if (ivBfProductOutOfStock == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = rootView.findViewById(id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.pb_bf_product_availability_progress;
      ProgressBar pbBfProductAvailabilityProgress = rootView.findViewById(id);
      if (pbBfProductAvailabilityProgress == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rb_bf_product_rating_value;
      RatingBar rbBfProductRatingValue = rootView.findViewById(id);
      if (rbBfProductRatingValue == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_availability;
      AvailabilityTextView tvBfProductAvailability = rootView.findViewById(id);
      if (tvBfProductAvailability == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_availability_progress_label;
      FontTextView tvBfProductAvailabilityProgressLabel = rootView.findViewById(id);
      if (tvBfProductAvailabilityProgressLabel == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_extra_loyalty;
      FontTextView tvBfProductExtraLoyalty = rootView.findViewById(id);
      if (tvBfProductExtraLoyalty == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_incentive_promo_1;
      FontTextView tvBfProductIncentivePromo1 = rootView.findViewById(id);
      if (tvBfProductIncentivePromo1 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_incentive_promo_2;
      FontTextView tvBfProductIncentivePromo2 = rootView.findViewById(id);
      if (tvBfProductIncentivePromo2 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_incentive_promo_3;
      FontTextView tvBfProductIncentivePromo3 = rootView.findViewById(id);
      if (tvBfProductIncentivePromo3 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_name;
      FontTextView tvBfProductName = rootView.findViewById(id);
      if (tvBfProductName == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvBfProductOffersVendor;
      FontTextView tvBfProductOffersVendor = rootView.findViewById(id);
      if (tvBfProductOffersVendor == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_options_label;
      FontTextView tvBfProductOptionsLabel = rootView.findViewById(id);
      if (tvBfProductOptionsLabel == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_price_current;
      FontTextView tvBfProductPriceCurrent = rootView.findViewById(id);
      if (tvBfProductPriceCurrent == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_price_initial;
      FontTextView tvBfProductPriceInitial = rootView.findViewById(id);
      if (tvBfProductPriceInitial == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_bf_product_raters_number;
      FontTextView tvBfProductRatersNumber = rootView.findViewById(id);
      if (tvBfProductRatersNumber == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 27 locals are non-null.
      id = hu.emag.android.R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = rootView.findViewById(id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; if bind is handed a root of another
      // type, this line throws ClassCastException even though every child was found.
      return new ItemProductBfBinding((FrameLayout) rootView, avBfProductAddToCart,
          barrierAvailability, barrierRatingAndOptions, barrierVendor, customBfProductBadgeDiscountGift,
          customBfProductCampaignPromo, customBfProductDeliveredByVendor, customBfProductIcon,
          customBfProductVendor, groupBfProductAvailabilityProgress, ivBfProductOutOfStock,
          ivGeniusLogo, pbBfProductAvailabilityProgress, rbBfProductRatingValue,
          tvBfProductAvailability, tvBfProductAvailabilityProgressLabel, tvBfProductExtraLoyalty,
          tvBfProductIncentivePromo1, tvBfProductIncentivePromo2, tvBfProductIncentivePromo3,
          tvBfProductName, tvBfProductOffersVendor, tvBfProductOptionsLabel, tvBfProductPriceCurrent,
          tvBfProductPriceInitial, tvBfProductRatersNumber, tvMetroMultiplier);
    }
    // This is reached only through a break, so id holds the one lookup that returned null.
    // getResourceName turns that id into a package:type/entry string for the message; for example,
    // if only the last view were absent, the message would name the tv_metro_multiplier id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
