/*
 * Binds the item_product_characteristic_name layout, whose root is itself a FontTextView. There
 * are no child views to look up, so the holder wraps just that one view. inflate builds the tree,
 * attaches it if asked, and hands it to bind.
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

public final class ItemProductCharacteristicNameBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private ItemProductCharacteristicNameBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCharacteristicNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCharacteristicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and the view is added by hand afterwards. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_product_characteristic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCharacteristicNameBinding bind(@NonNull View rootView) {
    // Rejects a null root with a message naming the argument. A root of any other type fails at
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductCharacteristicNameBinding((FontTextView) rootView);
  }
}
