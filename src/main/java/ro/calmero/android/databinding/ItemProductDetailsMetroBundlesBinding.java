/*
 * Wraps the metro bundles item layout, whose root is a ViewProductMetroBundles view, and exposes
 * no child references. inflate builds the view and bind casts it, so getRoot is the only way to
 * reach the view through this binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._metro.ViewProductMetroBundles;

public final class ItemProductDetailsMetroBundlesBinding implements ViewBinding {
  @NonNull
  private final ViewProductMetroBundles rootView;

  private ItemProductDetailsMetroBundlesBinding(@NonNull ViewProductMetroBundles rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductMetroBundles getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsMetroBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsMetroBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added after inflation rather than by the inflater; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_product_details_metro_bundles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsMetroBundlesBinding bind(@NonNull View rootView) {
    // The null check runs before the cast, so a null argument fails with a NullPointerException
    // named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up; the cast throws ClassCastException if the root is another view type.
    return new ItemProductDetailsMetroBundlesBinding((ViewProductMetroBundles) rootView);
  }
}
