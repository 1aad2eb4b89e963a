/*
 * Wraps the loading layout, whose root is itself a ProgressWheel, so the binding's one view and
 * its root are the same object. Callers either inflate the layout through one of the two inflate
 * methods, both ending in bind, or pass an existing view to bind directly.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.materialdesign.ProgressWheel;

public final class IncludeProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressWheel rootView;

  /**
   * Same instance as rootView; bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final ProgressWheel loading;

  private IncludeProgressLoadingBinding(@NonNull ProgressWheel rootView,
      @NonNull ProgressWheel loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ProgressWheel getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so parent only supplies layout params and the layout's own root is
    // returned; addView then attaches it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.include_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressLoadingBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what keeps a null rootView out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ProgressWheel; any other view class fails here with
    // ClassCastException.
    ProgressWheel loading = (ProgressWheel) rootView;

    return new IncludeProgressLoadingBinding((ProgressWheel) rootView, loading);
  }
}
