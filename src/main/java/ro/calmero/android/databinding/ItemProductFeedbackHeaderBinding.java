/*
 * Gives typed access to the item_product_feedback_header layout, whose root view is itself a
 * ViewProductReviewsCard. Callers can call inflate, which inflates the layout and passes the new
 * root to bind, or call bind on a view they already have. bind checks the view for null, casts it
 * once and stores that one object in both fields, so getRoot and customReviewsCard return the same
 * instance.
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

public final class ItemProductFeedbackHeaderBinding implements ViewBinding {
  @NonNull
  private final ViewProductReviewsCard rootView;

  /**
   * Same object as rootView, because bind passes the one cast view for both constructor
   * parameters.
   */
  @NonNull
  public final ViewProductReviewsCard customReviewsCard;

  private ItemProductFeedbackHeaderBinding(@NonNull ViewProductReviewsCard rootView,
      @NonNull ViewProductReviewsCard customReviewsCard) {
    this.rootView = rootView;
    this.customReviewsCard = customReviewsCard;
  }

  @Override
  @NonNull
  public ViewProductReviewsCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFeedbackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFeedbackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_feedback_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFeedbackHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ViewProductReviewsCard throws ClassCastException here.
    ViewProductReviewsCard customReviewsCard = (ViewProductReviewsCard) rootView;

    return new ItemProductFeedbackHeaderBinding((ViewProductReviewsCard) rootView, customReviewsCard
        );
  }
}
