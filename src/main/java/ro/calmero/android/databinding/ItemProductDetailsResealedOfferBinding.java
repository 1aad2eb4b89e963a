/*
 * Wraps the item_product_details_resealed_offer layout, whose root is itself a
 * ViewResealedProductCard, so only that root is held and no children are looked up. inflate builds
 * the tree and passes it to bind, which checks the root and casts it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewResealedProductCard;

public final class ItemProductDetailsResealedOfferBinding implements ViewBinding {
  @NonNull
  private final ViewResealedProductCard rootView;

  private ItemProductDetailsResealedOfferBinding(@NonNull ViewResealedProductCard rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewResealedProductCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsResealedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsResealedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done below, so the layout root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_product_details_resealed_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsResealedOfferBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ViewResealedProductCard.
    return new ItemProductDetailsResealedOfferBinding((ViewResealedProductCard) rootView);
  }
}
