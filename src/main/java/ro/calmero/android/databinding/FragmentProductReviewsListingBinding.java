/*
 * Binds the product reviews screen: a LinearLayoutCompat root with a toolbar, a RecyclerView of
 * reviews and an empty-state layout. inflate builds the tree and calls bind, which resolves the
 * three children in order and throws on the first missing one. Callers then reach the views
 * through the final fields, and getRoot returns the view to show or attach.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentProductReviewsListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvProductReviews;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProductReviewsListingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llEmptyState, @NonNull RecyclerView rvProductReviews,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llEmptyState = llEmptyState;
    this.rvProductReviews = rvProductReviews;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductReviewsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductReviewsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added manually below, so a true attachToParent
    // assumes a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_reviews_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewsListingBinding bind(@NonNull View rootView) {
    int id;
    // The check order is llEmptyState, rvProductReviews, toolbar; if both of the last two were
    // absent, only rvProductReviews would be reported, because the first break ends the search.
    missingId: {
      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.rvProductReviews;
      RecyclerView rvProductReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvProductReviews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the AndroidX Toolbar, so the view carrying this id must be that class or a
      // subclass of it.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; another root type throws a
      // ClassCastException instead of the missing-id error.
      return new FragmentProductReviewsListingBinding((LinearLayoutCompat) rootView, llEmptyState,
          rvProductReviews, toolbar);
    }
    // The id is turned into its full resource name so the message identifies the view; the
    // exception type is NullPointerException even though the fault is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
