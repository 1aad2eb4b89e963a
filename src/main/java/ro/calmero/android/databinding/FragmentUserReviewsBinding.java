/*
 * Wraps the user reviews layout in an object with one final field per required view: a list, an
 * empty-state block with image, title and subtitle, a details text and two guidelines. inflate
 * builds the tree detached, optionally adds it to a parent, then calls bind. bind resolves all
 * eight children by id in declaration order and throws NullPointerException naming the first id it
 * cannot find. Once construction returns, every field holds a non-null view and nothing changes
 * afterwards.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class FragmentUserReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView btnMoreDetails;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final RecyclerView rvUserReviews;

  @NonNull
  public final FontTextView tvEmptyStateSubtitle;

  @NonNull
  public final FontTextView tvEmptyStateTitle;

  private FragmentUserReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView btnMoreDetails, @NonNull LinearLayout emptyStateView,
      @NonNull ImageView emptyView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull RecyclerView rvUserReviews,
      @NonNull FontTextView tvEmptyStateSubtitle, @NonNull FontTextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.btnMoreDetails = btnMoreDetails;
    this.emptyStateView = emptyStateView;
    this.emptyView = emptyView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.rvUserReviews = rvUserReviews;
    this.tvEmptyStateSubtitle = tvEmptyStateSubtitle;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, so the root gets no parent layout parameters and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters but leaves adding to the branch below;
    // the returned view is therefore always the layout's root.
    View root = inflater.inflate(R.layout.fragment_user_reviews, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserReviewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup runs only if every earlier one succeeded, so a single call reports at most one
    // missing view even when several are absent; fixing it and retrying can reveal the next one.
    missingId: {
      id = R.id.btnMoreDetails;
      FontTextView btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.rvUserReviews;
      RecyclerView rvUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvUserReviews == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateSubtitle;
      FontTextView tvEmptyStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateTitle;
      FontTextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      return new FragmentUserReviewsBinding((ConstraintLayout) rootView, btnMoreDetails,
          emptyStateView, emptyView, guidelineLeft, guidelineRight, rvUserReviews,
          tvEmptyStateSubtitle, tvEmptyStateTitle);
    }
    // id keeps the value of the failed step: if the two guidelines exist but rvUserReviews does
    // not, the message carries rvUserReviews's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
