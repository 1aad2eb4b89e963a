/*
 * Binds the item_product_details_top_rating layout: a LinearLayoutCompat root and five required
 * children, namely the image view ivReviewsCountNext, the FeatureFlagRatingBarView rbRating and
 * three text views. inflate builds the tree and hands it to bind. bind finds each child by id in a
 * fixed order and either constructs the object or throws, naming the first view it could not find.
 * The fields are final and set only once, in the constructor.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.FeatureFlagRatingBarView;

public final class ItemProductDetailsTopRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivReviewsCountNext;

  @NonNull
  public final FeatureFlagRatingBarView rbRating;

  @NonNull
  public final AppCompatTextView tvPositivePercentage;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvReviewsCount;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private ItemProductDetailsTopRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivReviewsCountNext,
      @NonNull FeatureFlagRatingBarView rbRating,
      @NonNull AppCompatTextView tvPositivePercentage, @NonNull AppCompatTextView tvRating,
      @NonNull AppCompatTextView tvReviewsCount) {
    this.rootView = rootView;
    this.ivReviewsCountNext = ivReviewsCountNext;
    this.rbRating = rbRating;
    this.tvPositivePercentage = tvPositivePercentage;
    this.tvRating = tvRating;
    this.tvReviewsCount = tvReviewsCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsTopRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsTopRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params that fit that
    // parent, while keeping the root itself as the value handed to bind.
    View root = inflater.inflate(R.layout.item_product_details_top_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsTopRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed. For example, if tvRating is absent, the first three lookups
    // succeeded, id holds R.id.tvRating when the break leaves the block, and tvReviewsCount is
    // never searched.
    missingId: {
      id = R.id.ivReviewsCountNext;
      AppCompatImageView ivReviewsCountNext = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewsCountNext == null) {
        break missingId;
      }

      id = R.id.rbRating;
      FeatureFlagRatingBarView rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvPositivePercentage;
      AppCompatTextView tvPositivePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPositivePercentage == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviewsCount;
      AppCompatTextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root must be a LinearLayoutCompat, or the
      // cast throws ClassCastException.
      return new ItemProductDetailsTopRatingBinding((LinearLayoutCompat) rootView,
          ivReviewsCountNext, rbRating, tvPositivePercentage, tvRating, tvReviewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
