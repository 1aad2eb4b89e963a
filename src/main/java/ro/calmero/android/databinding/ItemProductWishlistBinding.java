/*
 * Binds the wishlist product card layout. It inflates or receives the root view, finds each named
 * child view under that root, and exposes them as final fields, so callers can fill in prices,
 * badges, ratings and actions without repeated lookups. Control runs from either inflate overload
 * into bind, which checks every required child in a fixed order and only then calls the private
 * constructor, so a constructed instance always holds non-null references. A missing child stops
 * binding with a NullPointerException naming the first absent ID. An instance keeps no other state
 * and reads no data itself.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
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

/**
 * Holds references only. The constructor is private, so instances come from bind or inflate, and
 * every field is final, so a binding stays tied to the one view tree it was built from; a
 * different item view needs its own bind call.
 */
public final class ItemProductWishlistBinding implements ViewBinding {
  /**
   * Outer FrameLayout returned by getRoot; it is the view passed to bind, and every other field is
   * a view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListingAddToCartView avWishlistAddToCart;

  /**
   * Barrier helpers from ConstraintLayout position other views relative to a group of referenced
   * views and draw nothing themselves, yet bind still requires both to be present.
   */
  @NonNull
  public final Barrier barrierRatingAndOptions;

  @NonNull
  public final Barrier barrierVendor;

  @NonNull
  public final CardView card;

  @NonNull
  public final CheckBox cbWishlistProductSelection;

  @NonNull
  public final DiscountGiftBadgesView customWishlistProductBadgeDiscountGift;

  /**
   * Shares its type with customWishlistProductCampaignPromo, so only the resource IDs keep the two
   * apart; swapping the IDs in the layout would compile and bind each field to the other view.
   */
  @NonNull
  public final CampaignBadgeView customWishlistProductCampaignCommercial;

  @NonNull
  public final CampaignBadgeView customWishlistProductCampaignPromo;

  /**
   * Same type as customWishlistProductVendor; as with the campaign badges, only the IDs decide
   * which view lands in which field, and no type check catches a swap.
   */
  @NonNull
  public final ViewVendorRating customWishlistProductDeliveredByVendor;

  @NonNull
  public final ProductIconView customWishlistProductIcon;

  @NonNull
  public final ViewVendorRating customWishlistProductVendor;

  @NonNull
  public final FrameLayout frameWishlistProductSelectionOverlay;

  @NonNull
  public final ImageButton ibWishlistProductOverflownActions;

  @NonNull
  public final AppCompatImageView icPriceInfo;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final FeatureFlagRatingBarView rbWishlistProductRatingValue;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  @NonNull
  public final AvailabilityTextView tvWishlistProductAvailability;

  @NonNull
  public final FontTextView tvWishlistProductExtraLoyalty;

  /**
   * The three incentive texts are separate fields looked up by their own IDs, not a list, so a
   * fourth would need a new field, constructor parameter and lookup in bind.
   */
  @NonNull
  public final FontTextView tvWishlistProductIncentivePromo1;

  @NonNull
  public final FontTextView tvWishlistProductIncentivePromo2;

  @NonNull
  public final FontTextView tvWishlistProductIncentivePromo3;

  @NonNull
  public final FontTextView tvWishlistProductName;

  @NonNull
  public final FontTextView tvWishlistProductOffersVendor;

  @NonNull
  public final FontTextView tvWishlistProductOptionsLabel;

  @NonNull
  public final FontTextView tvWishlistProductPriceCmmp;

  @NonNull
  public final FontTextView tvWishlistProductPriceCurrent;

  @NonNull
  public final FontTextView tvWishlistProductPriceInitial;

  @NonNull
  public final FontTextView tvWishlistProductRatersNumber;

  @NonNull
  public final FontTextView tvWishlistProductWishlistName;

  /**
   * Inner ConstraintLayout, distinct from the FrameLayout root; code that needs this constraint
   * container must use this field, not getRoot.
   */
  @NonNull
  public final ConstraintLayout viewItemWishlist;

  /**
   * Called only from bind, after every lookup has returned non-null, which is what makes the
   * NonNull annotations hold. Parameter order must match the argument order at the end of bind.
   * Most parameters share the FontTextView type, so a swap would still compile but bind views to
   * the wrong fields.
   */
  private ItemProductWishlistBinding(@NonNull FrameLayout rootView,
      @NonNull ListingAddToCartView avWishlistAddToCart,
      @NonNull Barrier barrierRatingAndOptions, @NonNull Barrier barrierVendor,
      @NonNull CardView card, @NonNull CheckBox cbWishlistProductSelection,
      @NonNull DiscountGiftBadgesView customWishlistProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customWishlistProductCampaignCommercial,
      @NonNull CampaignBadgeView customWishlistProductCampaignPromo,
      @NonNull ViewVendorRating customWishlistProductDeliveredByVendor,
      @NonNull ProductIconView customWishlistProductIcon,
      @NonNull ViewVendorRating customWishlistProductVendor,
      @NonNull FrameLayout frameWishlistProductSelectionOverlay,
      @NonNull ImageButton ibWishlistProductOverflownActions,
      @NonNull AppCompatImageView icPriceInfo, @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull FeatureFlagRatingBarView rbWishlistProductRatingValue,
      @NonNull FontTextView tvMetroMultiplier,
      @NonNull AvailabilityTextView tvWishlistProductAvailability,
      @NonNull FontTextView tvWishlistProductExtraLoyalty,
      @NonNull FontTextView tvWishlistProductIncentivePromo1,
      @NonNull FontTextView tvWishlistProductIncentivePromo2,
      @NonNull FontTextView tvWishlistProductIncentivePromo3,
      @NonNull FontTextView tvWishlistProductName, @NonNull FontTextView tvWishlistProductOffersVendor,
      @NonNull FontTextView tvWishlistProductOptionsLabel,
      @NonNull FontTextView tvWishlistProductPriceCmmp,
      @NonNull FontTextView tvWishlistProductPriceCurrent,
      @NonNull FontTextView tvWishlistProductPriceInitial,
      @NonNull FontTextView tvWishlistProductRatersNumber,
      @NonNull FontTextView tvWishlistProductWishlistName,
      @NonNull ConstraintLayout viewItemWishlist) {
    this.rootView = rootView;
    this.avWishlistAddToCart = avWishlistAddToCart;
    this.barrierRatingAndOptions = barrierRatingAndOptions;
    this.barrierVendor = barrierVendor;
    this.card = card;
    this.cbWishlistProductSelection = cbWishlistProductSelection;
    this.customWishlistProductBadgeDiscountGift = customWishlistProductBadgeDiscountGift;
    this.customWishlistProductCampaignCommercial = customWishlistProductCampaignCommercial;
    this.customWishlistProductCampaignPromo = customWishlistProductCampaignPromo;
    this.customWishlistProductDeliveredByVendor = customWishlistProductDeliveredByVendor;
    this.customWishlistProductIcon = customWishlistProductIcon;
    this.customWishlistProductVendor = customWishlistProductVendor;
    this.frameWishlistProductSelectionOverlay = frameWishlistProductSelectionOverlay;
    this.ibWishlistProductOverflownActions = ibWishlistProductOverflownActions;
    this.icPriceInfo = icPriceInfo;
    this.ivGeniusLogo = ivGeniusLogo;
    this.rbWishlistProductRatingValue = rbWishlistProductRatingValue;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvWishlistProductAvailability = tvWishlistProductAvailability;
    this.tvWishlistProductExtraLoyalty = tvWishlistProductExtraLoyalty;
    this.tvWishlistProductIncentivePromo1 = tvWishlistProductIncentivePromo1;
    this.tvWishlistProductIncentivePromo2 = tvWishlistProductIncentivePromo2;
    this.tvWishlistProductIncentivePromo3 = tvWishlistProductIncentivePromo3;
    this.tvWishlistProductName = tvWishlistProductName;
    this.tvWishlistProductOffersVendor = tvWishlistProductOffersVendor;
    this.tvWishlistProductOptionsLabel = tvWishlistProductOptionsLabel;
    this.tvWishlistProductPriceCmmp = tvWishlistProductPriceCmmp;
    this.tvWishlistProductPriceCurrent = tvWishlistProductPriceCurrent;
    this.tvWishlistProductPriceInitial = tvWishlistProductPriceInitial;
    this.tvWishlistProductRatersNumber = tvWishlistProductRatersNumber;
    this.tvWishlistProductWishlistName = tvWishlistProductWishlistName;
    this.viewItemWishlist = viewItemWishlist;
  }

  /**
   * Returns the FrameLayout passed to bind, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater has no container to
   * turn the root's layout attributes into LayoutParams, so use the three-argument form when a
   * parent is at hand.
   */
  @NonNull
  public static ItemProductWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static ItemProductWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the inflated root itself
    // rather than parent, while still using parent to build layout params. bind needs that root,
    // so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_product_wishlist, parent, false);
    // Attaching after inflation keeps bind working on the item root. In a RecyclerView adapter
    // attachToParent must stay false, because RecyclerView adds item views itself and rejects a
    // view that already has a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order inside the labeled block. The first null
   * result breaks out, and the code after the block turns that ID into its resource name and
   * throws. A view from another layout fails on its first missing ID. A tree with all the IDs but
   * a non-FrameLayout root fails with ClassCastException at the final cast.
   */
  @NonNull
  public static ItemProductWishlistBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned before every lookup, so after a break it still
    // holds the ID that was not found. Example: if only tv_wishlist_product_name is absent, the 22
    // earlier lookups succeed, id becomes R.id.tv_wishlist_product_name, that lookup returns null,
    // and this ID reaches the error message.
    int id;
    // Labeled block used as a forward jump. break missingId skips the remaining lookups and the
    // constructor call, and the error path after the block is reached only through such a break,
    // because the block otherwise ends in return.
    missingId: {
      // Each step assigns id first, then searches below rootView; ViewBindings.findChildViewById
      // returns null when nothing there carries that ID. The assignment casts the match to the
      // declared type, so a view of another class under the same ID throws ClassCastException
      // instead of breaking out.
      id = R.id.avWishlistAddToCart;
      ListingAddToCartView avWishlistAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (avWishlistAddToCart == null) {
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

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cb_wishlist_product_selection;
      CheckBox cbWishlistProductSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbWishlistProductSelection == null) {
        break missingId;
      }

      id = R.id.custom_wishlist_product_badge_discount_gift;
      DiscountGiftBadgesView customWishlistProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customWishlistProductBadgeDiscountGift == null) {
        break missingId;
      }

      id = R.id.custom_wishlist_product_campaign_commercial;
      CampaignBadgeView customWishlistProductCampaignCommercial = ViewBindings.findChildViewById(rootView, id);
      if (customWishlistProductCampaignCommercial == null) {
        break missingId;
      }

      id = R.id.custom_wishlist_product_campaign_promo;
      CampaignBadgeView customWishlistProductCampaignPromo = ViewBindings.findChildViewById(rootView, id);
      if (customWishlistProductCampaignPromo == null) {
        break missingId;
      }

      id = R.id.customWishlistProductDeliveredByVendor;
      ViewVendorRating customWishlistProductDeliveredByVendor = ViewBindings.findChildViewById(rootView, id);
      if (customWishlistProductDeliveredByVendor == null) {
        break missingId;
      }

      id = R.id.custom_wishlist_product_icon;
      ProductIconView customWishlistProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customWishlistProductIcon == null) {
        break missingId;
      }

      id = R.id.customWishlistProductVendor;
      ViewVendorRating customWishlistProductVendor = ViewBindings.findChildViewById(rootView, id);
      if (customWishlistProductVendor == null) {
        break missingId;
      }

      id = R.id.frame_wishlist_product_selection_overlay;
      FrameLayout frameWishlistProductSelectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameWishlistProductSelectionOverlay == null) {
        break missingId;
      }

      id = R.id.ib_wishlist_product_overflown_actions;
      ImageButton ibWishlistProductOverflownActions = ViewBindings.findChildViewById(rootView, id);
      if (ibWishlistProductOverflownActions == null) {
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

      id = R.id.rb_wishlist_product_rating_value;
      FeatureFlagRatingBarView rbWishlistProductRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (rbWishlistProductRatingValue == null) {
        break missingId;
      }

      id = R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_availability;
      AvailabilityTextView tvWishlistProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductAvailability == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_extra_loyalty;
      FontTextView tvWishlistProductExtraLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductExtraLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_incentive_promo_1;
      FontTextView tvWishlistProductIncentivePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductIncentivePromo1 == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_incentive_promo_2;
      FontTextView tvWishlistProductIncentivePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductIncentivePromo2 == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_incentive_promo_3;
      FontTextView tvWishlistProductIncentivePromo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductIncentivePromo3 == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_name;
      FontTextView tvWishlistProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductName == null) {
        break missingId;
      }

      id = R.id.tvWishlistProductOffersVendor;
      FontTextView tvWishlistProductOffersVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductOffersVendor == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_options_label;
      FontTextView tvWishlistProductOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductOptionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_price_cmmp;
      FontTextView tvWishlistProductPriceCmmp = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductPriceCmmp == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_price_current;
      FontTextView tvWishlistProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_price_initial;
      FontTextView tvWishlistProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_raters_number;
      FontTextView tvWishlistProductRatersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductRatersNumber == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_product_wishlist_name;
      FontTextView tvWishlistProductWishlistName = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistProductWishlistName == null) {
        break missingId;
      }

      id = R.id.viewItemWishlist;
      ConstraintLayout viewItemWishlist = ViewBindings.findChildViewById(rootView, id);
      if (viewItemWishlist == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The root is cast to FrameLayout here,
      // after the child checks, so a wrong root type surfaces as ClassCastException rather than as
      // a missing-ID error.
      return new ItemProductWishlistBinding((FrameLayout) rootView, avWishlistAddToCart,
          barrierRatingAndOptions, barrierVendor, card, cbWishlistProductSelection,
          customWishlistProductBadgeDiscountGift, customWishlistProductCampaignCommercial,
          customWishlistProductCampaignPromo, customWishlistProductDeliveredByVendor,
          customWishlistProductIcon, customWishlistProductVendor,
          frameWishlistProductSelectionOverlay, ibWishlistProductOverflownActions, icPriceInfo,
          ivGeniusLogo, rbWishlistProductRatingValue, tvMetroMultiplier, tvWishlistProductAvailability,
          tvWishlistProductExtraLoyalty, tvWishlistProductIncentivePromo1,
          tvWishlistProductIncentivePromo2, tvWishlistProductIncentivePromo3, tvWishlistProductName,
          tvWishlistProductOffersVendor, tvWishlistProductOptionsLabel, tvWishlistProductPriceCmmp,
          tvWishlistProductPriceCurrent, tvWishlistProductPriceInitial,
          tvWishlistProductRatersNumber, tvWishlistProductWishlistName, viewItemWishlist);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, ending in
    // something like id/tv_wishlist_product_name, so the message shows which view is absent
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance; bind
    // has no other failure path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
