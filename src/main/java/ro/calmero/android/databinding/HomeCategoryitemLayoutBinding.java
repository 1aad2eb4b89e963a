/*
 * Binds a layout whose root is itself the only exposed view, a FRegularTextView. There are no
 * child lookups, so bind has no missing-id path. It fails only on a null root or on a root of
 * another type.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularTextView;

public final class HomeCategoryitemLayoutBinding implements ViewBinding {
  @NonNull
  private final FRegularTextView rootView;

  /**
   * Same object as the root: bind assigns both this field and rootView from the view it receives.
   */
  @NonNull
  public final FRegularTextView tvCategoryName;

  private HomeCategoryitemLayoutBinding(@NonNull FRegularTextView rootView,
      @NonNull FRegularTextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_categoryitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryitemLayoutBinding bind(@NonNull View rootView) {
    // An explicit guard: a null root fails here with the message "rootView" rather than reaching
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FRegularTextView.
    FRegularTextView tvCategoryName = (FRegularTextView) rootView;

    return new HomeCategoryitemLayoutBinding((FRegularTextView) rootView, tvCategoryName);
  }
}
