/*
 * Holds only the root of the service divider layout. No children are bound, so bind just rejects
 * null and wraps the view, and inflate simply feeds the detached or attached root into it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemAddServiceDividerBinding implements ViewBinding {
  /**
   * Typed as plain View, so any root class is accepted and no cast is needed.
   */
  @NonNull
  private final View rootView;

  private ItemAddServiceDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddServiceDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddServiceDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_service_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddServiceDividerBinding bind(@NonNull View rootView) {
    // With no child lookups and no cast, this check is the only way bind can reject its input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddServiceDividerBinding(rootView);
  }
}
