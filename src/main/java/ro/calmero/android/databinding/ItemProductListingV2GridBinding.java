/*
 * Wraps the inflated product-listing grid item layout and gives typed references to its child
 * views, so callers reach each widget by field instead of by id lookup. Either inflate method
 * builds the view tree from the layout resource and passes its root to bind. bind finds all 21
 * required children by id and stops with a NullPointerException naming the first id it cannot
 * find; otherwise it builds an immutable binding. The root must be a CardView and is exposed both
 * through getRoot and through the parent field. No state is shared between instances: each call to
 * inflate or bind makes a fresh binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingVoucherCampaignView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductPricesView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductRatingsView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.ui.ListingAddToFavoriteView;
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Every field is final and set once in the private constructor, so a binding always points at the
 * same views; instances come only from bind, directly or through inflate.
 */
public final class ItemProductListingV2GridBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; the same object is also stored in the public parent
   * field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like each public view field below except parent, this holds the child that bind found under
   * the id of the same name. It is never null because bind throws before construction when any of
   * them is missing.
   */
  @NonNull
  public final ProductAvailabilityView availabilityView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ProductListingCampaignBadgesView campaignBadgesView;

  @NonNull
  public final ConstraintLayout clParent;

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
   * Not a looked-up child: bind fills it by casting the root itself, so it is the same CardView
   * that getRoot returns.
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

  @NonNull
  public final ProductListingVoucherCampaignView voucherView;

  /**
   * Only stores the references; all checking happens in bind, its single caller.
   */
  private ItemProductListingV2GridBinding(@NonNull CardView rootView,
      @NonNull ProductAvailabilityView availabilityView, @NonNull Barrier bottomBarrier,
      @NonNull ProductListingCampaignBadgesView campaignBadgesView,
      @NonNull ConstraintLayout clParent, @NonNull CardView cvGallery,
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
      @NonNull ListingAddToCartView viewProductAddToCart,
      @NonNull ProductListingVoucherCampaignView voucherView) {
    this.rootView = rootView;
    this.availabilityView = availabilityView;
    this.bottomBarrier = bottomBarrier;
    this.campaignBadgesView = campaignBadgesView;
    this.clParent = clParent;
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
    this.voucherView = voucherView;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get the card without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so LayoutInflater turns none of the root element's layout_
   * attributes into layout params; the caller has to add the view somewhere itself.
   */
  @NonNull
  public static ItemProductListingV2GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared path for both inflate overloads.
   */
  @NonNull
  public static ItemProductListingV2GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so LayoutInflater can build matching layout params for the root. Attaching is done by
    // hand below, so this call returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_product_listing_v2_grid, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation lives in bind, so inflate throws the same NullPointerException that bind does for
    // a layout lacking a required id.
    return bind(root);
  }

  /**
   * Accepts any view that has this layout's shape: a CardView root with every id below among its
   * descendants, whoever inflated it.
   */
  @NonNull
  public static ItemProductListingV2GridBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.availabilityView;
      // findChildViewById searches the children of the root and their subtrees, not the root
      // itself. Its result is cast to the local's type, so a view under this id of an unrelated
      // class raises ClassCastException rather than yielding null. If rootView is not a ViewGroup,
      // every lookup returns null and bind fails at this first id.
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

      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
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

      // The root itself fills parent. This cast is where a root that is not a CardView raises
      // ClassCastException, after the nine lookups above have passed.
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

      id = R.id.voucherView;
      ProductListingVoucherCampaignView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The root is cast again for the rootView slot,
      // so rootView and parent end up as one object.
      return new ItemProductListingV2GridBinding((CardView) rootView, availabilityView,
          bottomBarrier, campaignBadgesView, clParent, cvGallery, discountBadgesView,
          familyCharacteristicsAvailableView, favoritesView, imageGallery, parent, pricesView,
          promoBadgesView, ratingsView, scrollingIndicator, strokeView, tvDeliveryEstimation,
          tvMetroMultiplier, tvName, tvWalletInstallments, viewConsentAdult, viewProductAddToCart,
          voucherView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on the failure path, after the break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never receive a partly bound item. For example, if tvName is absent,
    // the lookups before it succeed, id holds R.id.tvName, and the message ends with that id's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
