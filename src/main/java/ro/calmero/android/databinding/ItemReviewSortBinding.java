/*
 * Holds direct references to the views of the item_review_sort layout: a ConstraintLayout root
 * with two CardView containers, two LinearLayout containers and two text views for a filter value
 * and a sort value. Instances come only from bind, which both inflate methods end in after
 * building the tree. bind resolves the six children in a fixed order and either returns a fully
 * filled binding or throws.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemReviewSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFilterContainer;

  @NonNull
  public final CardView cvSortContainer;

  @NonNull
  public final LinearLayout llContainerReviewFilter;

  @NonNull
  public final LinearLayout llContainerReviewSort;

  @NonNull
  public final TextView tvFilterValue;

  @NonNull
  public final TextView tvSortValue;

  /**
   * Private, so bind is the only way in and no field can be left unset.
   */
  private ItemReviewSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvFilterContainer, @NonNull CardView cvSortContainer,
      @NonNull LinearLayout llContainerReviewFilter, @NonNull LinearLayout llContainerReviewSort,
      @NonNull TextView tvFilterValue, @NonNull TextView tvSortValue) {
    this.rootView = rootView;
    this.cvFilterContainer = cvFilterContainer;
    this.cvSortContainer = cvSortContainer;
    this.llContainerReviewFilter = llContainerReviewFilter;
    this.llContainerReviewSort = llContainerReviewSort;
    this.tvFilterValue = tvFilterValue;
    this.tvSortValue = tvSortValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container from which to build layout parameters for
    // the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches the view itself; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_review_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewSortBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be reported below.
    int id;
    // The lookups run in the order the fields are declared, so when several views are missing the
    // one checked first is reported. For example, with both tvFilterValue and tvSortValue absent,
    // the message names tvFilterValue.
    missingId: {
      id = R.id.cvFilterContainer;
      CardView cvFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterContainer == null) {
        break missingId;
      }

      id = R.id.cvSortContainer;
      CardView cvSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvSortContainer == null) {
        break missingId;
      }

      id = R.id.llContainerReviewFilter;
      LinearLayout llContainerReviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (llContainerReviewFilter == null) {
        break missingId;
      }

      id = R.id.llContainerReviewSort;
      LinearLayout llContainerReviewSort = ViewBindings.findChildViewById(rootView, id);
      if (llContainerReviewSort == null) {
        break missingId;
      }

      id = R.id.tvFilterValue;
      TextView tvFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValue == null) {
        break missingId;
      }

      id = R.id.tvSortValue;
      TextView tvSortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSortValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // even after every child was found.
      return new ItemReviewSortBinding((ConstraintLayout) rootView, cvFilterContainer, cvSortContainer,
          llContainerReviewFilter, llContainerReviewSort, tvFilterValue, tvSortValue);
    }
    // getResourceName gives the full package:type/name form of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
