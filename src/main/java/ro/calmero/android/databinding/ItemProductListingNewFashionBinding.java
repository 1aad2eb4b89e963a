/*
 * Binds one product-listing item layout, whose root is a FrameLayout, to a single object that
 * exposes eleven of its descendant views as typed, non-null fields. Both inflate overloads inflate
 * the layout and then call bind; callers can also pass an already inflated root straight to bind.
 * bind looks up every id before it builds anything, so an instance exists only when the full set
 * was found; otherwise it throws and names the first id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.FashionColorSpritesView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.GeniusAndDiscountBadgesView;
import ro.calmero.android.cleancode.ui.CheckableStateImageButton;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconGalleryNewFashionView;

public final class ItemProductListingNewFashionBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept with its FrameLayout type; getRoot hands it back
   * as the layout's top view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and every field below it are filled by an id lookup among the root's descendants;
   * bind never stores null, which is what the NonNull marks rely on.
   */
  @NonNull
  public final GeniusAndDiscountBadgesView customBadges;

  @NonNull
  public final ProductIconGalleryNewFashionView customImageGallery;

  @NonNull
  public final CardView cvImageGallery;

  @NonNull
  public final CheckableStateImageButton ibWishlist;

  @NonNull
  public final AppCompatImageView icPriceInfo;

  @NonNull
  public final FontTextView tvCMMPPrice;

  @NonNull
  public final FontTextView tvCurrentPrice;

  @NonNull
  public final FontTextView tvInitialPrice;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FashionColorSpritesView viewColorSprites;

  @NonNull
  public final ListingAddToCartView viewProductAddToCart;

  /**
   * Plain assignment with no checks of its own; it relies on bind having rejected every null, and
   * bind is the only caller.
   */
  private ItemProductListingNewFashionBinding(@NonNull FrameLayout rootView,
      @NonNull GeniusAndDiscountBadgesView customBadges,
      @NonNull ProductIconGalleryNewFashionView customImageGallery, @NonNull CardView cvImageGallery,
      @NonNull CheckableStateImageButton ibWishlist, @NonNull AppCompatImageView icPriceInfo,
      @NonNull FontTextView tvCMMPPrice, @NonNull FontTextView tvCurrentPrice,
      @NonNull FontTextView tvInitialPrice, @NonNull FontTextView tvName,
      @NonNull FashionColorSpritesView viewColorSprites,
      @NonNull ListingAddToCartView viewProductAddToCart) {
    this.rootView = rootView;
    this.customBadges = customBadges;
    this.customImageGallery = customImageGallery;
    this.cvImageGallery = cvImageGallery;
    this.ibWishlist = ibWishlist;
    this.icPriceInfo = icPriceInfo;
    this.tvCMMPPrice = tvCMMPPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvInitialPrice = tvInitialPrice;
    this.tvName = tvName;
    this.viewColorSprites = viewColorSprites;
    this.viewProductAddToCart = viewProductAddToCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes on the root element have no container to
   * apply to and are dropped; use the three-argument overload when a parent is available.
   */
  @NonNull
  public static ItemProductListingNewFashionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListingNewFashionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater builds layout params matching it; attaching
    // is left to the next step because the inflater is told not to attach.
    View root = inflater.inflate(R.layout.item_product_listing_new_fashion, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here; with
    // false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, from customBadges first to viewProductAddToCart last. If both
   * tvName and viewColorSprites are absent, id still holds R.id.tvName at the break, so only
   * tvName appears in the message and viewColorSprites is never looked up.
   */
  @NonNull
  public static ItemProductListingNewFashionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.customBadges;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type on assignment, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      GeniusAndDiscountBadgesView customBadges = ViewBindings.findChildViewById(rootView, id);
      if (customBadges == null) {
        break missingId;
      }

      id = R.id.customImageGallery;
      ProductIconGalleryNewFashionView customImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (customImageGallery == null) {
        break missingId;
      }

      id = R.id.cvImageGallery;
      CardView cvImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvImageGallery == null) {
        break missingId;
      }

      id = R.id.ibWishlist;
      CheckableStateImageButton ibWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ibWishlist == null) {
        break missingId;
      }

      id = R.id.icPriceInfo;
      AppCompatImageView icPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (icPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvCMMPPrice;
      FontTextView tvCMMPPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCMMPPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      FontTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvInitialPrice;
      FontTextView tvInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewColorSprites;
      FashionColorSpritesView viewColorSprites = ViewBindings.findChildViewById(rootView, id);
      if (viewColorSprites == null) {
        break missingId;
      }

      id = R.id.viewProductAddToCart;
      ListingAddToCartView viewProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (viewProductAddToCart == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ItemProductListingNewFashionBinding((FrameLayout) rootView, customBadges,
          customImageGallery, cvImageGallery, ibWishlist, icPriceInfo, tvCMMPPrice, tvCurrentPrice,
          tvInitialPrice, tvName, viewColorSprites, viewProductAddToCart);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
