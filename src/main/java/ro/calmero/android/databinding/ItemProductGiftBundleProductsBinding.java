/*
 * Gives typed access to the item_product_gift_bundle_products layout, whose root is a
 * ViewProductGiftBundle and which binds no child views. inflate builds the view tree and hands its
 * root to bind, which rejects null and casts the root; the holder then exposes only that root
 * through getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftBundle;

public final class ItemProductGiftBundleProductsBinding implements ViewBinding {
  @NonNull
  private final ViewProductGiftBundle rootView;

  private ItemProductGiftBundleProductsBinding(@NonNull ViewProductGiftBundle rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductGiftBundle getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGiftBundleProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGiftBundleProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a non-null parent is used
    // only for its layout params.
    View root = inflater.inflate(R.layout.item_product_gift_bundle_products, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGiftBundleProductsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ViewProductGiftBundle, this cast throws ClassCastException and no
    // holder is created.
    return new ItemProductGiftBundleProductsBinding((ViewProductGiftBundle) rootView);
  }
}
