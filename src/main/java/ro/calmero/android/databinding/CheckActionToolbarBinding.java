/*
 * Binds check_action_toolbar, where the Toolbar is the layout's root and is also exposed as
 * frameCustomAb, so both fields refer to one view. inflate builds it, and bind checks it for null,
 * casts it and wraps it with no child lookups.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class CheckActionToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar frameCustomAb;

  private CheckActionToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar frameCustomAb) {
    this.rootView = rootView;
    this.frameCustomAb = frameCustomAb;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckActionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckActionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView runs when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.check_action_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckActionToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Toolbar.
    Toolbar frameCustomAb = (Toolbar) rootView;

    return new CheckActionToolbarBinding((Toolbar) rootView, frameCustomAb);
  }
}
