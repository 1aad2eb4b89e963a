/*
 * Binds a product-tile layout rooted in a FrameLayout, with seven children: a CardView, a
 * ProductIconView, four AppCompatTextView children and an AddToCartTextView. Both inflate
 * overloads lead to bind, which looks up the seven ids in field order and calls the private
 * constructor only when every one is found. The first missing child stops the lookups and raises
 * an exception naming that child's resource.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.AddToCartTextView;
import ro.calmero.android.views.ProductIconView;

public final class ItemRecommendationsAccessoriesProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate object from rootView: the root is the FrameLayout, and this card is found beneath
   * it by id.
   */
  @NonNull
  public final CardView cvItemRecommendationProduct;

  @NonNull
  public final ProductIconView ivRecommendationProductIcon;

  /**
   * Declared as AppCompatTextView here, while ItemProductVendorBinding has a field of the same
   * name declared as FontTextView; they are separate fields of separate classes.
   */
  @NonNull
  public final AppCompatTextView tvMetroMultiplier;

  /**
   * The only child with a type of its own; a view with this id but another class fails the cast at
   * assignment in bind rather than being reported as missing.
   */
  @NonNull
  public final AddToCartTextView tvRecommendationAddToCart;

  @NonNull
  public final AppCompatTextView tvRecommendationProductCurrentPrice;

  @NonNull
  public final AppCompatTextView tvRecommendationProductInitialPrice;

  @NonNull
  public final AppCompatTextView tvRecommendationProductName;

  /**
   * Private, so instances come only from bind, after all seven children have been checked for
   * null.
   */
  private ItemRecommendationsAccessoriesProductListBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvItemRecommendationProduct,
      @NonNull ProductIconView ivRecommendationProductIcon,
      @NonNull AppCompatTextView tvMetroMultiplier,
      @NonNull AddToCartTextView tvRecommendationAddToCart,
      @NonNull AppCompatTextView tvRecommendationProductCurrentPrice,
      @NonNull AppCompatTextView tvRecommendationProductInitialPrice,
      @NonNull AppCompatTextView tvRecommendationProductName) {
    this.rootView = rootView;
    this.cvItemRecommendationProduct = cvItemRecommendationProduct;
    this.ivRecommendationProductIcon = ivRecommendationProductIcon;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvRecommendationAddToCart = tvRecommendationAddToCart;
    this.tvRecommendationProductCurrentPrice = tvRecommendationProductCurrentPrice;
    this.tvRecommendationProductInitialPrice = tvRecommendationProductInitialPrice;
    this.tvRecommendationProductName = tvRecommendationProductName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsAccessoriesProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationsAccessoriesProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done below so that bind gets the
    // FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_recommendations_accessories_product_list, parent, false
);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsAccessoriesProductListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return, leaving id at the failing lookup. For example, a layout missing
    // only tvRecommendationProductName passes the first six lookups, and the error names that last
    // id.
    missingId: {
      id = R.id.cvItemRecommendationProduct;
      CardView cvItemRecommendationProduct = rootView.findViewById(id);
      if (cvItemRecommendationProduct == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivRecommendationProductIcon;
      ProductIconView ivRecommendationProductIcon = rootView.findViewById(id);
      if (ivRecommendationProductIcon == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvMetroMultiplier;
      AppCompatTextView tvMetroMultiplier = rootView.findViewById(id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvRecommendationAddToCart;
      AddToCartTextView tvRecommendationAddToCart = rootView.findViewById(id);
      if (tvRecommendationAddToCart == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvRecommendationProductCurrentPrice;
      AppCompatTextView tvRecommendationProductCurrentPrice = rootView.findViewById(id);
      if (tvRecommendationProductCurrentPrice == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvRecommendationProductInitialPrice;
      AppCompatTextView tvRecommendationProductInitialPrice = rootView.findViewById(id);
      if (tvRecommendationProductInitialPrice == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvRecommendationProductName;
      AppCompatTextView tvRecommendationProductName = rootView.findViewById(id);
      if (tvRecommendationProductName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException after all seven lookups have succeeded.
      return new ItemRecommendationsAccessoriesProductListBinding((FrameLayout) rootView,
          cvItemRecommendationProduct, ivRecommendationProductIcon, tvMetroMultiplier,
          tvRecommendationAddToCart, tvRecommendationProductCurrentPrice,
          tvRecommendationProductInitialPrice, tvRecommendationProductName);
    }
    // Converts the failing id into its package:type/entry name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
