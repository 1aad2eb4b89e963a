/*
 * Ties the product-grid card layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind, which checks that each required child exists and wraps the
 * root and children in one immutable holder. Callers may also call bind directly on a view already
 * inflated from this layout. The root itself serves as the card field, so getRoot and
 * cvItemRecommendationProduct return the same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.CheckableImageButton;
import ro.calmero.android.views.ProductIconView;

public final class ItemRecommendationsProductGridFashionBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind also stores this same view as cvItemRecommendationProduct.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvItemRecommendationProduct;

  @NonNull
  public final CheckableImageButton ibRecommendationsFavorite;

  @NonNull
  public final ProductIconView ivRecommendationProductIcon;

  private ItemRecommendationsProductGridFashionBinding(@NonNull CardView rootView,
      @NonNull CardView cvItemRecommendationProduct,
      @NonNull CheckableImageButton ibRecommendationsFavorite,
      @NonNull ProductIconView ivRecommendationProductIcon) {
    this.rootView = rootView;
    this.cvItemRecommendationProduct = cvItemRecommendationProduct;
    this.ibRecommendationsFavorite = ibRecommendationsFavorite;
    this.ivRecommendationProductIcon = ivRecommendationProductIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsProductGridFashionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no container to build layout params
    // from; use the three-argument form when the item will live in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationsProductGridFashionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root's layout params are resolved, and never attaches
    // here, because attaching through inflate would return the parent instead of the layout root
    // that bind needs. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommendations_product_grid_fashion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsProductGridFashionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is the card, so no lookup is needed; a root of any other type makes this cast
      // throw ClassCastException before any id is checked.
      CardView cvItemRecommendationProduct = (CardView) rootView;

      // Child ids here come from hu.emag.android.R while the layout comes from ro.calmero.android.R,
      // so both resource classes must resolve to the same ids or the lookup fails.
      id = hu.emag.android.R.id.ibRecommendationsFavorite;
      CheckableImageButton ibRecommendationsFavorite = rootView.findViewById(id);
      if (ibRecommendationsFavorite == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivRecommendationProductIcon;
      ProductIconView ivRecommendationProductIcon = rootView.findViewById(id);
      if (ivRecommendationProductIcon == null) {
        break missingId;
      }

      return new ItemRecommendationsProductGridFashionBinding((CardView) rootView,
          cvItemRecommendationProduct, ibRecommendationsFavorite, ivRecommendationProductIcon);
    }
    // id still holds the id whose lookup failed: if the favorite button is found but the icon is
    // not, it holds the icon id. An id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
