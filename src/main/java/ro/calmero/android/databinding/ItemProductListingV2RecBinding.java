/*
 * Binds the inflated product-listing rec item layout, a CardView root with 19 required children,
 * to typed public fields. Both inflate overloads create the view tree from the layout resource and
 * delegate to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when every one is present; the first absent id ends in a NullPointerException naming it. The
 * root CardView is held privately for getRoot and publicly as parent, so the two are always the
 * same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._metro.ViewMetroLabel;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewConsentAdult;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.GeniusAndDiscountBadgesView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductAvailabilityView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingCampaignBadgesView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyCharacteristicsAvailableView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingImageGalleryView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingPromoBadgesView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductPricesView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductRatingsView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.ui.ListingAddToFavoriteView;
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Immutable once built: the constructor is private, and bind is the only place that creates
 * instances.
 */
public final class ItemProductListingV2RecBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for parent as well.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public view field other than parent is the descendant found under the matching id, and is
   * non-null because bind refuses to construct a binding with any of them missing.
   */
  @NonNull
  public final ProductAvailabilityView availabilityView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ProductListingCampaignBadgesView campaignBadgesView;

  @NonNull
  public final CardView cvGallery;

  @NonNull
  public final GeniusAndDiscountBadgesView discountBadgesView;

  @NonNull
  public final ProductListingFamilyCharacteristicsAvailableView familyCharacteristicsAvailableView;

  @NonNull
  public final ListingAddToFavoriteView favoritesView;

  @NonNull
  public final ProductListingImageGalleryView imageGallery;

  /**
   * Filled from the root rather than from an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final ProductPricesView pricesView;

  @NonNull
  public final ProductListingPromoBadgesView promoBadgesView;

  @NonNull
  public final ProductRatingsView ratingsView;

  @NonNull
  public final ScrollingPagerIndicator scrollingIndicator;

  @NonNull
  public final View strokeView;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimation;

  @NonNull
  public final ViewMetroLabel tvMetroMultiplier;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvWalletInstallments;

  @NonNull
  public final ViewConsentAdult viewConsentAdult;

  @NonNull
  public final ListingAddToCartView viewProductAddToCart;

  /**
   * Plain assignment with no checks; bind has already verified every argument.
   */
  private ItemProductListingV2RecBinding(@NonNull CardView rootView,
      @NonNull ProductAvailabilityView availabilityView, @NonNull Barrier bottomBarrier,
      @NonNull ProductListingCampaignBadgesView campaignBadgesView, @NonNull CardView cvGallery,
      @NonNull GeniusAndDiscountBadgesView discountBadgesView,
      @NonNull ProductListingFamilyCharacteristicsAvailableView familyCharacteristicsAvailableView,
      @NonNull ListingAddToFavoriteView favoritesView,
      @NonNull ProductListingImageGalleryView imageGallery, @NonNull CardView parent,
      @NonNull ProductPricesView pricesView,
      @NonNull ProductListingPromoBadgesView promoBadgesView,
      @NonNull ProductRatingsView ratingsView, @NonNull ScrollingPagerIndicator scrollingIndicator,
      @NonNull View strokeView, @NonNull AppCompatTextView tvDeliveryEstimation,
      @NonNull ViewMetroLabel tvMetroMultiplier, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvWalletInstallments, @NonNull ViewConsentAdult viewConsentAdult,
      @NonNull ListingAddToCartView viewProductAddToCart) {
    this.rootView = rootView;
    this.availabilityView = availabilityView;
    this.bottomBarrier = bottomBarrier;
    this.campaignBadgesView = campaignBadgesView;
    this.cvGallery = cvGallery;
    this.discountBadgesView = discountBadgesView;
    this.familyCharacteristicsAvailableView = familyCharacteristicsAvailableView;
    this.favoritesView = favoritesView;
    this.imageGallery = imageGallery;
    this.parent = parent;
    this.pricesView = pricesView;
    this.promoBadgesView = promoBadgesView;
    this.ratingsView = ratingsView;
    this.scrollingIndicator = scrollingIndicator;
    this.strokeView = strokeView;
    this.tvDeliveryEstimation = tvDeliveryEstimation;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvName = tvName;
    this.tvWalletInstallments = tvWalletInstallments;
    this.viewConsentAdult = viewConsentAdult;
    this.viewProductAddToCart = viewProductAddToCart;
  }

  /**
   * Covariant override of ViewBinding.getRoot, typed as CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No container is given, so the root element's layout_ attributes do not become layout params
   * until the caller adds the view to a parent.
   */
  @NonNull
  public static ItemProductListingV2RecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Used by the single-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemProductListingV2RecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the item root. The parent, when
    // given, still lets LayoutInflater create layout params of the right type for it.
    View root = inflater.inflate(R.layout.item_product_listing_v2_rec, parent, false);
    // Attaching here instead of through LayoutInflater keeps root pointing at the item view; a
    // true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id surfaces here as bind's NullPointerException.
    return bind(root);
  }

  /**
   * Works for any view tree of this layout's shape: the root must be a CardView and every id below
   * must be present somewhere under it.
   */
  @NonNull
  public static ItemProductListingV2RecBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.availabilityView;
      // findChildViewById looks only below the root, never at the root itself, and returns null
      // for a root that is not a ViewGroup; in that case bind stops at this first lookup. A view
      // of an unrelated class under this id fails the cast with ClassCastException.
      ProductAvailabilityView availabilityView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityView == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.campaignBadgesView;
      ProductListingCampaignBadgesView campaignBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (campaignBadgesView == null) {
        break missingId;
      }

      id = R.id.cvGallery;
      CardView cvGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvGallery == null) {
        break missingId;
      }

      id = R.id.discountBadgesView;
      GeniusAndDiscountBadgesView discountBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (discountBadgesView == null) {
        break missingId;
      }

      id = R.id.familyCharacteristicsAvailableView;
      ProductListingFamilyCharacteristicsAvailableView familyCharacteristicsAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (familyCharacteristicsAvailableView == null) {
        break missingId;
      }

      id = R.id.favoritesView;
      ListingAddToFavoriteView favoritesView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesView == null) {
        break missingId;
      }

      id = R.id.imageGallery;
      ProductListingImageGalleryView imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      // The eight lookups above run before this cast, so a non-CardView root that has those ids
      // fails here with ClassCastException rather than with the missing-view error.
      CardView parent = (CardView) rootView;

      id = R.id.pricesView;
      ProductPricesView pricesView = ViewBindings.findChildViewById(rootView, id);
      if (pricesView == null) {
        break missingId;
      }

      id = R.id.promoBadgesView;
      ProductListingPromoBadgesView promoBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (promoBadgesView == null) {
        break missingId;
      }

      id = R.id.ratingsView;
      ProductRatingsView ratingsView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsView == null) {
        break missingId;
      }

      id = R.id.scrollingIndicator;
      ScrollingPagerIndicator scrollingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollingIndicator == null) {
        break missingId;
      }

      id = R.id.strokeView;
      View strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEstimation;
      AppCompatTextView tvDeliveryEstimation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimation == null) {
        break missingId;
      }

      id = R.id.tvMetroMultiplier;
      ViewMetroLabel tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWalletInstallments;
      AppCompatTextView tvWalletInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletInstallments == null) {
        break missingId;
      }

      id = R.id.viewConsentAdult;
      ViewConsentAdult viewConsentAdult = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentAdult == null) {
        break missingId;
      }

      id = R.id.viewProductAddToCart;
      ListingAddToCartView viewProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (viewProductAddToCart == null) {
        break missingId;
      }

      // Only reached after all 19 lookups returned views; the root is cast once more so that
      // rootView and parent share one instance.
      return new ItemProductListingV2RecBinding((CardView) rootView, availabilityView,
          bottomBarrier, campaignBadgesView, cvGallery, discountBadgesView,
          familyCharacteristicsAvailableView, favoritesView, imageGallery, parent, pricesView,
          promoBadgesView, ratingsView, scrollingIndicator, strokeView, tvDeliveryEstimation,
          tvMetroMultiplier, tvName, tvWalletInstallments, viewConsentAdult, viewProductAddToCart);
    }
    // Converts the numeric id of the first failing lookup into its resource name; this runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without viewProductAddToCart passes the 18 earlier checks, leaves id
    // set to R.id.viewProductAddToCart, and throws with that name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
