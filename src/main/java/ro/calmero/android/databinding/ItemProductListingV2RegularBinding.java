/*
 * Holds a typed reference to each view of the regular product-listing card layout, so callers can
 * reach them without repeating id lookups. Both inflate overloads build the view tree from
 * R.layout.item_product_listing_v2_regular and pass its root to bind. bind can also be called on
 * its own for a view inflated elsewhere. bind looks up each required child by id in a fixed order.
 * It either returns a binding holding all of them or throws a NullPointerException naming the
 * first id it could not find. The root must be a CardView, and both rootView and parent end up
 * referring to that same object.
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
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductBuyBackView;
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
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance exists only when every required view was found.
 */
public final class ItemProductListingV2RegularBinding implements ViewBinding {
  /**
   * The inflated root itself; it stays private and is exposed through getRoot, while the public
   * parent field refers to the same CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProductAvailabilityView availabilityView;

  /**
   * A ConstraintLayout Barrier draws nothing itself but is still required: bind fails if its id is
   * absent from the layout.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatTextView btnSeeDetails;

  @NonNull
  public final ProductBuyBackView buyBackView;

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
  public final AppCompatImageView ivContextualMenu;

  @NonNull
  public final AppCompatImageView ivOutOfStock;

  @NonNull
  public final AppCompatImageView ivWalletInstallments;

  /**
   * Not looked up by id: bind assigns it the root view cast to CardView, so parent and getRoot()
   * are the same object for every instance.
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
  public final AppCompatTextView tvHeader;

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
   * Only stores views that bind has already checked for null; it does no checks itself, and being
   * private it cannot be called with a missing view.
   */
  private ItemProductListingV2RegularBinding(@NonNull CardView rootView,
      @NonNull ProductAvailabilityView availabilityView, @NonNull Barrier bottomBarrier,
      @NonNull AppCompatTextView btnSeeDetails, @NonNull ProductBuyBackView buyBackView,
      @NonNull ProductListingCampaignBadgesView campaignBadgesView, @NonNull CardView cvGallery,
      @NonNull GeniusAndDiscountBadgesView discountBadgesView,
      @NonNull ProductListingFamilyCharacteristicsView familyCharacteristicsView,
      @NonNull ListingAddToFavoriteView favoritesView,
      @NonNull ProductListingImageGalleryView imageGallery,
      @NonNull AppCompatImageView ivContextualMenu, @NonNull AppCompatImageView ivOutOfStock,
      @NonNull AppCompatImageView ivWalletInstallments, @NonNull CardView parent,
      @NonNull ProductPricesView pricesView,
      @NonNull ProductListingPromoBadgesView promoBadgesView, @NonNull ProductRatingsView ratingsView,
      @NonNull ScrollingPagerIndicator scrollingIndicator, @NonNull View strokeView,
      @NonNull AppCompatTextView tvDeliveryEstimation, @NonNull AppCompatTextView tvHeader,
      @NonNull ViewMetroLabel tvMetroMultiplier, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvWalletInstallments, @NonNull ProductListingVendorView vendorView,
      @NonNull ViewConsentAdult viewConsentAdult,
      @NonNull ListingAddToCartView viewProductAddToCart,
      @NonNull ProductListingVoucherCampaignView voucherView) {
    this.rootView = rootView;
    this.availabilityView = availabilityView;
    this.bottomBarrier = bottomBarrier;
    this.btnSeeDetails = btnSeeDetails;
    this.buyBackView = buyBackView;
    this.campaignBadgesView = campaignBadgesView;
    this.cvGallery = cvGallery;
    this.discountBadgesView = discountBadgesView;
    this.familyCharacteristicsView = familyCharacteristicsView;
    this.favoritesView = favoritesView;
    this.imageGallery = imageGallery;
    this.ivContextualMenu = ivContextualMenu;
    this.ivOutOfStock = ivOutOfStock;
    this.ivWalletInstallments = ivWalletInstallments;
    this.parent = parent;
    this.pricesView = pricesView;
    this.promoBadgesView = promoBadgesView;
    this.ratingsView = ratingsView;
    this.scrollingIndicator = scrollingIndicator;
    this.strokeView = strokeView;
    this.tvDeliveryEstimation = tvDeliveryEstimation;
    this.tvHeader = tvHeader;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvName = tvName;
    this.tvWalletInstallments = tvWalletInstallments;
    this.vendorView = vendorView;
    this.viewConsentAdult = viewConsentAdult;
    this.viewProductAddToCart = viewProductAddToCart;
    this.voucherView = voucherView;
  }

  /**
   * The return type is narrowed from View to CardView, so callers need no cast to use
   * card-specific methods.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListingV2RegularBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflater has no container to turn the root's
    // layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListingV2RegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build LayoutParams
    // matching the parent's type without adding the view. Because the add is done separately
    // below, root is always the layout's own CardView and never the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_product_listing_v2_regular, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView, not rootView itself. The first null result
   * leaves the labeled block with id still holding that view's id. For example, if tvHeader is
   * absent, the twenty lookups before it succeed, id is R.id.tvHeader when the break runs, and no
   * later lookup is attempted.
   */
  @NonNull
  public static ItemProductListingV2RegularBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Falling through to the return inside this block is the success path; any break lands on the
    // error code after the block.
    missingId: {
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

      id = R.id.buyBackView;
      ProductBuyBackView buyBackView = ViewBindings.findChildViewById(rootView, id);
      if (buyBackView == null) {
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

      id = R.id.ivContextualMenu;
      AppCompatImageView ivContextualMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivContextualMenu == null) {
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

      // The root is used here instead of a lookup, so id is not updated. If the layout's root is
      // not a CardView, this cast throws ClassCastException rather than the missing-view error. It
      // runs only after the thirteen lookups above have succeeded.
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

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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

      // Reached only when every lookup returned a view; rootView is cast again for the private
      // root field, giving the same object as parent.
      return new ItemProductListingV2RegularBinding((CardView) rootView, availabilityView,
          bottomBarrier, btnSeeDetails, buyBackView, campaignBadgesView, cvGallery,
          discountBadgesView, familyCharacteristicsView, favoritesView, imageGallery,
          ivContextualMenu, ivOutOfStock, ivWalletInstallments, parent, pricesView,
          promoBadgesView, ratingsView, scrollingIndicator, strokeView, tvDeliveryEstimation,
          tvHeader, tvMetroMultiplier, tvName, tvWalletInstallments, vendorView, viewConsentAdult,
          viewProductAddToCart, voucherView);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message, for
    // example ending in id/voucherView if that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException carrying the missing view's
    // name, instead of as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
