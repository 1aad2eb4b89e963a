/*
 * Binds the new fashion listing icon layout, whose root is a ProductIconNewFashionView rather than
 * the ProductIconView used by the other icon bindings. The root is held twice, as rootView and as
 * the public icon field, and both inflate overloads end in bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.ProductIconNewFashionView;

public final class ItemListingProductIconViewNewFashionBinding implements ViewBinding {
  @NonNull
  private final ProductIconNewFashionView rootView;

  @NonNull
  public final ProductIconNewFashionView customListingRegularProductIcon;

  private ItemListingProductIconViewNewFashionBinding(@NonNull ProductIconNewFashionView rootView,
      @NonNull ProductIconNewFashionView customListingRegularProductIcon) {
    this.rootView = rootView;
    this.customListingRegularProductIcon = customListingRegularProductIcon;
  }

  @Override
  @NonNull
  public ProductIconNewFashionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingProductIconViewNewFashionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the view stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingProductIconViewNewFashionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listing_product_icon_view_new_fashion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListingProductIconViewNewFashionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the icon view, and a root of a different class fails this cast with
    // ClassCastException.
    ProductIconNewFashionView customListingRegularProductIcon = (ProductIconNewFashionView) rootView;

    return new ItemListingProductIconViewNewFashionBinding((ProductIconNewFashionView) rootView, customListingRegularProductIcon);
  }
}
