/*
 * Wraps the product reviews listing layout, whose only bound view is its FrameLayout root. inflate
 * builds the tree from R.layout.activity_product_reviews_listing and passes the root to bind. bind
 * does no child lookups, so it cannot fail on a missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ActivityProductReviewsListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rather than by searching.
   */
  @NonNull
  public final FrameLayout flContent;

  private ActivityProductReviewsListingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductReviewsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductReviewsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater give the root layout params from
    // that parent. Attachment happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_reviews_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductReviewsListingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, this cast throws ClassCastException.
    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityProductReviewsListingBinding((FrameLayout) rootView, flContent);
  }
}
