/*
 * Holds direct references to the child views of the fashion product listing card, which has fewer
 * parts than the larger card and shows family colour sprites instead of characteristics, ratings,
 * vendor, availability and wallet rows. Either inflate expands the layout and passes the root to
 * bind, which looks up each child by id and hands them all to the private constructor. If any
 * lookup finds nothing, bind throws with the name of that id, so a returned object never has an
 * unset field.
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
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingCampaignBadgesView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyColorSprites;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingImageGalleryView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingPromoBadgesView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingVoucherCampaignView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductPricesView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.ui.ListingAddToFavoriteView;
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The final fields are set once in the private constructor and tie each instance to the single
 * view tree passed to bind.
 */
public final class ItemProductListingV2FashionBinding implements ViewBinding {
  /**
   * The top card of the inflated tree; getRoot returns it, and parent refers to the same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ProductListingCampaignBadgesView campaignBadgesView;

  @NonNull
  public final CardView cvGallery;

  @NonNull
  public final GeniusAndDiscountBadgesView discountBadgesView;

  @NonNull
  public final ProductListingFamilyColorSprites familyColorSpritesView;

  @NonNull
  public final ListingAddToFavoriteView favoritesView;

  @NonNull
  public final ProductListingImageGalleryView imageGallery;

  /**
   * bind sets this from the root cast to CardView rather than from a child lookup, so it equals
   * rootView.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final ProductPricesView pricesView;

  @NonNull
  public final ProductListingPromoBadgesView promoBadgesView;

  @NonNull
  public final ScrollingPagerIndicator scrollingIndicator;

  /**
   * Typed as a plain View, so only the base View API is available through it.
   */
  @NonNull
  public final View strokeView;

  @NonNull
  public final ViewMetroLabel tvMetroMultiplier;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ViewConsentAdult viewConsentAdult;

  @NonNull
  public final ListingAddToCartView viewProductAddToCart;

  @NonNull
  public final ProductListingVoucherCampaignView voucherView;

  /**
   * Called only from bind once all sixteen lookups succeeded; the order matches the fields, and
   * the adjacent CardView pair (cvGallery and parent around imageGallery) shows that a wrong
   * argument order can still compile when types match.
   */
  private ItemProductListingV2FashionBinding(@NonNull CardView rootView,
      @NonNull Barrier bottomBarrier,
      @NonNull ProductListingCampaignBadgesView campaignBadgesView, @NonNull CardView cvGallery,
      @NonNull GeniusAndDiscountBadgesView discountBadgesView,
      @NonNull ProductListingFamilyColorSprites familyColorSpritesView,
      @NonNull ListingAddToFavoriteView favoritesView,
      @NonNull ProductListingImageGalleryView imageGallery, @NonNull CardView parent,
      @NonNull ProductPricesView pricesView,
      @NonNull ProductListingPromoBadgesView promoBadgesView,
      @NonNull ScrollingPagerIndicator scrollingIndicator, @NonNull View strokeView,
      @NonNull ViewMetroLabel tvMetroMultiplier, @NonNull AppCompatTextView tvName,
      @NonNull ViewConsentAdult viewConsentAdult, @NonNull ListingAddToCartView viewProductAddToCart,
      @NonNull ProductListingVoucherCampaignView voucherView) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.campaignBadgesView = campaignBadgesView;
    this.cvGallery = cvGallery;
    this.discountBadgesView = discountBadgesView;
    this.familyColorSpritesView = familyColorSpritesView;
    this.favoritesView = favoritesView;
    this.imageGallery = imageGallery;
    this.parent = parent;
    this.pricesView = pricesView;
    this.promoBadgesView = promoBadgesView;
    this.scrollingIndicator = scrollingIndicator;
    this.strokeView = strokeView;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvName = tvName;
    this.viewConsentAdult = viewConsentAdult;
    this.viewProductAddToCart = viewProductAddToCart;
    this.voucherView = voucherView;
  }

  /**
   * Returns the stored card so generic ViewBinding code can work with the whole item.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ItemProductListingV2FashionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since the true branch calls addView
   * on it.
   */
  @NonNull
  public static ItemProductListingV2FashionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets LayoutInflater create layout params suited to
    // that parent and return the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.item_product_listing_v2_fashion, parent, false);
    // Attaching is done by hand after inflation, adding the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view given here must be the root of this layout and a CardView; otherwise either a lookup
   * fails or the cast below throws a ClassCastException.
   */
  @NonNull
  public static ItemProductListingV2FashionBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // A failed lookup breaks to the code after this block with id set to the searched id; only a
    // run where every lookup succeeds reaches the return inside.
    missingId: {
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

      // This sprite view is the child that sets this layout apart from the larger card's binding;
      // if it is missing, binding fails here even when the earlier lookups succeeded.
      id = R.id.familyColorSpritesView;
      ProductListingFamilyColorSprites familyColorSpritesView = ViewBindings.findChildViewById(rootView, id);
      if (familyColorSpritesView == null) {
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

      // Comes after seven lookups, so a root that is not a CardView but lacks one of them reports
      // the missing id before this cast can fail.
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

      // The root is cast again for the rootView argument, so rootView and parent hold the same
      // card.
      return new ItemProductListingV2FashionBinding((CardView) rootView, bottomBarrier,
          campaignBadgesView, cvGallery, discountBadgesView, familyColorSpritesView, favoritesView,
          imageGallery, parent, pricesView, promoBadgesView, scrollingIndicator, strokeView,
          tvMetroMultiplier, tvName, viewConsentAdult, viewProductAddToCart, voucherView);
    }
    // For example, if only voucherView is missing, every earlier lookup passes, id is
    // R.id.voucherView, and the resolved name has the form package:id/voucherView.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends that name to the fixed prefix and throws; the first missing child in lookup order is
    // the only one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
