/*
 * Wraps a layout whose root is a single Space view: inflate builds the hierarchy, may add it to a
 * parent, and hands it to bind, which only checks for null and casts the root, as there are no
 * child views to look up.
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

public final class CheckoutSummarySpaceFillBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private CheckoutSummarySpaceFillBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSummarySpaceFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSummarySpaceFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while returning the layout's own root, which bind casts to Space; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.checkout_summary_space_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSummarySpaceFillBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CheckoutSummarySpaceFillBinding((Space) rootView);
  }
}
