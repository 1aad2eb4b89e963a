/*
 * Binds the fragment_review_products layout, whose root is a ConstraintLayout, to final fields for
 * its list, its empty-state views and two guidelines. inflate creates the view tree and passes its
 * root to bind, which looks up each child by id in a fixed order. The binding is built only when
 * every lookup succeeds; otherwise a NullPointerException names the first missing id.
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

public final class FragmentReviewProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final ImageView emptyView;

  /**
   * Guidelines are looked up like any other child, so a layout lacking either guideline fails bind
   * even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final RecyclerView rvReviewProducts;

  @NonNull
  public final FontTextView tvEmptyStateSubtitle;

  @NonNull
  public final FontTextView tvEmptyStateTitle;

  /**
   * Private: the only construction path is bind, after all lookups succeed.
   */
  private FragmentReviewProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyStateView, @NonNull ImageView emptyView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull RecyclerView rvReviewProducts, @NonNull FontTextView tvEmptyStateSubtitle,
      @NonNull FontTextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.emptyView = emptyView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.rvReviewProducts = rvReviewProducts;
    this.tvEmptyStateSubtitle = tvEmptyStateSubtitle;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.fragment_review_products, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewProductsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves the failing id behind; e.g. if
      // emptyView and rvReviewProducts are both absent, emptyView is reported.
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

      id = R.id.rvReviewProducts;
      RecyclerView rvReviewProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewProducts == null) {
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

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentReviewProductsBinding((ConstraintLayout) rootView, emptyStateView,
          emptyView, guidelineLeft, guidelineRight, rvReviewProducts, tvEmptyStateSubtitle,
          tvEmptyStateTitle);
    }
    // Only reached through a break; the message carries the resource name, such as
    // package:id/guidelineLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
