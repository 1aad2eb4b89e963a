/*
 * Wraps the filter details layout under a ConstraintLayout: an apply button in a CardView
 * container, an included loading view and the filter RecyclerView. inflate loads the layout and
 * calls bind, which looks up the four children by ID in order. The included loading view is
 * wrapped by IncludeProgressLoadingBinding.bind before the list is looked up. Any missing child
 * makes bind throw NullPointerException with that child's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class FragmentFilterDetailsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplyFilters;

  @NonNull
  public final CardView cvBtnContainer;

  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvFilterListing;

  private FragmentFilterDetailsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplyFilters, @NonNull CardView cvBtnContainer,
      @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull RecyclerView rvFilterListing) {
    this.rootView = rootView;
    this.btnApplyFilters = btnApplyFilters;
    this.cvBtnContainer = cvBtnContainer;
    this.loadingView = loadingView;
    this.rvFilterListing = rvFilterListing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent by hand when attachToParent is true; parent must
   * then be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentFilterDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDetailsV2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The order is btnApplyFilters, cvBtnContainer, loadingView, rvFilterListing. For example, if
    // cvBtnContainer is absent, id is R.id.cvBtnContainer at the break and neither later view is
    // looked up.
    missingId: {
      id = R.id.btnApplyFilters;
      MaterialButton btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.cvBtnContainer;
      CardView cvBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBtnContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding and only that binding is stored, so its
      // inner views are reached through loadingView.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.rvFilterListing;
      RecyclerView rvFilterListing = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterListing == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentFilterDetailsV2Binding((ConstraintLayout) rootView, btnApplyFilters,
          cvBtnContainer, binding_loadingView, rvFilterListing);
    }
    // id names the lookup that returned null, because bind leaves the block at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
