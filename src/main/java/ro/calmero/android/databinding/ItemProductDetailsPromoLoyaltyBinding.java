/*
 * Wraps item_product_details_promo_loyalty, whose root view is itself a ViewProductPromo, so the
 * binding exposes only getRoot and needs no child lookups. inflate inflates the layout, optionally
 * attaches it, and hands the root to bind, which casts it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductPromo;

public final class ItemProductDetailsPromoLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ViewProductPromo rootView;

  private ItemProductDetailsPromoLoyaltyBinding(@NonNull ViewProductPromo rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductPromo getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsPromoLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsPromoLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_promo_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsPromoLoyaltyBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected explicitly
    // here. A non-null root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductDetailsPromoLoyaltyBinding((ViewProductPromo) rootView);
  }
}
