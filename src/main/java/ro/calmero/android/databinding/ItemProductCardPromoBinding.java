/*
 * Wraps the item_product_card_promo layout, whose root is a ViewProductPromo with no bound
 * children, so getRoot is the binding's only view. The inflate overloads load the layout and hand
 * the root to bind, which checks for null and casts it.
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

public final class ItemProductCardPromoBinding implements ViewBinding {
  @NonNull
  private final ViewProductPromo rootView;

  private ItemProductCardPromoBinding(@NonNull ViewProductPromo rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductPromo getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCardPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCardPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false so the root itself is returned; attaching happens
    // manually in the next step.
    View root = inflater.inflate(R.layout.item_product_card_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCardPromoBinding bind(@NonNull View rootView) {
    // Fails with the parameter name when given null, instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast holds only while the layout root is a ViewProductPromo or a subclass; otherwise it
    // throws ClassCastException.
    return new ItemProductCardPromoBinding((ViewProductPromo) rootView);
  }
}
