/*
 * Provides typed access to the item_first_review_card layout: a ConstraintLayout root with a
 * FeatureFlagRatingBarView and four text views for the content, the title, the characteristic and
 * a translated label. Either inflate overload creates the tree and passes it to bind, which
 * searches the five children in a fixed order and builds the binding only after all of them are
 * found. A missing child stops the search at once and produces a NullPointerException naming that
 * child's id, so callers never receive a binding with a null view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.FeatureFlagRatingBarView;

public final class ItemFirstReviewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeatureFlagRatingBarView rbReviewRating;

  @NonNull
  public final AppCompatTextView tvFirstReviewCardContent;

  @NonNull
  public final AppCompatTextView tvFirstReviewCardTitle;

  @NonNull
  public final AppCompatTextView tvReviewCharacteristic;

  @NonNull
  public final AppCompatTextView tvTranslatedLabel;

  /**
   * Private, so bind is the only place that decides whether all five views exist before an
   * instance is made.
   */
  private ItemFirstReviewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeatureFlagRatingBarView rbReviewRating,
      @NonNull AppCompatTextView tvFirstReviewCardContent,
      @NonNull AppCompatTextView tvFirstReviewCardTitle,
      @NonNull AppCompatTextView tvReviewCharacteristic,
      @NonNull AppCompatTextView tvTranslatedLabel) {
    this.rootView = rootView;
    this.rbReviewRating = rbReviewRating;
    this.tvFirstReviewCardContent = tvFirstReviewCardContent;
    this.tvFirstReviewCardTitle = tvFirstReviewCardTitle;
    this.tvReviewCharacteristic = tvReviewCharacteristic;
    this.tvTranslatedLabel = tvTranslatedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_first_review_card, parent, false);
    // Attaching is a separate addView after inflation, so parent must be non-null whenever
    // attachToParent is true; the null-parent overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstReviewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for error reporting: with both rbReviewRating and
      // tvTranslatedLabel absent, the message names rbReviewRating because it is checked first.
      id = R.id.rbReviewRating;
      FeatureFlagRatingBarView rbReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (rbReviewRating == null) {
        break missingId;
      }

      id = R.id.tvFirstReviewCardContent;
      AppCompatTextView tvFirstReviewCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstReviewCardContent == null) {
        break missingId;
      }

      id = R.id.tvFirstReviewCardTitle;
      AppCompatTextView tvFirstReviewCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstReviewCardTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewCharacteristic;
      AppCompatTextView tvReviewCharacteristic = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCharacteristic == null) {
        break missingId;
      }

      id = R.id.tvTranslatedLabel;
      AppCompatTextView tvTranslatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedLabel == null) {
        break missingId;
      }

      return new ItemFirstReviewCardBinding((ConstraintLayout) rootView, rbReviewRating,
          tvFirstReviewCardContent, tvFirstReviewCardTitle, tvReviewCharacteristic,
          tvTranslatedLabel);
    }
    // id now holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
