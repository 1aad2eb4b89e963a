/*
 * Wraps item_product_details_buyback_redesign, whose root is a ViewProductBuybackNew that also
 * serves as the clBuyBackView field. bind casts the root once and passes the same object as both
 * constructor arguments, so getRoot and clBuyBackView always refer to one view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuybackNew;

public final class ItemProductDetailsBuybackRedesignBinding implements ViewBinding {
  @NonNull
  private final ViewProductBuybackNew rootView;

  /**
   * Same instance as rootView, giving public access to the root under its layout ID.
   */
  @NonNull
  public final ViewProductBuybackNew clBuyBackView;

  private ItemProductDetailsBuybackRedesignBinding(@NonNull ViewProductBuybackNew rootView,
      @NonNull ViewProductBuybackNew clBuyBackView) {
    this.rootView = rootView;
    this.clBuyBackView = clBuyBackView;
  }

  @NonNull
  @Override
  public ViewProductBuybackNew getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsBuybackRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsBuybackRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_buyback_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsBuybackRedesignBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast covers both references; a root of another type throws ClassCastException.
    ViewProductBuybackNew clBuyBackView = (ViewProductBuybackNew) rootView;
    return new ItemProductDetailsBuybackRedesignBinding(clBuyBackView, clBuyBackView);
  }
}
