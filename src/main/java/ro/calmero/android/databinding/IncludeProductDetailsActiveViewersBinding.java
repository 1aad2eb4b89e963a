/*
 * Binds the include_product_details_active_viewers layout, whose only view is a FontTextView at
 * the root. bind performs no child lookup: it casts the root itself and stores it both as the root
 * and as tvCustomToast.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductDetailsActiveViewersBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView tvCustomToast;

  private IncludeProductDetailsActiveViewersBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView tvCustomToast) {
    this.rootView = rootView;
    this.tvCustomToast = tvCustomToast;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductDetailsActiveViewersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductDetailsActiveViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_product_details_active_viewers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductDetailsActiveViewersBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation before the cast; a null root
    // fails with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a FontTextView; on success both fields
    // refer to the same view object.
    FontTextView tvCustomToast = (FontTextView) rootView;

    return new IncludeProductDetailsActiveViewersBinding((FontTextView) rootView, tvCustomToast);
  }
}
