/*
 * Binds a layout whose root element is itself a ViewProductGifts, so the binding holds only that
 * root and has no child fields. Each inflate creates the view and passes it to bind, which wraps
 * it after a null check.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGifts;

public final class ItemProductDetailsGiftsBinding implements ViewBinding {
  @NonNull
  private final ViewProductGifts rootView;

  private ItemProductDetailsGiftsBinding(@NonNull ViewProductGifts rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductGifts getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGiftsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds, so without this check bind
    // would return a binding whose getRoot yields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root element is not a ViewProductGifts.
    return new ItemProductDetailsGiftsBinding((ViewProductGifts) rootView);
  }
}
