/*
 * Holds direct references to the twenty-two child views of one inflated list-item layout, so
 * callers can reach them without searching the tree again. Both inflate overloads end in bind, and
 * so does a caller that already has a root view. bind resolves every child by id and passes them
 * all to the private constructor in one step, so a binding is never only partly filled. The
 * binding stores nothing beyond these references, so it stays valid exactly as long as the view
 * tree it was built from is in use.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

public final class ItemProductVendorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind ensures it is a FrameLayout or
   * a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListingAddToCartView avVendorProductAddToCart;

  /**
   * A ConstraintLayout Barrier is still a View with an id, so bind finds it like any widget even
   * though it draws nothing.
   */
  @NonNull
  public final Barrier barrierRatingAndOptions;

  @NonNull
  public final Barrier barrierVendor;

  @NonNull
  public final DiscountGiftBadgesView customVendorProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customVendorProductCampaignPromo;

  /**
   * Same type as customVendorProductVendor; the two are told apart only by the ids bind uses, so
   * swapping those ids in the layout would swap their roles without any error.
   */
  @NonNull
  public final ViewVendorRating customVendorProductDeliveredByVendor;

  @NonNull
  public final ProductIconView customVendorProductIcon;

  @NonNull
  public final ViewVendorRating customVendorProductVendor;

  @NonNull
  public final CardView cvProductVendorContainer;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final RatingBar rbVendorProductRatingValue;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  @NonNull
  public final AvailabilityTextView tvVendorProductAvailability;

  @NonNull
  public final FontTextView tvVendorProductExtraLoyalty;

  @NonNull
  public final FontTextView tvVendorProductIncentivePromo1;

  @NonNull
  public final FontTextView tvVendorProductIncentivePromo2;

  @NonNull
  public final FontTextView tvVendorProductIncentivePromo3;

  @NonNull
  public final FontTextView tvVendorProductName;

  @NonNull
  public final FontTextView tvVendorProductOptionsLabel;

  @NonNull
  public final FontTextView tvVendorProductPriceCurrent;

  @NonNull
  public final FontTextView tvVendorProductPriceInitial;

  @NonNull
  public final FontTextView tvVendorProductRatersNumber;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores them.
   */
  private ItemProductVendorBinding(@NonNull FrameLayout rootView,
      @NonNull ListingAddToCartView avVendorProductAddToCart,
      @NonNull Barrier barrierRatingAndOptions, @NonNull Barrier barrierVendor,
      @NonNull DiscountGiftBadgesView customVendorProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customVendorProductCampaignPromo,
      @NonNull ViewVendorRating customVendorProductDeliveredByVendor,
      @NonNull ProductIconView customVendorProductIcon,
      @NonNull ViewVendorRating customVendorProductVendor, @NonNull CardView cvProductVendorContainer,
      @NonNull AppCompatImageView ivGeniusLogo, @NonNull RatingBar rbVendorProductRatingValue,
      @NonNull FontTextView tvMetroMultiplier,
      @NonNull AvailabilityTextView tvVendorProductAvailability,
      @NonNull FontTextView tvVendorProductExtraLoyalty,
      @NonNull FontTextView tvVendorProductIncentivePromo1,
      @NonNull FontTextView tvVendorProductIncentivePromo2,
      @NonNull FontTextView tvVendorProductIncentivePromo3,
      @NonNull FontTextView tvVendorProductName, @NonNull FontTextView tvVendorProductOptionsLabel,
      @NonNull FontTextView tvVendorProductPriceCurrent,
      @NonNull FontTextView tvVendorProductPriceInitial,
      @NonNull FontTextView tvVendorProductRatersNumber) {
    this.rootView = rootView;
    this.avVendorProductAddToCart = avVendorProductAddToCart;
    this.barrierRatingAndOptions = barrierRatingAndOptions;
    this.barrierVendor = barrierVendor;
    this.customVendorProductBadgeDiscountGift = customVendorProductBadgeDiscountGift;
    this.customVendorProductCampaignPromo = customVendorProductCampaignPromo;
    this.customVendorProductDeliveredByVendor = customVendorProductDeliveredByVendor;
    this.customVendorProductIcon = customVendorProductIcon;
    this.customVendorProductVendor = customVendorProductVendor;
    this.cvProductVendorContainer = cvProductVendorContainer;
    this.ivGeniusLogo = ivGeniusLogo;
    this.rbVendorProductRatingValue = rbVendorProductRatingValue;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvVendorProductAvailability = tvVendorProductAvailability;
    this.tvVendorProductExtraLoyalty = tvVendorProductExtraLoyalty;
    this.tvVendorProductIncentivePromo1 = tvVendorProductIncentivePromo1;
    this.tvVendorProductIncentivePromo2 = tvVendorProductIncentivePromo2;
    this.tvVendorProductIncentivePromo3 = tvVendorProductIncentivePromo3;
    this.tvVendorProductName = tvVendorProductName;
    this.tvVendorProductOptionsLabel = tvVendorProductOptionsLabel;
    this.tvVendorProductPriceCurrent = tvVendorProductPriceCurrent;
    this.tvVendorProductPriceInitial = tvVendorProductPriceInitial;
    this.tvVendorProductRatersNumber = tvVendorProductRatersNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very view given to bind, so changes made through it or through the child fields
    // show in the same on-screen tree.
    return rootView;
  }

  @NonNull
  public static ItemProductVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_* attributes are dropped and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_* attributes become LayoutParams of the parent's
    // type, but attaching is always false here. That way inflate returns the item root itself
    // rather than the parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.item_product_vendor, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // for this call to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses findViewById on the given root, which checks the root and all its descendants, and
   * returns a binding only when all twenty-two lookups succeed.
   */
  @NonNull
  public static ItemProductVendorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break from inside the labeled block skips the return and lands on the error path, with id
    // still holding the id that failed. For example, if the name view is absent, the first
    // seventeen lookups pass, id stays at tv_vendor_product_name, and the message names that
    // resource.
    missingId: {
      id = hu.emag.android.R.id.avVendorProductAddToCart;
      // findViewById is generic, so assigning its result to a typed local inserts a cast. A view
      // that has this id but a different class throws ClassCastException instead of being reported
      // as missing.
      ListingAddToCartView avVendorProductAddToCart = rootView.findViewById(id);
      if (avVendorProductAddToCart == null) {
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

      id = hu.emag.android.R.id.custom_vendor_product_badge_discount_gift;
      DiscountGiftBadgesView customVendorProductBadgeDiscountGift = rootView.findViewById(id);
      if (customVendorProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.custom_vendor_product_campaign_promo;
      CampaignBadgeView customVendorProductCampaignPromo = rootView.findViewById(id);
      if (customVendorProductCampaignPromo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.customVendorProductDeliveredByVendor;
      ViewVendorRating customVendorProductDeliveredByVendor = rootView.findViewById(id);
      if (customVendorProductDeliveredByVendor == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.custom_vendor_product_icon;
      ProductIconView customVendorProductIcon = rootView.findViewById(id);
      if (customVendorProductIcon == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.customVendorProductVendor;
      ViewVendorRating customVendorProductVendor = rootView.findViewById(id);
      if (customVendorProductVendor == null) {
        break missingId;
      }

      id = R.id.cv_product_vendor_container;
      CardView cvProductVendorContainer = rootView.findViewById(id);
      if (cvProductVendorContainer == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = rootView.findViewById(id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rb_vendor_product_rating_value;
      RatingBar rbVendorProductRatingValue = rootView.findViewById(id);
      if (rbVendorProductRatingValue == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = rootView.findViewById(id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_vendor_product_availability;
      AvailabilityTextView tvVendorProductAvailability = rootView.findViewById(id);
      if (tvVendorProductAvailability == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_vendor_product_extra_loyalty;
      FontTextView tvVendorProductExtraLoyalty = rootView.findViewById(id);
      if (tvVendorProductExtraLoyalty == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_vendor_product_incentive_promo_1;
      FontTextView tvVendorProductIncentivePromo1 = rootView.findViewById(id);
      if (tvVendorProductIncentivePromo1 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_vendor_product_incentive_promo_2;
      FontTextView tvVendorProductIncentivePromo2 = rootView.findViewById(id);
      if (tvVendorProductIncentivePromo2 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_vendor_product_incentive_promo_3;
      FontTextView tvVendorProductIncentivePromo3 = rootView.findViewById(id);
      if (tvVendorProductIncentivePromo3 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_vendor_product_name;
      FontTextView tvVendorProductName = rootView.findViewById(id);
      if (tvVendorProductName == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_vendor_product_options_label;
      FontTextView tvVendorProductOptionsLabel = rootView.findViewById(id);
      if (tvVendorProductOptionsLabel == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_vendor_product_price_current;
      FontTextView tvVendorProductPriceCurrent = rootView.findViewById(id);
      if (tvVendorProductPriceCurrent == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_vendor_product_price_initial;
      FontTextView tvVendorProductPriceInitial = rootView.findViewById(id);
      if (tvVendorProductPriceInitial == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_vendor_product_raters_number;
      FontTextView tvVendorProductRatersNumber = rootView.findViewById(id);
      if (tvVendorProductRatersNumber == null) {
        break missingId;
      }

      // Reached only after every child was found. The root itself must be a FrameLayout, or this
      // cast throws ClassCastException.
      return new ItemProductVendorBinding((FrameLayout) rootView, avVendorProductAddToCart,
          barrierRatingAndOptions, barrierVendor, customVendorProductBadgeDiscountGift,
          customVendorProductCampaignPromo, customVendorProductDeliveredByVendor,
          customVendorProductIcon, customVendorProductVendor, cvProductVendorContainer, ivGeniusLogo,
          rbVendorProductRatingValue, tvMetroMultiplier, tvVendorProductAvailability,
          tvVendorProductExtraLoyalty, tvVendorProductIncentivePromo1,
          tvVendorProductIncentivePromo2, tvVendorProductIncentivePromo3, tvVendorProductName,
          tvVendorProductOptionsLabel, tvVendorProductPriceCurrent, tvVendorProductPriceInitial,
          tvVendorProductRatersNumber);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately with the resource name, instead of leaving a null field to fail later at
    // some distant use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
