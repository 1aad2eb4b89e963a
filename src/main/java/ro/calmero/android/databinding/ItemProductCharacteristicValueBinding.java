/*
 * Binds the item_product_characteristic_value layout, whose single view is a FontTextView at the
 * root. bind only checks for null and casts, so the holder wraps that one view and nothing else.
 * inflate creates the tree and attaches it only on request.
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

public final class ItemProductCharacteristicValueBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private ItemProductCharacteristicValueBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCharacteristicValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCharacteristicValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach. The manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_characteristic_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCharacteristicValueBinding bind(@NonNull View rootView) {
    // A null root is reported here by name. A root that is not a FontTextView throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductCharacteristicValueBinding((FontTextView) rootView);
  }
}
