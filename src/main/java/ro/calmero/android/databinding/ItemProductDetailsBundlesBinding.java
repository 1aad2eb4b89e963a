/*
 * Wraps item_product_details_bundles, whose root view is a ViewProductBundleDisplay. With no child
 * views to look up, the binding holds just that root and returns it from getRoot. The one-argument
 * inflate delegates with no parent and no attach, and every path ends in bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBundleDisplay;

public final class ItemProductDetailsBundlesBinding implements ViewBinding {
  @NonNull
  private final ViewProductBundleDisplay rootView;

  private ItemProductDetailsBundlesBinding(@NonNull ViewProductBundleDisplay rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ViewProductBundleDisplay getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below; the parent, when present, still
    // lends layout params.
    View root = inflater.inflate(R.layout.item_product_details_bundles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsBundlesBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check keeps a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductDetailsBundlesBinding((ViewProductBundleDisplay) rootView);
  }
}
