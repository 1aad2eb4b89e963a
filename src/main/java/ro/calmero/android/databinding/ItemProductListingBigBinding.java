/*
 * Gives typed access to the 33 views that the item_product_listing_big layout must contain under a
 * FrameLayout root, so callers use fields instead of their own findViewById calls. Both inflate
 * overloads end in bind, which looks up each view by id in a fixed order and throws on the first
 * one missing, so an instance is either built with every reference set or not built at all. One
 * member, tvPromotedLabel, is an included layout whose root is wrapped in its own binding object
 * rather than stored as a view. After construction the object only exposes its final fields and
 * keeps no other state.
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
import ro.calmero.android.cleancode.ui.CheckableStateImageButton;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconGalleryBigView;

public final class ItemProductListingBigBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its FrameLayout type, so the layout's top-level element must be a
   * FrameLayout for the cast in bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three Barriers, the Group and the two Guidelines are ConstraintLayout helpers that
   * position or group other views rather than draw content, yet bind treats them like any other
   * view: removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierAvailability;

  @NonNull
  public final Barrier barrierRatingAndOptions;

  @NonNull
  public final Barrier barrierVendor;

  @NonNull
  public final ProductIconGalleryBigView customItemListingIcon;

  @NonNull
  public final OptionsView customItemListingOptionsView;

  @NonNull
  public final DiscountGiftBadgesView customListingBigProductBadgeDiscountGift;

  @NonNull
  public final CampaignBadgeView customListingBigProductCampaignCommercial;

  @NonNull
  public final CampaignBadgeView customListingBigProductCampaignPromo;

  @NonNull
  public final ViewVendorRating customListingBigProductDeliveredByVendor;

  @NonNull
  public final ViewVendorRating customListingBigProductVendor;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so changing this
   * one field's visibility shows or hides that whole set together; which views it references is
   * set in the layout, not here.
   */
  @NonNull
  public final Group groupBigProductAvailabilityProgress;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final CheckableStateImageButton ibListingBigProductWishlistAddRemove;

  @NonNull
  public final AppCompatImageView icPriceInfo;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final ProgressBar pbListingBigProductAvailabilityProgress;

  @NonNull
  public final RatingBar rbListingBigProductRatingValue;

  @NonNull
  public final AvailabilityTextView tvListingBigProductAvailability;

  @NonNull
  public final FontTextView tvListingBigProductAvailabilityProgressLabel;

  @NonNull
  public final FontTextView tvListingBigProductExtraLoyalty;

  @NonNull
  public final FontTextView tvListingBigProductIncentivePromo1;

  @NonNull
  public final FontTextView tvListingBigProductIncentivePromo2;

  @NonNull
  public final FontTextView tvListingBigProductIncentivePromo3;

  @NonNull
  public final FontTextView tvListingBigProductName;

  @NonNull
  public final FontTextView tvListingBigProductOffersVendor;

  @NonNull
  public final FontTextView tvListingBigProductPriceCmmp;

  @NonNull
  public final FontTextView tvListingBigProductPriceCurrent;

  @NonNull
  public final FontTextView tvListingBigProductPriceInitial;

  @NonNull
  public final FontTextView tvListingBigProductRatersNumber;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  /**
   * Unlike the other fields this is the binding of an included layout, not a view; reach the
   * include's root through its getRoot and its children through its own fields.
   */
  @NonNull
  public final IncludeProductListingAdLabelBinding tvPromotedLabel;

  @NonNull
  public final ListingAddToCartView viewProductAddToCart;

  /**
   * Many parameters share a type, twelve of them FontTextView, so the argument order in bind must
   * match this list exactly; swapping two such arguments would still compile but would attach
   * fields to the wrong views. The constructor is private and is called only from bind, after
   * every lookup has succeeded.
   */
  private ItemProductListingBigBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierAvailability, @NonNull Barrier barrierRatingAndOptions,
      @NonNull Barrier barrierVendor, @NonNull ProductIconGalleryBigView customItemListingIcon,
      @NonNull OptionsView customItemListingOptionsView,
      @NonNull DiscountGiftBadgesView customListingBigProductBadgeDiscountGift,
      @NonNull CampaignBadgeView customListingBigProductCampaignCommercial,
      @NonNull CampaignBadgeView customListingBigProductCampaignPromo,
      @NonNull ViewVendorRating customListingBigProductDeliveredByVendor,
      @NonNull ViewVendorRating customListingBigProductVendor,
      @NonNull Group groupBigProductAvailabilityProgress, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop,
      @NonNull CheckableStateImageButton ibListingBigProductWishlistAddRemove,
      @NonNull AppCompatImageView icPriceInfo, @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull ProgressBar pbListingBigProductAvailabilityProgress,
      @NonNull RatingBar rbListingBigProductRatingValue,
      @NonNull AvailabilityTextView tvListingBigProductAvailability,
      @NonNull FontTextView tvListingBigProductAvailabilityProgressLabel,
      @NonNull FontTextView tvListingBigProductExtraLoyalty,
      @NonNull FontTextView tvListingBigProductIncentivePromo1,
      @NonNull FontTextView tvListingBigProductIncentivePromo2,
      @NonNull FontTextView tvListingBigProductIncentivePromo3,
      @NonNull FontTextView tvListingBigProductName,
      @NonNull FontTextView tvListingBigProductOffersVendor,
      @NonNull FontTextView tvListingBigProductPriceCmmp,
      @NonNull FontTextView tvListingBigProductPriceCurrent,
      @NonNull FontTextView tvListingBigProductPriceInitial,
      @NonNull FontTextView tvListingBigProductRatersNumber,
      @NonNull FontTextView tvMetroMultiplier,
      @NonNull IncludeProductListingAdLabelBinding tvPromotedLabel,
      @NonNull ListingAddToCartView viewProductAddToCart) {
    // Plain stores with no checks; every value reaching here has already passed the null checks in
    // bind.
    this.rootView = rootView;
    this.barrierAvailability = barrierAvailability;
    this.barrierRatingAndOptions = barrierRatingAndOptions;
    this.barrierVendor = barrierVendor;
    this.customItemListingIcon = customItemListingIcon;
    this.customItemListingOptionsView = customItemListingOptionsView;
    this.customListingBigProductBadgeDiscountGift = customListingBigProductBadgeDiscountGift;
    this.customListingBigProductCampaignCommercial = customListingBigProductCampaignCommercial;
    this.customListingBigProductCampaignPromo = customListingBigProductCampaignPromo;
    this.customListingBigProductDeliveredByVendor = customListingBigProductDeliveredByVendor;
    this.customListingBigProductVendor = customListingBigProductVendor;
    this.groupBigProductAvailabilityProgress = groupBigProductAvailabilityProgress;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ibListingBigProductWishlistAddRemove = ibListingBigProductWishlistAddRemove;
    this.icPriceInfo = icPriceInfo;
    this.ivGeniusLogo = ivGeniusLogo;
    this.pbListingBigProductAvailabilityProgress = pbListingBigProductAvailabilityProgress;
    this.rbListingBigProductRatingValue = rbListingBigProductRatingValue;
    this.tvListingBigProductAvailability = tvListingBigProductAvailability;
    this.tvListingBigProductAvailabilityProgressLabel = tvListingBigProductAvailabilityProgressLabel;
    this.tvListingBigProductExtraLoyalty = tvListingBigProductExtraLoyalty;
    this.tvListingBigProductIncentivePromo1 = tvListingBigProductIncentivePromo1;
    this.tvListingBigProductIncentivePromo2 = tvListingBigProductIncentivePromo2;
    this.tvListingBigProductIncentivePromo3 = tvListingBigProductIncentivePromo3;
    this.tvListingBigProductName = tvListingBigProductName;
    this.tvListingBigProductOffersVendor = tvListingBigProductOffersVendor;
    this.tvListingBigProductPriceCmmp = tvListingBigProductPriceCmmp;
    this.tvListingBigProductPriceCurrent = tvListingBigProductPriceCurrent;
    this.tvListingBigProductPriceInitial = tvListingBigProductPriceInitial;
    this.tvListingBigProductRatersNumber = tvListingBigProductRatersNumber;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvPromotedLabel = tvPromotedLabel;
    this.viewProductAddToCart = viewProductAddToCart;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListingBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a parent until it is
    // added to one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListingBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, because inflating with true would return
    // parent instead of the layout's root and bind would then search the wrong view tree.
    View root = inflater.inflate(R.layout.item_product_listing_big, parent, false);
    // Attaching is done by hand after inflation; a null parent combined with attachToParent true
    // fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and externally supplied views go through the same bind, so both paths apply the
    // same missing-view rules.
    return bind(root);
  }

  /**
   * Works on an already inflated tree and checks ids one after another in a fixed order. The first
   * id not found ends the lookups and is the only one reported, so with both barrier_vendor and
   * tv_metro_multiplier absent, the message names barrier_vendor and says nothing of the second.
   */
  @NonNull
  public static ItemProductListingBigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.barrier_availability;
      // findChildViewById searches below rootView, so an id set only on rootView itself would not
      // be found. Its generic return is cast to the declared type at this assignment, so a view of
      // another class under this id fails with ClassCastException instead of the missing-view
      // exception.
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

      id = R.id.customItemListingIcon;
      ProductIconGalleryBigView customItemListingIcon = ViewBindings.findChildViewById(rootView, id);
      if (customItemListingIcon == null) {
        break missingId;
      }

      id = R.id.customItemListingOptionsView;
      OptionsView customItemListingOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (customItemListingOptionsView == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, such as
      // custom_listing_big_product_badge_discount_gift next to customItemListingIcon, and each
      // must match the layout exactly as written; the field names are the same in either case.
      id = R.id.custom_listing_big_product_badge_discount_gift;
      DiscountGiftBadgesView customListingBigProductBadgeDiscountGift = ViewBindings.findChildViewById(rootView, id);
      if (customListingBigProductBadgeDiscountGift == null) {
        break missingId;
      }

      // The two CampaignBadgeView lookups, like the two ViewVendorRating ones below, differ only
      // by id, so mixing up their ids would still compile and bind silently to the other view.
      id = R.id.custom_listing_big_product_campaign_commercial;
      CampaignBadgeView customListingBigProductCampaignCommercial = ViewBindings.findChildViewById(rootView, id);
      if (customListingBigProductCampaignCommercial == null) {
        break missingId;
      }

      id = R.id.custom_listing_big_product_campaign_promo;
      CampaignBadgeView customListingBigProductCampaignPromo = ViewBindings.findChildViewById(rootView, id);
      if (customListingBigProductCampaignPromo == null) {
        break missingId;
      }

      id = R.id.customListingBigProductDeliveredByVendor;
      ViewVendorRating customListingBigProductDeliveredByVendor = ViewBindings.findChildViewById(rootView, id);
      if (customListingBigProductDeliveredByVendor == null) {
        break missingId;
      }

      id = R.id.customListingBigProductVendor;
      ViewVendorRating customListingBigProductVendor = ViewBindings.findChildViewById(rootView, id);
      if (customListingBigProductVendor == null) {
        break missingId;
      }

      // The Group is found through the same descendant search as the visible views, so it must
      // carry its id inside the layout tree like any other child.
      id = R.id.group_big_product_availability_progress;
      Group groupBigProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupBigProductAvailabilityProgress == null) {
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

      id = R.id.ib_listing_big_product_wishlist_add_remove;
      CheckableStateImageButton ibListingBigProductWishlistAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibListingBigProductWishlistAddRemove == null) {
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

      id = R.id.pb_listing_big_product_availability_progress;
      ProgressBar pbListingBigProductAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbListingBigProductAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.rb_listing_big_product_rating_value;
      RatingBar rbListingBigProductRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (rbListingBigProductRatingValue == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_availability;
      AvailabilityTextView tvListingBigProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductAvailability == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_availability_progress_label;
      FontTextView tvListingBigProductAvailabilityProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductAvailabilityProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_extra_loyalty;
      FontTextView tvListingBigProductExtraLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductExtraLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_incentive_promo_1;
      FontTextView tvListingBigProductIncentivePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductIncentivePromo1 == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_incentive_promo_2;
      FontTextView tvListingBigProductIncentivePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductIncentivePromo2 == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_incentive_promo_3;
      FontTextView tvListingBigProductIncentivePromo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductIncentivePromo3 == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_name;
      FontTextView tvListingBigProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductName == null) {
        break missingId;
      }

      id = R.id.tvListingBigProductOffersVendor;
      FontTextView tvListingBigProductOffersVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductOffersVendor == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_price_cmmp;
      FontTextView tvListingBigProductPriceCmmp = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductPriceCmmp == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_price_current;
      FontTextView tvListingBigProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_price_initial;
      FontTextView tvListingBigProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_listing_big_product_raters_number;
      FontTextView tvListingBigProductRatersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvListingBigProductRatersNumber == null) {
        break missingId;
      }

      id = R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View because its children are bound by the
      // included layout's own binding class, not individually in this method.
      id = R.id.tvPromotedLabel;
      View tvPromotedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotedLabel == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before viewProductAddToCart
      // is checked, so it is still created when that later lookup makes this bind fail.
      IncludeProductListingAdLabelBinding binding_tvPromotedLabel = IncludeProductListingAdLabelBinding.bind(tvPromotedLabel);

      // Last lookup: control reaches the constructor only after every check above has passed, so
      // each view field of a returned binding is non-null.
      id = R.id.viewProductAddToCart;
      ListingAddToCartView viewProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (viewProductAddToCart == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a FrameLayout; a view whose children all
      // match but whose root is another type still fails here with ClassCastException.
      return new ItemProductListingBigBinding((FrameLayout) rootView, barrierAvailability,
          barrierRatingAndOptions, barrierVendor, customItemListingIcon,
          customItemListingOptionsView, customListingBigProductBadgeDiscountGift,
          customListingBigProductCampaignCommercial, customListingBigProductCampaignPromo,
          customListingBigProductDeliveredByVendor, customListingBigProductVendor,
          groupBigProductAvailabilityProgress, guidelineRight, guidelineTop,
          ibListingBigProductWishlistAddRemove, icPriceInfo, ivGeniusLogo,
          pbListingBigProductAvailabilityProgress, rbListingBigProductRatingValue,
          tvListingBigProductAvailability, tvListingBigProductAvailabilityProgressLabel,
          tvListingBigProductExtraLoyalty, tvListingBigProductIncentivePromo1,
          tvListingBigProductIncentivePromo2, tvListingBigProductIncentivePromo3,
          tvListingBigProductName, tvListingBigProductOffersVendor, tvListingBigProductPriceCmmp,
          tvListingBigProductPriceCurrent, tvListingBigProductPriceInitial,
          tvListingBigProductRatersNumber, tvMetroMultiplier, binding_tvPromotedLabel,
          viewProductAddToCart);
    }
    // Reached only through a break, so id holds the first id that was missing. getResourceName
    // turns it into its full resource name, so a missing tvPromotedLabel gives a message ending in
    // id/tvPromotedLabel; if rootView's resources do not know the id, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so code that wants to recover from a
    // layout missing one of these views has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
