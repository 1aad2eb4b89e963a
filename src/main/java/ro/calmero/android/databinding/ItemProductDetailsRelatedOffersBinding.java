/*
 * Wraps the item_product_details_related_offers layout, whose root is itself a ViewRelatedBadges
 * and has no other bound children. bind only checks for null and casts the root, so this binding
 * never raises the missing-view error the others use.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._related_offers.presentation.components.ViewRelatedBadges;

public final class ItemProductDetailsRelatedOffersBinding implements ViewBinding {
  @NonNull
  private final ViewRelatedBadges rootView;

  /**
   * Same object as rootView. Both fields are filled from the one cast in bind, so they can be used
   * interchangeably.
   */
  @NonNull
  public final ViewRelatedBadges viewRelatedOffers;

  private ItemProductDetailsRelatedOffersBinding(@NonNull ViewRelatedBadges rootView,
      @NonNull ViewRelatedBadges viewRelatedOffers) {
    this.rootView = rootView;
    this.viewRelatedOffers = viewRelatedOffers;
  }

  @Override
  @NonNull
  public ViewRelatedBadges getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsRelatedOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsRelatedOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ViewRelatedBadges root itself is returned, then added to a
    // non-null parent by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_details_related_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsRelatedOffersBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this is the only check. A null root throws with the message
    // rootView, while a root of another type fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewRelatedBadges viewRelatedOffers = (ViewRelatedBadges) rootView;

    return new ItemProductDetailsRelatedOffersBinding((ViewRelatedBadges) rootView,
        viewRelatedOffers);
  }
}
