/*
 * Wraps the item_product_details_services layout, whose root is a ViewProductServices, and keeps
 * only that root. inflate hands the newly built tree to bind, which rejects null and casts the
 * root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductServices;

public final class ItemProductDetailsServicesBinding implements ViewBinding {
  @NonNull
  private final ViewProductServices rootView;

  private ItemProductDetailsServicesBinding(@NonNull ViewProductServices rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductServices getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_services, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsServicesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a ViewProductServices.
    return new ItemProductDetailsServicesBinding((ViewProductServices) rootView);
  }
}
