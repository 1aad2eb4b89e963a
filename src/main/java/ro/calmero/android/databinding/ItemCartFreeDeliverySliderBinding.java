/*
 * Wraps the item_cart_free_delivery_slider layout, whose root is itself the
 * ViewFreeDeliveryProgressBar, so there are no children to look up. bind only null-checks and
 * casts the root. The public viewFreeDeliveryProgress field and getRoot refer to the same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.ViewFreeDeliveryProgressBar;

public final class ItemCartFreeDeliverySliderBinding implements ViewBinding {
  @NonNull
  private final ViewFreeDeliveryProgressBar rootView;

  @NonNull
  public final ViewFreeDeliveryProgressBar viewFreeDeliveryProgress;

  private ItemCartFreeDeliverySliderBinding(@NonNull ViewFreeDeliveryProgressBar rootView,
      @NonNull ViewFreeDeliveryProgressBar viewFreeDeliveryProgress) {
    this.rootView = rootView;
    this.viewFreeDeliveryProgress = viewFreeDeliveryProgress;
  }

  @Override
  @NonNull
  public ViewFreeDeliveryProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartFreeDeliverySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartFreeDeliverySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_free_delivery_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartFreeDeliverySliderBinding bind(@NonNull View rootView) {
    // The check runs before the cast, so a null root reports the parameter name instead of failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. No id lookup is needed because the
    // layout's single view is the root.
    ViewFreeDeliveryProgressBar viewFreeDeliveryProgress = (ViewFreeDeliveryProgressBar) rootView;

    return new ItemCartFreeDeliverySliderBinding((ViewFreeDeliveryProgressBar) rootView, viewFreeDeliveryProgress);
  }
}
