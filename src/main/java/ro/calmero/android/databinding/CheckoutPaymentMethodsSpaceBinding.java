/*
 * Binds checkout_payment_methods_space, keeping its root as a plain View with no cast and no child
 * fields, so any root element type is accepted. inflate creates the view, and bind rejects only
 * null before wrapping it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class CheckoutPaymentMethodsSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CheckoutPaymentMethodsSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentMethodsSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentMethodsSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView runs when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_payment_methods_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentMethodsSpaceBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CheckoutPaymentMethodsSpaceBinding(rootView);
  }
}
