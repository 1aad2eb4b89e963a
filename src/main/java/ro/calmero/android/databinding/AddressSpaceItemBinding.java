/*
 * Wraps the inflated address_space_item root; no child views are looked up, so the holder exposes
 * only getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class AddressSpaceItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AddressSpaceItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is for layout params; the root is attached to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.address_space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSpaceItemBinding bind(@NonNull View rootView) {
    // The only check bind makes; the root is stored as a plain View with no cast, so any view type
    // is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddressSpaceItemBinding(rootView);
  }
}
