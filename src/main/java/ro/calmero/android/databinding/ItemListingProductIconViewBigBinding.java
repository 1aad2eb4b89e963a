/*
 * Binds the big listing icon layout, whose root view is itself a ProductIconView, so the binding
 * exposes one view under two references. Both inflate overloads end in bind, which checks the root
 * for null and casts it.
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

public final class ItemListingProductIconViewBigBinding implements ViewBinding {
  @NonNull
  private final ProductIconView rootView;

  @NonNull
  public final ProductIconView customListingRegularProductIcon;

  private ItemListingProductIconViewBigBinding(@NonNull ProductIconView rootView,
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
  public static ItemListingProductIconViewBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingProductIconViewBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout's own root. The
    // parent only lends layout parameters, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_listing_product_icon_view_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListingProductIconViewBigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the icon, so a root of any other type fails
    // this cast with ClassCastException.
    ProductIconView customListingRegularProductIcon = (ProductIconView) rootView;

    return new ItemListingProductIconViewBigBinding((ProductIconView) rootView, customListingRegularProductIcon);
  }
}
