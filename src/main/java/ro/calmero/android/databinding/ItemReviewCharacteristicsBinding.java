/*
 * Binds the item_review_characteristics layout, rooted in a ConstraintLayout, to its rating bar
 * and its characteristic name text. The inflate overloads create the view and defer to bind. bind
 * finds both children by ID and throws a NullPointerException with the resource name of the first
 * child it cannot find.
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

public final class ItemReviewCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare a FeatureFlagRatingBarView under this ID; a view of another class
   * fails with a ClassCastException where bind assigns the lookup result.
   */
  @NonNull
  public final FeatureFlagRatingBarView rbRating;

  @NonNull
  public final AppCompatTextView tvCharacteristicsName;

  private ItemReviewCharacteristicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeatureFlagRatingBarView rbRating,
      @NonNull AppCompatTextView tvCharacteristicsName) {
    this.rootView = rootView;
    this.rbRating = rbRating;
    this.tvCharacteristicsName = tvCharacteristicsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent as a source of layout params only; with attachToParent true,
    // the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.item_review_characteristics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewCharacteristicsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rbRating first, then tvCharacteristicsName, so if both are absent, the message
    // names rbRating.
    missingId: {
      id = R.id.rbRating;
      FeatureFlagRatingBarView rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvCharacteristicsName;
      AppCompatTextView tvCharacteristicsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacteristicsName == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws a ClassCastException
      // here.
      return new ItemReviewCharacteristicsBinding((ConstraintLayout) rootView, rbRating,
          tvCharacteristicsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
