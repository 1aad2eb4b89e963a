/*
 * Holds the item_product_details_reviews_distribution layout, whose root view is a
 * ViewProductReviewsCard, and exposes nothing but that root. Both inflate overloads lead into
 * bind, which validates the root and casts it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard;

public final class ItemProductDetailsReviewsDistributionBinding implements ViewBinding {
  @NonNull
  private final ViewProductReviewsCard rootView;

  private ItemProductDetailsReviewsDistributionBinding(
      @NonNull ViewProductReviewsCard rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductReviewsCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsReviewsDistributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsReviewsDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_reviews_distribution, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsReviewsDistributionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not enforce anything by itself, so null is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root other than a ViewProductReviewsCard.
    return new ItemProductDetailsReviewsDistributionBinding((ViewProductReviewsCard) rootView);
  }
}
