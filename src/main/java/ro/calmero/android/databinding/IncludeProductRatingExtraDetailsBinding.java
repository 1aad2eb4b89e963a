/*
 * Binds the views of the include_product_rating_extra_details layout to typed fields, so callers
 * can reach them without their own lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required child by id, stops at the first one absent, and
 * only then creates the holder through the private constructor. The root must be a
 * ConstraintLayout because bind casts it. The same root object is exposed both by getRoot and by
 * clReviewDetails.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductRatingExtraDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clReviewDetails;

  @NonNull
  public final View div;

  @NonNull
  public final AppCompatTextView tvCountLabel;

  @NonNull
  public final AppCompatTextView tvCountValue;

  @NonNull
  public final AppCompatTextView tvPercentageLabel;

  @NonNull
  public final AppCompatTextView tvPercentageValue;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each field an
   * instance holds has already been checked as non-null.
   */
  private IncludeProductRatingExtraDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout clReviewDetails,
      @NonNull View div, @NonNull AppCompatTextView tvCountLabel,
      @NonNull AppCompatTextView tvCountValue, @NonNull AppCompatTextView tvPercentageLabel,
      @NonNull AppCompatTextView tvPercentageValue, @NonNull View vDivider) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.clReviewDetails = clReviewDetails;
    this.div = div;
    this.tvCountLabel = tvCountLabel;
    this.tvCountValue = tvCountValue;
    this.tvPercentageLabel = tvPercentageLabel;
    this.tvPercentageValue = tvPercentageValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductRatingExtraDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductRatingExtraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and a non-null parent only supplies matching
    // layout parameters. Attaching is done separately below so that root stays the inflated layout
    // rather than the parent the inflater would return.
    View root = inflater.inflate(R.layout.include_product_rating_extra_details, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductRatingExtraDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming exactly the child that was
    // missing. Lookups run in field order and stop at the first absence.
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout clReviewDetails = (ConstraintLayout) rootView;

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      AppCompatTextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tvCountValue;
      AppCompatTextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tvPercentageLabel;
      AppCompatTextView tvPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageLabel == null) {
        break missingId;
      }

      id = R.id.tvPercentageValue;
      AppCompatTextView tvPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageValue == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new IncludeProductRatingExtraDetailsBinding((ConstraintLayout) rootView, barrierBottom,
          clReviewDetails, div, tvCountLabel, tvCountValue, tvPercentageLabel, tvPercentageValue,
          vDivider);
    }
    // Example: if only tvPercentageLabel is absent, the earlier checks pass and id holds
    // R.id.tvPercentageLabel. The message then ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
