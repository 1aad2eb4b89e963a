/*
 * Holds the item_cart_add_voucher layout, whose root is a single FontTextView; bind does no
 * searching, it only rejects null and casts the view, and getRoot hands that same view back.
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

public final class ItemCartAddVoucherBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Private; holders come only from bind.
   */
  private ItemCartAddVoucherBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartAddVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartAddVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_add_voucher, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartAddVoucherBinding bind(@NonNull View rootView) {
    // Thrown with the message rootView, unlike the missing-id message used by layouts with child
    // views; a root that is not a FontTextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCartAddVoucherBinding((FontTextView) rootView);
  }
}
