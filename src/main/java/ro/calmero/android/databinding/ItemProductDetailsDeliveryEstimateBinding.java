/*
 * Holds the inflated delivery-estimate item, whose root is itself a ViewDeliveryEstimate, so the
 * binding has no child fields and exposes only that root through getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component.ViewDeliveryEstimate;

public final class ItemProductDetailsDeliveryEstimateBinding implements ViewBinding {
  @NonNull
  private final ViewDeliveryEstimate rootView;

  private ItemProductDetailsDeliveryEstimateBinding(@NonNull ViewDeliveryEstimate rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewDeliveryEstimate getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsDeliveryEstimateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsDeliveryEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the XML root's layout attributes resolve against it; the view is
    // added below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_details_delivery_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsDeliveryEstimateBinding bind(@NonNull View rootView) {
    // bind does no child lookups: it rejects null and casts, so a root of any other type fails
    // with ClassCastException instead of the missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductDetailsDeliveryEstimateBinding((ViewDeliveryEstimate) rootView);
  }
}
