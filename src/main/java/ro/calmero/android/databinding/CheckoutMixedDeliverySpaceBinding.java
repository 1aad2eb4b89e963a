/*
 * Wraps a layout whose only view is a Space root; with no child views to find, bind only checks
 * for null and casts the root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class CheckoutMixedDeliverySpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private CheckoutMixedDeliverySpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutMixedDeliverySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutMixedDeliverySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the Space itself; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.checkout_mixed_delivery_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutMixedDeliverySpaceBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missingId path, so a null root is the only failure
    // reported here, with the message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is not this Space type.
    return new CheckoutMixedDeliverySpaceBinding((Space) rootView);
  }
}
