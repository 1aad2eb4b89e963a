/*
 * Wraps the item_product_details_benefits layout. Its root is itself a ViewProductBenefits, so the
 * binding has no child fields and only hands back that root, already typed. Both inflate overloads
 * end in bind, which checks for null and casts the root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBenefits;

public final class ItemProductDetailsBenefitsBinding implements ViewBinding {
  @NonNull
  private final ViewProductBenefits rootView;

  private ItemProductDetailsBenefitsBinding(@NonNull ViewProductBenefits rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ViewProductBenefits getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. Attaching happens separately
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsBenefitsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ItemProductDetailsBenefitsBinding((ViewProductBenefits) rootView);
  }
}
