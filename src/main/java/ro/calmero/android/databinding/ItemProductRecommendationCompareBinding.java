/*
 * Holds typed references to the views of the recommendation compare item layout: a CardView root
 * with a gallery, a name, prices, and cart and favorite controls. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up each required child by id in a fixed order
 * and builds the binding only when all of them are found. The root is stored twice, as rootView
 * for getRoot and as the public parent field. A missing child stops the lookups and raises a
 * NullPointerException naming that id's resource.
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
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingImageGalleryView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductPricesView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.ui.ListingAddToFavoriteView;

/**
 * ro.calmero.android.databinding.ItemProductRecommendationCompareBinding
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ItemProductRecommendationCompareBinding implements ViewBinding {
  /**
   * rootView: androidx.cardview.widget.CardView
   */
  private final CardView rootView;

  /**
   * bottomBarrier: androidx.constraintlayout.widget.Barrier
   */
  public final Barrier bottomBarrier;

  /**
   * cvGallery: androidx.cardview.widget.CardView
   */
  public final CardView cvGallery;

  /**
   * favoritesView: ro.calmero.android.cleancode.ui.ListingAddToFavoriteView
   */
  public final ListingAddToFavoriteView favoritesView;

  /**
   * imageGallery: ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingImageGalleryView
   */
  public final ProductListingImageGalleryView imageGallery;

  /**
   * parent: androidx.cardview.widget.CardView
   */
  public final CardView parent;

  /**
   * pricesView: ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductPricesView
   */
  public final ProductPricesView pricesView;

  /**
   * tvName: androidx.appcompat.widget.AppCompatTextView
   */
  public final AppCompatTextView tvName;

  /**
   * viewProductAddToCart: ro.calmero.android.cleancode.ui.ListingAddToCartView
   */
  public final ListingAddToCartView viewProductAddToCart;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null; the fields are final and never reassigned.
   */
  private ItemProductRecommendationCompareBinding(@NonNull CardView rootView,
      @NonNull Barrier bottomBarrier, @NonNull CardView cvGallery,
      @NonNull ListingAddToFavoriteView favoritesView,
      @NonNull ProductListingImageGalleryView imageGallery, @NonNull CardView parent,
      @NonNull ProductPricesView pricesView, @NonNull AppCompatTextView tvName,
      @NonNull ListingAddToCartView viewProductAddToCart) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.cvGallery = cvGallery;
    this.favoritesView = favoritesView;
    this.imageGallery = imageGallery;
    this.parent = parent;
    this.pricesView = pricesView;
    this.tvName = tvName;
    this.viewProductAddToCart = viewProductAddToCart;
  }

  /**
   * Returns the same CardView object that bind also stores in the parent field.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRecommendationCompareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRecommendationCompareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself rather than
    // parent, while a given parent still supplies layout params; attaching is then done by
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_recommendation_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRecommendationCompareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first missing view's id; the
    // lookups after it are skipped and the views found before it are dropped.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.cvGallery;
      CardView cvGallery = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvGallery == null) {
        break missingId;
      }

      id = R.id.favoritesView;
      ListingAddToFavoriteView favoritesView =
          (ListingAddToFavoriteView) ViewBindings.findChildViewById(rootView, id);
      if (favoritesView == null) {
        break missingId;
      }

      id = R.id.imageGallery;
      ProductListingImageGalleryView imageGallery =
          (ProductListingImageGalleryView) ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      // The layout root doubles as the parent field; this cast, like the one in the constructor
      // call, throws ClassCastException if rootView is not a CardView.
      CardView parent = (CardView) rootView;

      id = R.id.pricesView;
      ProductPricesView pricesView = (ProductPricesView) ViewBindings.findChildViewById(rootView, id);
      if (pricesView == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewProductAddToCart;
      ListingAddToCartView viewProductAddToCart =
          (ListingAddToCartView) ViewBindings.findChildViewById(rootView, id);
      if (viewProductAddToCart == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded.
      return new ItemProductRecommendationCompareBinding((CardView) rootView, bottomBarrier,
          cvGallery, favoritesView, imageGallery, parent, pricesView, tvName, viewProductAddToCart);
    }
    // For example, if tvName alone is absent, id still equals R.id.tvName here, so the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
