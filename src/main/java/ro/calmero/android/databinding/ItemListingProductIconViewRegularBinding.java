/*
 * Binds the regular listing icon layout, whose sole view is the ProductIconView root, exposed both
 * through getRoot and through the public icon field. inflate resolves the layout, optionally adds
 * it to the parent, and hands the root to bind.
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

public final class ItemListingProductIconViewRegularBinding implements ViewBinding {
  @NonNull
  private final ProductIconView rootView;

  @NonNull
  public final ProductIconView customListingRegularProductIcon;

  private ItemListingProductIconViewRegularBinding(@NonNull ProductIconView rootView,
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
  public static ItemListingProductIconViewRegularBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload uses no parent and no attaching, so the caller is responsible for
    // placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingProductIconViewRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listing_product_icon_view_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListingProductIconViewRegularBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below silently and yield a binding
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The icon and the root are one object.
    ProductIconView customListingRegularProductIcon = (ProductIconView) rootView;

    return new ItemListingProductIconViewRegularBinding((ProductIconView) rootView, customListingRegularProductIcon);
  }
}
