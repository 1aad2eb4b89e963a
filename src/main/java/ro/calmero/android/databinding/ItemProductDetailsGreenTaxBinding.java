/*
 * Binds a layout whose root element is a ViewProductGreenTax, with no child views looked up, so
 * getRoot is the only way to reach it. Each inflate produces the view and passes it to bind, which
 * checks for null and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductGreenTax;

public final class ItemProductDetailsGreenTaxBinding implements ViewBinding {
  @NonNull
  private final ViewProductGreenTax rootView;

  private ItemProductDetailsGreenTaxBinding(@NonNull ViewProductGreenTax rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductGreenTax getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsGreenTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGreenTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_green_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGreenTaxBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail here with a message, since @NonNull alone does not
    // stop null and a null cast would go through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ViewProductGreenTax throws ClassCastException here.
    return new ItemProductDetailsGreenTaxBinding((ViewProductGreenTax) rootView);
  }
}
