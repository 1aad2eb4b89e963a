/*
 * Wraps the item_product_details_buy_back layout, whose root is a ViewProductBuyBack with no bound
 * children, so the binding exposes only that root. Each inflate overload loads the layout and
 * passes the root to bind, which checks for null and casts it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuyBack;

public final class ItemProductDetailsBuyBackBinding implements ViewBinding {
  @NonNull
  private final ViewProductBuyBack rootView;

  private ItemProductDetailsBuyBackBinding(@NonNull ViewProductBuyBack rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductBuyBack getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsBuyBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsBuyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the inflater returns the root rather than parent; it is
    // attached below when requested.
    View root = inflater.inflate(R.layout.item_product_details_buy_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsBuyBackBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null argument fails with a named message rather than as a later
    // cast or usage error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout root to be a ViewProductBuyBack or a subclass; another class throws
    // ClassCastException.
    return new ItemProductDetailsBuyBackBinding((ViewProductBuyBack) rootView);
  }
}
