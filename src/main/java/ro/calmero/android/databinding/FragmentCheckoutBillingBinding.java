/*
 * Wraps the fragment_checkout_billing layout, exposing only its ConstraintLayout root and no child
 * views. The inflate overloads inflate the layout and pass the root to bind, which rejects a null
 * root and otherwise casts it into a new instance.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class FragmentCheckoutBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCheckoutBillingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. addView attaches the view afterwards and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBillingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentCheckoutBillingBinding((ConstraintLayout) rootView);
  }
}
