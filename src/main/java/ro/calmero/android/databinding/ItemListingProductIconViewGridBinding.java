/*
 * Binds the grid listing icon layout, where the inflated root is a ProductIconView and doubles as
 * the single named view. Inflation passes through bind, which only verifies that the root is
 * non-null and casts it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.ProductIconView;

public final class ItemListingProductIconViewGridBinding implements ViewBinding {
  @NonNull
  private final ProductIconView rootView;

  @NonNull
  public final ProductIconView customListingRegularProductIcon;

  private ItemListingProductIconViewGridBinding(@NonNull ProductIconView rootView,
      @NonNull ProductIconView customListingRegularProductIcon) {
    this.rootView = rootView;
    this.customListingRegularProductIcon = customListingRegularProductIcon;
  }

  @Override
  @NonNull
  public ProductIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingProductIconViewGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingProductIconViewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. When
    // attachToParent is true the root is added to parent afterwards, with the parent's layout
    // parameters already applied.
    View root = inflater.inflate(R.layout.item_listing_product_icon_view_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListingProductIconViewGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView and nothing is searched, so a layout whose root is not a
    // ProductIconView fails here with ClassCastException.
    ProductIconView customListingRegularProductIcon = (ProductIconView) rootView;

    return new ItemListingProductIconViewGridBinding((ProductIconView) rootView, customListingRegularProductIcon);
  }
}
