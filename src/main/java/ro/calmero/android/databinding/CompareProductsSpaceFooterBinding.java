/*
 * Wraps a layout made only of a LinearLayout root with no bound children. Bind just checks for
 * null and casts, so the binding offers nothing beyond getRoot().
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class CompareProductsSpaceFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CompareProductsSpaceFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareProductsSpaceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareProductsSpaceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every inflate path ends in bind, so the inflated root must be a LinearLayout, or the cast
    // there throws ClassCastException.
    View root = inflater.inflate(R.layout.compare_products_space_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareProductsSpaceFooterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently;
    // here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CompareProductsSpaceFooterBinding((LinearLayout) rootView);
  }
}
