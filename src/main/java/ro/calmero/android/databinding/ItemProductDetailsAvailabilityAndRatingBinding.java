/*
 * Binds the item_product_details_availability_and_rating layout: a LinearLayout root with nine
 * required views for availability and rating. The availability side has a constraint container, a
 * progress bar, a progress label and a state text. The rating side has a feedback container, a
 * rating bar and two rating texts. inflate builds the tree, optionally attaches it, and calls
 * bind. bind finds each child by ID in declaration order and throws on the first one that is
 * absent. Once a holder exists, all nine fields are set, so callers can show availability and
 * rating without further lookups.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.FeatureFlagRatingBarView;
import ro.calmero.android.views.FontTextView;

public final class ItemProductDetailsAvailabilityAndRatingBinding implements ViewBinding {
  /**
   * Root LinearLayout, handed out through getRoot only.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container that bind treats as a separate required view. Its children, such as the progress
   * bar, are still resolved by ID from the root rather than from this container.
   */
  @NonNull
  public final ConstraintLayout clAvailabilityProgressBar;

  /**
   * Wrapper for the rating views. It is bound as a view of its own, so its visibility can be
   * changed as one block.
   */
  @NonNull
  public final LinearLayout llFeedbackInfo;

  @NonNull
  public final LinearLayout llProductDetailsAvailability;

  /**
   * Plain android ProgressBar for availability. The binding never sets its progress or range.
   */
  @NonNull
  public final ProgressBar pbAvailability;

  /**
   * Project-specific rating bar type. bind only finds it by ID and does not configure it.
   */
  @NonNull
  public final FeatureFlagRatingBarView rbFeedbackRating;

  @NonNull
  public final FontTextView tvAvailabilityProgressLabel;

  @NonNull
  public final FontTextView tvAvailabilityState;

  @NonNull
  public final FontTextView tvNoOfRatings;

  @NonNull
  public final FontTextView tvReviewsTotalRating;

  private ItemProductDetailsAvailabilityAndRatingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAvailabilityProgressBar, @NonNull LinearLayout llFeedbackInfo,
      @NonNull LinearLayout llProductDetailsAvailability, @NonNull ProgressBar pbAvailability,
      @NonNull FeatureFlagRatingBarView rbFeedbackRating,
      @NonNull FontTextView tvAvailabilityProgressLabel, @NonNull FontTextView tvAvailabilityState,
      @NonNull FontTextView tvNoOfRatings, @NonNull FontTextView tvReviewsTotalRating) {
    this.rootView = rootView;
    this.clAvailabilityProgressBar = clAvailabilityProgressBar;
    this.llFeedbackInfo = llFeedbackInfo;
    this.llProductDetailsAvailability = llProductDetailsAvailability;
    this.pbAvailability = pbAvailability;
    this.rbFeedbackRating = rbFeedbackRating;
    this.tvAvailabilityProgressLabel = tvAvailabilityProgressLabel;
    this.tvAvailabilityState = tvAvailabilityState;
    this.tvNoOfRatings = tvNoOfRatings;
    this.tvReviewsTotalRating = tvReviewsTotalRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsAvailabilityAndRatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsAvailabilityAndRatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and attachment happens by hand below. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_availability_and_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsAvailabilityAndRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Nine lookups in fixed order, each able to end the block early. For example, if
    // pbAvailability and tvNoOfRatings are both missing, the first three lookups succeed. The
    // fourth breaks with id set to R.id.pbAvailability, so only that one is reported, and
    // tvNoOfRatings is never searched.
    missingId: {
      id = R.id.clAvailabilityProgressBar;
      ConstraintLayout clAvailabilityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clAvailabilityProgressBar == null) {
        break missingId;
      }

      id = R.id.llFeedbackInfo;
      LinearLayout llFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackInfo == null) {
        break missingId;
      }

      id = R.id.llProductDetailsAvailability;
      LinearLayout llProductDetailsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailsAvailability == null) {
        break missingId;
      }

      id = R.id.pbAvailability;
      ProgressBar pbAvailability = ViewBindings.findChildViewById(rootView, id);
      if (pbAvailability == null) {
        break missingId;
      }

      // The lookup returns whatever view has this ID. If it is not a FeatureFlagRatingBarView, the
      // assignment fails with ClassCastException rather than the missing-view exception.
      id = R.id.rbFeedbackRating;
      FeatureFlagRatingBarView rbFeedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedbackRating == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityProgressLabel;
      FontTextView tvAvailabilityProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityProgressLabel == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityState;
      FontTextView tvAvailabilityState = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityState == null) {
        break missingId;
      }

      id = R.id.tvNoOfRatings;
      FontTextView tvNoOfRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfRatings == null) {
        break missingId;
      }

      id = R.id.tvReviewsTotalRating;
      FontTextView tvReviewsTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsTotalRating == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemProductDetailsAvailabilityAndRatingBinding((LinearLayout) rootView,
          clAvailabilityProgressBar, llFeedbackInfo, llProductDetailsAvailability, pbAvailability,
          rbFeedbackRating, tvAvailabilityProgressLabel, tvAvailabilityState, tvNoOfRatings,
          tvReviewsTotalRating);
    }
    // The id variable holds the ID of the first missing view, and it is turned into its resource
    // name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
