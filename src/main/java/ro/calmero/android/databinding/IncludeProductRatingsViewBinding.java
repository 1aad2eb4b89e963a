/*
 * Binds the two children of include_product_ratings_view, a rating bar and a review-count text, to
 * fields. Its inflate does not make a separate root: it writes the layout's views straight into
 * the given parent and then binds that parent, so the parent becomes the binding's root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.FeatureFlagRatingBarView;

public final class IncludeProductRatingsViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FeatureFlagRatingBarView rbRating;

  @NonNull
  public final AppCompatTextView tvReviewsCount;

  private IncludeProductRatingsViewBinding(@NonNull View rootView,
      @NonNull FeatureFlagRatingBarView rbRating, @NonNull AppCompatTextView tvReviewsCount) {
    this.rootView = rootView;
    this.rbRating = rbRating;
    this.tvReviewsCount = tvReviewsCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductRatingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails early with the message "parent", instead of failing later inside
    // the inflater or in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind searches
    // parent for the children.
    inflater.inflate(R.layout.include_product_ratings_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductRatingsViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so a missing child is reported under its own id. rbRating
    // is checked first, then tvReviewsCount.
    missingId: {
      id = R.id.rbRating;
      FeatureFlagRatingBarView rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvReviewsCount;
      AppCompatTextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      return new IncludeProductRatingsViewBinding(rootView, rbRating, tvReviewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
