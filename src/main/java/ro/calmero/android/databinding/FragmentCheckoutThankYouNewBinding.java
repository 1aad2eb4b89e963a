/*
 * Wraps the new thank-you layout, whose root is a ConstraintLayout. It keeps no child view
 * references, so the binding gives access only to that root, either through inflate or by calling
 * bind on an existing view.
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

public final class FragmentCheckoutThankYouNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCheckoutThankYouNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutThankYouNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutThankYouNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout_thank_you_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutThankYouNewBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail first, so this explicit check is the only place a
    // null root is caught before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied root is not a ConstraintLayout.
    return new FragmentCheckoutThankYouNewBinding((ConstraintLayout) rootView);
  }
}
