/*
 * Binds a review characteristic row: inflate creates the ConstraintLayout tree from its layout
 * resource. bind resolves four children by id, a background View, a ProgressBar and two text
 * views, before building the immutable holder. Any absent id stops bind with a
 * NullPointerException naming that id, so a returned object has all four fields set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ReviewProductCharacteristicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget under circleBackground passes the lookup.
   */
  @NonNull
  public final View circleBackground;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRating;

  private ReviewProductCharacteristicBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circleBackground, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.circleBackground = circleBackground;
    this.progress = progress;
    this.tvName = tvName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewProductCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewProductCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_product_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewProductCharacteristicBinding bind(@NonNull View rootView) {
    int id;
    // The order here is circleBackground, progress, tvName, tvRating; id keeps the last id tried,
    // which the error path turns into a name.
    missingId: {
      id = R.id.circleBackground;
      View circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException, and this runs only after all four lookups succeeded.
      return new ReviewProductCharacteristicBinding((ConstraintLayout) rootView, circleBackground,
          progress, tvName, tvRating);
    }
    // If only tvRating is missing, the first three lookups pass, id ends as R.id.tvRating and the
    // message ends in id/tvRating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
