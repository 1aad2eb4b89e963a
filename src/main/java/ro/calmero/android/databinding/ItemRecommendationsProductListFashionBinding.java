/*
 * Holds typed references to the views of the item_recommendations_product_list_fashion layout, so
 * callers can reach its fourteen child views without repeated lookups. Callers either inflate the
 * layout through one of the inflate overloads, which pass the new root to bind, or pass an already
 * inflated root straight to bind. bind looks up every child by resource ID in a fixed order and
 * builds an instance only once all fourteen are found. The first missing child stops binding with
 * a NullPointerException naming that ID. After construction the references never change, since
 * every field is final.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.ui.AddToCartTextView;
import ro.calmero.android.cleancode.ui.CheckableImageButton;
import ro.calmero.android.views.ProductIconView;

public final class ItemRecommendationsProductListFashionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is exposed only through getRoot, which
   * returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once by the constructor from a view that bind has already
   * found, so none of them is null on a built instance.
   */
  @NonNull
  public final CardView cvItemRecommendationProduct;

  @NonNull
  public final CheckableImageButton ibRecommendationsFavorite;

  @NonNull
  public final DiscountGiftBadgesView itemRecommendationDiscountBadge;

  @NonNull
  public final ImageView ivProductOutOfStock;

  @NonNull
  public final ProductIconView ivRecommendationProductIcon;

  @NonNull
  public final ProgressBar pbAvailabilityProgress;

  @NonNull
  public final RatingBar rbRecommendationProduct;

  @NonNull
  public final AppCompatTextView tvHiddenCartMatcher;

  @NonNull
  public final AppCompatTextView tvMetroMultiplier;

  @NonNull
  public final AddToCartTextView tvRecommendationAddToCart;

  @NonNull
  public final AppCompatTextView tvRecommendationIncentivePromo;

  @NonNull
  public final AppCompatTextView tvRecommendationProductCurrentPrice;

  @NonNull
  public final AppCompatTextView tvRecommendationProductInitialPrice;

  @NonNull
  public final AppCompatTextView tvRecommendationProductName;

  /**
   * Private, so instances come only from bind, which has confirmed that every argument exists in
   * the layout before it is stored.
   */
  private ItemRecommendationsProductListFashionBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvItemRecommendationProduct,
      @NonNull CheckableImageButton ibRecommendationsFavorite,
      @NonNull DiscountGiftBadgesView itemRecommendationDiscountBadge,
      @NonNull ImageView ivProductOutOfStock, @NonNull ProductIconView ivRecommendationProductIcon,
      @NonNull ProgressBar pbAvailabilityProgress, @NonNull RatingBar rbRecommendationProduct,
      @NonNull AppCompatTextView tvHiddenCartMatcher, @NonNull AppCompatTextView tvMetroMultiplier,
      @NonNull AddToCartTextView tvRecommendationAddToCart,
      @NonNull AppCompatTextView tvRecommendationIncentivePromo,
      @NonNull AppCompatTextView tvRecommendationProductCurrentPrice,
      @NonNull AppCompatTextView tvRecommendationProductInitialPrice,
      @NonNull AppCompatTextView tvRecommendationProductName) {
    this.rootView = rootView;
    this.cvItemRecommendationProduct = cvItemRecommendationProduct;
    this.ibRecommendationsFavorite = ibRecommendationsFavorite;
    this.itemRecommendationDiscountBadge = itemRecommendationDiscountBadge;
    this.ivProductOutOfStock = ivProductOutOfStock;
    this.ivRecommendationProductIcon = ivRecommendationProductIcon;
    this.pbAvailabilityProgress = pbAvailabilityProgress;
    this.rbRecommendationProduct = rbRecommendationProduct;
    this.tvHiddenCartMatcher = tvHiddenCartMatcher;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvRecommendationAddToCart = tvRecommendationAddToCart;
    this.tvRecommendationIncentivePromo = tvRecommendationIncentivePromo;
    this.tvRecommendationProductCurrentPrice = tvRecommendationProductCurrentPrice;
    this.tvRecommendationProductInitialPrice = tvRecommendationProductInitialPrice;
    this.tvRecommendationProductName = tvRecommendationProductName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is attached
   * nowhere; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ItemRecommendationsProductListFashionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationsProductListFashionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets a given parent supply layout params without attaching,
    // and LayoutInflater then returns the item root. Passing true would return the parent instead,
    // and bind would search the parent rather than the item.
    View root = inflater.inflate(R.layout.item_recommendations_product_list_fashion, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. Attaching happens before bind runs, so if bind then throws, the root has already
    // been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsProductListFashionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource ID
    // whose lookup just failed.
    int id;
    // Every lookup below sets id first and breaks out of this block on null; only reaching the
    // return at the end of the block avoids the exception after it. Lookups run in field order: if
    // both ivProductOutOfStock and tvMetroMultiplier are absent, the error names
    // ivProductOutOfStock, which is checked fourth, before tvMetroMultiplier, which is checked
    // ninth.
    missingId: {
      id = R.id.cvItemRecommendationProduct;
      // findChildViewById searches the views below rootView, so each child must sit somewhere
      // inside the root to be found.
      CardView cvItemRecommendationProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvItemRecommendationProduct == null) {
        break missingId;
      }

      id = R.id.ibRecommendationsFavorite;
      CheckableImageButton ibRecommendationsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ibRecommendationsFavorite == null) {
        break missingId;
      }

      id = R.id.itemRecommendationDiscountBadge;
      DiscountGiftBadgesView itemRecommendationDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendationDiscountBadge == null) {
        break missingId;
      }

      id = R.id.ivProductOutOfStock;
      ImageView ivProductOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (ivProductOutOfStock == null) {
        break missingId;
      }

      id = R.id.ivRecommendationProductIcon;
      ProductIconView ivRecommendationProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendationProductIcon == null) {
        break missingId;
      }

      id = R.id.pbAvailabilityProgress;
      ProgressBar pbAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.rbRecommendationProduct;
      RatingBar rbRecommendationProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommendationProduct == null) {
        break missingId;
      }

      id = R.id.tvHiddenCartMatcher;
      AppCompatTextView tvHiddenCartMatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenCartMatcher == null) {
        break missingId;
      }

      id = R.id.tvMetroMultiplier;
      AppCompatTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = R.id.tvRecommendationAddToCart;
      AddToCartTextView tvRecommendationAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationAddToCart == null) {
        break missingId;
      }

      id = R.id.tvRecommendationIncentivePromo;
      AppCompatTextView tvRecommendationIncentivePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationIncentivePromo == null) {
        break missingId;
      }

      id = R.id.tvRecommendationProductCurrentPrice;
      AppCompatTextView tvRecommendationProductCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationProductCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvRecommendationProductInitialPrice;
      AppCompatTextView tvRecommendationProductInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationProductInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvRecommendationProductName;
      AppCompatTextView tvRecommendationProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationProductName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException, even after all lookups have succeeded.
      return new ItemRecommendationsProductListFashionBinding((FrameLayout) rootView,
          cvItemRecommendationProduct, ibRecommendationsFavorite, itemRecommendationDiscountBadge,
          ivProductOutOfStock, ivRecommendationProductIcon, pbAvailabilityProgress,
          rbRecommendationProduct, tvHiddenCartMatcher, tvMetroMultiplier,
          tvRecommendationAddToCart, tvRecommendationIncentivePromo,
          tvRecommendationProductCurrentPrice, tvRecommendationProductInitialPrice,
          tvRecommendationProductName);
    }
    // Reached only through a break; it turns the failed numeric ID into its full resource name so
    // that the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
