/*
 * Holds direct references to the child views of the larger product listing card, so calling code
 * reads them as fields instead of repeating lookups. Instances come only from the static methods:
 * either inflate expands the layout and hands the new root to bind, and bind resolves each child
 * by its id before calling the private constructor. A child missing from the hierarchy stops
 * binding with an exception naming that id, so a returned object has every field set. The object
 * keeps no state beyond these final view references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyCharacteristicsView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingImageGalleryView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingPromoBadgesView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingVendorView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingVoucherCampaignView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductPricesView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductRatingsView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.ui.ListingAddToFavoriteView;
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Every field is final and set once by the private constructor, so one instance stays tied to the
 * single view tree it was bound to.
 */
public final class ItemProductListingV2BigBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree, returned by getRoot; bind stores this same object
   * here and in parent.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProductAvailabilityView availabilityView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatTextView btnSeeDetails;

  @NonNull
  public final ProductListingCampaignBadgesView campaignBadgesView;

  @NonNull
  public final CardView cvGallery;

  @NonNull
  public final GeniusAndDiscountBadgesView discountBadgesView;

  @NonNull
  public final ProductListingFamilyCharacteristicsView familyCharacteristicsView;

  @NonNull
  public final ListingAddToFavoriteView favoritesView;

  @NonNull
  public final ProductListingImageGalleryView imageGallery;

  @NonNull
  public final AppCompatImageView ivOutOfStock;

  @NonNull
  public final AppCompatImageView ivWalletInstallments;

  /**
   * Not found by a lookup: bind fills it with the root itself cast to CardView, so it is the same
   * object that getRoot returns.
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

  /**
   * Declared as a plain View, so callers get only the base View API for it.
   */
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
  public final ProductListingVendorView vendorView;

  @NonNull
  public final ViewConsentAdult viewConsentAdult;

  @NonNull
  public final ListingAddToCartView viewProductAddToCart;

  @NonNull
  public final ProductListingVoucherCampaignView voucherView;

  /**
   * Only bind calls this, after checking each argument for null, which is what lets every field
   * carry the NonNull mark. Arguments follow the field order, and some neighbours share a type
   * (the two AppCompatImageView values, tvName and tvWalletInstallments), so swapping them would
   * still compile.
   */
  private ItemProductListingV2BigBinding(@NonNull CardView rootView,
      @NonNull ProductAvailabilityView availabilityView, @NonNull Barrier bottomBarrier,
      @NonNull AppCompatTextView btnSeeDetails,
      @NonNull ProductListingCampaignBadgesView campaignBadgesView, @NonNull CardView cvGallery,
      @NonNull GeniusAndDiscountBadgesView discountBadgesView,
      @NonNull ProductListingFamilyCharacteristicsView familyCharacteristicsView,
      @NonNull ListingAddToFavoriteView favoritesView,
      @NonNull ProductListingImageGalleryView imageGallery, @NonNull AppCompatImageView ivOutOfStock,
      @NonNull AppCompatImageView ivWalletInstallments, @NonNull CardView parent,
      @NonNull ProductPricesView pricesView,
      @NonNull ProductListingPromoBadgesView promoBadgesView,
      @NonNull ProductRatingsView ratingsView, @NonNull ScrollingPagerIndicator scrollingIndicator,
      @NonNull View strokeView, @NonNull AppCompatTextView tvDeliveryEstimation,
      @NonNull ViewMetroLabel tvMetroMultiplier, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvWalletInstallments, @NonNull ProductListingVendorView vendorView,
      @NonNull ViewConsentAdult viewConsentAdult, @NonNull ListingAddToCartView viewProductAddToCart,
      @NonNull ProductListingVoucherCampaignView voucherView) {
    this.rootView = rootView;
    this.availabilityView = availabilityView;
    this.bottomBarrier = bottomBarrier;
    this.btnSeeDetails = btnSeeDetails;
    this.campaignBadgesView = campaignBadgesView;
    this.cvGallery = cvGallery;
    this.discountBadgesView = discountBadgesView;
    this.familyCharacteristicsView = familyCharacteristicsView;
    this.favoritesView = favoritesView;
    this.imageGallery = imageGallery;
    this.ivOutOfStock = ivOutOfStock;
    this.ivWalletInstallments = ivWalletInstallments;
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
    this.vendorView = vendorView;
    this.viewConsentAdult = viewConsentAdult;
    this.viewProductAddToCart = viewProductAddToCart;
    this.voucherView = voucherView;
  }

  /**
   * Returns the card stored at construction, which lets generic ViewBinding code reach the whole
   * item view.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached item: passes no parent and false, so the root gets no layout params
   * from a parent and is added nowhere.
   */
  @NonNull
  public static ItemProductListingV2BigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls addView on
   * it.
   */
  @NonNull
  public static ItemProductListingV2BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from that
    // parent, while the adding is left to the next step and the inflated root, not the parent, is
    // returned.
    View root = inflater.inflate(R.layout.item_product_listing_v2_big, parent, false);
    // Adding here places the root as the parent's last child; with false, the caller or a
    // container such as a RecyclerView does the attaching later.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated card itself, not the parent, because inflate was told not to
    // attach.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; the root must be a CardView, or the cast
   * further down throws a ClassCastException.
   */
  @NonNull
  public static ItemProductListingV2BigBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // searched for, so control skips the return and drops to the error code after the block; the
    // return inside runs only when all lookups succeed.
    missingId: {
      // Lookups run in this fixed order, so when several children are missing the first one in
      // this order is the one reported. findChildViewById searches the views under rootView, never
      // rootView itself.
      id = R.id.availabilityView;
      ProductAvailabilityView availabilityView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityView == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.btnSeeDetails;
      AppCompatTextView btnSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeDetails == null) {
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

      id = R.id.familyCharacteristicsView;
      ProductListingFamilyCharacteristicsView familyCharacteristicsView = ViewBindings.findChildViewById(rootView, id);
      if (familyCharacteristicsView == null) {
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

      id = R.id.ivOutOfStock;
      AppCompatImageView ivOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (ivOutOfStock == null) {
        break missingId;
      }

      id = R.id.ivWalletInstallments;
      AppCompatImageView ivWalletInstallments = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletInstallments == null) {
        break missingId;
      }

      // The root stands in for parent without a lookup, and this cast follows eleven lookups: a
      // non-CardView root that also lacks one of those first children fails with the missing-id
      // exception, not a ClassCastException.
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

      id = R.id.vendorView;
      ProductListingVendorView vendorView = ViewBindings.findChildViewById(rootView, id);
      if (vendorView == null) {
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

      id = R.id.voucherView;
      ProductListingVoucherCampaignView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; the root is cast again for
      // the rootView argument, giving the same object as parent.
      return new ItemProductListingV2BigBinding((CardView) rootView, availabilityView, bottomBarrier,
          btnSeeDetails, campaignBadgesView, cvGallery, discountBadgesView,
          familyCharacteristicsView, favoritesView, imageGallery, ivOutOfStock,
          ivWalletInstallments, parent, pricesView, promoBadgesView, ratingsView,
          scrollingIndicator, strokeView, tvDeliveryEstimation, tvMetroMultiplier, tvName,
          tvWalletInstallments, vendorView, viewConsentAdult, viewProductAddToCart, voucherView);
    }
    // id holds the last value assigned before the break; for example, if tvName alone is missing,
    // every lookup up to tvMetroMultiplier succeeds, id is R.id.tvName, and getResourceName turns
    // it into a full name of the form package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; the failure surfaces as a
    // NullPointerException, so a handler for that type also catches a layout that lacks a required
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
