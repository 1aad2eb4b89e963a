/*
 * Binds the item_product_detailis_fastest_cheapest_offers layout, whose root is itself a
 * FastestCheapestOffersView. There are no children to look up. bind checks for null, casts the
 * root once, and stores that one object both as rootView and as the public viewFastest field.
 * inflate creates the tree and attaches it only if asked.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation.FastestCheapestOffersView;

public final class ItemProductDetailisFastestCheapestOffersBinding implements ViewBinding {
  @NonNull
  private final FastestCheapestOffersView rootView;

  /**
   * The same instance as rootView, not a child view, so getRoot and this field return the same
   * object.
   */
  @NonNull
  public final FastestCheapestOffersView viewFastest;

  private ItemProductDetailisFastestCheapestOffersBinding(
      @NonNull FastestCheapestOffersView rootView,
      @NonNull FastestCheapestOffersView viewFastest) {
    this.rootView = rootView;
    this.viewFastest = viewFastest;
  }

  @Override
  @NonNull
  public FastestCheapestOffersView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailisFastestCheapestOffersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailisFastestCheapestOffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens below. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_detailis_fastest_cheapest_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailisFastestCheapestOffersBinding bind(@NonNull View rootView) {
    // Reports a null root by name. A root of another type fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FastestCheapestOffersView viewFastest = (FastestCheapestOffersView) rootView;

    return new ItemProductDetailisFastestCheapestOffersBinding((FastestCheapestOffersView) rootView, viewFastest);
  }
}
