/*
 * Wraps a layout that is a single view with no children looked up: inflate builds it, bind accepts
 * any view and stores it as is, and it is reached only through getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class SeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Typed as plain View, so getRoot returns whatever class the layout root is, with no cast
    // anywhere in this class.
    return rootView;
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeparatorBinding(rootView);
  }
}
