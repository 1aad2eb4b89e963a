/*
 * Binds one rating row: a LinearLayout root holding a progress bar and two FontTextView labels.
 * bind looks up the progress bar, count label and name label in that order, stopping at the first
 * one absent and throwing NullPointerException with its resource name. On success the root is cast
 * to LinearLayout and all four references are stored.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemRatingPbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbRatingPb;

  @NonNull
  public final FontTextView tvRatingPbCount;

  @NonNull
  public final FontTextView tvRatingPbName;

  private ItemRatingPbBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbRatingPb,
      @NonNull FontTextView tvRatingPbCount, @NonNull FontTextView tvRatingPbName) {
    this.rootView = rootView;
    this.pbRatingPb = pbRatingPb;
    this.tvRatingPbCount = tvRatingPbCount;
    this.tvRatingPbName = tvRatingPbName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingPbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here; attaching happens below so that root
    // stays the row rather than the parent.
    View root = inflater.inflate(R.layout.item_rating_pb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingPbBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to that lookup, e.g. a missing
    // tvRatingPbCount leaves id at R.id.tvRatingPbCount and tvRatingPbName is never searched.
    missingId: {
      id = R.id.pbRatingPb;
      ProgressBar pbRatingPb = ViewBindings.findChildViewById(rootView, id);
      if (pbRatingPb == null) {
        break missingId;
      }

      id = R.id.tvRatingPbCount;
      FontTextView tvRatingPbCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPbCount == null) {
        break missingId;
      }

      id = R.id.tvRatingPbName;
      FontTextView tvRatingPbName = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPbName == null) {
        break missingId;
      }

      return new ItemRatingPbBinding((LinearLayout) rootView, pbRatingPb, tvRatingPbCount,
          tvRatingPbName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
