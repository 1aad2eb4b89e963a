/*
 * Inflates mock_item_product_listing_grid, whose root is itself a ShimmerLayout, and binds it with
 * no child lookups. bind checks the root for null and casts it, so the root and parent fields
 * refer to the same view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ro.calmero.android.R;

public final class MockItemProductListingGridBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout parent;

  private MockItemProductListingGridBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemProductListingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemProductListingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mock_item_product_listing_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemProductListingGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root doubles as the parent view, so no findChildViewById call is made and a
    // missing id cannot occur.
    ShimmerLayout parent = (ShimmerLayout) rootView;
    // Both constructor arguments are the same object; a root that is not a ShimmerLayout throws
    // ClassCastException at the first cast.
    return new MockItemProductListingGridBinding((ShimmerLayout) rootView, parent);
  }
}
