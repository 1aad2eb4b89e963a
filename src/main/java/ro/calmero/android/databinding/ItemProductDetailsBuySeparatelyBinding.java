/*
 * Wraps item_product_details_buy_separately, a layout whose root is a ViewProductBuySeparately.
 * The binding carries only that root, and getRoot returns it already typed. The inflate overloads
 * build the view and pass it to bind, which null-checks and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuySeparately;

public final class ItemProductDetailsBuySeparatelyBinding implements ViewBinding {
  @NonNull
  private final ViewProductBuySeparately rootView;

  private ItemProductDetailsBuySeparatelyBinding(@NonNull ViewProductBuySeparately rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ViewProductBuySeparately getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsBuySeparatelyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsBuySeparatelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, together with the conditional addView, means the view is attached at
    // most once and only when the caller asks.
    View root = inflater.inflate(R.layout.item_product_details_buy_separately, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsBuySeparatelyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewProductBuySeparately throws ClassCastException here.
    return new ItemProductDetailsBuySeparatelyBinding((ViewProductBuySeparately) rootView);
  }
}
