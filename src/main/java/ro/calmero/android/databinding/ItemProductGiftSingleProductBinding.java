/*
 * Gives typed access to the item_product_gift_single_product layout, whose root is a
 * ViewProductGiftItem and which binds no child views. inflate builds the view tree and passes its
 * root to bind, which rejects null, casts the root and wraps it; getRoot returns that same view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem;

public final class ItemProductGiftSingleProductBinding implements ViewBinding {
  @NonNull
  private final ViewProductGiftItem rootView;

  private ItemProductGiftSingleProductBinding(@NonNull ViewProductGiftItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductGiftItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGiftSingleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGiftSingleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent, when given, only
    // supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.item_product_gift_single_product, parent, false);
    // Attaching needs a non-null parent; with a null parent and attachToParent true, addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGiftSingleProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewProductGiftItem throws ClassCastException here.
    return new ItemProductGiftSingleProductBinding((ViewProductGiftItem) rootView);
  }
}
